/*
 * Lets the user pick contacts from an embedded multi-contact picker and returns their ids to the
 * calling activity. onCreate reads the ids passed in under ID_ARRAY_KEY, strips the "B." and "E."
 * markers from them, and tells the picker fragment to hide those ids and the current user. The OK
 * action in the toolbar collects the ids of the selected contacts into a list, puts it under
 * USER_ID_KEY and finishes with RESULT_OK.
 */
package com.mibetra.baichuan.qixin.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.contact.BaichuanContact;
import com.mibetra.baichuan.fw.contact.MultipleContactsPickerFragment;
import com.mibetra.baichuan.utils.ActionBarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddUserActivity extends BaseActivity {

    protected Context context;
    private Toolbar mToolbar;

    public static final String USER_ID_KEY = "user_id";
    public static final String ID_ARRAY_KEY = "id_array_key";
    public String[] idArray = null;

    /**
     * This instance is replaced in onCreate by the fragment the layout declares, so only that one
     * is used.
     */
    MultipleContactsPickerFragment mMultipleContactsPickerFragment = new MultipleContactsPickerFragment();
    Map<String, String> mSelectEmpMap;

    List<BaichuanContact> mBaichuanContact = new ArrayList<BaichuanContact>();
    /**
     * The OK handler appends to this list, and the list is then sent back as the result.
     */
    List<String> listparticipantsIDs = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_user_activity);
        mToolbar= (Toolbar) findViewById (R.id.toolbar);
        ActionBarHelper.setupToolbar (this,mToolbar, getString(R.string.add_user));
        idArray = getIntent().getStringArrayExtra(ID_ARRAY_KEY);
        List<String> list = new ArrayList<String>();
        if(idArray != null )
        {
            for(int i=0;i<idArray.length;i++)
            {
                // Every "B." and "E." in the id is removed, not only a leading one. For example,
                // "E.1024" becomes "1024", so it can match the picker's employee ids.
                list.add(idArray[i].replace("B.", "").replace("E.", ""));
            }
        }
        // This lookup works only after setContentView, because the fragment comes from the
        // add_user_activity layout under contact_fg.
        mMultipleContactsPickerFragment= (MultipleContactsPickerFragment)
                getSupportFragmentManager().findFragmentById(R.id.contact_fg);
        if( list != null)
            mMultipleContactsPickerFragment.addExcludedEmployeeIds(list);

        mMultipleContactsPickerFragment.excludeCurrentUser();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBarHelper.addTextAction(getString(android.R.string.ok),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaichuanContact = mMultipleContactsPickerFragment.getSelectedContacts();
                for (int i = 0; i < mBaichuanContact.size(); i++) {
                    listparticipantsIDs.add(mBaichuanContact.get(i).getId());
                }
                Intent intent = new Intent();
                // The cast holds because the field is created as an ArrayList.
                intent.putExtra(USER_ID_KEY, (ArrayList<String>)listparticipantsIDs);
                setResult(RESULT_OK, intent);
                finish();
            }
        }, menu);

        return true;
    }
}
