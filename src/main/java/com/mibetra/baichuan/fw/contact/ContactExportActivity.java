package com.mibetra.baichuan.fw.contact;

import android.content.ContentProviderOperation;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.utils.ActionBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for moving contacts between the phone and the enterprise list, opened from the contacts
 * screen's menu: the contacts picked in the list go into the phone's contacts.
 */
public class ContactExportActivity extends BaseActivity {
    private MultipleContactsPickerFragment mPickerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_export_activity);
        ActionBarHelper.setupToolbar(this, (Toolbar) findViewById(R.id.tb_navigationbar),
                getString(R.string.import_local_contact));
        mPickerFragment = (MultipleContactsPickerFragment) getSupportFragmentManager().findFragmentById(R.id.contact_export_fg);
        findViewById(R.id.btn_export_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportToDevice(mPickerFragment.getSelectedContacts());
                finish();
            }
        });
    }

    /**
     * One raw contact per picked contact, with its name, mobile and email, in one batch.
     */
    private void exportToDevice(List<BaichuanContact> contacts) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        for (BaichuanContact contact : contacts) {
            int rawContact = operations.size();
            operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContact)
                    .withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(StructuredName.DISPLAY_NAME, contact.getName()).build());
            if (!TextUtils.isEmpty(contact.getMobile())) {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContact)
                        .withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                        .withValue(Phone.NUMBER, contact.getMobile())
                        .withValue(Phone.TYPE, Phone.TYPE_MOBILE).build());
            }
            if (!TextUtils.isEmpty(contact.getEmail())) {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContact)
                        .withValue(ContactsContract.Data.MIMETYPE, Email.CONTENT_ITEM_TYPE)
                        .withValue(Email.DATA, contact.getEmail()).build());
            }
        }
        try {
            getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "导出失败，未写入手机通讯录", Toast.LENGTH_LONG).show();
        }
    }
}
