/*
 * Shows the contacts screen under a toolbar titled with the contact tab string. It adds one
 * overflow menu entry for importing local contacts, and clicking it opens ContactExportActivity.
 */
package com.mibetra.baichuan.fw.contact;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.utils.ActionBarHelper;

public class ContactActivity extends BaseActivity {
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        mToolbar = (Toolbar) findViewById(R.id.tb_navigationbar);
        ActionBarHelper.setupToolbar(this,mToolbar,getString(R.string.tab_contact));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Group, id and order are all 0, and SHOW_AS_ACTION_NEVER keeps the entry in the overflow
        // menu.
        MenuItem item = menu.add(0, 0, 0, getString(R.string.import_local_contact));
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_NEVER);
        // The listener ignores which item was clicked, so any toolbar menu item opens the export
        // screen; it returns false, leaving the click unconsumed.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(ContactActivity.this, ContactExportActivity.class);
                startActivity(intent);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

}
