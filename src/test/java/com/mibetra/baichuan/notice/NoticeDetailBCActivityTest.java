/*
 * Drives the notice screens end to end against a local StandInServer: each test logs in, runs the
 * splash screen into home, and then follows every intent the app starts (through nextStarted) by
 * building the next activity from that exact intent. The fields server, home and list are shared
 * state: home() fills home and list, so it must run before openDetail, openDraftBox or the refresh
 * check read them. Network results arrive asynchronously, so assertions poll with await conditions
 * rather than reading values at once. Teardown clears the draft database, signs out and stops the
 * server, in that order, so each test starts empty.
 */
package com.mibetra.baichuan.notice;

import static com.mibetra.baichuan.fw.account.LoginActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.NoticeFragment;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.photo.TestMediaStore;
import com.mibetra.baichuan.ReminderManager;
import com.mibetra.baichuan.SplashActivity;
import com.mibetra.baichuan.draft.BaseVO;
import com.mibetra.baichuan.draft.DaoFactory;
import com.mibetra.baichuan.draft.DraftActivity;
import com.mibetra.baichuan.fw.audio.amr.AmrPlayer;
import com.mibetra.baichuan.network.beans.NoticeTypeInfo;
import com.mibetra.baichuan.office.OfficeActivity;
import com.mibetra.baichuan.office.OfficeBrowserActivity;
import com.mibetra.baichuan.photo.MultiImageLookActivity;
import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.network.beans.NoticeInfo;
import com.mibetra.baichuan.network.beans.NoticeReplyInfo;
import com.mibetra.baichuan.qixin.QixinFragmentTest;
import com.mibetra.baichuan.qixin.message.SessionMsgSendTest;
import com.mibetra.baichuan.utils.DateTimeUtils;
import com.mibetra.baichuan.widget.xlistview.XListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import standin.StandInServer;

