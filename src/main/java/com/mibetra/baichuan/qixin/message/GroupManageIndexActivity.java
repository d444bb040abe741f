/*
 * Settings screen for a chat session. onCreate reads the SessionListRec extra, parsePids fills
 * userIDArray with prefixed participant ids, and initContacts turns them into mContacts, with you
 * first. The grid adapter then shows those contacts with add and delete tiles. Kicks, invites,
 * single-to-group creation, clearing and quitting go through MsgDataController with the numbered
 * listener classes. The kick and invite callbacks re-run parsePids, rebuild mContacts and call
 * setResult. Loading dialog 0 must be shown with showDialog(0) before those tasks start, because
 * their callbacks call mDialog.dismiss().
 */
package com.mibetra.baichuan.qixin.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.dialogs.LoadingProDialog;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.fw.contact.BaichuanContact;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.qixin.beans.AEmpSimpleEntity;
import com.mibetra.baichuan.qixin.beans.AShortMessageSession;
import com.mibetra.baichuan.qixin.beans.AShortMessageSessionInfo;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.memory.ObservableFactroy;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.mibetra.baichuan.utils.ToastUtils;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionParticipantSLR;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 群对话管理首页
 */
public class GroupManageIndexActivity extends BaseActivity
{
    /**
     * Stays null until onCreateDialog(0) first runs, then the same instance is reused.
     */
    LoadingProDialog    mDialog;

    Context             context;
    public static final String USER_ID_KEY = "user_id";
    /**
     * Result codes set for the caller; 102 is also checked as a request code in onActivityResult
     * for the rename screen.
     */
    public static final int Action_type_exit = 100;
    public static final int Action_type_changeperson = 101;
    public static final int Action_type_changename = 102;

    /**
     * Shared with the grid adapter and read by position in getView and the tap handler. The order
     * is your contact first, then the others.
     */
    List<BaichuanContact> mContacts = new ArrayList<BaichuanContact>();
    private RelativeLayout  rl_group_index;
    GroupSetCtrl    mGroupSetCtrl;
    private GridView                mGridView;
    GroupManageIndexActivity$GridAdapter             mGridAdapter;
    private TextView        tv_title;
    private ImageButton     ib_return;
    private String       groupname;
    private TextView        group_name;
    private HashMap<String, String> empMap;
    SessionListRec mSessionInfo;
    Toolbar                 mToolbar;
    /**
     * Participant ids keep their "B." or "E." prefixes. For "S" the array excludes you; for "D" it
     * includes you.
     */
    String[]            userIDArray;
    private String              participantsIDs;
    private List<String>        listparticipantsIDs = new ArrayList<String>();
    /**
     * Compared with participant ids only after their prefixes are stripped.
     */
    String myID;
    private String[]    ary;
    
