package com.mibetra.baichuan.qixin;

import android.graphics.drawable.BitmapDrawable;

import android.widget.ImageView;

import org.robolectric.shadows.ShadowEnvironment;

import android.os.Environment;


import com.sybefen.fxsocketlib.socketctrl.FcpClient;

import com.sybefen.fxsocketlib.envctrl.FcpHeartBeatReceiver;

import org.robolectric.shadows.ShadowNetworkInfo;

import android.net.NetworkInfo;

import android.net.ConnectivityManager;

import static org.junit.Assert.assertNull;

import org.robolectric.shadows.ShadowDialog;

import com.mibetra.baichuan.qixin.message.SessionMsgActivity;


import android.widget.AbsListView;

import android.content.Context;

import android.app.AlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.SplashActivity;
import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.fw.account.LoginFailureType;
import com.mibetra.baichuan.fw.account.LoginActivityTest;
import com.mibetra.baichuan.fw.account.LoginHolder;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.network.TicketUtils;
import com.mibetra.baichuan.protos.ServerProtobuf;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.datacontroller.SocketDataController;
import com.sybefen.fxdblib.ChatDBHelper;
import com.sybefen.fxdblib.DB_Ctrl;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.TextDraft;
import com.sybefen.fxsocketlib.businessctrl.FcpFileData;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvCtrl;
import com.sybefen.fxsocketlib.socketctrl.FcpClientManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/**
 * The chat tab inside home: the stored session list, the connection through the proxy entry, and a
 * pushed message that continues a stored session.
 */
