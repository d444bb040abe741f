/*
 * Shows the images of one MediaStore album in a grid, paired with their thumbnails, and lets the
 * user pick up to max of them. The album comes from the bucket_id and bucket_display_name extras.
 * The selection, the source and target classes, max and mode come from readIntent. Confirming
 * routes by mode either to PhotoPoolActivity or back to the starting class. Back or the left
 * button returns the adapter's selected images to the caller with result code 9, which
 * AlbumActivity checks for.
 */
package com.mibetra.baichuan.photo;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.network.LogcatUtil;
import com.mibetra.baichuan.qixin.draft.ImageObjectVO;
import com.mibetra.baichuan.qixin.draft.ThumbnailVO;
import com.mibetra.baichuan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageGridViewActivity extends BasePhotoActivity {
    GridView imageGridView = null;
    PhotoGridViewAdpter adapter = null;
    private TextView mTxtDisplayInfo = null;
    private final static String tag = "ImageGridViewActivity";
    /**
     * Spacing in pixels, taken off each column width when the item height is computed.
     */
    int mImageThumbSpacing;
    private TextView txtCenter = null;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_image_grid);
        initGestureDetector ();
        imageGridView = (GridView) findViewById (R.id.gv_img_group);
        mTxtDisplayInfo = (TextView) findViewById (R.id.display_photo_count_textview);
        initTitle ();
        mImageThumbSpacing = getResources ().getDimensionPixelSize (R.dimen.image_thumbnail_spacing);
        Intent intent = getIntent ();
        // Must run before the adapter is built, because max and mImageList are passed to it.
        readIntent (getIntent ());
        if (intent != null) {
            String bucket_id = intent.getStringExtra ("bucket_id");
            String bucket_display_name = intent.getStringExtra ("bucket_display_name");
            txtCenter.setText (bucket_display_name);
            ArrayList<ThumbnailVO> thumbList = ImageObjectVO.loadThumbnail (this);
            // Selects only the rows of the given album, passing bucket_id as a bound argument and
            // ordering newest first; readCursor pairs each row with the thumbnails loaded just
            // above.
            Cursor mGirdCursor = getContentResolver ()
                    .query (
                            Media.EXTERNAL_CONTENT_URI,
                            new String[]{Media._ID, Media.BUCKET_DISPLAY_NAME,
                                    Media.DISPLAY_NAME, Media.DATA,
                                    Media.BUCKET_ID },
                            Media.BUCKET_ID + "=?",
                            new String[]{bucket_id },
                            Media.DATE_ADDED + " desc ");
            List<ImageObjectVO> list = ImageObjectVO.readCursor (mGirdCursor,
                    thumbList);
            adapter = new PhotoGridViewAdpter (this, imageGridView, list, max);
            setAdapter (adapter);
            adapter.setCountText (mTxtDisplayInfo);
            // Pre-selects the images chosen on earlier screens.
            adapter.setSelectedImages (mImageList);
            imageGridView.setAdapter (adapter);
            // The grid's width is only known after layout. This listener is never removed, so it
            // recomputes the height on every layout pass.
            imageGridView.getViewTreeObserver ().addOnGlobalLayoutListener (
                    new ViewTreeObserver.OnGlobalLayoutListener () {

                        @Override
                        public void onGlobalLayout () {
                            if (adapter.getCount () > 0) {
                                final int PREF_TARGET_NUM_COLUMN = 4;
                                // Integer math: a width of 1080 and spacing of 8 give 1080 / 4 - 8
                                // = 262 px, which becomes the item height.
                                int columnWidth = imageGridView.getWidth () / PREF_TARGET_NUM_COLUMN - mImageThumbSpacing;
                                adapter.setItemHeight (columnWidth);
                            }
                        }
                    });
        }
    }

    protected void initTitle () {
        View txtLeft = findViewById (R.id.left_btn);
        // The left button is shown and wired to close, so it returns the selection like Back does.
        txtLeft.setVisibility (View.VISIBLE);
        TextView txtRight = (TextView) findViewById (R.id.left_text);
        txtCenter = (TextView) findViewById (R.id.center_text);
        TextView txtRightt = (TextView) findViewById (R.id.txt_right);
        txtRight.setText ("");
        txtRight.setVisibility (View.GONE);

        txtLeft.setOnClickListener (new View.OnClickListener () {

            @Override
            public void onClick (View v) {
                LogcatUtil.logVerbose (" imageLeft.setOnClickLi");
                close ();
            }
        });
        txtCenter.setText ("相册");
        txtRightt.setText ("取消");
        txtRightt.setOnClickListener (new View.OnClickListener () {

            @Override
            public void onClick (View v) {
                // Cancel jumps to mToActivityClass and clears the screens above it, but carries no
                // extras.
                Intent intent = new Intent (ImageGridViewActivity.this, mToActivityClass);
                Log.d (tag, "---to:" + mActivityClass.getName ());
                intent.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags (Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity (intent);
            }

        });
    }

    /**
     * The View parameter fits a layout onClick handler. The overload called inside takes a class
     * and starts that screen with the selection.
     */
    public void clickOK (View view) {
        switch (mode) {
            case defalut_select_mode:
                clickOK (PhotoPoolActivity.class);
                break;

            case single_select_mode:
                if (mImageList.isEmpty ()) {
                    // Single mode refuses an empty selection and only shows a toast.
                    ToastUtils.show ("请选择一张图片!");
                } else {
                    clickOK (mActivityClass);
                }
                break;
            case no_pool_select_mode:
                clickOK (mActivityClass);
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // close sets the result and finishes before super handles the key.
            close ();
        }
        return super.onKeyDown (keyCode, event);
    }

    @Override
    public void close () {
        Intent data = new Intent ();
        // A result is set only when the adapter exists, which needs onCreate to have had an
        // intent; otherwise the screen finishes with no result.
        if (adapter != null) {
            data.putExtra (IMAGE_KEY, adapter.getSelectedImages ());
            setResult (9, data);
        }
        finish ();
    }

    @Override
    protected void onPause () {
        super.onPause ();
    }

    @Override
    protected void onDestroy () {
        super.onDestroy ();
        LogcatUtil.logVerbose ("onDestroy-------------->");
        if (adapter != null) {
            adapter.stopLoading ();
            System.gc ();
        }
    }

    @Override
    protected void onResume () {
        super.onResume ();
        if (adapter != null) {
        }
    }


}
