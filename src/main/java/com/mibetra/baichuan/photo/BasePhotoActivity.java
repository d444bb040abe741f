/*
 * Holds the state shared by the photo-picking screens: the selected images, the class that started
 * the pick, the class to go to next, a selection cap and a mode. The screens pass this state to
 * each other as intent extras under the key constants. readIntent and writeIntent move the state
 * in and out of intents, and clickOK jumps to a screen carrying the selection. An adapter
 * registered with setAdapter has its loading stopped in onDestroy.
 */
package com.mibetra.baichuan.photo;

import android.content.Intent;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.qixin.draft.ImageObjectVO;
import com.mibetra.baichuan.qixin.message.adapter.SyncPhotoBaseAdapter;

import java.util.ArrayList;

public abstract class BasePhotoActivity extends BaseActivity {
    public static final String IMAGE_KEY = "upload_picture_key";
    public static final String FROM_KEY = "from_activity";
    public static final String TO_KEY = "to_key";
    public static final String MAX_KEY = "max_key";
    public static final String SELECT_MODE_KEY = "select_mode_key";
    /**
     * Modes read by ImageGridViewActivity.clickOK: 1 goes on to PhotoPoolActivity, 2 needs a
     * non-empty selection before it returns to the starting class, and 3 returns there directly.
     */
    public static final int defalut_select_mode = 1;
    public static final int single_select_mode = 2;
    public static final int no_pool_select_mode = 3;
    /**
     * The cap used when MAX_KEY is absent.
     */
    public static final int default_max = 10;
    public Class<?> mActivityClass;
    public Class<?> mToActivityClass;
    public ArrayList<ImageObjectVO> mImageList = new ArrayList<ImageObjectVO>();
    private SyncPhotoBaseAdapter mAdapter = null;
    public int max = default_max;
    public int mode = defalut_select_mode;

    /**
     * Overwrites all five fields. The list and both classes become null when their extras are
     * absent, while max and mode fall back to their defaults.
     */
    public void readIntent (Intent intent) {
        if (intent != null) {
            mImageList = (ArrayList<ImageObjectVO>) intent.getSerializableExtra (IMAGE_KEY);
            mActivityClass = (Class<?>) intent.getSerializableExtra (FROM_KEY);
            mToActivityClass = (Class<?>) intent.getSerializableExtra (TO_KEY);
            max = intent.getIntExtra (MAX_KEY, default_max);
            mode = intent.getIntExtra (SELECT_MODE_KEY, defalut_select_mode);
        }
    }

    /**
     * Unlike readIntent, this keeps the current values when an extra is missing and leaves max and
     * mode unchanged.
     */
    public void readIntentNull (Intent intent) {
        if (intent != null) {
            ArrayList<ImageObjectVO> list = (ArrayList<ImageObjectVO>) intent.getSerializableExtra (IMAGE_KEY);
            if (list != null) {
                mImageList = list;
            }
            Class activityClass = (Class<?>) intent.getSerializableExtra (FROM_KEY);
            if (activityClass != null) {
                mActivityClass = activityClass;
            }
            Class toActivityClass = (Class<?>) intent.getSerializableExtra (TO_KEY);
            if (toActivityClass != null) {
                mToActivityClass = toActivityClass;
            }
        }
    }

    /**
     * toClass is written as TO_KEY so a caller can redirect the next screen; the one-argument form
     * keeps mToActivityClass.
     */
    public void writeIntent (Intent intent, Class<?> toClass) {
        if (intent != null) {
            intent.putExtra (IMAGE_KEY, mImageList);
            intent.putExtra (FROM_KEY, mActivityClass);
            intent.putExtra (MAX_KEY, max);
            intent.putExtra (SELECT_MODE_KEY, mode);
            intent.putExtra (TO_KEY, toClass);
        }
    }

    public void writeIntent (Intent intent) {
        writeIntent (intent, mToActivityClass);
    }

    public void clickOK (Class<?> toClass) {
        Intent intent = new Intent (this, toClass);
        // CLEAR_TOP with SINGLE_TOP brings an existing toClass instance to the front, finishing
        // the screens above it, and delivers this intent to that instance. max and mode are not
        // included.
        intent.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags (Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra (IMAGE_KEY, mImageList);
        intent.putExtra (FROM_KEY, mActivityClass);
        intent.putExtra (TO_KEY, mToActivityClass);
        startActivity (intent);
    }

    public void setAdapter (SyncPhotoBaseAdapter adapter) {
        mAdapter = adapter;
    }


    @Override
    protected void onDestroy () {
        super.onDestroy ();
        // Loading is stopped only if an adapter was registered through setAdapter.
        if (mAdapter != null) {
            mAdapter.stopLoading ();
            System.gc ();
        }
    }

}
