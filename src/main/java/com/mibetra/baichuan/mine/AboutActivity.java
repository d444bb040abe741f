/*
 * Shows an about screen with the app's version and a phone number that opens the dialer when
 * tapped.
 */
package com.mibetra.baichuan.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.utils.MobileUtil;

public class AboutActivity extends BaseActivity {
    private Toolbar mToolbar;
    private TextView mTvTel;
    String mCustomerPhone = "4001234567";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below; the version label then reads "V" plus
        // the version name and the code in parentheses, e.g. name 1.2 and code 5 give "V1.2 (5)".
        this.setContentView(R.layout.activity_about);

        ((TextView) findViewById(R.id.about_tv_version))
        .setText("V" + MobileUtil.getVersionName() + " (" + MobileUtil.getVersionCode() + ")");
        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("关于示例应用");
        mTvTel = (TextView) findViewById(R.id.about_tv_tel);
        mTvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipDail();
            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in from the tel: URI; the user
     * still places the call, so no call permission is needed.
     */
    final void skipDail() {
        Uri mPhone = Uri.parse("tel:" + mCustomerPhone);
        Intent mIntent = new Intent(Intent.ACTION_DIAL, mPhone);
        startActivity(mIntent);
    }

}
