package com.mibetra.baichuan.qixin;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.OnHomeTabTapEvent;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.ReminderManager;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.fw.contact.BaichuanContact;
import com.mibetra.baichuan.fw.contact.ContactSynchronizer;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.fw.contact.beans.ContactsEmployeeInfo;
import com.mibetra.baichuan.qixin.beans.AShortMessageSession;
import com.mibetra.baichuan.qixin.datacontroller.ISessionListener;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.datacontroller.SocketDataController;
import com.mibetra.baichuan.qixin.memory.ObservableCenter;
import com.mibetra.baichuan.qixin.memory.ObservableResult;
import com.mibetra.baichuan.qixin.memory.ObservableResult.ObservableResultType;
import com.mibetra.baichuan.qixin.memory.ShortMessageConstant;
import com.mibetra.baichuan.qixin.message.SessionMsgActivity;
import com.mibetra.baichuan.qixin.message.adapter.ShortMessageMainAdapter;
import com.mibetra.baichuan.qixin.message.views.CustomContextMenu;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.SessionMessageTemp;
import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvCtrl;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * "即时通讯"服务界面
 */
public class QixinFragment extends Fragment implements ISessionListener, FcpConnectEnvListener {

    View statusView;

    Activity activity;

    private OnUnreadCountChangedListener unreadListener;

    private ListView listView = null;

    private List<AShortMessageSession> sessions = null;// 存储所有会话

    ShortMessageMainAdapter adapter = null;

    Context context = null;

    private boolean needRefresh = false;

    // 存储未读数目
    public Long unreadTotal = null;

    boolean resumed = false;

    boolean connectingShown = true;
    boolean connectDone = true;

    private TextView tipText = null;
    private ProgressBar progressBar = null;

    private boolean sortEnabled = true;
    private boolean loadFlag = true;
    private boolean syncFlag = true;