@RunWith(RobolectricTestRunner.class)
public class QixinFragmentTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        newProcess();
    }

    @After
    public void stopServer() {
        logout();
        server.stop();
    }

    /** The connect environment's receiver was registered on an earlier test's application; its sign-in, tickets and chat controller were an earlier server's. */
    public static void newProcess() throws Exception {
        Field receiver = FcpConnectEnvCtrl.class.getDeclaredField("lastreceiver");
        receiver.setAccessible(true);
        receiver.set(FcpConnectEnvCtrl.getInstance(), null);
        Field signedIn = BaichuanAccountSignedIn.class.getDeclaredField("signedIn");
        signedIn.setAccessible(true);
        signedIn.set(null, false);
        TicketUtils.clearTickets();
        MsgDataController.destroy();
        // the chat's image loader keeps what it downloads only with a mounted SD card
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // an earlier test's socket work may have ended the manager's worker thread with an exception
        Field worker = FcpClientManager.class.getDeclaredField("workerThread");
        worker.setAccessible(true);
        Thread thread = (Thread) worker.get(FcpClientManager.getInstance());
        if (thread != null && !thread.isAlive()) FcpClientManager.getInstance().startClientManager();
    }

    /** The app's logout; the socket controller goes with the test's application. */
    public static void logout() {
        SocketDataController socket = SocketDataController.getInstance(RuntimeEnvironment.getApplication());
        socket.logout2();
        FcpConnectEnvCtrl.getInstance().removeEnvListener(socket);
        SocketDataController.clearInstance();
    }

    public interface Condition {
        boolean holds();
    }

    /** Runs the main looper until the condition holds, or ~10 s have passed. */
    public static boolean await(Condition c) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (c.holds()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    static SessionListRec session(String id, String category, String name, int unread, long time) {
        SessionListRec rec = new SessionListRec();
        rec.setSessionId(id);
        rec.setSessionCategory(category);
        rec.setSessionSubCategory("E.1002");
        rec.setSessionName(name);
        rec.setNotReadCount(unread);
        rec.setLastMessageTime(time);
        rec.setOrderingTime(time);
        return rec;
    }

    /** Logs 张伟 in against the stand-in and returns his chat database, holding session d1 with message 5. */
    public static ChatDBHelper loginWithSession() throws InterruptedException {
        final boolean[] loggedIn = new boolean[1];
        LoginHolder.loginWithPhone(RuntimeEnvironment.getApplication(), "86", "13800000001", "zhang123", null,
                new LoginHolder.LoginCallback() {
                    public void onLoginSuccess() { loggedIn[0] = true; }
                    public void onLoginFailure(LoginFailureType failType) {}
                    public void onPartnerSelectionRequired() {}
                });
        assertTrue(await(new Condition() { public boolean holds() { return loggedIn[0]; } }));

        DB_Ctrl.getInstance().init();
        ChatDBHelper db = DB_Ctrl.getInstance().getChatDBHelper(RuntimeEnvironment.getApplication(),
                "chat_" + UserInfoFileUtil.getBaichuanUserId() + ".db");
        db.insertObject(session("d1", "D", "项目组", 2, 2000));
        SessionMessage last = new SessionMessage();
        last.setSessionid("d1");
        last.setMessageId(5);
        last.setMessageType("T");
        last.setContent("早");
        db.insertObject(last);
        return db;
    }

    /** Logs phone in (its first enterprise), then the launcher goes home for the stored login; the chat tab shows. */
    static HomeActivity home(String phone, String password) throws InterruptedException {
        final boolean[] loggedIn = new boolean[1];
        LoginHolder.loginWithPhone(RuntimeEnvironment.getApplication(), "86", phone, password, null,
                new LoginHolder.LoginCallback() {
                    public void onLoginSuccess() { loggedIn[0] = true; }
                    public void onLoginFailure(LoginFailureType failType) {}
                    public void onPartnerSelectionRequired() {}
                });
        assertTrue(await(new Condition() { public boolean holds() { return loggedIn[0]; } }));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = LoginActivityTest.nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    static ListView sessions(HomeActivity home) {
        return (ListView) home.findViewById(R.id.sessionlist_listview);
    }

    /** The texts of the list's rows as "name|summary|unread" (unread "" when hidden). */
    static List<String> rows(ListView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView unread = (TextView) row.findViewById(R.id.session_unread);
            rows.add(((TextView) row.findViewById(R.id.session_name)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.session_summary)).getText() + "|"
                    + (unread.getVisibility() == View.VISIBLE ? unread.getText() : ""));
        }
        return rows;
    }

    static String badge(HomeActivity home) {
        TextView badge = (TextView) ((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(0).findViewById(R.id.unread_badge);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** After login the list is synced from the server: names, last messages, unread counts, the tab's badge and the avatars. */
    @Test
    public void listsTheSessionsSyncedFromTheServer() throws Exception {
        // the image loader keeps what it downloads only with a mounted SD card
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HomeActivity home = home("13800000001", "zhang123");
        final ListView list = sessions(home);
        assertTrue(await(new Condition() { public boolean holds() { return list.getAdapter().getCount() == 2; } }));
        assertEquals(Arrays.asList("李娜|初稿在这里，下午一起过一下？|2", "项目组|[语音]|1"), rows(list));
        assertEquals("3", badge(home));
        // the group's portrait comes through DownloadAvatar into the disk cache the row's image loads from
        final File portrait = FcpFileData.getDiskCache().getCacheFile("avatar/project-group.png", 0);
        assertTrue(await(new Condition() { public boolean holds() { return portrait.length() > 0; } }));
        assertEquals(0x89, new FileInputStream(portrait).read());
        final ImageView avatar = (ImageView) list.getChildAt(1).findViewById(R.id.session_avatar);
        assertTrue(await(new Condition() { public boolean holds() {
            return avatar.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 16; } }));
    }

    /** Long-presses the row at position and picks the menu's item; returns the menu's items. */
    static List<String> longPress(ListView list, int position, int item) throws InterruptedException {
        rows(list);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.context_menu_list);
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) items.add(String.valueOf(menu.getAdapter().getItem(i)));
        menu.performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
        return items;
    }

    /** The long-press menu marks read on the server, pins, and deletes a session with its draft and rows. */
    @Test
    public void theLongPressMenuMarksReadPinsAndDeletes() throws Exception {
        HomeActivity home = home("13800000001", "zhang123");
        final ListView list = sessions(home);
        assertTrue(await(new Condition() { public boolean holds() { return list.getAdapter().getCount() == 2; } }));

        assertEquals(Arrays.asList("标记为已读", "置顶对话", "删除该对话"), longPress(list, 0, 0));
        assertTrue(await(new Condition() { public boolean holds() { return server.chat.sessionOf("1001", "s-1001-1003").getNotReadCount() == 0; } }));

        assertEquals("置顶对话", longPress(list, 1, 1).get(1));
        assertTrue(await(new Condition() { public boolean holds() { return server.chat.sessionOf("1001", "d-shanhai-1").getSetAsSticky(); } }));
        assertTrue(await(new Condition() { public boolean holds() { return rows(list).get(0).startsWith("项目组|"); } }));

        final MsgDataController chat = MsgDataController.getInstance(home);
        final ChatDBHelper db = chat.getDbHelper();
        TextDraft draft = new TextDraft();
        draft.setSessionid("s-1001-1003");
        draft.setContent("还没写完");
        chat.saveTextDraft(draft);
        assertEquals("删除该对话", longPress(list, 1, 2).get(2));
        assertTrue(await(new Condition() { public boolean holds() { return server.chat.sessionOf("1001", "s-1001-1003").getStatus() >= 100; } }));
        assertTrue(await(new Condition() { public boolean holds() { return rows(list).size() == 1 && db.getSessionBySessionID("s-1001-1003") == null; } }));
        assertNull(chat.getTextDraft("s-1001-1003"));
        // the other participant keeps it
        assertEquals(0, server.chat.sessionOf("1003", "s-1001-1003").getStatus());
    }

    /** Another seed account's messages reach the list and the badge through the server's pushes. */
    @Test
    public void aMessageFromAnotherAccountIsPushed() throws Exception {
        final HomeActivity home = home("13800000001", "zhang123");
        final ListView list = sessions(home);
        assertTrue(await(new Condition() { public boolean holds() { return list.getAdapter().getCount() == 2; } }));

        // nothing of the session is stored yet, so the push brings a resync of the list and its messages
        final long first = server.chat.say("1003", "s-1001-1003", "三点会议室见");
        assertTrue(await(new Condition() { public boolean holds() { return rows(list).get(0).equals("李娜|三点会议室见|3"); } }));
        assertEquals("4", badge(home));
        final ChatDBHelper db = MsgDataController.getInstance(home).getDbHelper();
        assertTrue(await(new Condition() { public boolean holds() { return db.getLastMsgid("s-1001-1003") == first; } }));
        // the image's thumbnail is fetched ahead through DownloadQixin
        assertTrue(await(new Condition() { public boolean holds() { return db.getMsgEntityLocalPath("qx/kickoff-thumb.png") != null; } }));

        // the next push continues the stored messages
        final long second = server.chat.say("1003", "s-1001-1003", "带上电脑");
        assertTrue(await(new Condition() { public boolean holds() { return db.getLastMsgid("s-1001-1003") == second; } }));
        assertTrue(await(new Condition() { public boolean holds() { return rows(list).get(0).equals("李娜|带上电脑|4"); } }));
    }

    /**
     * Tapping a session opens its chat with its messages and marks it read on the server; scrolling
     * to the top pages older history from the server; a double tap on the tab selects the next unread.
     */
    @Test
    public void openingAChatShowsItsMessagesAndMarksItRead() throws Exception {
        for (int i = 1; i <= 25; i++) server.chat.say("1002", "d-shanhai-1", "第" + i + "条");
        HomeActivity home = home("13800000001", "zhang123");
        final ListView list = sessions(home);
        assertTrue(await(new Condition() { public boolean holds() { return list.getAdapter().getCount() == 2; } }));
        assertEquals("项目组|第25条|26", rows(list).get(0));
        assertEquals("28", badge(home));

        // a double tap on the chat tab selects the next session with unread messages
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.home_tabs);
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getSelectedItemPosition());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = LoginActivityTest.nextStarted(home);
        assertEquals(SessionMsgActivity.class.getName(), open.getComponent().getClassName());
        SessionMsgActivity chat = Robolectric.buildActivity(SessionMsgActivity.class, open).setup().get();
        final ListView messages = (ListView) chat.findViewById(R.id.session_msg_list);
        // the newest page comes from the server
        assertTrue(await(new Condition() { public boolean holds() { return messages.getAdapter().getCount() == 20; } }));
        assertTrue(await(new Condition() { public boolean holds() { return server.chat.sessionOf("1001", "d-shanhai-1").getNotReadCount() == 0; } }));

        // scrolling to the top loads the older messages
        AbsListView.OnScrollListener scroll = shadowOf(messages).getOnScrollListener();
        scroll.onScroll(messages, 0, 5, messages.getAdapter().getCount());
        scroll.onScrollStateChanged(messages, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(await(new Condition() { public boolean holds() { return messages.getAdapter().getCount() == 28; } }));
        // a message pushed meanwhile shows in the open chat
        server.chat.say("1003", "d-shanhai-1", "都到齐了");
        assertTrue(await(new Condition() { public boolean holds() {
            return "都到齐了".equals(((SessionMessage) messages.getAdapter().getItem(messages.getAdapter().getCount() - 1)).getContent()); } }));
        chat.finish();
        assertTrue(await(new Condition() { public boolean holds() { return rows(list).contains("项目组|都到齐了|"); } }));
        assertEquals("2", badge(home));
    }

    /** Tells the app that the mobile network went to info. */
    public static void network(Context context, NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info);
        shadowOf(cm).setActiveNetworkInfo(info);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * The status tip shows while the network is gone and hides when it is back; the link is made
     * again and what was said meanwhile comes with the resync; the heartbeat's alarm goes to its receiver.
     */
    @Test
    public void theConnectionComesBackAndTheListResyncs() throws Exception {
        HomeActivity home = home("13800000001", "zhang123");
        final ListView list = sessions(home);
        final View tip = home.findViewById(R.id.status_tip);
        assertTrue(await(new Condition() { public boolean holds() { return list.getAdapter().getCount() == 2; } }));

        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        network(home, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE,
                mobile.getSubtype(), false, NetworkInfo.State.DISCONNECTED));
        assertTrue(await(new Condition() { public boolean holds() { return tip.getVisibility() == View.VISIBLE; } }));
        server.chat.say("1003", "s-1001-1003", "断线时的消息");
        assertEquals("李娜|初稿在这里，下午一起过一下？|2", rows(list).get(0));

        network(home, mobile);
        assertTrue(await(new Condition() { public boolean holds() { return tip.getVisibility() == View.GONE; } }));
        assertTrue(await(new Condition() { public boolean holds() { return rows(list).get(0).equals("李娜|断线时的消息|3"); } }));

        // the heartbeat: a repeating alarm for FcpHeartBeatReceiver, which beats on the live link
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        Intent beat = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(FcpHeartBeatReceiver.class.getName(), beat.getComponent().getClassName());
        home.sendBroadcast(beat);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FcpClient.BussinessStatus.Authorized, FcpConnectEnvCtrl.getInstance().getPrimarySocketClient().getBussinessStatus());
    }
}
