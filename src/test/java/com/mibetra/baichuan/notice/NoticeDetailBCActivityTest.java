package com.mibetra.baichuan.notice;

import static com.mibetra.baichuan.fw.account.LoginActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.NoticeFragment;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.SplashActivity;
import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.network.beans.NoticeInfo;
import com.mibetra.baichuan.network.beans.NoticeReplyInfo;
import com.mibetra.baichuan.qixin.QixinFragmentTest;
import com.mibetra.baichuan.widget.xlistview.XListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The notice jobs past the list: detail with replies, tags and copying, the reply through the send
 * queue, the draft box, attachments, the send range and the search, each reached from home's
 * notice tab as the app starts the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeDetailBCActivityTest {
    private StandInServer server;
    HomeActivity home;
    XListView list;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        QixinFragmentTest.newProcess();
    }

    @After
    public void signOutAndStopServer() throws Exception {
        if (home != null) BaichuanAccountSignedIn.getCurrent().signOut(home);
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        QixinFragmentTest.logout();
        server.stop();
    }

    /** 张伟 logged in, the launcher goes home; returns the notice tab's list once it holds the notices. */
    ListAdapter home() throws Exception {
        QixinFragmentTest.loginWithSession();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        home = Robolectric.buildActivity(HomeActivity.class, nextStarted(splash)).setup().visible().get();
        list = (XListView) home.findViewById(R.id.notice_listView);
        assertTrue(QixinFragmentTest.await(new QixinFragmentTest.Condition() { public boolean holds() {
            return list.getAdapter() != null && list.getAdapter().getCount() > 2; } }));
        return list.getAdapter();
    }

    /** Taps the notice's row on the tab and opens the detail screen the row starts. */
    NoticeDetailBCActivity openDetail(String noticeId) throws Exception {
        ListAdapter adapter = home();
        int row = 1;
        while (!noticeId.equals(((NoticeInfo) adapter.getItem(row)).NoticeID)) row++;
        adapter.getView(row, null, list).performClick();
        Intent intent = nextStarted(home);
        assertEquals(NoticeDetailBCActivity.class.getName(), intent.getComponent().getClassName());
        final NoticeDetailBCActivity detail = Robolectric.buildActivity(NoticeDetailBCActivity.class, intent).setup().visible().get();
        assertTrue(QixinFragmentTest.await(new QixinFragmentTest.Condition() { public boolean holds() {
            return detail.mNoticeDetail != null && detail.mReplyList.size() > 0; } }));
        return detail;
    }

    /** The detail shows the notice and its replies newest first; the tab's unread mark clears on the next refresh. */
    @Test
    public void detailShowsNoticeAndRepliesAndMarksItRead() throws Exception {
        NoticeDetailBCActivity detail = openDetail("N1001");
        assertEquals("本周五下午三点在三楼会议室召开季度总结会，请各部门准时参加。", detail.txtContent.getText().toString());
        assertEquals(3, detail.mReplyList.size());
        assertEquals("R3", detail.mReplyList.get(0).ReplyID);
        assertEquals("R1", detail.mReplyList.get(2).ReplyID);

        // pulled down, the tab reloads
        ((NoticeFragment) home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_pager + ":1")).onRefresh();
        assertTrue(QixinFragmentTest.await(new QixinFragmentTest.Condition() { public boolean holds() {
            return list.getAdapter().getView(1, null, list).findViewById(R.id.notice_unread_mark).getVisibility() == View.GONE; } }));
    }
}
