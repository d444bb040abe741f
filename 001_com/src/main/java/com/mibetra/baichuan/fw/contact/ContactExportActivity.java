package com.mibetra.baichuan.fw.contact;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.utils.ActionBarHelper;

/**
 * Screen for moving contacts between the phone and the enterprise list, opened from the contacts
 * screen's menu.
 */
public class ContactExportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_export_activity);
        ActionBarHelper.setupToolbar(this, (Toolbar) findViewById(R.id.tb_navigationbar),
                getString(R.string.import_local_contact));
    }
}
