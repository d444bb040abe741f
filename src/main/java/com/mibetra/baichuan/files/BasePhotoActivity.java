/*
 * Abstract activity base that carries a photo-selection session between screens in Intent extras.
 * readIntent or readIntentNull load the image list, the source and target activity classes, the
 * limit and the mode from an incoming Intent into public fields. writeIntent copies the same
 * values onto an outgoing Intent, and clickOK starts a target activity with the list and the two
 * class extras. An adapter registered through setAdapter is told to stop loading when the activity
 * is destroyed.
 */
package com.mibetra.baichuan.files;

import android.content.Intent;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.qixin.draft.ImageObjectVO;
import com.mibetra.baichuan.qixin.message.adapter.SyncPhotoBaseAdapter;

import java.util.ArrayList;

public abstract class BasePhotoActivity extends BaseActivity {

	/**
	 * Selection limit used when the Intent carries no MAX_KEY value.
	 */
	public static final int default_max = 10;
	public static final String MAX_KEY = "max_key";
	public static final String SELECT_MODE_KEY = "select_mode_key";
	public static final String FROM_KEY = "from_activity";
	public static final String IMAGE_KEY = "upload_picture_key";
	public static final String TO_KEY = "to_key";

	public static final int single_select_mode = 2;
	// 正常选择模式
	public static final int defalut_select_mode = 1;
	public static final int no_pool_select_mode = 3;

	public Class<?> mActivityClass;

	public Class<?> mToActivityClass;

	public ArrayList<ImageObjectVO> mImageList = new ArrayList<ImageObjectVO>();

	private SyncPhotoBaseAdapter mAdapter = null;

	public int max = default_max;
	public int mode = defalut_select_mode;

	public void setAdapter(SyncPhotoBaseAdapter adapter) {
		mAdapter = adapter;
	}

	/**
	 * Replaces every field from the Intent, so a missing image or class extra sets that field to
	 * null, and a missing max or mode falls back to the default.
	 */
	@SuppressWarnings("unchecked")
	public void readIntent(Intent intent) {
		if (intent != null) {
			mImageList = (ArrayList<ImageObjectVO>) intent.getSerializableExtra(IMAGE_KEY);
			mActivityClass = (Class<?>) intent.getSerializableExtra(FROM_KEY);
			mToActivityClass = (Class<?>) intent.getSerializableExtra(TO_KEY);
			max = intent.getIntExtra(MAX_KEY, default_max);
			mode = intent.getIntExtra(SELECT_MODE_KEY, defalut_select_mode);
		}

	}

	/**
	 * Unlike readIntent, this keeps the current list and class fields when an extra is absent and
	 * never touches max or mode.
	 */
	@SuppressWarnings("unchecked")
	public void readIntentNull(Intent intent) {
		if (intent != null) {
			ArrayList<ImageObjectVO> tmp = (ArrayList<ImageObjectVO>) intent.getSerializableExtra(IMAGE_KEY);
			if (tmp != null) {
				mImageList = tmp;
			}

			Class<?> tmpac = (Class<?>) intent.getSerializableExtra(FROM_KEY);
			if (tmpac != null) {
				mActivityClass = tmpac;
			}

			Class<?> toTmpac = (Class<?>) intent.getSerializableExtra(TO_KEY);
			if (toTmpac != null) {
				mToActivityClass = toTmpac;
			}

		}

	}

	/**
	 * 写入一些必要的数据
	 * 
	 * @param intent
	 */
	public void writeIntent(Intent intent) {
		this.writeIntent(intent, mToActivityClass);
	}

	/**
	 * The target class is stored under TO_KEY, which is why the one-argument overload passes
	 * mToActivityClass.
	 */
	public void writeIntent(Intent intent, Class clazz) {
		if (intent != null) {
			intent.putExtra(IMAGE_KEY, mImageList);
			intent.putExtra(FROM_KEY, mActivityClass);
			intent.putExtra(MAX_KEY, max);
			intent.putExtra(SELECT_MODE_KEY, mode);
			intent.putExtra(TO_KEY, clazz);
		}
	}

	public void clickOK(Class<?> clazz) {
		Intent intent = new Intent(this, clazz);
		// CLEAR_TOP together with SINGLE_TOP brings an existing instance of the target in the task
		// back instead of stacking a new one; max and mode are not sent on this path.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra(IMAGE_KEY, mImageList);
		intent.putExtra(FROM_KEY, mActivityClass);
		intent.putExtra(TO_KEY, mToActivityClass);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mAdapter != null) {
			mAdapter.stopLoading();
			System.gc();
		}

	}

}