    String userKey = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try
        {
            unreadListener = (OnUnreadCountChangedListener) activity;
        }
        catch (ClassCastException e)
        {
            unreadListener = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(Boolean event) {
        adapter.notifyDataSetChanged();
        MsgDataController.getInstance(activity).refreshSessions();
    }

    public void onEventMainThread(OnHomeTabTapEvent event) {// tab点击
        if (event.getTabIndex() == 0) {// 如果tab index为0
            if (event.getEventType() == OnHomeTabTapEvent.EventType.DoubleTap) {// 双击
                adapter.selectNextUnread();
            }
        }
    }

    /**
     * 自定义列表view构建
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        context = getActivity();

        View contentView = inflater.inflate(R.layout.activity_im_sessionlist, container, false);
        // 加载状态显示控件
        statusView = (TextView) contentView.findViewById(R.id.status_tip);
        listView = (ListView) contentView.findViewById(R.id.sessionlist_listview);

        ((App) App.getInstance()).setAppHandler(uiHandler);
        FCLog.initPersistent();

        // 设置监听
        SocketDataController.getInstance(activity).setEnvListener(this);
        FCLog.i("ShortMessageMainActivity", "session列表追加监听", 1);
        FcpConnectEnvCtrl.getInstance().addFcpConnectEnvlistener(this);

        userKey = "B." + UserInfoFileUtil.getBaichuanUserId();

        // 设置session监听
        MsgDataController.getInstance(activity).setSessionListener(this);
        EventBus.getDefault().register(this);

        List<SessionListRec> sessionList = MsgDataController.getInstance(activity).getSessionList();

        // 装配待显示的sessionList数据
        adapter = new ShortMessageMainAdapter(context, listView, sessionList);

        // 给adapter设置一个imgloader
        ImgLoaderWithFcp imgLoader = ImgLoaderWithFcp.create(activity);
        adapter.setImgLoader(imgLoader);
        // 设置listview
        listView.setAdapter(adapter);

        syncContacts(sessionList);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SessionListRec rec = (SessionListRec) parent.getItemAtPosition(position);
                if (rec != null) {
                    if (rec.getSessionCategory().equals("S") || rec.getSessionCategory().equals("D")) {
                        Intent intent = new Intent(context, SessionMsgActivity.class);
                        intent.putExtra("sessioninfo", rec);
                        intent.putExtra("com.mibetra.fs.ui.message.IM_UNREAD_COUNT", adapter.getUnreadCount());
                        startActivity(intent);
                    }
                }
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final SessionListRec rec = (SessionListRec) parent.getItemAtPosition(position);
                if (rec.getSessionCategory().equals("Fshelper")) {
                    return false;
                }
                String[] menuItemArray = null;
                if (rec.getSessionCategory().equals("WR") || rec.getSessionCategory().equals("WN") ||
                        (rec.getSessionCategory().equals("OA") && rec.getSessionSubCategory().equals("B"))) {
                    menuItemArray = new String[1];
                    if (rec.isSetAsSticky())
                        menuItemArray[0] = "取消置顶";
                    else
                        menuItemArray[0] = "置顶对话";
                } else {
                    if (rec.isTempSession()) {
                        menuItemArray = new String[2];
                        if (rec.isSetAsSticky())
                            menuItemArray[0] = "取消置顶";
                        else
                            menuItemArray[0] = "置顶对话";
                        menuItemArray[1] = "删除该对话";
                    } else {
                        menuItemArray = new String[3];
                        if (rec.isNotReadFlag() || rec.getNotReadCount() > 0)
                            menuItemArray[0] = "标记为已读";
                        else
                            menuItemArray[0] = "标记为未读";
                        if (rec.isSetAsSticky())
                            menuItemArray[1] = "取消置顶";
                        else
                            menuItemArray[1] = "置顶对话";
                        menuItemArray[2] = "删除该对话";
                    }
                }
                final CustomContextMenu menu = new CustomContextMenu(activity);
                menu.setHeaderText(ShortMessageMainAdapter.getSessionName(userKey, activity, rec));
                menu.setMenuItems(menuItemArray,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int pos) {
                                dialog.cancel();

                                if (rec.getSessionCategory().equals("WR")
                                        || rec.getSessionCategory().equals("WN")
                                        || (rec.getSessionCategory().equals("OA") && rec
                                        .getSessionSubCategory().equals("B")))
                                {
                                    switch (pos) {
                                        default:
                                            break;
                                    }
                                } else {
                                    if (rec.isTempSession()) {
                                        switch (pos) {
                                            case 0:
                                                toggleSticky(rec);
                                                break;

                                            case 1: {
                                                // 删除临时会话

                                                // 清除输入栏中的文本缓存
                                                MsgDataController.getInstance(activity).deleteTextDraft(rec.getSessionId());

                                                // 删除会话缓存
                                                MsgDataController.getInstance(context).getDbHelper().deleteSession(rec);
                                                MsgDataController.getInstance(context).getDbHelper().deleteSessionMsgs(rec.getSessionId());

                                                // 刷新界面
                                                adapter.updateSessions(MsgDataController.getInstance(activity).getSessionList());
                                            }
                                            break;

                                            // TODO: 为别的临时回话添加相关menu时按此写即可
                                        }
                                    } else {
                                        switch (pos) {
                                            case 0: // 未读/已读
                                                toggleReadFlag(rec);
                                                break;
                                            case 1: // 置顶会话
                                                toggleSticky(rec);
                                                break;
                                            case 2: // 删除会话
                                                deleteSession(rec);
                                                break;
                                        }
                                    }
                                }
                            }
                        });
                menu.show();
                return true;
            }
        });
        return contentView;
    }

    /**
     * 若当前会话属于单聊或群聊 <br/>
     * 先删除本地缓存的文字<br/>
     * 再回调删除本地缓存
     */
    void deleteSession(SessionListRec rec) {
        // 打开等待对话框
        getActivity().showDialog(1);
        if (rec.getSessionCategory().equals("S")) {
            // 会话类别为单聊

            // 清除输入栏中的文本缓存
            MsgDataController.getInstance(activity).deleteTextDraft(rec.getSessionId());

            MsgDataController.getInstance(context).resetSingleSession(
                    rec.getSessionId(), true, true,
                    new ITaskListener() {
                        @Override
                        public void onTaskStart(Object arg0) {
                            onTaskComplete(arg0);
                        }

                        @Override
                        public void onTaskProgress(Object arg0,
                                                   int arg1, int arg2) {

                        }

                        @Override
                        public void onTaskComplete(Object arg0) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 关闭等待对话框
                                    getActivity().removeDialog(1);
                                    // 刷新界面
                                    adapter.updateSessions(MsgDataController
                                            .getInstance(activity).getSessionList());
                                }
                            });
                        }
                    });
        } else if (rec.getSessionCategory().equals("D")) {
            // 会话类别为群聊

            // 清除输入栏中的文本缓存
            MsgDataController.getInstance(activity).deleteTextDraft(rec.getSessionId());

            MsgDataController.getInstance(context).resetDiscussionSession(
                    rec.getSessionId(), true, true,
                    new ITaskListener() {
                        @Override
                        public void onTaskStart(Object arg0) {
                            onTaskComplete(arg0);
                        }

                        @Override
                        public void onTaskProgress(Object arg0,
                                                   int arg1, int arg2) {

                        }

                        @Override
                        public void onTaskComplete(Object arg0) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 关闭等待对话框
                                    getActivity().removeDialog(1);
                                    // 刷新界面
                                    adapter.updateSessions(MsgDataController
                                            .getInstance(activity).getSessionList());
                                }
                            });
                        }
                    });
        }
    }

    /**
     * 切换会话的已读/未读状态 <br/>
     * 更新数据库的会话状态 <br/>
     */

    void toggleReadFlag(SessionListRec rec) {
        int count;

        boolean isRead;
        if (rec.isNotReadFlag())
            isRead = false;

        else {
            if (rec.getNotReadCount() > 0)
                isRead = false;
            else {
                isRead = true;
                count = 1;
            }
        }
        count = isRead ? 1 : 0;
        rec.setNotReadFlag(isRead);
        rec.setNotReadCount(count);
        if (rec.isNotReadFlag())
            rec.setOrderingTime(System.currentTimeMillis());
        else
            rec.setOrderingTime(rec.getLastMessageTime());
        MsgDataController.getInstance(activity).updateNotReadFlag(rec, null);
    }


    /**
     * 切换此会话的置顶状态
     *
     * @param rec
     */
    void toggleSticky(SessionListRec rec) {
        boolean isSticky = !rec.isSetAsSticky();

        rec.setSetAsSticky(isSticky);

        MsgDataController.getInstance(activity).updateSetAsSticky(rec, null);

    }

    /**
     * 把所有人的未读消息修改通知出去
     *
     * @param count
     */
    private void updateUnreadCount(int count) {
        if (unreadListener != null) {
            unreadListener.onUnreadCountChanged(count);
            ReminderManager.setReminderCount(0, count);
        }

        statusView.setVisibility(View.GONE);
    }

    final void hideLoadingView() {
        statusView.setVisibility(View.GONE);
    }

    final void hideEmptyView() {// 隐藏空白的view
        statusView.setVisibility(View.GONE);// 设置记载词可以隐藏
    }

    final void showEmptyView() {// 显示空白的view
        statusView.setVisibility(View.VISIBLE);// 设置加载词可以看见
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;

        ShortMessageConstant.sessionHolder.setSessions(sessions);
    }

    @Override
    public void onStop() {
        super.onStop();
        FCLog.flushPersistent();
    }

    @Override
    public void onResume() {// 激活

        super.onResume();

        resumed = true;
        connectDone = true;
        adapter.saveVisiblePosition();

        MsgDataController ctrl =
                MsgDataController.getInstance(activity);
        // 再次激活的界面刷新adapter的session list
        if (ctrl != null) {
            if (ctrl.getSessionListener() == null)// 没有session监听器
            {
                adapter.updateSessions(ctrl.getSessionList());// 刷新session
            }
            // 重置session监听
            ctrl.setSessionListener(this);
        }

        // 开启环境监听
        SocketDataController.getInstance(App.getInstance()).setEnvListener(this);

        // 尝试socket连接
        SocketDataController.getInstance(App.getInstance()).connect();

        if (needRefresh) {
            if (adapter != null) {
            }
            needRefresh = false;
        }

        onPostResume();

        refreshData();
    }

    public void refreshData() {

    }

    private void onPostResume() {
    }

    @Override
    public void onConnecting() {
        // socket正在连接，提示连接状态
        if (connectingShown) {
            connectingShown = false;

            FCLog.i("连接中...", 0);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideEmptyView();
                }
            });
        }
    }

    @Override
    public void onConnected() {
        FCLog.i("连接成功", 0);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (statusView.getVisibility() == View.VISIBLE) {
                    statusView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onConnectFailed() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run(){
            }
        });
    }

    @Override
    public void onDisConnect() {
    }

    @Override
    public void onNoAvaliableClient(int reason) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                showEmptyView();
            }
        });
    }

    @Override
    public void onNetAvaliable() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                updateUnreadCount(adapter.getUnreadCount());
            }
        });
    }

    @Override
    public void onNetUnAvaliable() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                showEmptyView();
            }
        });
    }

    @Override
    public void onSessionListChanged(List<SessionListRec> sessions) {
        final List<SessionListRec> maybeChanged = sessions;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // 在主线程中判断哪些需要删除
                List<SessionListRec> sessions = MsgDataController.getInstance(context).removeNotificationSession(maybeChanged);
                adapter.mergeSessions(sessions);
                // 通知未读变化
                notifyUnreadCount();
            }
        });
    }

    @Override
    public void onMessageReceived(SessionMessage message) {
        final SessionMessage msg = message;
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                adapter.onNewMessage(msg);
            }
        });
    }

    @Override
    public void onSessionIdChanged(String oldId, String newId) {
        final String key = oldId;
        final String value = newId;
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                adapter.refreshSession(key, value);
            }
        });

    }

    @Override
    public void onNewSingleSession(SessionListRec sessionListRec) {
        final SessionListRec rec = sessionListRec;
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // 暂不显示并未回复的通知新会话
                if (!rec.getSessionCategory().equals("N")) {
                    adapter.updateNotReadCount(rec);
                    // 通知未读变化
                    notifyUnreadCount();
                }
            }
        });
    }

    @Override
    public void onSessionUpdated(SessionListRec session) {
        final SessionListRec rec = session;
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                adapter.updateReadState(rec);
                // 通知未读变化
                updateUnreadCount(adapter.getUnreadCount());
            }
        });
    }

    void notifyUnreadCount() {
        int unreadCount = adapter.getUnreadCount();
        updateUnreadCount(unreadCount);

        ObservableResult obs = new ObservableResult();
        obs.type = ObservableResultType.unReadCountChanged;
        obs.value = unreadCount;
        ObservableCenter.getInstance().notifyObservers(obs);
    }


    @Override
    public void onTempMessageReceived(SessionMessageTemp msg) {
        final SessionMessageTemp temp = msg;
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                adapter.onTempMessage(temp);
            }
        });
    }

    @Override
    public void onDataLoaded() {
        // 本地数据读取完毕，可以显示界面
        if (connectDone) {
            connectDone = false;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoadingView();
                }
            });
        }
    }

    public interface OnUnreadCountChangedListener {
        public void onUnreadCountChanged(long count);
    }

    @Override
    public void onSessionsCleared() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 刷新界面
                updateUnreadCount(adapter.getUnreadCount());
            }
        });
    }

    @Override
    public void onSessionNameChanged(SessionListRec session) {
        final SessionListRec rec = session;
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                adapter.updateSessionName(rec);
            }
        });

    }


    @Override
    public void onMessageUpdated(SessionMessage message) {
        onMessageReceived(message);
    }

    @Override
    public void onMessageUpdated(SessionMessageTemp message) {
        onTempMessageReceived(message);
    }

    @Override
    public void onMsgUpdated(SessionMessage message) {
        onMessageReceived(message);
    }

    @Override
    public void onMsgUpdated(SessionMessageTemp message) {
        onTempMessageReceived(message);
    }

    @Override
    public void onSessionsUpdated(List<SessionListRec> sessions) {
        onSessionListChanged(sessions);
    }

    @Override
    public void onSessionChanged(String sessionId, SessionListRec session) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.updateSessions(MsgDataController.getInstance(activity).getSessionList());
            }
        });
    }

    @Override
    public void onDraftChanged(String sessionId, String content) {
        // 会话列表不显示草稿
    }

    @Override
    public void onNotReadCountChanged(SessionListRec session) {
        onSessionUpdated(session);
    }

    @Override
    public void onNotReadFlagChanged(SessionListRec session) {
        onSessionUpdated(session);
    }

    @Override
    public void onStickyChanged(SessionListRec session) {
        onNewSingleSession(session);
    }

    @Override
    public void onSyncStart() {
        onDataLoaded();
    }

    @Override
    public void onSyncEnd() {
        onSessionsCleared();
    }

    class QixinMessageHandler extends Handler {
        public QixinMessageHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
            }

            super.handleMessage(msg);
        } // end handleMessage()

    }

    private Handler uiHandler = new QixinMessageHandler();

    private void syncContacts(List<SessionListRec> sessions) {
        ContactsHelper.loadMissingSessionMembers(context, sessions, new ITaskListener() {
            @Override
            public void onTaskStart(Object o) {
                ContactsEmployeeInfo info = (ContactsEmployeeInfo) o;
                List<BaichuanContact> temporaryContacts = new ArrayList<BaichuanContact>();
                temporaryContacts.add(new BaichuanContact(info, BaichuanContact.ContactType.Temporary));
                ContactSynchronizer.saveContacts(activity, temporaryContacts, false);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onTaskProgress(Object o, int i, int i2) {
            }

            @Override
            public void onTaskComplete(Object o) {
            }
        });
    }
}
