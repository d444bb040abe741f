package com.mibetra.baichuan.netdisk;

import static com.mibetra.baichuan.fw.account.LoginActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.HomeActivityTest;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.ReminderManager;
import com.mibetra.baichuan.files.FileInfo;
import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.mine.UserDownFileActivity;
import com.mibetra.baichuan.network.AttachLoad;
import com.mibetra.baichuan.office.FsUtils;
import com.mibetra.baichuan.office.OfficeActivity;
import com.mibetra.baichuan.office.OfficeBrowserActivity;
import com.mibetra.baichuan.qixin.QixinFragmentTest;
import com.mibetra.baichuan.qixin.message.SelectSessionActivity;
import com.mibetra.baichuan.qixin.message.SessionMsgSendTest;
import com.mibetra.baichuan.protos.ServerProtobuf;
import com.mibetra.baichuan.utils.IOUtils;
import com.sybefen.fxdblib.ChatDBHelper;
import com.sybefen.fxdblib.DB_Ctrl;
import com.sybefen.fxdblib.beans.SessionListRec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;

import standin.ChatState;
import standin.StandInServer;

/** The net disk from home's 发现 tab: its folders and files, against the stand-in's seeded tree. */
@RunWith(RobolectricTestRunner.class)
public class NetDiskActivityTest {
    StandInServer server;
    HomeActivity home;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        QixinFragmentTest.newProcess();
    }

    /** Signs out as the settings do; requests still under way end here, not against the next test's server. */
    @After
    public void stopServer() throws Exception {
        if (home != null) BaichuanAccountSignedIn.getCurrent().signOut(home);
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        QixinFragmentTest.logout();
        server.stop();
    }

    /** Runs the main looper, its clock going on 100 ms a turn (the lists fill 500 ms after an answer), until c holds or ~20 s have passed. */
    static boolean await(QixinFragmentTest.Condition c) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (c.holds()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    /** Logs 张伟 in, shows the 发现 tab and taps its 网盘 row: the net disk screen the app starts. */
    NetDiskActivity openNetDisk() throws Exception {
        home = HomeActivityTest.loginToHome("13800000001", "zhang123");
        ((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView probe = ((ListFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.home_pager + ":2")).getListView();
        for (int i = 0; i < probe.getAdapter().getCount(); i++) {
            if (probe.getAdapter().getItemId(i) == R.drawable.icon_netdisk) probe.performItemClick(null, i, R.drawable.icon_netdisk);
        }
        return Robolectric.buildActivity(NetDiskActivity.class, nextStarted(home)).setup().visible().get();
    }

    /** Waits for the fragment's listing and gives each row's name and summary. */
    static String rows(final NetDiskFileFragment fragment) throws Exception {
        assertTrue(await(() -> fragment.adapter != null && fragment.adapter.getCount() > 0));
        return text(fragment);
    }

    static String text(NetDiskFileFragment fragment) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < fragment.adapter.getCount(); i++) {
            View row = fragment.adapter.getView(i, null, fragment.listView);
            s.append(((TextView) row.findViewById(R.id.tv_file_name)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tv_file_source)).getText()).append(';');
        }
        return s.toString();
    }

    static int position(NetDiskFileFragment fragment, String name) {
        for (int i = 0; i < fragment.adapter.getCount(); i++) {
            View row = fragment.adapter.getView(i, null, fragment.listView);
            if (((TextView) row.findViewById(R.id.tv_file_name)).getText().toString().equals(name)) return i;
        }
        throw new AssertionError(name);
    }

    /**
     * The file tab lists the enterprise's root, folders first; a folder opens on its own screen;
     * a file deleted meanwhile shows the server's tip, whose button goes back up to the folder
     * above, which lists without it.
     */
    @Test
    public void listsFoldersOpensOneAndGoesBackUpFromAGoneFile() throws Exception {
        NetDiskActivity disk = openNetDisk();
        NetDiskFileFragment root = disk.mNetDiskFileFragment;
        assertEquals("产品资料 1个文件夹,2个文件;行政 没有文件;周报.txt 48 B;", rows(root));

        root.listView.performItemClick(null, root.listView.getHeaderViewsCount() + position(root, "产品资料"), 0);
        Intent open = nextStarted(disk);
        assertEquals("F3011", open.getStringExtra(NetDiskFilePreViewActivity.FILE_ID));
        NetDiskFilePreViewActivity folder = Robolectric.buildActivity(NetDiskFilePreViewActivity.class, open).setup().visible().get();
        assertEquals("产品资料", folder.getSupportActionBar().getTitle());
        NetDiskFileFragment sub = (NetDiskFileFragment) folder.getSupportFragmentManager().findFragmentById(R.id.frame_netdisk_container);
        assertEquals("设计稿 1个文件;需求说明.docx 120 B;安装包.zip 143 B;", rows(sub));

        server.netDisk.delete("D2", "1002");
        sub.adapter.getView(position(sub, "需求说明.docx"), null, sub.listView).performClick();
        assertTrue(await(() -> FsUtils.tipDialog != null && FsUtils.tipDialog.isShowing()));
        assertEquals("该文件已被删除", ((TextView) FsUtils.tipDialog.findViewById(R.id.dialog_message)).getText().toString());
        FsUtils.tipDialog.findViewById(R.id.btnAlertPositive).performClick();
        assertTrue(folder.isFinishing());
        assertTrue(await(() -> text(sub).equals("设计稿 1个文件;安装包.zip 143 B;")));
    }

    /** Each trends row: a date header's date and weekday, or a change's file, operation and unread dot. */
    static String trendRows(TrendsFragment trends) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < trends.adapter.getCount(); i++) {
            View row = trends.adapter.getView(i, null, trends.listView);
            if (trends.adapter.getItemViewType(i) == TrendsFragment.Item.TYPE_DATE_STR) {
                s.append(((TextView) row.findViewById(2131165919)).getText()).append(' ')
                        .append(((TextView) row.findViewById(2131165942)).getText()).append(';');
            } else {
                s.append(((TextView) row.findViewById(2131165919)).getText()).append(' ')
                        .append(((TextView) row.findViewById(2131165940)).getText())
                        .append(row.findViewById(2131165589).getVisibility() == View.VISIBLE ? " •;" : ";");
            }
        }
        return s.toString();
    }

    /**
     * The trends tab lists the enterprise's changes newest first under a header a day, others'
     * changes since the last look marked unread; a pull-up pages on without repeating any; a
     * deleted file's row opens nothing; the next look has nothing unread.
     */
    @Test
    public void trendsListChangesByDayWithTheUnreadMarked() throws Exception {
        NetDiskActivity disk = openNetDisk();
        ((ViewPager) disk.findViewById(R.id.vp_pages)).setCurrentItem(1);
        final TrendsFragment trends = disk.mTrendsFragment;
        assertTrue(await(() -> trends.adapter != null && trends.adapter.getCount() > 0));
        String all = "2025.12.5 星期五;旧通讯录.xls 删除 •;需求说明.docx 修改 •;首页.png 上传 •;"
                + "2025.12.4 星期四;需求说明.docx 上传;2025.12.3 星期三;安装包.zip 上传;";
        assertEquals(all, trendRows(trends));
        assertTrue(trends.adapter.isItemViewTypePinned(trends.adapter.getItemViewType(0)));

        final int asked = server.getRequests().size();
        trends.loadDynamics(false, trends.lastOperateTime);
        assertTrue(await(() -> server.getRequests().size() > asked));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(all, trendRows(trends));

        trends.adapter.getView(1, null, trends.listView).performClick();
        assertEquals(null, shadowOf(disk).getNextStartedActivity());

        trends.loadDynamics(true, 0);
        assertTrue(await(() -> !trendRows(trends).contains("•")));
    }

    /**
     * The search button opens the search: an empty query asks nothing; a keyword lists the
     * folders and files named with it, and a found folder opens; the keyword is kept in the
     * history, which the next search shows.
     */
    @Test
    public void searchFindsByNameAndKeepsTheHistory() throws Exception {
        NetDiskActivity disk = openNetDisk();
        disk.mNetDiskFileFragment.getView().findViewById(R.id.net_disk_search).performClick();
        ActivityController<NetDiskSearchActivity> controller = Robolectric.buildActivity(NetDiskSearchActivity.class, nextStarted(disk)).setup();
        final NetDiskSearchActivity search = controller.get();
        int asked = server.getRequests().size();
        search.findViewById(R.id.gobackbutton).performClick();
        assertEquals(asked, server.getRequests().size());

        EditText keyword = (EditText) search.findViewById(R.id.et_search_);
        keyword.setText("设计");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(await(() -> search.mNetDiskAdapter != null));
        assertEquals(1, search.mNetDiskAdapter.getCount());
        search.mListView.performItemClick(null, search.mListView.getHeaderViewsCount(), 0);
        assertEquals("F3012", nextStarted(search).getStringExtra(NetDiskFilePreViewActivity.FILE_ID));

        controller.pause();
        SharedPreferences history = search.getSharedPreferences("searchhistory", 0);
        assertEquals(1, history.getInt("size", 0));
        assertEquals("设计", history.getString("0", null));
        disk.mNetDiskFileFragment.getView().findViewById(R.id.net_disk_search).performClick();
        NetDiskSearchActivity again = Robolectric.buildActivity(NetDiskSearchActivity.class, nextStarted(disk)).setup().get();
        assertEquals("设计", again.mHistoryListview.getAdapter().getItem(0));
    }

    /** The screen the app starts, built from its intent, once the one before has started it. */
    static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) throws Exception {
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Opens a folder of the fragment's listing on its own screen and gives that screen's listing. */
    NetDiskFileFragment openFolder(NetDiskFileFragment fragment, String name) throws Exception {
        rows(fragment);
        fragment.listView.performItemClick(null, fragment.listView.getHeaderViewsCount() + position(fragment, name), 0);
        NetDiskFilePreViewActivity folder = next(fragment.getActivity(), NetDiskFilePreViewActivity.class);
        NetDiskFileFragment sub = (NetDiskFileFragment) folder.getSupportFragmentManager().findFragmentById(R.id.frame_netdisk_container);
        rows(sub);
        return sub;
    }

    static void tapFile(NetDiskFileFragment fragment, String name) {
        fragment.adapter.getView(position(fragment, name), null, fragment.listView).performClick();
    }

    /**
     * A document opens in the paged preview: the net disk's preview token, then the preview
     * service's page count and pages, one at a time.
     */
    @Test
    public void aDocumentOpensPagedInThePreview() throws Exception {
        NetDiskFileFragment folder = openFolder(openNetDisk().mNetDiskFileFragment, "产品资料");
        tapFile(folder, "需求说明.docx");
        OfficeBrowserActivity browser = next(folder.getActivity(), OfficeBrowserActivity.class);
        final OfficeActivity office = next(browser, OfficeActivity.class);
        final WebView web = (WebView) office.findViewById(R.id.webView1);
        assertTrue(await(() -> shadowOf(web).getLastLoadedUrl() != null));
        assertTrue(SessionMsgSendTest.shown(web).contains("第一章 背景"));
        ViewGroup title = (ViewGroup) office.findViewById(R.id.title_layout);
        for (int i = 0; i < title.getChildCount(); i++) {
            if (title.getChildAt(i) instanceof TextView) assertEquals("文档(1/2)", ((TextView) title.getChildAt(i)).getText().toString());
        }

        office.findViewById(R.id.open_office_btnNext).performClick();
        assertTrue(await(() -> shadowOf(web).getLastLoadedUrl().endsWith("1.html")));
        assertTrue(SessionMsgSendTest.shown(web).contains("第二章 目标"));
        assertFalse(office.findViewById(R.id.open_office_btnNext).isEnabled());
    }

    /** Text and images open from their copy, downloaded over the socket with the net disk's token. */
    @Test
    public void textAndImagesOpenFromTheirDownloadedCopy() throws Exception {
        NetDiskActivity disk = openNetDisk();
        rows(disk.mNetDiskFileFragment);
        tapFile(disk.mNetDiskFileFragment, "周报.txt");
        OfficeActivity text = next(disk, OfficeActivity.class);
        final WebView textView = (WebView) text.findViewById(R.id.webView1);
        assertTrue(await(() -> shadowOf(textView).getLastLoadedUrl() != null));
        assertEquals("\uFEFF本周：网盘联调完成，下周发布。", SessionMsgSendTest.shown(textView));
        assertEquals("UTF-8", textView.getSettings().getDefaultTextEncodingName()); // from the byte-order mark

        NetDiskFileFragment designs = openFolder(openFolder(disk.mNetDiskFileFragment, "产品资料"), "设计稿");
        tapFile(designs, "首页.png");
        OfficeActivity image = next(designs.getActivity(), OfficeActivity.class);
        final WebView imageView = (WebView) image.findViewById(R.id.webView1);
        assertTrue(await(() -> shadowOf(imageView).getLastLoadDataWithBaseURL() != null));
        String page = shadowOf(imageView).getLastLoadDataWithBaseURL().data;
        String path = page.substring(page.indexOf("src='file:///") + 13, page.indexOf("'/>"));
        assertEquals(74, new File(path).length());
    }

    /**
     * A file the preview can't show is downloaded from the viewer's menu: a net disk token, the
     * socket download, the file under its name in the download folder and a notification leading
     * to the downloads; the me tab's 下载的文件 lists it, its row showing its name, opens it and deletes it.
     */
    @Test
    public void aDownloadIsListedUnderDownloadsWhereItOpensAndDeletes() throws Exception {
        NetDiskFileFragment folder = openFolder(openNetDisk().mNetDiskFileFragment, "产品资料");
        tapFile(folder, "安装包.zip");
        OfficeBrowserActivity browser = next(folder.getActivity(), OfficeBrowserActivity.class);
        browser.more();
        ShadowDialog.getLatestDialog().findViewById(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        final File landed = new File(IOUtils.getInstance().getDownloadDir(), "安装包.zip");
        assertTrue(await(() -> landed.length() == 143));
        Application app = RuntimeEnvironment.getApplication();
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("下载成功！点击进入下载列表", ((TextView) done.contentView.apply(app, null).findViewById(R.id.result)).getText().toString());
        assertEquals(UserDownFileActivity.class.getName(), shadowOf(done.contentIntent).getSavedIntent().getComponent().getClassName());

        ((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_pager + ":3")
                .getView().findViewById(R.id.ll_content_filedown).performClick();
        UserDownFileActivity downloads = next(home, UserDownFileActivity.class);
        ListView list = (ListView) downloads.findViewById(R.id.downListView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(landed.getPath(), ((FileInfo) list.getAdapter().getItem(0)).Path);
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = (TextView) list.getChildAt(0).findViewById(R.id.file_name_text);
        assertEquals("安装包.zip", name.getText().toString());
        assertTrue(name.getWidth() > 0);
        list.performItemClick(null, 0, 0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertFalse(landed.exists());
        assertEquals(0, list.getAdapter().getCount());
    }

    /** Six downloads asked for before the server has handed out any token: five run, each with its own notification, and the last token taken is refused. */
    @Test
    public void aSixthDownloadAskedBeforeAnyTokenIsRefused() throws Exception {
        home = HomeActivityTest.loginToHome("13800000001", "zhang123");
        ChatState.netDiskFile(server, "D7", "R301", "月报", "十二月");
        ChatState.netDiskFile(server, "D8", "R301", "年报", "全年");
        String[] ids = {"D1", "D2", "D3", "D4", "D7", "D8"};
        final File[] landed = new File[ids.length];
        for (int i = 0; i < ids.length; i++) {
            landed[i] = new File(RuntimeEnvironment.getApplication().getCacheDir(), ids[i]);
            AttachLoad.downloadNetDisk(ids[i], landed[i].getPath());
        }
        // the six tokens are handed out before the main thread takes any of them
        for (int i = 0; i < 250 && Collections.frequency(server.getRequests(), "/BA1ABaichuan/NetDisk/DownloadFile") < 6; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("只能同时下载五个文件，请稍后下载", ShadowToast.getTextOfLatestToast());
        // the tokens come back in any order: whichever is taken last is the one refused
        assertTrue(await(() -> landed(landed) == 5));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, landed(landed));
    }

    static int landed(File[] files) {
        int count = 0;
        for (File f : files) if (f.exists()) count++;
        return count;
    }

    /** A folder row drawn into a recycled file row drops the file's listener: a tap no longer opens that file. */
    @Test
    public void aFolderRowInARecycledFileRowOpensNoFile() throws Exception {
        NetDiskFileFragment root = openNetDisk().mNetDiskFileFragment;
        rows(root);
        View fileRow = root.adapter.getView(position(root, "周报.txt"), null, root.listView);
        assertFalse(root.adapter.getView(position(root, "行政"), fileRow, root.listView).performClick());
    }

    /** News on the net disk opens it on the trends tab with the count on its tab; reading them clears it. */
    @Test
    public void newsOpenTheNetDiskOnItsTrends() throws Exception {
        ReminderManager.setRemindCount(5, 3);
        NetDiskActivity disk = openNetDisk();
        assertEquals(1, ((ViewPager) disk.findViewById(R.id.vp_pages)).getCurrentItem());
        assertEquals(3, disk.mNetDiskCount);
        final TrendsFragment trends = disk.mTrendsFragment;
        assertTrue(await(() -> trends.adapter != null && trends.adapter.getCount() > 0));
        assertEquals(0, ReminderManager.getRemindCount(5));
        assertEquals(0, disk.mNetDiskCount);
    }

    /**
     * A trends row's share icon asks for the file's link and offers the channels; sending it to a
     * colleague opens the chat picker with the link, which serves the file; the chat picked takes
     * the link as a text message, which the server stores.
     */
    @Test
    public void aSharedLinkIsSentIntoAChat() throws Exception {
        NetDiskActivity disk = openNetDisk();
        ((ViewPager) disk.findViewById(R.id.vp_pages)).setCurrentItem(1);
        final TrendsFragment trends = disk.mTrendsFragment;
        assertTrue(await(() -> trends.adapter != null && trends.adapter.getCount() > 0));
        trends.adapter.getView(2, null, trends.listView).findViewById(2131165587).performClick();
        assertTrue(await(() -> !trends.shareUrl.isEmpty()));
        // the chats the home screen synced on connecting
        final ChatDBHelper db = DB_Ctrl.getInstance().getChatDBHelper(RuntimeEnvironment.getApplication(), "chat_1001.db");
        assertTrue(await(() -> !db.getSessions().isEmpty()));
        ShadowDialog.getLatestDialog().findViewById(0).performClick();
        SelectSessionActivity picker = next(disk, SelectSessionActivity.class);
        final String link = picker.getIntent().getStringExtra("netdisk");
        try (InputStream in = new URL(link).openStream()) {
            assertEquals("第一章 背景：客户需要在手机上查看网盘文件。\f第二章 目标：文件、搜索、动态与下载。",
                    new String(in.readAllBytes(), "UTF-8"));
        }

        final ListView sessions = (ListView) picker.findViewById(R.id.fx_lv_customer_list);
        assertTrue(sessions.getAdapter().getCount() > 1);
        sessions.performItemClick(null, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).performClick();
        assertTrue(picker.isFinishing());
        final String picked = ((SessionListRec) sessions.getAdapter().getItem(1)).getSessionId();
        assertTrue(await(() -> {
            for (ServerProtobuf.MessageItem m : ChatState.messages(server, picked, "1001")) {
                if (link.equals(m.getContent())) return true;
            }
            return false;
        }));
    }
}
