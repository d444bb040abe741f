package com.mibetra.baichuan.fw.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.network.WebApiUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ThreadPoolExecutor;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // App.onCreate's version check goes out before the server is up: let it end first, so that
        // the server sees only what the login sends. A pool worker that has not yet taken its task
        // is not counted, so the pool must stay idle for a while.
        Field pool = WebApiUtils.class.getDeclaredField("threadPool");
        pool.setAccessible(true);
        ThreadPoolExecutor calls = (ThreadPoolExecutor) pool.get(null);
        shadowOf(Looper.getMainLooper()).idle();
        for (int idle = 0; idle < 20; idle = calls.getCompletedTaskCount() < calls.getTaskCount() ? 0 : idle + 1) {
            Thread.sleep(10);
        }
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    /** Runs the main looper until the activity starts another, or ~5 s have passed. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    /** One enterprise: the phone login goes straight on into it, then home, with both steps stored. */
    @Test
    public void oneEnterpriseGoesHome() throws Exception {
        Intent next = nextStarted(login("13800000001", "zhang123"));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserInfoFileUtil.isLoginStepA() && UserInfoFileUtil.isLoginStepB());
        assertEquals("张伟", BaichuanAccountSignedIn.getCurrentIdentity().getName());
    }

    /** Two enterprises: the partner list; a tap on one logs into it and goes home. */
    @Test
    public void twoEnterprisesPickOne() throws Exception {
        Intent next = nextStarted(login("13800000002", "lina5678"));
        assertEquals(PartnerSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserInfoFileUtil.isLoginStepA());
        assertFalse(UserInfoFileUtil.isLoginStepB());

        PartnerSelectionActivity partners = Robolectric.buildActivity(PartnerSelectionActivity.class, next).setup().get();
        ListView list = (ListView) partners.findViewById(R.id.account_list);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        assertEquals(HomeActivity.class.getName(), nextStarted(partners).getComponent().getClassName());
        assertTrue(UserInfoFileUtil.isLoginStepB());
        assertEquals("北辰贸易", BaichuanAccountSignedIn.getCurrentIdentity().getEnterpriseName());
    }

    /** An empty phone or a short password is refused on the device with no request; a wrong password shows the server's refusal. */
    @Test
    public void refusals() throws Exception {
        login("", "zhang123");
        assertEquals(LoginFailureType.PHONE_CHECK_FAILED.description(), ShadowToast.getTextOfLatestToast());
        login("13800000001", " 12345 ");
        assertEquals(LoginFailureType.PASSWORD_CHECK_FAILED.description(), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), server.getRequests());

        LoginActivity activity = login("13800000001", "wrongpass");
        for (int i = 0; i < 250 && ShadowToast.shownToastCount() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The text the code gives the server's sub-code for a wrong password.
        assertEquals(LoginHolder.getErrorMessage(activity, 10001), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("/RA/GeneralAccount/Login"), server.getRequests());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(UserInfoFileUtil.isLoginStepA());
    }
}
