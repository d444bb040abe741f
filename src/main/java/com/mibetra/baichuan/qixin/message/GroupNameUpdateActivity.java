/*
 * Lets the user edit a group session's name and save it through MsgDataController. The
 * SessionListRec taken from the intent is shared by every step: onCreate fills the field from its
 * name, the save action writes the new name into it, and the success callback returns that same
 * object as the result. The toolbar action either closes without a request, shows a toast, or
 * starts the update. While the update runs, a loading dialog made by onCreateDialog with id 0 is
 * on screen. Either listener callback dismisses it.
 */
package com.mibetra.baichuan.qixin.message;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.dialogs.LoadingProDialog;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.mibetra.baichuan.utils.ToastUtils;
import com.sybefen.fxdblib.beans.SessionListRec;

/**
 * Renames a group session. It needs a SessionListRec under "sessioninfo" and returns the updated
 * record under the same key with RESULT_OK.
 */
public class GroupNameUpdateActivity extends BaseActivity {
    SessionListRec mSessionInfo;
    EditText et_update_person_info_etc;
    Context context;
    String mOriginalSessionName;
    private Toolbar mToolbar;
    private String sessionID;
    private ImageView imageView_del;
    /**
     * Set in onCreate. When true, a blank entry on save just closes. When false, a blank entry
     * shows an error instead.
     */
    boolean mSessionUnnamed = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_person_info_etc);
        context =  this;
        mToolbar= (Toolbar) findViewById (R.id.toolbar);
        ActionBarHelper.setupToolbar(this,mToolbar,getString(R.string.msg_group_name));

        // Without the "sessioninfo" extra, the next line throws.
        mSessionInfo =  (SessionListRec)getIntent().getSerializableExtra("sessioninfo");
        sessionID       = mSessionInfo.getSessionId();
        mOriginalSessionName =  mSessionInfo.getSessionName();
        // A null name becomes empty, so the length, matches and equals calls that follow never see
        // null.
        if( mOriginalSessionName == null )
            mOriginalSessionName = "";
        // The field only edits up to 15 characters. A 20-character name is cut to its first 15,
        // which matches the limit checked on save.
        if( mOriginalSessionName != null &&  mOriginalSessionName.length()>15)
            mOriginalSessionName = mOriginalSessionName.substring(0,15);
        // An empty name or one of only spaces counts as unnamed.
        mSessionUnnamed = mOriginalSessionName.matches(" *");


        et_update_person_info_etc = (EditText) findViewById(R.id.et_update_person_info_etc);
        et_update_person_info_etc.setText(mOriginalSessionName);
        // Puts the cursor after the last character, for example at index 4 for a 4-character name.
        et_update_person_info_etc.setSelection(mOriginalSessionName.length());
        final InputMethodManager systemService = (InputMethodManager)getSystemService( INPUT_METHOD_SERVICE);
        // Focus and the keyboard are posted to run 100 ms later, not inline in onCreate.
        et_update_person_info_etc.postDelayed(new Runnable() {
            @Override
            public void run() {
                et_update_person_info_etc.requestFocus();
                systemService.showSoftInput(et_update_person_info_etc, 0);
            }
        }, 100);

        imageView_del = (ImageView) findViewById(R.id.imageView_del);
        imageView_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the field. Nothing is sent until the complete action runs.
                et_update_person_info_etc.setText("");
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBarHelper.addTextAction(getString(R.string.complete), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only leading and trailing spaces are removed, so "  abc " becomes "abc" while
                // inner spaces stay. The original name is not trimmed, so " abc" and "abc" count
                // as different names.
                final String new_name_str = et_update_person_info_etc.getText().toString().trim();
                // After trim, " *" can only match the empty string.
                boolean blank = new_name_str.matches(" *") ? true : false;
                // 如果原有群组名为空，并且当前群组名仍然为空，那么无需任何操作
                if( mSessionUnnamed == true && blank == true)
                {
                    close();
                }
                // 如果当前群组名不用修改，直接返回
                else if( mOriginalSessionName.equals( new_name_str ) )
                    close();
                //如果群组原来有名字，而新名字为空
                else if( mSessionUnnamed == false &&  blank == true)
                {
                    ToastUtils.showToast( getString(R.string.group_name_could_not_be_blank) );
                }
                else if( new_name_str.length() > 15 ){
                    // Reached only when the trimmed text is non-blank, differs from the original
                    // and is over 15 characters. A 16-character entry stops here and nothing is
                    // sent.
                    ToastUtils.showToast("组名长度不能大于15位");
                }else  {
                    // The record is changed before the request so the success path can return it
                    // as the result.
                    mSessionInfo.setSessionName( new_name_str );
                    // showDialog(0) goes through onCreateDialog, which creates the
                    // LoadingProDialog on first use.
                    showDialog( 0 );

                    MsgDataController.getInstance(GroupNameUpdateActivity.this).updateSessionName(mSessionInfo, new ITaskListener(){
                        // In this listener, onTaskStart is the success callback. It returns the
                        // renamed record with RESULT_OK and then closes the activity.
                        @Override
                        public void onTaskStart(Object userData) {
                            Intent i = new Intent();
                            i.putExtra("sessioninfo", mSessionInfo);
                            setResult(RESULT_OK, i);

                            // mDialog is non-null here because showDialog(0) above created it
                            // through onCreateDialog.
                            mDialog.dismiss();
                            close();
                        }

                        @Override
                        public void onTaskProgress(Object userData, int completedSize, int totalSize) {

                        }

                        // onTaskComplete is the failure path. The dialog closes, an error toast
                        // shows and the activity stays open. mSessionInfo keeps the new name that
                        // was written before the request.
                        @Override
                        public void onTaskComplete(Object userData) {
                            mDialog.dismiss();
                            MsgDataController.showErrorToast(context, userData);
                        }
                    });

                }

            }
        },menu);
        return true;
    }

    /**
     * Kept in a field so the task listener can dismiss the same dialog that showDialog(0)
     * displays.
     */
    LoadingProDialog mDialog;
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dlg = null;
        switch (id) {
            case 0:
                if (mDialog == null)
                    mDialog = LoadingProDialog.createLoadingDialog(this);
                dlg = mDialog;
                break;
            // Any id other than 0 is handed to the base Activity.
            default:
                dlg = super.onCreateDialog(id);
        }
        return dlg;
    }

    @SuppressLint("ShowToast")
    static class UpdateGroupNameAsy extends AsyncTask<String, Integer, String> {

        GroupNameUpdateActivity   activity;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activity.showDialog( 0 );
        }

        @Override
        protected String doInBackground(String... params) {
            return runUpdate( params );
        }

        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }

        /**
         * Runs in doInBackground. The default work returns an empty string, so subclasses supply
         * the real update here.
         */
        protected String runUpdate( String ...params ){
            return("");
        };
        /**
         * Called from onPostExecute with the string that runUpdate returned.
         */
        protected void handleResult( String result ){
            super.onPostExecute(result);
        };

    }
}
