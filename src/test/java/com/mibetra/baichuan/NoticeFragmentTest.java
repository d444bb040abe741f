package com.mibetra.baichuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.fw.account.LoginActivity;
import com.mibetra.baichuan.network.beans.NoticeInfo;
import com.mibetra.baichuan.widget.xlistview.XListView;
import com.mibetra.baichuan.qixin.QixinFragmentTest;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeFragmentTest {
    private StandInServer server;
    private HomeActivity home;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        QixinFragmentTest.newProcess();
    }

    /** Signing out, as the settings screen does, drops the chat connection the home screen opened. */
    @After
    public void signOutAndStopServer() throws Exception {
        if (home != null) {
            BaichuanAccountSignedIn.getCurrent().signOut(home);
            // requests already under way end here, not in the next test's server
            for (int i = 0; i < 25; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
        server.stop();
    }

    /** Runs the main looper until check holds, or ~5 s have passed. */
    private static <T> T await(java.util.concurrent.Callable<T> check) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = check.call();
            if (value != null) return value;
            Thread.sleep(20);
        }
        return null;
    }

    /** Signed in as 张伟, home's notice tab lists the notices sent to him, newest first, the unread one marked. */
    @Test
    public void noticeTabShowsTheUsersNotices() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("zhang123");
        login.findViewById(R.id.btn_login).performClick();
        // the splash goes on to the guide by itself; the login goes home
        Intent homeIntent = await(() -> {
            Intent next = shadowOf((Activity) login).getNextStartedActivity();
            return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        assertNotNull(homeIntent);

        home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().visible().get();
        final XListView list = (XListView) home.findViewById(R.id.notice_listView);
        ListAdapter adapter = await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2 ? list.getAdapter() : null);
        assertNotNull(adapter);
        // the pull header and the load-more footer frame the three notices
        assertEquals(5, adapter.getCount());
        assertEquals("N1001", ((NoticeInfo) adapter.getItem(1)).NoticeID);
        assertEquals("N1002", ((NoticeInfo) adapter.getItem(2)).NoticeID);

        View first = adapter.getView(1, null, list);
        assertEquals("王芳", ((TextView) first.findViewById(R.id.notice_name)).getText().toString());
        assertEquals("已读 1/3", ((TextView) first.findViewById(R.id.notice_read_status_text)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.notice_unread_mark).getVisibility());
        assertEquals(View.GONE, adapter.getView(2, null, list).findViewById(R.id.notice_unread_mark).getVisibility());
    }

    /** A pull to refresh while a further page is still loading reloads the first page all the same. */
    @Test
    public void refreshDuringLoadMoreReloadsTheFirstPage() throws Exception {
        home = HomeActivityTest.loginToHome("13800000001", "zhang123");
        final NoticeFragment notices = (NoticeFragment) HomeActivityTest.page(home, 1);
        assertNotNull(await(() -> notices.mNotices.size() == 3 && !notices.isLoading ? notices : null));
        final String route = "/BA1ABaichuan/Notice/GetNoticeList";
        final int asked = Collections.frequency(server.getRequests(), route);
        notices.onLoadMore();
        notices.onRefresh();
        assertNotNull(await(() -> Collections.frequency(server.getRequests(), route) == asked + 2
                && !notices.isLoading ? notices : null));
        assertEquals(3, notices.mNotices.size());
    }
}
