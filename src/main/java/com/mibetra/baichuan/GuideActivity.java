/*
 * Decodes every guide drawable into a bitmap before the pager is shown, hands the list to a
 * GuideAdapter that also holds the pager, and gives the login button the job of swapping this
 * screen for LoginActivity.
 */
package com.mibetra.baichuan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.mibetra.baichuan.adapter.GuideAdapter;
import com.mibetra.baichuan.fw.account.LoginActivity;
import com.mibetra.baichuan.widget.MyNewViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide, started by SplashActivity when no login step is stored: the guide pages on a
 * MyNewViewPager through GuideAdapter, and a login button that opens the phone login.
 */
public class GuideActivity extends BaseActivity {
    private static final int[] GUIDE_PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        MyNewViewPager viewPager = (MyNewViewPager) findViewById(R.id.guide_pager);
        List<Bitmap> bitmaps = new ArrayList<Bitmap>();
        for (int page : GUIDE_PAGES) {
            // All pages are decoded at once on the main thread and stay in memory while the
            // activity lives, so adding pages adds that cost up front.
            bitmaps.add(BitmapFactory.decodeResource(getResources(), page));
        }
        GuideAdapter adapter = new GuideAdapter(this, viewPager);
        adapter.setBitmaps(bitmaps);
        viewPager.setAdapter(adapter);
        findViewById(R.id.btn_guide_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                // Finishing here takes the guide off the back stack, so Back from the login screen
                // does not return to it.
                finish();
            }
        });
    }
}
