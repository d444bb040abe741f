package com.mibetra.baichuan.dialogs;

import static com.mibetra.baichuan.fw.account.LoginActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.ReminderManager;
import com.mibetra.baichuan.SplashActivity;
import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.fw.account.LoginActivity;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.network.TicketUtils;
import com.mibetra.baichuan.qixin.QixinFragmentTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The app-wide callback ComDialog sets at the start: with no newer version held, the version check
 * shows nothing; an expired ticket signs out to the login screen. The server is up before the
 * application is made, as the check is sent from App.onCreate.
 */
@RunWith(RobolectricTestRunner.class)
public class ComDialogTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void expiredTicketSignsOutToTheLoginScreen() throws Exception {
        QixinFragmentTest.newProcess();
        QixinFragmentTest.loginWithSession();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // no newer version: the start's check was answered, and neither dialog nor dot shows
        assertTrue(server.getRequests().contains("/BA/BaichuanUserAccount/CheckUpgrade"));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ReminderManager.getRemindCount(4));

        server.expireTickets("86-13800000001");
        ((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(3).performClick(); // the me tab asks for the identities
        next = nextStarted(home);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(BaichuanAccountSignedIn.isSignedIn());
        assertFalse(UserInfoFileUtil.isLoginStepA() || UserInfoFileUtil.isLoginStepB());
        assertTrue(TicketUtils.getTickets() == null || TicketUtils.getTickets().isEmpty());
        QixinFragmentTest.logout();
    }
}
