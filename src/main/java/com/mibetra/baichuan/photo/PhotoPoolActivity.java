package com.mibetra.baichuan.photo;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.mibetra.baichuan.R;

/**
 * The photo pool of the default select mode: the pictures picked in the album grid. A tap takes a
 * picture out; "确定" hands the pool to the screen that asked for pictures.
 */
public class PhotoPoolActivity extends BasePhotoActivity {
    PhotoPoolGridViewAdpter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_pool_layout);
        readIntent(getIntent());
        GridView grid = (GridView) findViewById(R.id.pool_grid);
        final TextView okButton = (TextView) findViewById(R.id.pool_ok);
        adapter = new PhotoPoolGridViewAdpter(this, grid, mImageList);
        setAdapter(adapter);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mImageList.remove(position);
                adapter.notifyDataSetChanged();
                okButton.setText("确定(" + mImageList.size() + ")");
            }
        });
        okButton.setText("确定(" + mImageList.size() + ")");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOK(mActivityClass);
            }
        });
    }
}
