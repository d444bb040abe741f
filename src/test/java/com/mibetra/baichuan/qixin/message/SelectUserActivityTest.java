package com.mibetra.baichuan.qixin.message;

import static com.mibetra.baichuan.fw.account.LoginActivityTest.nextStarted;
import static com.mibetra.baichuan.qixin.QixinFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.HomeActivityTest;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.contact.ContactDetailActivity;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.protos.ServerProtobuf;
import com.mibetra.baichuan.qixin.QixinFragmentTest;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.utils.ShareUtils;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.SessionMessageTemp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/**
 * Starting a chat: the contact detail's chat button with one colleague, and the session picker's
 * "new session" header into the contact picker with several.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectUserActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        QixinFragmentTest.newProcess();
    }

    @After
    public void stopServer() {
        MsgDataController.destroy();
        QixinFragmentTest.logout();
        server.stop();
    }

    /** 张伟 logged in, home's chat tab synced with his seeded sessions. */
    public static HomeActivity home() throws InterruptedException {
        final HomeActivity home = HomeActivityTest.loginToHome("13800000001", "zhang123");
        assertTrue("sessions listed: " + sessions(home).getAdapter().getCount(), await(new QixinFragmentTest.Condition() {
            public boolean holds() { return sessions(home).getAdapter().getCount() == 2; } }));
        return home;
    }

    static ListView sessions(HomeActivity home) {
        return (ListView) home.findViewById(R.id.sessionlist_listview);
    }

    /** Taps the chat tab's session of that name and opens the chat the app starts. */
    public static SessionMsgActivity openChat(HomeActivity home, String name) throws InterruptedException {
        ListView list = sessions(home);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((SessionListRec) list.getAdapter().getItem(i)).getSessionName())) {
                list.performItemClick(null, i, i);
                return Robolectric.buildActivity(SessionMsgActivity.class, nextStarted(home)).setup().get();
            }
        }
        throw new AssertionError("no session " + name);
    }

    /** Taps the screen's text action in its toolbar (OK, 完成, 设置). */
    public static void tapAction(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar bar = toolbar(activity.getWindow().getDecorView());
        MenuItemCompat.getActionView(bar.getMenu().getItem(0)).findViewById(R.id.tv_action_bar_right).performClick();
    }

    static Toolbar toolbar(View v) {
        if (v instanceof Toolbar) return (Toolbar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Toolbar t = toolbar(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Ticks the picker's rows of these names once its contacts have loaded. */
    public static void pick(ListView list, String... names) throws InterruptedException {
        final ListView l = list;
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return l.getAdapter() != null && l.getAdapter().getCount() > l.getHeaderViewsCount(); } }));
        l.measure(0, 0);
        l.layout(0, 0, 480, 1600);
        for (String name : names) {
            boolean found = false;
            for (int i = 0; i < l.getChildCount(); i++) {
                TextView t = (TextView) l.getChildAt(i).findViewById(R.id.contact_name);
                if (t != null && name.equals(t.getText().toString())) {
                    l.performItemClick(l.getChildAt(i), l.getFirstVisiblePosition() + i, 0);
                    found = true;
                }
            }
            assertTrue(name, found);
        }
    }

    /** The sessions a seed user's client would list now (GetUpdatedList from the start). */
    public static List<ServerProtobuf.SessionInfo> sessionsOf(StandInServer server, String userId) throws Exception {
        byte[] arg = ServerProtobuf.GetSessionListArg.newBuilder().setLocalLastMessageId(0).setLocalLastTimeStamp(0).build().toByteArray();
        return ServerProtobuf.GetSessionListResult.parseFrom(
                server.fcp.call("B.shanhai." + userId, "BAXABaichuan.Messenger.GetUpdatedList", arg)).getSessionsList();
    }

    public static ServerProtobuf.SessionInfo sessionOf(StandInServer server, String userId, String sessionId) throws Exception {
        for (ServerProtobuf.SessionInfo s : sessionsOf(server, userId)) if (s.getSessionId().equals(sessionId)) return s;
        return null;
    }

    public static List<String> participants(ServerProtobuf.SessionInfo s) {
        List<String> ids = new ArrayList<String>();
        for (ServerProtobuf.SessionParticipant p : s.getParticipantsList()) ids.add(p.getParticipantId());
        return ids;
    }

    /**
     * A colleague with no chat yet: the detail's chat button opens a temporary session, and the
     * first message makes the server's, which the screen goes on with and the colleague sees.
     */
    @Test
    public void contactDetailChatButtonOpensAChatWhoseFirstMessageMakesTheSession() throws Exception {
        HomeActivity home = home();
        ContactsHelper.openContactDetail(home, "B.1002");
        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class, nextStarted(home)).setup().get();
        detail.findViewById(R.id.send_qixin_bt).performClick();
        final SessionMsgActivity chat = Robolectric.buildActivity(SessionMsgActivity.class, nextStarted(detail)).setup().get();
        assertTrue(chat.session.isTempSession());

        ((EditText) chat.findViewById(R.id.msg_edit)).setText("王芳，下午有空吗？");
        chat.findViewById(R.id.btn_send).performClick();
        // once the temp row moves to the made session the store is held: the send's result waits while the
        // screen takes the real session and reads that row (a race that a quick server rarely shows)
        final ListView rows = (ListView) chat.findViewById(R.id.session_msg_list);
        SessionMessageTemp temp = null;
        for (int i = 0; i < 5000 && (temp == null || SessionListRec.isTempSession(temp.getSessionid())); i++, Thread.sleep(1))
            temp = MsgDataController.getInstance(chat).getDbHelper().getLocalMsgByLocalid(((SessionMessage) rows.getAdapter().getItem(0)).getLocalMsgid());
        synchronized (server.chat) {
            assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
                return !chat.session.isTempSession(); } }));
        }

        ServerProtobuf.SessionInfo seen = sessionOf(server, "1002", chat.session.getSessionId());
        assertNotNull(seen);
        assertEquals("S", seen.getSessionCategory());
        assertEquals("B.1001", seen.getSessionSubCategory());
        // the message goes on in the real session (its sending is SendTextMessage's); one row stays, the server's
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return ((SessionMessage) rows.getAdapter().getItem(rows.getAdapter().getCount() - 1)).getMessageId() > 0; } }));
        assertEquals(1, rows.getAdapter().getCount());
        SessionMessage first = (SessionMessage) rows.getAdapter().getItem(0);
        assertEquals("王芳，下午有空吗？", first.getContent());
    }

    /**
     * Sharing a net disk link, the session picker's "new session" header picks colleagues: none is
     * refused with a prompt; two make a discussion of three, which the link then goes into.
     */
    @Test
    public void newSessionHeaderMakesADiscussionOfThePickedColleagues() throws Exception {
        final HomeActivity home = home();
        // as the net disk's pages do when they open, then their share button
        ShareUtils.getInstance().init(home);
        ShareUtils.getInstance().openSelectSession("http://127.0.0.1:18080/netdisk/share/1");
        SelectSessionActivity select = Robolectric.buildActivity(SelectSessionActivity.class, nextStarted(home)).setup().get();

        select.findViewById(R.id.lv_ll_new_session).performClick();
        Intent pickIntent = nextStarted(select);
        SelectUserActivity picker = Robolectric.buildActivity(SelectUserActivity.class, pickIntent).setup().get();
        tapAction(picker);
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return "您还没有选择同事，请选择同事".equals(ShadowToast.getTextOfLatestToast()); } }));
        assertFalse(picker.isFinishing());

        pick(((android.support.v4.app.ListFragment) picker.getSupportFragmentManager().findFragmentById(R.id.fgType)).getListView(),
                "王芳", "李娜");
        tapAction(picker);
        final SelectUserActivity p = picker;
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return p.isFinishing(); } }));
        shadowOf(select).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).performClick();

        assertTrue(select.isFinishing());
        ServerProtobuf.SessionInfo seen = null;
        for (ServerProtobuf.SessionInfo s : sessionsOf(server, "1003")) if ("D".equals(s.getSessionCategory()) && !s.getSessionId().equals("d-shanhai-1")) seen = s;
        assertEquals(java.util.Arrays.asList("B.1001", "B.1002", "B.1003"), participants(seen));
        // the new discussion is in the chat list
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return sessions(home).getAdapter().getCount() == 3; } }));
    }
}
