/*
 * Drives the three toggle switches of a group-settings screen (no strong notification, sticky,
 * show names) for a single SessionListRec. After setActivity, initViews binds each switch and
 * loads the record from the "sessioninfo" intent extra or the saved bundle. It hides the
 * show-names row unless the category is "D", then draws the switches from the record. Each toggle
 * flips the matching flag on the record at once, shows a shared loading dialog and asks
 * MsgDataController to persist it. The listener callbacks redraw the switches from the record, and
 * onTaskComplete first flips the flag back. sessionInfo is the only state the switches are drawn
 * from.
 */
package com.mibetra.baichuan.qixin.message;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.dialogs.LoadingProDialog;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.message.views.ScrollCtrlScrollView;
import com.mibetra.baichuan.qixin.message.views.WiperSwitch;
import com.mibetra.baichuan.qixin.message.views.WiperSwitch.OnChangedListener;
import com.sybefen.fxdblib.beans.SessionListRec;

public class GroupSetCtrl implements View.OnClickListener , OnChangedListener{
    Activity        activity;
    WiperSwitch stickySwitch;
    WiperSwitch noStrongNotificationSwitch;
    WiperSwitch showNamesSwitch;
    SessionListRec  sessionInfo;
    /**
     * Must be called before initViews, showLoading or any toggle, since all of them use activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The switches never use this listener; each one gets its own anonymous listener in initViews.
     */
    @Override
    public void onChanged(WiperSwitch wiperSwitch, boolean checkState) {
    }
    /**
     * Draws all three switches from sessionInfo, not from what the user tapped. It is valid only
     * after initViews has bound the switches and loaded the record.
     */
    final void refreshSwitches(){
        noStrongNotificationSwitch.setChecked( sessionInfo.isSetNoStrongNotification() );
        stickySwitch.setChecked(sessionInfo.isSetAsSticky());
        showNamesSwitch.setChecked( sessionInfo.isSetShowNames() );
    }

    public void initViews(Bundle savedInstanceState ){
        ScrollCtrlScrollView scrollView =  (com.mibetra.baichuan.qixin.message.views.ScrollCtrlScrollView)activity.
                findViewById(R.id.scrollView_for_gs);
        noStrongNotificationSwitch = (WiperSwitch)activity.findViewById(R.id.wiper_switch_dnd);
        // Each switch is given the same scroll view as its conflict view.
        noStrongNotificationSwitch.setConfilctView(scrollView);
        noStrongNotificationSwitch.setOnChangedListener(new WiperSwitch.OnChangedListener() {
            @Override
            public void onChanged(WiperSwitch view, boolean checkState) {
                showLoading();
                // The flag is flipped before the request, so the record sent holds the new value.
                // For example, false becomes true and true is sent; if onTaskComplete then runs,
                // it turns back to false.
                sessionInfo.setSetNoStrongNotification(! sessionInfo.isSetNoStrongNotification());
                 MsgDataController.getInstance(activity).updateSetNoStrongNotification( sessionInfo, new ITaskListener() {
                    @Override
                    public void onTaskStart(Object userData) {
                        // Hides the dialog and redraws from the record, which still holds the new
                        // value.
                        hideLoading();
                        // The redraw is posted through runOnUiThread, so the switch views are
                        // touched on the UI thread whichever thread calls back.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshSwitches();
                            }
                        });
                    }

                    @Override
                    public void onTaskProgress(Object userData, int completedSize, int totalSize) {

                    }

                    @Override
                    public void onTaskComplete(Object userData) {
                        // On failure the flag is flipped back, the switches are redrawn from the
                        // record and an error toast shown.
                        hideLoading();
                        sessionInfo.setSetNoStrongNotification(! sessionInfo.isSetNoStrongNotification());
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshSwitches();
                            }
                        });
                        MsgDataController.showErrorToast(activity, userData);
                    }
                });
            }
        });
        stickySwitch = (WiperSwitch)activity.findViewById(R.id.wiper_switch_sticky );
        stickySwitch.setConfilctView(scrollView);
        stickySwitch.setOnChangedListener( new WiperSwitch.OnChangedListener() {
            @Override
            public void onChanged(WiperSwitch view, boolean checkState) {
                showLoading();
                // Same flip, persist and callback pattern as the no-strong-notification switch,
                // applied to the sticky flag.
                sessionInfo.setSetAsSticky(!sessionInfo.isSetAsSticky());
                MsgDataController.getInstance(activity).updateSetAsSticky(sessionInfo, new ITaskListener() {
                    @Override
                    public void onTaskStart(Object userData) {
                        hideLoading();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshSwitches();
                            }
                        });
                    }

                    @Override
                    public void onTaskProgress(Object userData, int completedSize, int totalSize) {

                    }

                    @Override
                    public void onTaskComplete(Object userData) {
                        hideLoading();
                        sessionInfo.setSetAsSticky(!sessionInfo.isSetAsSticky());
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshSwitches();
                            }
                        });
                        MsgDataController.showErrorToast(activity, userData);
                    }
                });
            }
        });

        showNamesSwitch = (WiperSwitch)activity.findViewById(R.id.wiper_switch_show_name );
        showNamesSwitch.setConfilctView(scrollView);
        showNamesSwitch.setOnChangedListener(new WiperSwitch.OnChangedListener() {
            @Override
            public void onChanged(WiperSwitch view, boolean checkState) {
                showLoading();
                // Same pattern again, for the show-names flag.
                sessionInfo.setSetShowNames( !sessionInfo.isSetShowNames() );
                MsgDataController.getInstance(activity).updateSetShowNames(sessionInfo, new ITaskListener() {
                    @Override
                    public void onTaskStart(Object userData) {
                        hideLoading();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshSwitches();
                            }
                        });
                    }

                    @Override
                    public void onTaskProgress(Object userData, int completedSize, int totalSize) {

                    }

                    @Override
                    public void onTaskComplete(Object userData) {
                        hideLoading();
                        sessionInfo.setSetShowNames( !sessionInfo.isSetShowNames() );
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshSwitches();
                            }
                        });
                        MsgDataController.showErrorToast(activity, userData);
                    }
                });
            }
        });


        // The listeners above read sessionInfo only when a switch is toggled, so the record can be
        // loaded after they are attached.
        sessionInfo = (SessionListRec)activity.getIntent().getSerializableExtra("sessioninfo");
        if(sessionInfo == null)
            sessionInfo = (SessionListRec)savedInstanceState.getSerializable("sessioninfo");

        // Only category "D" keeps the show-names row; any other value, such as "S", hides
        // linearLayout_show_nmae. getSessionCategory must not return null here.
        if( ! sessionInfo.getSessionCategory( ).equals( "D" ) )
        {
            View  line = activity.findViewById(R.id.linearLayout_show_nmae);
            line.setVisibility(View.GONE);
        }

        // Draws the loaded record's current settings before any toggle.
        refreshSwitches();

    }

    @Override
    public void onClick(View v) {

        // Only a default branch exists, so a click on any view has no effect.
        switch( v.getId() )
        {


            default:
                break;
        }
    }

    /**
     * Created on the first showLoading and reused afterwards, so all three switches share one
     * dialog.
     */
    private LoadingProDialog  loadingDialog;
    public void showLoading(){
        if( loadingDialog == null ){
            loadingDialog = LoadingProDialog.createLoadingDialog(activity);
        }

        loadingDialog.show();
    }
    public void hideLoading(){
        // Calling this before any showLoading does nothing.
        if( loadingDialog != null ) {
            loadingDialog.dismiss();
        }
    }
}
