package com.mibetra.baichuan.push;

import static com.mibetra.baichuan.fw.account.LoginActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.igexin.sdk.PushManager;
import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.SplashActivity;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.qixin.QixinFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.StandInServer;

/**
 * The push receiver, fed by the push stand-in's broadcasts: the client id goes to the server once
 * signed in, a payload becomes the notification, and tapping it launches the app.
 */
@RunWith(RobolectricTestRunner.class)
public class GexinSdkMsgReceiverTest {
    private StandInServer server;
    private Application app;
    private NotificationManager notifications;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        QixinFragmentTest.newProcess();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void stopServer() {
        System.clearProperty("standin.push.clientid");
        QixinFragmentTest.logout();
        server.stop();
    }

    private Notification push(String payload) {
        notifications.cancel(GexinSdkMsgReceiver.notify_id);
        PushManager.sendPayload(app, payload.getBytes());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(notifications).getNotification(GexinSdkMsgReceiver.notify_id);
    }

    @Test
    public void clientIdIsSubmittedAndATappedPushOpensTheApp() throws Exception {
        // The SDK hands the client id at the login's initialize, before an enterprise is chosen:
        // it is submitted on the 30 s retry, once signed in.
        System.setProperty("standin.push.clientid", "cid-zhang-1");
        QixinFragmentTest.loginWithSession();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(QixinFragmentTest.await(new QixinFragmentTest.Condition() {
            public boolean holds() { return "cid-zhang-1".equals(UserInfoFileUtil.getGeTuiToken()); } }));
        assertEquals("cid-zhang-1", server.devices.clientId("1001"));
        PushManager.sendClientId(app, "cid-zhang-1"); // the same id again is not submitted again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, java.util.Collections.frequency(server.getRequests(), "/BA/BaichuanUserAccount/SubmitDeviceInfo"));

        Notification n = push("项目组|1|session:7|3|E.1001");
        assertEquals("项目组", n.tickerText);
        assertEquals("您有3条新消息未读。", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(2, BaseActivity.APP_START);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    /** Payloads the receiver drops: before sign-in, with one part only, aimed at another user, of the open session; and one shown without a count. */
    @Test
    public void payloadsDroppedOrShownWithoutCount() throws Exception {
        assertNull(push("项目组|1|session:7|3"));
        QixinFragmentTest.loginWithSession();
        assertNull(push("项目组"));
        assertNull(push("项目组|0|session:7|2|E.1003"));
        GexinSdkMsgReceiver.setSessionID(7);
        assertNull(push("项目组|0|session:7|2"));
        GexinSdkMsgReceiver.setSessionID(-1);

        Notification n = push("公告|0|notice:3");
        assertEquals("公告", n.tickerText);
        assertEquals("", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(0, n.defaults & Notification.DEFAULT_SOUND);
    }
}
