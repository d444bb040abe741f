/*
 * Lists the device's photo albums from MediaStore, one row per album. Tapping an album opens
 * ImageGridViewActivity for that bucket with the shared selection state and waits for its result
 * on request code 9. A returned selection replaces mImageList. Back hands mImageList to the caller
 * with result code 1, while the cancel button returns code 9 with no data.
 */
package com.mibetra.baichuan.photo;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.draft.ImageObjectVO;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BasePhotoActivity {
    ListView imageListView = null;
    PhotoAdpter adapter = null;
    private static final String tag = "MainActivity";
    /**
     * Request code for the grid screen, also used as the result code when the user cancels.
     */
    private static final int photo_requst_code = 9;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_main);
        initGestureDetector();
        Intent intent = getIntent();
        // The pick session state must be read before the list is built and before writeIntent
        // passes it on.
        readIntent(intent);
        imageListView = (ListView) findViewById(R.id.imageListView);
        initTitle();
        // 按相册分组查询手机图片
        Cursor mGirdCursor = getContentResolver().query(
                Media.EXTERNAL_CONTENT_URI,
                new String[]{"count(*) as _count", Media._ID,
                        Media.BUCKET_DISPLAY_NAME,
                        Media.DISPLAY_NAME, Media.DATA, Media.BUCKET_ID},
                "1=1) group by (bucket_id", null,
                Media.DATE_ADDED + " desc ");
        List<ImageObjectVO> list = ImageObjectVO.readCursor(mGirdCursor);
        adapter = new PhotoAdpter(this, imageListView, list);
        setAdapter(adapter);
        imageListView.setAdapter(adapter);
        imageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ImageObjectVO imageObject = (ImageObjectVO) parent.getItemAtPosition(position);
                Intent intent = new Intent(AlbumActivity.this, ImageGridViewActivity.class);
                intent.putExtra("bucket_id", imageObject.bucket_id);
                intent.putExtra("bucket_display_name", imageObject.bucket_display_name);
                // Carries the selection, source class, max, mode and mToActivityClass so the grid
                // continues the same pick session.
                writeIntent(intent);
                startActivityForResult(intent, photo_requst_code);
            }

        });
    }

    protected void initTitle() {
        TextView txtRight = (TextView) findViewById(R.id.left_text);
        TextView txtCenter = (TextView) findViewById(R.id.center_text);
        // These names are crossed with their ids: txtLeft holds the txt_right view, and that view
        // becomes the cancel button.
        TextView txtLeft = (TextView) findViewById(R.id.txt_right);
        txtRight.setText("");
        txtCenter.setText("选择相册");
        txtLeft.setText("取消");
        txtLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                setResult(photo_requst_code);
                finish();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photo_requst_code == requestCode) {
            // ImageGridViewActivity.close returns code 9 with its selected images under IMAGE_KEY,
            // and that list replaces mImageList.
            if (data != null) {
                mImageList = (ArrayList<ImageObjectVO>) data.getSerializableExtra(IMAGE_KEY);
                for (ImageObjectVO vo : mImageList) {
                    Log.d(tag, "onActivityResult----->" + vo.data);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The result is set before super handles Back so the caller receives mImageList with
            // code 1.
            Intent intent = new Intent();
            intent.putExtra(IMAGE_KEY, mImageList);
            setResult(1, intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}
