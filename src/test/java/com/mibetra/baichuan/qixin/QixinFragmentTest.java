package com.mibetra.baichuan.qixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.SplashActivity;
import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.fw.account.LoginFailureType;
import com.mibetra.baichuan.fw.account.LoginHolder;
import com.mibetra.baichuan.fw.account.LoginHolder$LoginCallback;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.network.TicketUtils;
import com.mibetra.baichuan.protos.ServerProtobuf;
import com.mibetra.baichuan.qixin.datacontroller.SocketDataController;
import com.sybefen.fxdblib.ChatDBHelper;
import com.sybefen.fxdblib.DB_Ctrl;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvCtrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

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

    /** The connect environment's receiver was registered on an earlier test's application; its sign-in and tickets were an earlier server's. */
    public static void newProcess() throws Exception {
        Field receiver = FcpConnectEnvCtrl.class.getDeclaredField("lastreceiver");
        receiver.setAccessible(true);
        receiver.set(FcpConnectEnvCtrl.getInstance(), null);
        Field signedIn = BaichuanAccountSignedIn.class.getDeclaredField("signedIn");
        signedIn.setAccessible(true);
        signedIn.set(null, false);
        TicketUtils.clearTickets();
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
                new LoginHolder$LoginCallback() {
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

    @Test
    public void showsStoredSessionsConnectsAndTakesAPushedMessage() throws Exception {
        ChatDBHelper db = loginWithSession();
        db.insertObject(session("n1", "N", "通知", 5, 3000)); // the notification session is not listed

        // the launcher goes home for a stored login
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        assertTrue(await(new Condition() { public boolean holds() {
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null; } }));
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        final ListView list = (ListView) home.findViewById(R.id.sessionlist_listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("项目组", ((SessionListRec) list.getAdapter().getItem(0)).getSessionName());

        // onResume connects: the proxy entry over HTTP, then the FCP socket it names
        final View status = home.findViewById(R.id.status_tip);
        assertTrue(await(new Condition() { public boolean holds() {
            return server.getRequests().contains("/BA/BaichuanUserAccount/GetBaichuanProxyEntry"); } }));

        ServerProtobuf.MessageItem item = ServerProtobuf.MessageItem.newBuilder().setMessageId(6).setPreviousMessageId(5)
                .setMessageType("T").setContent("开会").setSenderId("E.1002").setMessageTime(4000).build();
        final byte[] push = ServerProtobuf.SessionUpdatedArg.newBuilder().setReserved("").setMessageOnly(true).addUpdatedItems(
                ServerProtobuf.SessionUpdatedItem.newBuilder().setSessionId("d1").setMessage(item)).build().toByteArray();
        final String account = "B.shanhai." + UserInfoFileUtil.getBaichuanUserId();
        assertTrue(await(new Condition() { public boolean holds() {
            return server.fcp.notify(account, "Messenger.SessionUpdated", push) > 0; } }));

        assertTrue(await(new Condition() { public boolean holds() {
            return ((SessionListRec) list.getAdapter().getItem(0)).getNotReadCount() == 3; } }));
        assertEquals(6, db.getLastMsgid("d1"));
        assertEquals(View.GONE, status.getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("3", ((TextView) list.getChildAt(0).findViewById(R.id.session_unread)).getText().toString());
    }
}
