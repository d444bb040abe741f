/*
 * Drives the app under Robolectric against a test server that is created before each test and
 * stopped after it. loginToHome takes splash, login and, when offered, the enterprise choice
 * through to HomeActivity. The tests then check the home tabs, the me tab with sign-out, and a
 * contact's detail. page and meTab are public helpers. meTab clicks the me tab and polls the
 * server's request log until the tab's enterprise request shows up. QixinFragmentTest.newProcess
 * is called before each test once the server is running.
 */
package com.mibetra.baichuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.fw.account.LoginActivity;
import static com.mibetra.baichuan.fw.account.LoginActivityTest.nextStarted;
import com.mibetra.baichuan.fw.account.PartnerSelectionActivity;
import com.mibetra.baichuan.fw.contact.ContactDetailActivity;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.mine.SettingActivity;
import com.mibetra.baichuan.mine.XPersonDetailEditActivity;
import com.mibetra.baichuan.qixin.QixinFragmentTest;


import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Each test gets its own server, created in startServer and stopped in stopServer.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        QixinFragmentTest.newProcess();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Launches the app, logs in on the login screen (into the first enterprise when there are several) and opens home. */
    public static HomeActivity loginToHome(String phone, String password) throws InterruptedException {
        // On a first launch the splash must start the guide. The guide is then skipped, and the
        // login screen is built directly.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(GuideActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // nextStarted gives the intent the login started. That intent leads either to the
        // enterprise choice or straight to home.
        Intent next = nextStarted(login);
        // Only an account with several enterprises is sent to PartnerSelectionActivity. The click
        // on position 0 means the first enterprise is the one chosen.
        if (next.getComponent().getClassName().equals(PartnerSelectionActivity.class.getName())) {
            // The selection screen is built from the login's intent so that it receives the extras
            // the login put there.
            PartnerSelectionActivity partners = Robolectric.buildActivity(PartnerSelectionActivity.class, next).setup().get();
            ((ListView) partners.findViewById(R.id.account_list)).performItemClick(null, 0, 0);
            next = nextStarted(partners);
        }
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Home is built from the intent of the screen before it, so it sees the extras that login
        // or selection set.
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    /**
     * Looks a page up by the tag the support FragmentPagerAdapter gives its fragments, for example
     * "android:switcher:" + pager id + ":3" for position 3. The result is null until the pager has
     * created that page.
     */
    public static Fragment page(HomeActivity home, int position) {
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_pager + ":" + position);
    }

    /** After a login, the next launch goes from the splash screen straight home: four titled tabs, each opening its page. */
    @Test
    public void storedLoginLaunchesHomeWithItsFourTabs() throws Exception {
        // Logs in once and closes home. The rest of the test relies on that login being
        // remembered.
        loginToHome("13800000001", "zhang123").finish();

        // A second splash with a stored login must start HomeActivity, not the guide.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();

        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.home_tabs);
        ViewPager pager = (ViewPager) home.findViewById(R.id.home_pager);
        // Index i in this array is both the tab's child index and the pager position that tab must
        // select.
        String[] titles = {"企信", "通知", "发现", "我"};
        assertEquals(titles.length, tabs.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i).findViewById(R.id.tab_title)).getText().toString());
            tabs.getChildAt(i).performClick();
            // Idling the main looper lets the page switch and the fragment's creation run before
            // the position and the view are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // A non-null view shows that the page behind each tab was actually created.
            assertNotNull(page(home, i).getView());
        }

        // A second tap on the shown tab is a double tap, told on the event bus.
        TapListener taps = new TapListener();
        // The listener is registered only around the two clicks, so events from other steps are
        // not recorded and the listener does not stay on the shared default bus.
        EventBus.getDefault().register(taps);
        // The loop ended on tab 3, so the first click moves to tab 0 and only the second is a tap
        // on the shown tab. Exactly one DoubleTap with index 0 is therefore expected.
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(0).performClick();
        EventBus.getDefault().unregister(taps);
        assertEquals(Collections.singletonList(0), taps.doubleTapped);

        // Headers follow the reminders: notices count, the probe tab's dot marks net disk news.
        ReminderManager.setRemindCount(1, 3);
        ReminderManager.setRemindCount(5, 1);
        // The idle lets the tab headers react to the reminder changes before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Tab 1 is 通知 and tab 2 is 发现, following the titles array. The badge holds the count as
        // text.
        assertEquals("3", ((TextView) tabs.getChildAt(1).findViewById(R.id.unread_badge)).getText().toString());
        assertEquals(View.VISIBLE, tabs.getChildAt(2).findViewById(R.id.red_dot).getVisibility());
    }

    /**
     * greenrobot EventBus delivers to public onEvent methods by parameter type. This class
     * therefore gets every OnHomeTabTapEvent posted while it is registered, and it keeps only the
     * tab indexes of double taps.
     */
    public static class TapListener {
        final List<Integer> doubleTapped = new ArrayList<Integer>();

        public void onEvent(OnHomeTabTapEvent event) {
            if (event.getEventType() == OnHomeTabTapEvent.EventType.DoubleTap) {
                doubleTapped.add(event.getTabIndex());
            }
        }
    }

    /** Shows the me tab and waits for its refresh of the account's enterprises. */
    public static View meTab(StandInServer server, HomeActivity home) throws InterruptedException {
        // Takes the count of enterprise requests before the click. The loop below waits until the
        // count grows, which means the me tab has sent a new request.
        int asked = Collections.frequency(server.getRequests(), "/RA/GeneralAccount/GetBaichuanUsersOfCurrentAccount");
        ((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(3).performClick();
        // Polls at most 250 times every 20 ms, about 5 s. If no request arrives, it falls through
        // without failing.
        for (int i = 0; i < 250 && Collections.frequency(server.getRequests(), "/RA/GeneralAccount/GetBaichuanUsersOfCurrentAccount") == asked; i++) {
            Thread.sleep(20);
        }
        // Ten more rounds of 20 ms sleep and a main-looper idle, about 200 ms, give the response
        // time to come back and reach the view.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns the me page's view for the callers' findViewById checks.
        return page(home, 3).getView();
    }

    /**
     * The me tab offers to change enterprise only to an account with more than one; signing out
     * in the settings leads back to the login.
     */
    @Test
    public void meTabChangeEnterpriseRowNeedsSeveralEnterprises() throws Exception {
        HomeActivity home = loginToHome("13800000001", "zhang123");
        View me = meTab(server, home);
        assertNotNull(me.findViewById(R.id.ll_content_change_password));
        // The first account has a single enterprise. Here the change-enterprise row is absent from
        // the view tree, not merely hidden.
        assertNull(me.findViewById(R.id.ll_content_change_enterprise));
        // No drafts: the draft row shows no count.
        View drafts = me.findViewById(R.id.ll_content_draft_box);
        assertEquals(View.GONE, drafts.findViewById(R.id.second_edition_customer_item_remind_tv).getVisibility());
        // The count label must be GONE while the unread mark must be INVISIBLE, so each exact
        // value is checked.
        assertEquals(View.INVISIBLE, drafts.findViewById(R.id.fragment_message_list_item_unread).getVisibility());

        me.findViewById(R.id.ll_content_setting).performClick();
        // The settings screen is built from the intent that the me tab's settings row started.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.btn_sign_out).performClick();
        // Sign-out first asks for confirmation, and it is the dialog's confirm button that signs
        // out.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Signing out also finishes the home screen, not only the settings screen.
        assertTrue(home.isFinishing());

        // The second account has several enterprises. loginToHome picks the first, and the me tab
        // then offers the change row.
        home = loginToHome("13800000002", "lina5678");
        meTab(server, home).findViewById(R.id.ll_content_change_enterprise).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PartnerSelectionActivity.class.getName(), next.getComponent().getClassName());
        // The selection screen opened from the me tab must carry type 1 in this extra. The default
        // of 0 makes a missing extra fail.
        assertEquals(1, next.getIntExtra("com.mibetra.baichuan.fw.account.type", 0));
    }

    /** The first login stores the enterprise's contacts: a colleague's detail shows them; one's own id opens one's own profile. */
    @Test
    public void contactDetailShowsAColleagueSyncedAtLogin() throws Exception {
        HomeActivity home = loginToHome("13800000001", "zhang123");
        // The contacts come from the login alone, with no sync run before this. The colleague's id
        // is given in its "B." form, while the user's own id is given as a plain number.
        ContactsHelper.openContactDetail(home, "B.1002");
        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("王芳", ((TextView) detail.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("产品经理", ((TextView) detail.findViewById(R.id.position_tv)).getText().toString());
        assertEquals("13800000003", ((TextView) detail.findViewById(R.id.phone_tv)).getText().toString());

        ContactsHelper.openContactDetail(home, "1001");
        // The user's own id starts XPersonDetailEditActivity instead of ContactDetailActivity.
        // Only the class name is checked.
        assertEquals(XPersonDetailEditActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