/**
 * The notice jobs past the list: detail with replies, tags and copying, the reply through the send
 * queue, the draft box, attachments, the send range and the search, each reached from home's
 * notice tab as the app starts the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeDetailBCActivityTest {
    /**
     * One server per test; its getRequests() record of request paths lets tests count how many
     * times an endpoint was called.
     */
    private StandInServer server;
    /**
     * Set only by home(); it stays null when a test never reaches home, and the teardown checks
     * for that before signing out.
     */
    HomeActivity home;
    /**
     * The notice tab's list: openDetail builds row views against it, and the refresh check reads
     * its row 1 again after the reload.
     */
    XListView list;

    /**
     * Runs before each test, so the server is listening before any screen issues its first
     * request.
     */
    @Before
    public void startServer() throws Exception {
        // The instance that start() returns is the one stop() is later called on.
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        QixinFragmentTest.newProcess();
    }

    /** The draft database outlives a test in this JVM. */
    @After
    public void signOutAndStopServer() throws Exception {
        // Drafts are removed one by one through each record's own deleteSelf, before sign-out,
        // while the account is still current.
        for (BaseVO vo : DaoFactory.getInstance().getDraftDao().getBaseVOs()) vo.deleteSelf();
        // Sign-out needs an activity, so it is skipped when no home screen was built.
        if (home != null) BaichuanAccountSignedIn.getCurrent().signOut(home);
        // Twenty-five rounds of idling plus 20 ms sleeps (about half a second) give work posted
        // from background threads by the sign-out a chance to reach the main looper and run while
        // the server still answers.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The server is stopped last, after both sign-out steps have had their chance to use it.
        QixinFragmentTest.logout();
        server.stop();
    }

    /** 张伟 logged in, the launcher goes home; returns the notice tab's list once it holds the notices. */
    ListAdapter home() throws Exception {
        // The session must exist before the splash screen runs, so the splash forwards straight to
        // home instead of to login.
        QixinFragmentTest.loginWithSession();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // nextStarted(splash) yields the intent the splash started; visible() attaches the window
        // so clicks and view lookups behave as on a device.
        home = Robolectric.buildActivity(HomeActivity.class, nextStarted(splash)).setup().visible().get();
        list = (XListView) home.findViewById(R.id.notice_listView);
        // Waits for more than two items, because row 0 is not a notice and the tests read row 1
        // and beyond.
        assertTrue(QixinFragmentTest.await(new QixinFragmentTest.Condition() { public boolean holds() {
            return list.getAdapter() != null && list.getAdapter().getCount() > 2; } }));
        return list.getAdapter();
    }

    /** Taps the notice's row on the tab and opens the detail screen the row starts. */
    NoticeDetailBCActivity openDetail(String noticeId) throws Exception {
        ListAdapter adapter = home();
        // The scan starts at row 1, past the row that is not a notice; if no row carries the id,
        // it runs past the end and getItem fails instead of reporting the id.
        int row = 1;
        while (!noticeId.equals(((NoticeInfo) adapter.getItem(row)).NoticeID)) row++;
        // A fresh row view (null convertView) is built and clicked, so the row's own listener
        // starts the detail exactly as a tap would.
        adapter.getView(row, null, list).performClick();
        Intent intent = nextStarted(home);
        assertEquals(NoticeDetailBCActivity.class.getName(), intent.getComponent().getClassName());
        // The detail is built from the intent the row produced, so it receives the same extras the
        // app passes.
        final NoticeDetailBCActivity detail = Robolectric.buildActivity(NoticeDetailBCActivity.class, intent).setup().visible().get();
        // Both the detail and the reply list load asynchronously; the tests read both, so the wait
        // covers both.
        assertTrue(QixinFragmentTest.await(new QixinFragmentTest.Condition() { public boolean holds() {
            return detail.mNoticeDetail != null && detail.mReplyList != null; } }));
        return detail;
    }

    /** The activity the given one started, built from the app's own intent. */
    static <T extends Activity> T started(Activity from, Class<T> type) throws Exception {
        // The class is checked before building, so a wrong screen fails on the class name rather
        // than later inside another activity.
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The detail's 回复 action opens the composer; the text is typed in. */
    static SendNoticeReplyActivity compose(NoticeDetailBCActivity detail, String text) throws Exception {
        // The action bar's right button is the reply action that starts the composer.
        detail.findViewById(R.id.tv_action_bar_right).performClick();
        SendNoticeReplyActivity composer = started(detail, SendNoticeReplyActivity.class);
        // The text is set on edtContent directly; no key events are sent.
        composer.edtContent.setText(text);
        return composer;
    }

    /**
     * Relies on the most recent dialog containing a view with the confirm button's id.
     */
    static void confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
    }

    /**
     * Shorthand for the shared polling helper; returns whether the condition came true before it
     * gave up.
     */
    static boolean await(QixinFragmentTest.Condition c) throws InterruptedException {
        return QixinFragmentTest.await(c);
    }

    /**
     * The detail shows the notice and its replies newest first; its read tab now counts the user
     * as having read it, now, beside the seed reader's time, and the tab's unread mark clears on the next refresh.
     */
    @Test
    public void detailShowsNoticeAndRepliesAndMarksItRead() throws Exception {
        // Taken before opening, this is the lower bound the user's read time must reach.
        long opened = System.currentTimeMillis();
        final NoticeDetailBCActivity detail = openDetail("N1001");
        assertEquals("本周五下午三点在三楼会议室召开季度总结会，请各部门准时参加。", detail.txtContent.getText().toString());
        // Three replies, newest first: R3 sits at index 0 and R1 at index 2.
        assertEquals(3, detail.mReplyList.size());
        assertEquals("R3", detail.mReplyList.get(0).ReplyID);
        assertEquals("R1", detail.mReplyList.get(2).ReplyID);

        // The view the adapter's a(0, …) returns carries the read tab; clicking it requests the
        // reader list that fills mReadedData.
        detail.mAdapter.a(0, null, detail.mPinnedHeaderListView).findViewById(R.id.read_tab).performClick();
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return detail.mReadedData != null; } }));
        // Three readers: index 0 is the signed-in user, marked read at or after the moment the
        // test opened the notice.
        assertEquals(3, detail.mReadedData.NoticeReads.size());
        assertEquals("张伟", detail.mReadedData.NoticeReads.get(0).UserName);
        assertTrue(detail.mReadedData.NoticeReads.get(0).IsRead);
        assertTrue(detail.mReadedData.NoticeReads.get(0).ReadTime >= opened);
        // The expected text goes through DateTimeUtils.formatRelative itself, so the check follows
        // that method's rule at run time instead of a fixed string.
        assertEquals(DateTimeUtils.formatRelative(new Date(1764900300000L)), // 王芳's
                ((TextView) detail.mAdapter.getView(1, null, detail.mPinnedHeaderListView).findViewById(R.id.time)).getText().toString());
        // The third reader has not read the notice.
        assertFalse(detail.mReadedData.NoticeReads.get(2).IsRead); // 李娜

        // pulled down, the tab reloads
        ((NoticeFragment) home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_pager + ":1")).onRefresh();
        // The unread mark is checked on a rebuilt row 1, so the view reflects the reloaded data.
        assertTrue(QixinFragmentTest.await(new QixinFragmentTest.Condition() { public boolean holds() {
            return list.getAdapter().getView(1, null, list).findViewById(R.id.notice_unread_mark).getVisibility() == View.GONE; } }));
    }

    /** The composer's picture button, 拍照, and the camera writing its picture where it was asked to. */
    static void takePicture(SendNoticeReplyActivity composer) throws Exception {
        // Registers the test media store before the camera flow, which uses it.
        TestMediaStore.install();
        composer.findViewById(R.id.send_picture_button).performClick();
        // findViewById(1) reaches the dialog option with id 1.
        ShadowDialog.getLatestDialog().findViewById(1).performClick(); // 拍照
        Intent camera = nextStarted(composer);
        // The same action string as MediaStore.ACTION_IMAGE_CAPTURE.
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // "output" is the extra that tells the camera where to write; the test writes the picture
        // at the path the composer chose.
        File shot = new File(((Uri) camera.getParcelableExtra("output")).getPath());
        // The composer's folder may not exist yet, and FileOutputStream does not create it.
        shot.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(shot);
        // A real 16×16 JPEG at quality 90, so decoding the file succeeds.
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The result carries null data, so the composer must pick the picture up from its own
        // output path; mImageList then holds one entry.
        shadowOf(composer).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** The device's media player knows every clip as one second long. */
    static void mediaPlayer() {
        // Each data source reports a duration of 1000 ms and a preparation delay of 0, so players
        // are ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) { return new ShadowMediaPlayer.MediaInfo(1000, 0); }
        });
    }

    /** A reply with a camera picture and a voice clip goes up through the send queue and shows at the top of the detail, as stored. */
    @Test
    public void replyWithPictureAndVoiceIsSentAndShown() throws Exception {
        // Installed before any screen opens, so every player the test causes to be created sees
        // the one-second clip.
        mediaPlayer();
        final NoticeDetailBCActivity detail = openDetail("N1001");
        final SendNoticeReplyActivity composer = compose(detail, "我会带上投影仪");
        takePicture(composer);
        assertEquals(1, composer.mImageList.size());
        // the record button held a little over a second; the microphone's clip lands in the composer's file
        View record = composer.findViewById(R.id.send_sound_view);
        // Pressing the record button starts recording; the 1300 ms sleep keeps it held just past
        // one second.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(1300);
        // The file gets the AMR header "#!AMR\n" followed by 130 zero bytes, so it is non-empty
        // and begins as an AMR file does.
        FileOutputStream clip = new FileOutputStream(composer.audioFile);
        clip.write("#!AMR\n".getBytes("US-ASCII"));
        clip.write(new byte[130]);
        clip.close();
        // Releasing ends the recording; the wait then needs both the upload entry and
        // recordRunning cleared.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return composer.mBaseVO.upLoadFiles.size() == 1 && !composer.recordRunning; } }));
        // attachSize holds the clip length in seconds; with the button held 1.3 s it must be at
        // least 1.
        final int seconds = composer.mBaseVO.upLoadFiles.get(0).attachSize;
        assertTrue(seconds >= 1);

        // Send closes the composer at once, while the reply itself travels through the send queue.
        composer.findViewById(R.id.tv_action_bar_right).performClick();
        assertTrue(composer.isFinishing());
        // The detail, still open underneath, grows from three replies to four when the queued send
        // completes.
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return detail.mReplyList.size() == 4; } }));
        NoticeReplyInfo sent = detail.mReplyList.get(0);
        assertEquals("我会带上投影仪", sent.ReplyContent);
        assertEquals("1001", sent.BaichuanUser.BaichuanUserID);
        assertEquals(1, sent.ImageFiles.size());
        assertEquals(1, sent.AudioFiles.size());
        // The length measured in the composer arrives unchanged on the stored reply.
        assertEquals(seconds, sent.AudioFiles.get(0).AttachSize);
        assertTrue(server.getRequests().contains("/BA1ABaichuan/Notice/SendNoticeReply"));
        // A successful send leaves no draft behind.
        assertTrue(DaoFactory.getInstance().getDraftDao().getBaseVOs().isEmpty());

        // read back from the server
        NoticeDetailBCActivity again = Robolectric.buildActivity(NoticeDetailBCActivity.class, detail.getIntent()).setup().get();
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return again.mReplyList != null && again.mReplyList.size() == 4; } }));
        assertEquals(sent.ReplyID, again.mReplyList.get(0).ReplyID);
    }

    /** Send tapped twice before the composer has closed: the reply goes out once. */
    @Test
    public void aReplySentTwiceInARowGoesOutOnce() throws Exception {
        final NoticeDetailBCActivity detail = openDetail("N1001");
        SendNoticeReplyActivity composer = compose(detail, "好的");
        // Both clicks land before the composer's finish is processed; the check below still counts
        // exactly one request.
        composer.findViewById(R.id.tv_action_bar_right).performClick();
        composer.findViewById(R.id.tv_action_bar_right).performClick();
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return detail.mReplyList.size() >= 4 && DaoFactory.getInstance().getDraftDao().getBaseVOs().isEmpty(); } }));
        // The extra 500 ms and an idle let any second send surface before the requests are
        // counted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Collections.frequency(server.getRequests(), "/BA1ABaichuan/Notice/SendNoticeReply"));
    }

    /**
     * A reply the server refuses (the notice was recalled) stays in the me tab's draft box as
     * failed. Sent again from there, its picture, already uploaded, is only asked about and kept;
     * refused again, it can be deleted.
     */
    @Test
    public void refusedReplyStaysInDraftBoxUntilDeleted() throws Exception {
        NoticeDetailBCActivity detail = openDetail("N1003");
        SendNoticeReplyActivity composer = compose(detail, "收到");
        takePicture(composer);
        composer.findViewById(R.id.tv_action_bar_right).performClick();
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            List<BaseVO> drafts = DaoFactory.getInstance().getDraftDao().getBaseVOs();
            // A failed draft shows as state 1 together with a non-null error.
            return drafts.size() == 1 && drafts.get(0).state == 1 && drafts.get(0).error != null; } }));
        // The refused reply is never added to the detail.
        assertEquals(0, detail.mReplyList.size());
        // The "TEMP_" path shows the picture was uploaded before the reply was refused; the draft
        // keeps that path.
        String uploaded = DaoFactory.getInstance().getDraftDao().getBaseVOs().get(0).upLoadFiles.get(0).attachPath;
        assertTrue(uploaded.startsWith("TEMP_"));

        ListView box = openDraftBox();
        assertEquals(1, box.getAdapter().getCount());
        View row = box.getAdapter().getView(0, null, box);
        assertTrue(((TextView) row.findViewById(R.id.error_text)).getText().toString().contains("该通知已撤回"));
        // With one failed draft, the reminder count for key 3 is 1; it returns to 0 once the draft
        // is deleted.
        assertEquals(1, ReminderManager.getRemindCount(3));

        row.findViewById(R.id.action_btn).performClick();
        confirmLatestDialog(); // 是否立即发送选中的草稿?
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return Collections.frequency(server.getRequests(), "/BA1ABaichuan/Notice/SendNoticeReply") == 2; } }));
        // The existing-temp-files request plus the unchanged attachPath below show the picture was
        // checked, not uploaded again.
        assertTrue(server.getRequests().contains("/BA1ABaichuan/File/GetExistingTempFiles"));
        // Idles so the main-thread update of the draft completes before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(uploaded, DaoFactory.getInstance().getDraftDao().getBaseVOs().get(0).upLoadFiles.get(0).attachPath);

        // The row is rebuilt because the draft changed since the first view.
        row = box.getAdapter().getView(0, null, box);
        // The long press goes straight through the list's listener, with position 0 and id 0.
        box.getOnItemLongClickListener().onItemLongClick(box, row, 0, 0);
        // Option 0 is delete; the confirmation follows.
        ShadowDialog.getLatestDialog().findViewById(0).performClick(); // 删除该条草稿
        confirmLatestDialog();
        assertEquals(0, box.getAdapter().getCount());
        assertTrue(DaoFactory.getInstance().getDraftDao().getBaseVOs().isEmpty());
        assertEquals(0, ReminderManager.getRemindCount(3));
    }

    /** Home's me tab: its draft row opens the draft box; returns the box's list. */
    ListView openDraftBox() throws Exception {
        ((ViewPager) home.findViewById(R.id.home_pager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_pager + ":3")
                .getView().findViewById(R.id.ll_content_draft_box).performClick();
        // The draft box is started by home, so its intent is taken from home.
        return (ListView) started(home, DraftActivity.class).findViewById(R.id.listView);
    }

    /** A reply kept as a draft on leaving is sent again from the draft box and reaches the notice. */
    @Test
    public void savedDraftIsResentFromDraftBox() throws Exception {
        final NoticeDetailBCActivity detail = openDetail("N1001");
        SendNoticeReplyActivity composer = compose(detail, "会后补交材料");
        // The back key goes through onKeyDown, which asks whether to keep the text; confirming
        // saves it as a draft.
        composer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        confirmLatestDialog(); // 保存
        assertTrue(composer.isFinishing());
        assertEquals(1, DaoFactory.getInstance().getDraftDao().getBaseVOs().size());

        ListView box = openDraftBox();
        // The detail from the start of the test is still alive, so it receives the resent reply.
        box.getAdapter().getView(0, null, box).findViewById(R.id.action_btn).performClick();
        confirmLatestDialog(); // 是否立即发送选中的草稿?
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return detail.mReplyList.size() == 4; } }));
        assertEquals("会后补交材料", detail.mReplyList.get(0).ReplyContent);
        // Removing the draft happens after the send, so the test waits for that separately.
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return DaoFactory.getInstance().getDraftDao().getBaseVOs().isEmpty(); } }));
    }

    /** Tags: a tap selects one, and with single choice a second tap on another moves the choice; the server keeps it. */
    @Test
    public void tagChoiceIsSingleAndStored() throws Exception {
        final NoticeDetailBCActivity detail = openDetail("N1001");
        // Idling 300 ms lets the grid lay out its children, which getChildAt needs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(3, detail.mCoolDragAndDropGridView.getChildCount());
        // The selection is confirmed through the server, so the flag is polled.
        detail.mCoolDragAndDropGridView.getChildAt(1).performClick();
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return detail.noticeTags.get(1).IsSelect; } }));
        detail.mCoolDragAndDropGridView.getChildAt(0).performClick();
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return detail.noticeTags.get(0).IsSelect; } }));
        // Single choice: selecting tag 0 clears tag 1.
        assertFalse(detail.noticeTags.get(1).IsSelect);

        final NoticeDetailBCActivity again = Robolectric.buildActivity(NoticeDetailBCActivity.class, detail.getIntent()).setup().get();
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return again.mNoticeDetail != null; } }));
        NoticeInfo info = again.mNoticeDetail.NoticeInfo;
        assertTrue(info.NoticeTags.get(0).IsSelect);
        assertFalse(info.NoticeTags.get(1).IsSelect);
        // Tag 0's count is 2, one earlier judge plus the current user; tag 1's drops back to 0
        // because the choice moved.
        assertEquals(2, info.NoticeJudges.get(0).JudgeCount); // 李娜's and now 张伟's
        assertEquals(0, info.NoticeJudges.get(1).JudgeCount);
    }

    /** A tag chosen on another screen of the notice shows as chosen here once pulled to refresh. */
    @Test
    public void refreshRedrawsTheTagsAsTheServerHasThem() throws Exception {
        final NoticeDetailBCActivity detail = openDetail("N1001");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // A second, visible detail for the same notice, so its grid lays out and takes the click.
        final NoticeDetailBCActivity other = Robolectric.buildActivity(NoticeDetailBCActivity.class, detail.getIntent()).setup().visible().get();
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return other.mNoticeDetail != null; } }));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        other.mCoolDragAndDropGridView.getChildAt(1).performClick();
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return other.noticeTags.get(1).IsSelect; } }));

        // onRefresh is called directly in place of the pull gesture.
        detail.onRefresh();
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return detail.noticeTags.get(1).IsSelect; } }));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(3, detail.mCoolDragAndDropGridView.getChildCount());
        // The chosen tag's text colour after the redraw, compared as an ARGB int.
        assertEquals(0xffffffff, ((TextView) detail.mCoolDragAndDropGridView.getChildAt(1)).getCurrentTextColor());
    }

    /** Only one's own reply offers delete; deleting it drops it from the detail and from the server. */
    @Test
    public void ownReplyIsDeleted() throws Exception {
        final NoticeDetailBCActivity detail = openDetail("N1001");
        ListAdapter replies = detail.mAdapter;
        View own = null;
        // Items that are not replies, such as headers, are skipped.
        for (int i = 0; i < replies.getCount(); i++) {
            Object item = replies.getItem(i);
            if (!(item instanceof NoticeReplyInfo)) continue;
            View row = replies.getView(i, null, detail.mPinnedHeaderListView);
            // Only R3 belongs to the user; every other reply must hide its delete button as
            // INVISIBLE, not GONE.
            if (((NoticeReplyInfo) item).ReplyID.equals("R3")) own = row;
            else assertEquals(View.INVISIBLE, row.findViewById(R.id.deletereply).getVisibility());
        }
        assertEquals(View.VISIBLE, own.findViewById(R.id.deletereply).getVisibility());
        own.findViewById(R.id.deletereply).performClick();
        confirmLatestDialog();
        // Three replies become two, leaving R2 as the newest.
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return detail.mReplyList.size() == 2; } }));
        assertEquals("R2", detail.mReplyList.get(0).ReplyID);

        // A fresh load confirms the server dropped the reply too.
        final NoticeDetailBCActivity again = Robolectric.buildActivity(NoticeDetailBCActivity.class, detail.getIntent()).setup().get();
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return again.mReplyList != null && again.mReplyList.size() == 2; } }));
    }

    /** A long press on the text shows the guide once, then offers to copy it to the clipboard. */
    @Test
    public void noticeTextIsCopied() throws Exception {
        NoticeDetailBCActivity detail = openDetail("N1001");
        // The first long press shows the guide; the second offers the copy, confirmed below.
        detail.txtContent.performLongClick();
        ShadowDialog.getLatestDialog().dismiss(); // the guide
        detail.txtContent.performLongClick();
        confirmLatestDialog();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(detail.txtContent.getText().toString(), clipboard.getText().toString());
    }

    /** The detail's range line opens the send range, listing whom the notice went to. */
    @Test
    public void sendRangeListsRecipients() throws Exception {
        NoticeDetailBCActivity detail = openDetail("N1001");
        // The range line starts SendRangeInfoActivity; its recipients load asynchronously.
        detail.findViewById(R.id.feed_detail_the_notice_range).performClick();
        SendRangeInfoActivity range = started(detail, SendRangeInfoActivity.class);
        final ListView users = (ListView) range.findViewById(R.id.range_list);
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return users.getAdapter().getCount() == 3; } }));
        View first = users.getAdapter().getView(0, null, users);
        assertEquals("山海科技", ((TextView) first.findViewById(R.id.range_partner)).getText().toString());
    }

    /** The search opens from the tab's search bar with the recent notice types; a type tag lists that type's notices. */
    @Test
    public void searchByRecentType() throws Exception {
        ListAdapter adapter = home();
        // Row 1's view holds the search bar.
        adapter.getView(1, null, list).findViewById(R.id.search_relativeLayout).performClick(); // the first row's
        final NoticeBCSearchActivity search = started(home, NoticeBCSearchActivity.class);
        final AdapterView<?> types = (AdapterView<?>) search.findViewById(R.id.bc_notice_search_show_all_tags);
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            // Two recent types are offered.
            return types.getAdapter() != null && types.getAdapter().getCount() == 2; } }));
        assertEquals("行政通知", ((NoticeTypeInfo) types.getAdapter().getItem(0)).NoticeTypeContent);

        // Position 1 with id 1 and no view selects the second type.
        types.performItemClick(null, 1, 1); // 设计评审
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return search.mNoticeInfos != null && search.mNoticeInfos.size() == 1; } }));
        assertEquals("N1002", search.mNoticeInfos.get(0).NoticeID);
    }

    /** Enter on an empty search box asks for a keyword and sends no search. */
    @Test
    public void emptyKeywordIsNotSearched() throws Exception {
        ListAdapter adapter = home();
        adapter.getView(1, null, list).findViewById(R.id.search_relativeLayout).performClick(); // the first row's
        NoticeBCSearchActivity search = started(home, NoticeBCSearchActivity.class);
        // The count before Enter; it must be unchanged afterwards.
        int asked = Collections.frequency(server.getRequests(), "/BA1ABaichuan/Notice/GetNoticeList");
        search.findViewById(R.id.searchBar).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Idling lets the toast post before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("关键词不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, Collections.frequency(server.getRequests(), "/BA1ABaichuan/Notice/GetNoticeList"));
    }

    /** The attachment row of the notice whose title holds the text. */
    static View attachment(LinearLayout box, String title) {
        // Rows without a title view are skipped; the first title containing the text wins, and no
        // match throws.
        for (int i = 0; i < box.getChildCount(); i++) {
            TextView t = (TextView) box.getChildAt(i).findViewById(R.id.txtTitle);
            if (t != null && t.getText().toString().contains(title)) return box.getChildAt(i);
        }
        throw new AssertionError("no attachment " + title);
    }

    /**
     * Depth-first: the view itself if it matches, else its descendants in order; null when none
     * matches.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** A picture opens the image viewer and the rich text its page. */
    @Test
    public void pictureAndRichTextOpen() throws Exception {
        NoticeDetailBCActivity detail = openDetail("N1001");
        GridView grid = (GridView) detail.mAttachContainer.findViewById(R.id.gridSketch);
        assertEquals(2, grid.getAdapter().getCount());
        // Clicks inside the second picture's item view, index 1.
        grid.getAdapter().getView(1, null, grid).findViewById(2131165968).performClick();
        Intent viewer = nextStarted(detail);
        assertEquals(MultiImageLookActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(String.valueOf(viewer.getExtras().get(MultiImageLookActivity.picPathList)).contains("N1001-seats.png"));
        // currentIndex travels as the string "1", the tapped position.
        assertEquals("1", viewer.getStringExtra(MultiImageLookActivity.currentIndex));

        attachment(detail.mAttachContainer, "会议须知").performClick();
        RichTextWebViewActivity page = started(detail, RichTextWebViewActivity.class);
        // The decor view is searched for the WebView, and its last loaded URL is read.
        String url = shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertTrue(url.endsWith("/mob/partnerNoticeRichText.html?sourceId=RT1001&type=1"));
        // The page is fetched from the URL itself, so the check covers what the server serves.
        String html = new String(readAll(new URL(url).openStream()), "UTF-8");
        assertTrue(html, html.contains("<h1>会议须知</h1>") && html.contains("请提前十分钟入场"));
    }

    /**
     * try-with-resources closes the stream even if reading throws.
     */
    static byte[] readAll(java.io.InputStream in) throws Exception {
        try (java.io.InputStream i = in) { return i.readAllBytes(); }
    }

    /** The voice clip is fetched over FCP and played; the file is fetched and opened. */
    @Test
    public void voiceClipPlaysAndFileOpens() throws Exception {
        mediaPlayer();
        final NoticeDetailBCActivity detail = openDetail("N1001");
        // The player is created and started asynchronously, so the test polls the controller's
        // player field.
        detail.mAttachContainer.findViewById(R.id.layoutVoice).performClick();
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            AmrPlayer player = detail.mFeedAttatchViewContrler.player;
            return player != null && player.isPlaying(); } }));

        attachment(detail.mAttachContainer, "会议议程.txt").performClick();
        final Activity office = started(detail, OfficeActivity.class);
        final WebView page = find(office.getWindow().getDecorView(), WebView.class);
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return shadowOf(page).getLastLoadedUrl() != null; } }));
        // The shown text starts with the byte-order mark, and the WebView's default encoding is
        // set to UTF-8.
        assertTrue(SessionMsgSendTest.shown(page).startsWith("\uFEFF季度总结会议程"));
        assertEquals("UTF-8", page.getSettings().getDefaultTextEncodingName());
    }

    /** Replies come ten a page; the footer loads the rest from the last one's time, and then says the end is reached. */
    @Test
    public void repliesArePaged() throws Exception {
        // A notice without tags.
        final NoticeDetailBCActivity detail = openDetail("N1002");
        // no tags: the tag grid hides, the text shows
        assertEquals(View.GONE, detail.scrollview.getVisibility());
        assertTrue(detail.txtContent.isShown());
        assertEquals("新版界面设计稿已上传到网盘，请大家在周三前提出意见。", detail.txtContent.getText().toString());
        // The first page holds ten replies, newest R212 first.
        assertEquals(10, detail.mReplyList.size());
        assertEquals("R212", detail.mReplyList.get(0).ReplyID);
        // The footer loads the older page; twelve in total means two more, ending at R201, and the
        // hint then reads the end-reached string.
        detail.mHintView.performClick();
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return detail.mReplyList.size() == 12; } }));
        assertEquals("R201", detail.mReplyList.get(11).ReplyID);
        assertEquals(detail.getString(R.string.footer_hint_is_end), detail.mHintView.getText().toString());
    }

    /** A notice's document opens in the paged preview, a page at a time. */
    @Test
    public void documentOpensPaged() throws Exception {
        NoticeDetailBCActivity detail = openDetail("N1002");
        attachment(detail.mAttachContainer, "界面评审意见.docx").performClick();
        // A .docx file first goes through OfficeBrowserActivity, which in turn starts
        // OfficeActivity.
        final OfficeActivity office = started(started(detail, OfficeBrowserActivity.class), OfficeActivity.class);
        final WebView page = find(office.getWindow().getDecorView(), WebView.class);
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return shadowOf(page).getLastLoadedUrl() != null; } }));
        assertTrue(SessionMsgSendTest.shown(page).contains("第一页：首页配色调亮"));
        office.findViewById(R.id.open_office_btnNext).performClick();
        // The second page loads as "1.html", and after it the next button is disabled: two pages
        // in all.
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return shadowOf(page).getLastLoadedUrl().endsWith("1.html"); } }));
        assertTrue(SessionMsgSendTest.shown(page).contains("第二页：夜间模式"));
        assertFalse(office.findViewById(R.id.open_office_btnNext).isEnabled());
    }
}