    String sessionID;
    public  static final String ID_ARRAY_KEY = "id_array_key";
    private Button      quit_button;
    private LinearLayout relativelayout_del_group;
    boolean isClickDelete = false;      //是否处于删除成员模式
    /**
     * True for every category other than "D", which hides the quit and group-only rows.
     */
    private boolean isOne               = false;
    private boolean isDefaultName;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_manage);
        //
        context = this;
        // Must be set before parsePids, which uses it to drop you from an "S" participant list.
        myID = UserInfoFileUtil.loadLoginedEnterpriseInfo().BaichuanUserId;
        // 从intent读取会话信息
        SessionListRec sessionInfo = (SessionListRec) getIntent().getSerializableExtra(
                "sessioninfo");
        if (sessionInfo != null)
        {
            // parsePids iterates the participant list, so a null list returns here before any
            // views or listeners are set up.
            if (sessionInfo.getParticipants() == null){return;}
            sessionID = sessionInfo.getSessionId();
            parsePids(sessionInfo);
        }
        mSessionInfo=sessionInfo;
        initGestureDetector();// 手势操作监听
        mimgLoaderInStorage = ImgLoaderWithFcp.create((Activity) mContext);
        ImgLoaderWithFcp.ImgConfig config=new ImgLoaderWithFcp.ImgConfig(mimgLoaderInStorage);
        config.loadingResId=R.drawable.default_head_img;
        mimgLoaderInStorage.setConfig(config);
        mToolbar = (Toolbar) this.findViewById(R.id._toolbar);
        mGroupSetCtrl = new GroupSetCtrl();
        mGroupSetCtrl.setActivity(this);
        mGroupSetCtrl.initViews(savedInstanceState);
        groupname=sessionInfo.getSessionName();
        // The literal text "null" is treated like a missing name.
        if (groupname == null || groupname.length() == 0 || groupname.equals("null")) {
            isDefaultName = true;
        }
        rl_group_index = (RelativeLayout) findViewById(R.id.rl_group_index);
        rl_group_index.setOnClickListener(new GroupManageIndexActivity$1(this));
        //群聊名称
        group_name=(TextView) findViewById(R.id.group_name);
        // Names over 12 characters are cut. For example, a 15-character name shows its first 12
        // characters plus "...".
        if (isDefaultName){
            group_name.setText("未命名");
        }else if (groupname.length() > 12) {
            group_name.setText(groupname.substring(0, 12) + "...");
        } else {
            group_name.setText(groupname);
        }
        if (!mSessionInfo.getSessionCategory().equals("D")) {
            isOne = true;
        }
         //  退出按钮
         quit_button=(Button)findViewById(R.id.quit_button);
         quit_button.setOnClickListener(new GroupManageIndexActivity$2(this));
        //清理对话
        relativelayout_del_group = (LinearLayout) findViewById(R.id.relativelayout_del_group);
        //单聊
        if(isOne){
            quit_button.setVisibility(View.GONE);
            findViewById(R.id.top2).setVisibility(View.GONE);
            findViewById(R.id.text).setVisibility(View.GONE);
            findViewById(R.id.text1).setVisibility(View.GONE);
            // 临时会话：隐藏清空对话及分割线top3
            if (mSessionInfo.isTempSession()) {
                findViewById(R.id.top3).setVisibility(View.GONE);
                relativelayout_del_group.setVisibility(View.GONE);
            } else {
                findViewById(R.id.top3).setVisibility(View.VISIBLE);
            }
        }

        // The clear handler is attached only when the row is visible, so a hidden row never gets
        // one.
        if (relativelayout_del_group.getVisibility() == View.VISIBLE) {
            relativelayout_del_group.setOnClickListener(new GroupManageIndexActivity$3(this));
        }
        mGridView = (GridView) findViewById(R.id.gridView);
        // Runs after parsePids so that userIDArray is filled; the adapter then wraps this same
        // list.
        initContacts();
        mGridAdapter = new GroupManageIndexActivity$GridAdapter(GroupManageIndexActivity.this ,getBaseContext(), mGridView, mContacts);
        mGridView.setAdapter(mGridAdapter);
        // A transparent selector removes the default pressed highlight on grid tiles.
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGridView.setOnItemClickListener(new GroupManageIndexActivity$4(this));
        if (isOne){
              // Single sessions show no count, since userIDArray excludes you there.
              ActionBarHelper.setupToolbar(this,mToolbar,getString(R.string.group_setting));
        } else{
            ActionBarHelper.setupToolbar(this,mToolbar,getString(R.string.group_setting)+"("+userIDArray.length+")");
        }
    }
    /**
     * 初始化 联系人
     */
    void initContacts()
    {
        // Two passes give a fixed order: your contact, if found, then everyone else in array
        // order. The method only appends, so callers that rebuild must clear mContacts first.
        for(int x=0;x<userIDArray.length;x++){
            if (userIDArray[x].replace("B.","").replace("E.","").equals(myID) ){
                BaichuanContact contacter= ContactsHelper.getContact(	context, userIDArray[x].replace("B.","").replace("E.",""));
                if(contacter!=null){
                    mContacts.add(contacter);}
                break;
            }
        }
        for(int x=0;x<userIDArray.length;x++){
            if (!userIDArray[x].replace("B.","").replace("E.","").equals(myID) ){
                // Ids with no contact from ContactsHelper are left out of the grid.
                BaichuanContact contacter= ContactsHelper.getContact(	context, userIDArray[x].replace("B.","").replace("E.",""));
                if(contacter!=null){
                    mContacts.add(contacter);}
            }
        }
    }
    /**
     * Replaces userIDArray from the session. For "S" the array is one shorter than the participant
     * list, and ids equal to myID once the prefix is stripped are skipped. For "D" every
     * participant is kept, self included.
     * Other categories leave userIDArray as it was.
     */
    void parsePids(SessionListRec sessionInfo){
        String participants="";
        List<SessionParticipantSLR> upl=sessionInfo.getParticipants();
        if (sessionInfo.getSessionCategory().equals("S")){
            // The "S" array leaves one slot out, on the assumption that you are among the
            // participants.
            userIDArray=new String[upl.size()-1];
        }else if (sessionInfo.getSessionCategory().equals("D")){
            userIDArray=new String[upl.size()];
        }
        int i=0;
        for (SessionParticipantSLR up : upl) {
            if (sessionInfo.getSessionCategory().equals("S")){
                // The i bound keeps writes inside the array. For example, with 2 participants and
                // neither matching myID, the array has 1 slot and the second id is dropped.
                if (!up.getParticipantId().replace("B.","").replace("E.","").equals(myID) && i < userIDArray.length){
                    participants = "" + up.getParticipantId();
                    userIDArray[i] = participants;
                    i++;
                }
            }else if (sessionInfo.getSessionCategory().equals("D")){
                participants = "" + up.getParticipantId();
                userIDArray[i] = participants;
                i++;
            }

        }
    }
    ImgLoaderWithFcp mimgLoaderInStorage;

    @Override
    protected void onResume() {
        super.onResume();
        setShowPush();
    }

    private void setShowPush() {

    }
    /**
     * Kicks one member. tag is the unprefixed id, and isB picks the "B." or "E." prefix expected
     * by kickDiscussionParticipant. The tap handler is the only shown caller, and it calls this in
     * delete mode.
     */
    public void setonClick(Object tag, boolean isB){
        isClickDelete = true;
        String userID = null;

        if (isB){
            String employeeID= (String)tag;
            userID="B."+employeeID;
        }else{
             String employeeID= (String)tag;
            userID="E."+employeeID;
        }
        // With 2 or fewer ids the kick is refused with a toast; for example, 3 members may drop to
        // 2 but not below.
        if (userIDArray.length <= 2) {
            Toast.makeText(context, "群对话人员不能少于2人", Toast.LENGTH_LONG).show();
            return;
        } else {
            for (int i = 0; i < userIDArray.length; i++) {
                // ary receives userIDArray without the matched entry. For {a,b,c} with a match at
                // i=1, the first copy takes {a} and the second copies ary.length-i=1 element from
                // index 2, giving {a,c}.
                if (userIDArray[i].replace("B.", "").replace("E.","").equals("" + tag)) {
                    this.ary = new String[userIDArray.length-1];
                    System.arraycopy(userIDArray,0,this.ary,0,i);
                    System.arraycopy(userIDArray,i+1,this.ary,i,this.ary.length - i);
                }
            }
            // The dialog is shown before the kick so that $5's callbacks find mDialog created.
            showDialog(0);

            MsgDataController.getInstance(this).kickDiscussionParticipant(sessionID,userID,
                                                new GroupManageIndexActivity$5(this));
        }
    }
    protected void quit()
    {
           // The exit only runs from the confirm action of this dialog.
           showConfirmDialog(context, "确定退出该群对话吗?", new GroupManageIndexActivity$6(this));
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog ret = null;
        switch (id) {
            case 0:
                // One LoadingProDialog is created lazily and shared by every showDialog(0) and
                // dismissDialog(0) call.
                if (mDialog == null)
                    mDialog = LoadingProDialog
                            .createLoadingDialog(GroupManageIndexActivity.this);

                ret = mDialog;
                break;

            default:
                ret = super.onCreateDialog(id);
                break;
        }
        return ret;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 comes from the add tile. A null data intent, as from a cancelled picker,
        // changes nothing.
        if (requestCode == 1){
            if (data != null){
                isClickDelete = false;
                ArrayList<String> arrayList = new ArrayList<>();
                // The picker returns the chosen ids under USER_ID_KEY.
                arrayList = (ArrayList) data.getSerializableExtra(USER_ID_KEY);
                // An empty selection only shows a toast, so no loading dialog is left open.
                if(arrayList.size() == 0){
                    ToastUtils.show("您未选择群对话成员");
                }else{
                    showDialog(0);

                    // An "S" chat can't take new members, so a new discussion is created from the
                    // selection plus userIDArray[0], the other person. parsePids excluded you from
                    // that array.
                    if (mSessionInfo.getSessionCategory().equals("S")){
                        arrayList.add(userIDArray[0]);
                        MsgDataController.getInstance(this).createDiscussionSession(arrayList,
                                                         new GroupManageIndexActivity$7(this));

                    }else if (mSessionInfo.getSessionCategory().equals("D")){
                        // A "D" chat invites the selection into the existing session; $8 then
                        // refreshes the grid.
                        MsgDataController.getInstance(GroupManageIndexActivity.this).inviteDiscussionParticipants(sessionID, arrayList, new GroupManageIndexActivity$8(this));

                    }

                }
            }
        }
        if (requestCode == Action_type_changename){
            if (data != null){
                SessionListRec sessionInfo=(SessionListRec) data.getSerializableExtra("sessioninfo");
                // The new name is also written into mSessionInfo so later reads see it.
                groupname = sessionInfo.getSessionName();
                mSessionInfo.setSessionName(groupname);
                // An empty name shows the placeholder. isDefaultName is only ever cleared here,
                // never set back to true.
                if (groupname.length() < 1) {
                    group_name.setText("未命名");
                } else {
                    isDefaultName = false;
                    if (groupname.length() > 12) {
                        group_name.setText(groupname.substring(0, 12) + "...");
                    } else {
                        group_name.setText(groupname);
                    }
                }

            }
        }
    }

    /**
     * Builds an AShortMessageSession from the given session info, stamps it with time and marks it
     * as a discussion. It then broadcasts it through the shared ObservableFactroy observers, so
     * session lists can update.
     */
    public void UpdateSessionList(final AShortMessageSessionInfo s, List<AEmpSimpleEntity> parts, Date time, String reason) {


        AShortMessageSession m = new AShortMessageSession();
        m.sessionID = s.sessionID;
        m.lastCreateTime = time;
        m.name = s.name;
        m.isDefaultName = s.isDefaultName;
        m.isDiscussion = true;
        m.participantsIDs = s.participantsIDs;
        String url= s.profileImage;
        m.profileImage = url;

        ObservableFactroy.getInstance().notifyObservers(m);

    }
}
