/*
 * Drives the chat screen under Robolectric against a local StandInServer. Each test logs in
 * through the home screen and opens a session from the chat tab. It then performs one send (text,
 * mention, location, face, file, picture or voice) or one row-menu action, and polls until the
 * server's stored messages and the chat list agree. A new server is started before every test.
 * After every test, teardown destroys each screen built through screen(), logs out and drains the
 * main looper, so no background work leaks into the next test. The helpers rows, last, row,
 * position and stored read either the list adapter or the server's copy of a session, and
 * awaitSent combines them into one wait condition.
 */
package com.mibetra.baichuan.qixin.message;

import static com.mibetra.baichuan.fw.account.LoginActivityTest.nextStarted;
import static com.mibetra.baichuan.qixin.QixinFragmentTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.HomeActivityTest;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.office.OfficeActivity;
import com.mibetra.baichuan.office.OfficeBrowserActivity;
import com.mibetra.baichuan.photo.TestMediaStore;
import com.mibetra.baichuan.protos.ServerProtobuf;
import com.mibetra.baichuan.qixin.QixinFragmentTest;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.network.beans.AttachHistoryInfo;
import com.mibetra.baichuan.qixin.beans.LocationEntity;
import com.mibetra.baichuan.qixin.datacontroller.AudioController;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter;
import com.mibetra.baichuan.qixin.message.image.ImageBean;
import com.mibetra.baichuan.qixin.message.image.ImageGridActivity;
import com.mibetra.baichuan.fw.audio.Recorder;
import com.mibetra.baichuan.fw.audio.amr.AmrRecorder;
import com.mibetra.baichuan.qixin.message.image.ImagePagerActivity;
import com.mibetra.baichuan.qixin.message.image.PickedImages;
import com.mibetra.baichuan.utils.IOUtils;
import com.mibetra.baichuan.utils.SpeakerUtils;
import com.sybefen.fxdblib.beans.ImgMsgData;
import com.mibetra.baichuan.qixin.message.location.GaodeMapActivity;
import com.mibetra.baichuan.qixin.message.location.XLocationActivity;
import com.mibetra.baichuan.qixin.message.views.MsgEditText;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import standin.ChatState;
import standin.StandInServer;

/**
 * The chat screen's sends, from a chat opened on home's chat tab, against the stand-in. The menu
 * test, which leaves the most behind, runs last.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SessionMsgSendTest {
    /**
     * Replaced before every test and bound to the fixed DEFAULT_PORT; stored() and every ChatState
     * call read from it.
     */
    private StandInServer server;
    /**
     * Set by openChat; teardown finishes it only when a test got that far.
     */
    HomeActivity home;
    /**
     * Controller of the chat that openChat built; tests use it to destroy that chat or to hand it
     * a new intent.
     */
    ActivityController<SessionMsgActivity> opened;
    /**
     * Every controller built through screen(), plus any a test adds itself, so teardown can
     * destroy whichever are still alive.
     */
    final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    /**
     * Starts the server before QixinFragmentTest.newProcess resets the app's process state, so no
     * screen is built before both are ready.
     */
    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        QixinFragmentTest.newProcess();
    }

    @After
    public void stopServer() throws Exception {
        try {
            // the screens go, and what they and the logout left running ends, before the next test
            for (ActivityController<?> c : screens) if (!c.get().isDestroyed()) c.pause().stop().destroy();
            // The home screen was built outside screen(), so it is finished here rather than by
            // the loop above.
            if (home != null) home.finish();
            // Runs what the destructions posted to the main thread before logout changes the
            // account state.
            shadowOf(Looper.getMainLooper()).idle();
            QixinFragmentTest.logout();
            // Logout happens before the data controller is destroyed, so the logout still finds
            // the controller in place.
            MsgDataController.destroy();
            // About one second of idling in 50 rounds of 20 ms, which lets background threads post
            // their results and lets those results run on the main looper.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            // In a finally block so the server is stopped even when teardown throws; the next test
            // binds the same port.
            server.stop();
        }
    }

    /** Builds the screen the app started, as the system would. */
    <T extends Activity> T screen(Class<T> type, Intent started) {
        // setup() runs create, start and resume as the system would; the controller is kept so
        // teardown can destroy it.
        ActivityController<T> c = Robolectric.buildActivity(type, started).setup();
        screens.add(c);
        return c.get();
    }

    /** Waits until the server holds a new message of the type and the chat's last row is it. */
    void awaitSent(final SessionMsgActivity chat, final String sessionId, final String type, final long before) throws Exception {
        // The wait passes only once four things hold: the server's last id is above before, its
        // type matches, the list is not empty, and the list's last row carries the same id. A
        // temporary row that still has no server id therefore keeps it waiting. For example,
        // before=40 and a stored "T" with id 41 pass only when the last row also reports 41.
        assertTrue("server's last " + stored(sessionId).getMessageType() + stored(sessionId).getMessageId()
                + ", rows " + rows(chat).getCount(), await(() -> stored(sessionId).getMessageId() > before
                && type.equals(stored(sessionId).getMessageType()) && rows(chat).getCount() > 0
                && last(chat).getMessageId() == stored(sessionId).getMessageId()));
    }

    /** 张伟 logs in; once the chat tab lists the synced session of that name, a tap opens it. */
    SessionMsgActivity openChat(final String name) throws Exception {
        // Logs in with the fixture account through HomeActivityTest, which returns the home screen
        // it reached.
        home = HomeActivityTest.loginToHome("13800000001", "zhang123");
        final ListView sessions = (ListView) home.findViewById(R.id.sessionlist_listview);
        // A one-element array, because the lambda can only capture effectively final locals; if
        // several sessions share the name, the last index found wins.
        final int[] at = {-1};
        // Polls because the session list fills only after the sync finishes.
        assertTrue(await(() -> {
            for (int i = 0; i < sessions.getAdapter().getCount(); i++)
                if (name.equals(((SessionListRec) sessions.getAdapter().getItem(i)).getSessionName())) at[0] = i;
            return at[0] >= 0;
        }));
        // The clicked view is null; the list's item click handler works from the position alone.
        sessions.performItemClick(null, at[0], 0);
        Intent next = nextStarted(home);
        assertEquals(SessionMsgActivity.class.getName(), next.getComponent().getClassName());
        SessionMsgActivity chat = screen(SessionMsgActivity.class, next);
        // screen() has just appended the chat's controller, so the last element is it; the cast is
        // unchecked.
        opened = (ActivityController<SessionMsgActivity>) screens.get(screens.size() - 1);
        return chat;
    }

    /**
     * Every message helper reads this adapter, so the rows reflect what the chat screen itself
     * holds.
     */
    static ListAdapter rows(SessionMsgActivity chat) {
        return ((ListView) chat.findViewById(R.id.session_msg_list)).getAdapter();
    }

    static SessionMessage last(SessionMsgActivity chat) {
        ListAdapter a = rows(chat);
        // On an empty list the index is -1, which is why awaitSent checks that the count is above
        // zero before it calls this.
        return (SessionMessage) a.getItem(a.getCount() - 1);
    }

    /** The last message the server holds in the session, as 张伟 reads it. */
    ServerProtobuf.MessageItem stored(String sessionId) {
        // Reads the session as user 1001 sees it; an empty list makes get(-1) throw
        // IndexOutOfBoundsException, as the List contract requires.
        List<ServerProtobuf.MessageItem> all = ChatState.messages(server, sessionId, "1001");
        return all.get(all.size() - 1);
    }

    /** The row's view for the message at that position. */
    static View row(SessionMsgActivity chat, int position) {
        ListView list = (ListView) chat.findViewById(R.id.session_msg_list);
        // With no view to recycle, each call builds a fresh row view bound by the adapter,
        // listeners included, so callers click on views that are not attached to the list.
        return list.getAdapter().getView(position, null, list);
    }

    static int position(SessionMsgActivity chat, String type) {
        // Scans from the end, so it finds the most recent message of that type; it returns -1 when
        // there is none.
        for (int i = rows(chat).getCount() - 1; i >= 0; i--)
            if (type.equals(((SessionMessage) rows(chat).getItem(i)).getMessageType())) return i;
        return -1;
    }

    /** Long-presses the view and picks the menu item. */
    static void menu(View v, String item) {
        // The long press opens the menu dialog, which is then taken as the latest dialog
        // ShadowDialog saw.
        v.performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = (ListView) menu.findViewById(2131165367);
        // Entries are matched by their toString text, and every matching entry is clicked.
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if (item.equals(items.getAdapter().getItem(i).toString())) items.performItemClick(null, i, 0);
    }

    @Test
    public void aTextReplacesItsTempRowByTheServersMessage() throws Exception {
        final SessionMsgActivity chat = openChat("项目组");
        // The row count before sending; after the send exactly one row more is expected, so the
        // temporary row must be replaced, not kept beside the server's.
        int before = rows(chat).getCount();
        // The server's last id before sending, which awaitSent needs to tell the new message from
        // older ones.
        long sentBefore = stored("d-shanhai-1").getMessageId();
        MsgEditText input = (MsgEditText) chat.findViewById(R.id.msg_edit);
        input.setText("收到，下午过");
        chat.findViewById(R.id.btn_send).performClick();

        awaitSent(chat, "d-shanhai-1", "T", sentBefore);
        // One row more, not two: the temporary row was swapped for the server's message.
        assertEquals(before + 1, rows(chat).getCount());
        assertEquals("收到，下午过", last(chat).getContent());
        assertEquals("T", stored("d-shanhai-1").getMessageType());
        assertEquals("收到，下午过", stored("d-shanhai-1").getContent());
        // The server records the sender with a prefixed id, not the bare user id 1001.
        assertEquals("B.1001", stored("d-shanhai-1").getSenderId());
        assertNotNull(stored("d-shanhai-1").getClientPostId());
        // The input is emptied once the text is sent.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void aMentionPicksAMemberAndTheDraftIsBackOnReturn() throws Exception {
        SessionMsgActivity chat = openChat("项目组");
        MsgEditText input = (MsgEditText) chat.findViewById(R.id.msg_edit);
        input.setText("请看");
        // The caret is put at the end first, so the appended "@" is typed at the end of the text;
        // the typed "@" is what makes the chat start the member picker.
        input.setSelection(2);
        input.getText().append("@");
        Intent pick = nextStarted(chat);
        assertEquals(SelectSessionUserActivity.class.getName(), pick.getComponent().getClassName());
        SelectSessionUserActivity members = screen(SelectSessionUserActivity.class, pick);
        ListView list = (ListView) members.findViewById(R.id.fx_lv_customer_list);
        int wang = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((SessionListRec) list.getAdapter().getItem(i)).getSessionSubCategory().endsWith(".1002")) wang = i;
        list.performItemClick(null, wang, 0);
        // Robolectric does not route results between screens, so the picker's result is handed to
        // the chat by hand.
        shadowOf(chat).receiveResult(pick, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        assertTrue(input.getText().toString(), input.getText().toString().contains("王芳"));
        String draft = input.getText().toString();

        // leaving the chat keeps the draft; the session tapped again shows it
        chat.onBackPressed();
        // Running the chat through pause, stop and destroy is the step that has to keep the draft
        // for the next visit.
        opened.pause().stop().destroy();
        ListView sessions = (ListView) home.findViewById(R.id.sessionlist_listview);
        for (int i = 0; i < sessions.getAdapter().getCount(); i++)
            if ("项目组".equals(((SessionListRec) sessions.getAdapter().getItem(i)).getSessionName()))
                sessions.performItemClick(null, i, 0);
        // A new chat screen built from the intent home started for the second tap.
        SessionMsgActivity again = screen(SessionMsgActivity.class, nextStarted(home));
        assertEquals(draft, ((MsgEditText) again.findViewById(R.id.msg_edit)).getText().toString());
    }

    @Test
    public void aLocationIsSentAndItsRowOpensTheMap() throws Exception {
        final SessionMsgActivity chat = openChat("项目组");
        final long before = stored("d-shanhai-1").getMessageId();
        chat.findViewById(R.id.panel_location).performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        // The property gives the location screen the position it reports, and it is cleared in
        // finally so later tests never see it.
        System.setProperty("standin.location", "31.23,121.47,25,人民广场");
        try {
            XLocationActivity map = screen(XLocationActivity.class, started);
            // Lets the location screen run what it posted before its send button is pressed.
            shadowOf(Looper.getMainLooper()).idle();
            map.findViewById(R.id.btnSend).performClick();
            // The location screen's result goes back to the chat by hand, as in the mention test.
            shadowOf(chat).receiveResult(started, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        } finally {
            System.clearProperty("standin.location");
        }
        awaitSent(chat, "d-shanhai-1", "L", before);
        // The stored content carries the place name taken from the property.
        assertTrue(stored("d-shanhai-1").getContent(), stored("d-shanhai-1").getContent().contains("人民广场"));

        // The map image in the newest row is what opens the map screen.
        row(chat, rows(chat).getCount() - 1).findViewById(R.id.msg_location_mapimg).performClick();
        Intent shown = shadowOf(chat).getNextStartedActivity();
        assertEquals(GaodeMapActivity.class.getName(), shown.getComponent().getClassName());
        LocationEntity at = (LocationEntity) shown.getSerializableExtra("location");
        // Latitude and longitude arrive unchanged in the serialized LocationEntity, compared with
        // a tolerance of 1e-9.
        assertEquals(31.23, at.latitude, 1e-9);
        assertEquals(121.47, at.longitude, 1e-9);
    }

    @Test
    public void aFacePutsItsNameInTheTextAndAGifFaceIsSent() throws Exception {
        final SessionMsgActivity chat = openChat("项目组");
        final long before = stored("d-shanhai-1").getMessageId();
        chat.findViewById(R.id.btn_emoji).performClick();
        // Lets the face panel lay out its grids before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // a face of the upper grid goes into the text
        GridView faces = (GridView) chat.findViewById(R.id.face_grid).findViewById(R.id.Emoji_GridView);
        // The first face of the upper grid adds its bracketed name to the input rather than
        // sending.
        faces.performItemClick(null, 0, 0);
        assertEquals("[微笑]", ((MsgEditText) chat.findViewById(R.id.msg_edit)).getText().toString());
        // a GIF face is sent
        GridView gifs = (GridView) chat.findViewById(R.id.gif_grid).findViewById(R.id.Emoji_GridView);
        // The GIF grid shows four faces, so index 2 is the third.
        assertEquals(4, gifs.getAdapter().getCount());
        gifs.performItemClick(null, 2, 0);

        // A GIF face is sent at once as an "E" message, with no press of the send button.
        awaitSent(chat, "d-shanhai-1", "E", before);
        // The tapped position becomes the stored Index, and the pack id names the pack it came
        // from.
        assertEquals(2, last(chat).getEmotionMsgData().Index);
        assertEquals("FSB-0", last(chat).getEmotionMsgData().PackId);
        assertEquals(View.VISIBLE, row(chat, rows(chat).getCount() - 1).findViewById(R.id.emotion_icon).getVisibility());
    }

    @Test
    public void aReceivedAttachmentIsSentAgainFromTheFileScreen() throws Exception {
        final SessionMsgActivity chat = openChat("项目组");
        final long before = stored("d-shanhai-1").getMessageId();
        // The file panel opens the list of the session's earlier attachments.
        chat.findViewById(R.id.panel_file).performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(MsgFileActivity.class.getName(), started.getComponent().getClassName());
        final MsgFileActivity files = screen(MsgFileActivity.class, started);
        final ListView list = (ListView) files.findViewById(R.id.xlv_msg);
        final int[] at = {-1};
        // The adapter may still be null, and it may hold rows of other types; any attachment row
        // counts, and the last one found wins.
        assertTrue(await(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
                if (list.getAdapter().getItem(i) instanceof AttachHistoryInfo) at[0] = i;
            return at[0] >= 0;
        }));
        assertEquals("评审纪要.txt", ((AttachHistoryInfo) list.getAdapter().getItem(at[0])).AttachName);
        // The right-hand icon of the attachment row opens a dialog whose send button confirms the
        // forward.
        list.getAdapter().getView(at[0], null, list).findViewById(R.id.imgRight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).performClick();
        shadowOf(chat).receiveResult(started, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());

        awaitSent(chat, "d-shanhai-1", "D", before);
        assertEquals("评审纪要.txt", last(chat).getFileMsgData().getName());
        // The message points at the key the server already holds for the file; no copy under a new
        // key appears.
        assertEquals("qx/review-notes.txt", last(chat).getFileMsgData().getFile());

        // tapping the row downloads the file and shows it
        row(chat, rows(chat).getCount() - 1).findViewById(R.id.chat_go_layout).performClick();
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(OfficeActivity.class.getName(), open.getComponent().getClassName());
        OfficeActivity office = screen(OfficeActivity.class, open);
        final WebView page = (WebView) office.findViewById(R.id.webView1);
        assertTrue(await(() -> shadowOf(page).getLastLoadedUrl() != null));
        // The loaded URL is a file URI, so its path is the local copy that the downloaded bytes
        // are compared with.
        File shown = new File(Uri.parse(shadowOf(page).getLastLoadedUrl()).getPath());
        assertArrayEquals(ChatState.file(server, "qx/review-notes.txt"), Files.readAllBytes(shown.toPath()));
        assertEquals("UTF-8", page.getSettings().getDefaultTextEncodingName()); // from the byte-order mark
    }

    /** The text of the file the WebView loaded. */
    public static String shown(WebView page) throws Exception {
        // Decodes the whole loaded file as UTF-8; it must only be called once a URL has been
        // loaded.
        return new String(Files.readAllBytes(new File(Uri.parse(shadowOf(page).getLastLoadedUrl()).getPath()).toPath()), "UTF-8");
    }

    /** A received document opens in the paged preview of chat files, a page at a time. */
    @Test
    public void aReceivedDocumentOpensPagedInThePreview() throws Exception {
        final SessionMsgActivity chat = openChat("李娜");
        // Waits for the newest "D" row to be the named document, because older rows arrive through
        // the sync.
        assertTrue(await(() -> position(chat, "D") >= 0
                && "设计方案.docx".equals(((SessionMessage) rows(chat).getItem(position(chat, "D"))).getFileMsgData().getName())));
        row(chat, position(chat, "D")).findViewById(R.id.chat_go_layout).performClick();
        // The row opens a browser screen, which in turn starts the page viewer; both are built in
        // the order they were started.
        OfficeBrowserActivity browser = screen(OfficeBrowserActivity.class, shadowOf(chat).getNextStartedActivity());
        OfficeActivity office = screen(OfficeActivity.class, shadowOf(browser).getNextStartedActivity());
        final WebView page = (WebView) office.findViewById(R.id.webView1);
        assertTrue(await(() -> shadowOf(page).getLastLoadedUrl() != null));
        // The first loaded page holds the first page's text.
        assertTrue(shown(page).contains("第一页：交互稿评审通过。"));
        office.findViewById(R.id.open_office_btnNext).performClick();
        // The next button loads another page file whose URL ends in 1.html.
        assertTrue(await(() -> shadowOf(page).getLastLoadedUrl().endsWith("1.html")));
        assertTrue(shown(page).contains("第二页：视觉稿下周定稿。"));
    }

    @Test
    public void theMenuCopiesForwardsAndDeletes() throws Exception {
        final SessionMsgActivity chat = openChat("项目组");
        ((MsgEditText) chat.findViewById(R.id.msg_edit)).setText("周五评审");
        chat.findViewById(R.id.btn_send).performClick();
        // Waits only until the last row carries the server's newest id; the type is not checked
        // here.
        assertTrue(await(() -> last(chat).getMessageId() == stored("d-shanhai-1").getMessageId()));
        // The id of the sent text, kept to show later that it was removed only for the sender.
        final long sent = last(chat).getMessageId();

        menu(row(chat, rows(chat).getCount() - 1).findViewById(R.id.msg_link_text), "复制");
        ClipboardManager clip = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts exactly the message text on the clipboard.
        assertEquals("周五评审", clip.getText().toString());

        // forward into the single chat with 李娜
        menu(row(chat, rows(chat).getCount() - 1).findViewById(R.id.msg_link_text), "转发");
        Intent select = shadowOf(chat).getNextStartedActivity();
        assertEquals(SelectSessionActivity.class.getName(), select.getComponent().getClassName());
        SelectSessionActivity sessions = screen(SelectSessionActivity.class, select);
        ListView list = (ListView) sessions.findViewById(R.id.fx_lv_customer_list);
        // The list mixes row types, so only SessionListRec rows are checked, and the target
        // session is matched by its id.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i) instanceof SessionListRec
                    && "s-1001-1003".equals(((SessionListRec) list.getAdapter().getItem(i)).getSessionId()))
                list.performItemClick(null, i, 0);
        // The confirmation dialog's send starts the target chat with the repost flag set.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).performClick();
        Intent repost = nextStarted(sessions);
        assertTrue(repost.getBooleanExtra("isrepost", false));
        final SessionMsgActivity single = screen(SessionMsgActivity.class, repost);
        // Passes once the forwarded text is the target session's last stored message and the new
        // chat's last row has the same id.
        assertTrue(await(() -> "周五评审".equals(stored("s-1001-1003").getContent())
                && last(single).getMessageId() == stored("s-1001-1003").getMessageId()));

        // "更多" selects rows to delete; the sent one goes, for 张伟 only
        menu(row(chat, position(chat, "T")).findViewById(R.id.msg_link_text), "更多");
        ((SessionMsgAdapter) rows(chat)).toggleChecked(position(chat, "T"));
        chat.findViewById(R.id.btn_delete).performClick();
        // Once deleted, the server's last message as user 1001 reads it is no longer the sent one.
        assertTrue(await(() -> stored("d-shanhai-1").getMessageId() != sent));
        // User 1002 still gets the sent message as the last of the session, so the delete applies
        // to one reader only.
        assertEquals(sent, ChatState.messages(server, "d-shanhai-1", "1002").get(
                ChatState.messages(server, "d-shanhai-1", "1002").size() - 1).getMessageId());
    }

    /**
     * A picture 李娜 sent as original: tapped in the chat, the viewer offers 查看原图 with its size;
     * a tap downloads the original, shows it in place, and the button goes.
     */
    @Test
    public void aReceivedOriginalPictureIsShownInTheViewer() throws Exception {
        final SessionMsgActivity chat = openChat("李娜");
        final int[] at = {-1};
        // Finds the row whose image data names the HD key; polled because the row arrives through
        // the sync.
        assertTrue(await(() -> {
            for (int i = 0; i < rows(chat).getCount(); i++) {
                ImgMsgData image = ((SessionMessage) rows(chat).getItem(i)).getImgMsgData();
                if (image != null && "qx/whiteboard-hd.png".equals(image.getHDImg())) at[0] = i;
            }
            return at[0] >= 0;
        }));
        // the row's picture (below its progress overlay) takes a tap once its thumbnail is on the phone
        final View[] picture = new View[1];
        assertTrue(await(() -> {
            // The picture is the first child of the parent of the progress overlay, and it gets a
            // click listener only once the thumbnail is on the phone, hence the polling.
            picture[0] = ((ViewGroup) row(chat, at[0]).findViewById(R.id.img_progress_layout).getParent()).getChildAt(0);
            return picture[0].hasOnClickListeners();
        }));
        picture[0].performClick();
        Intent look = shadowOf(chat).getNextStartedActivity();
        assertEquals(QixinMultiImageLookActivity.class.getName(), look.getComponent().getClassName());
        final QixinMultiImageLookActivity viewer = screen(QixinMultiImageLookActivity.class, look);
        final View[] page = new View[1];
        assertTrue(await(() -> {
            // The pager is the first child of the content layout, and each of its children is one
            // page.
            ViewGroup pager = (ViewGroup) ((ViewGroup) viewer.findViewById(R.id.rl_content)).getChildAt(0);
            for (int i = 0; i < pager.getChildCount(); i++)
                // the layout shows the button until the page's picture is loaded; then only an original's keeps it, with its listener
                if (pager.getChildAt(i).findViewById(R.id.hd_image).getVisibility() == View.VISIBLE
                        && pager.getChildAt(i).findViewById(R.id.hd_image).hasOnClickListeners()) page[0] = pager.getChildAt(i);
            return page[0] != null;
        }));
        TextView button = (TextView) page[0].findViewById(R.id.hd_image);
        // The button text is the label followed by the original's size in KB.
        assertEquals("查看原图0.42KB", button.getText().toString());
        button.performClick();
        final ImageView shown = (ImageView) page[0].findViewById(R.id.iv_head);
        // Done once the button's box is gone and the image view holds a bitmap 192 wide, the width
        // of the downloaded original.
        assertTrue(await(() -> page[0].findViewById(R.id.hd_image_box).getVisibility() == View.GONE
                && shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 192));
        // The original is stored where the controller maps its key, and its bytes equal the
        // server's file.
        String local = MsgDataController.getInstance(chat).getMsgEntityLocalPath("qx/whiteboard-hd.png");
        assertArrayEquals(ChatState.file(server, "qx/whiteboard-hd.png"), Files.readAllBytes(new File(local).toPath()));
    }

    /** A forward to 王芳, with whom 张伟 has no chat: the session is made and the message goes into it. */
    @Test
    public void aForwardToAColleagueWithNoChatMakesTheSession() throws Exception {
        final SessionMsgActivity chat = openChat("项目组");
        ((MsgEditText) chat.findViewById(R.id.msg_edit)).setText("周五评审");
        chat.findViewById(R.id.btn_send).performClick();
        assertTrue(await(() -> last(chat).getMessageId() == stored("d-shanhai-1").getMessageId()));

        menu(row(chat, rows(chat).getCount() - 1).findViewById(R.id.msg_link_text), "转发");
        SelectSessionActivity sessions = screen(SelectSessionActivity.class, shadowOf(chat).getNextStartedActivity());
        // The new-session entry opens a user picker instead of an existing chat.
        sessions.findViewById(R.id.lv_ll_new_session).performClick();
        Intent pick = nextStarted(sessions);
        final SelectUserActivity picker = screen(SelectUserActivity.class, pick);
        // Picks the colleague by name in the list fragment of the picker.
        SelectUserActivityTest.pick(((android.support.v4.app.ListFragment) picker.getSupportFragmentManager()
                .findFragmentById(R.id.fgType)).getListView(), "王芳");
        SelectUserActivityTest.tapAction(picker);
        // The picker's result is read only after it is finishing, so the result code and intent
        // are final.
        assertTrue(await(() -> picker.isFinishing()));
        shadowOf(sessions).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).performClick();
        Intent repost = nextStarted(sessions);
        // The chat is started with a temporary session that the server has not created yet.
        assertTrue(((SessionListRec) repost.getSerializableExtra("sessioninfo")).isTempSession());
        final SessionMsgActivity single = screen(SessionMsgActivity.class, repost);

        // Polls until the chat swaps the temporary session for a real one and its last row matches
        // the server's newest message in that session.
        assertTrue(await(() -> !single.session.isTempSession() && rows(single).getCount() > 0
                && last(single).getMessageId() == stored(single.session.getSessionId()).getMessageId()));
        // The new session holds only the forwarded message.
        assertEquals(1, rows(single).getCount());
        assertEquals("周五评审", stored(single.session.getSessionId()).getContent());
        // As the other member reads it, the new session's sub category names the sender.
        assertEquals("B.1001", SelectUserActivityTest.sessionOf(server, "1002", single.session.getSessionId()).getSessionSubCategory());
    }

    @Test
    public void aRefusedSendStaysFailedAndResendSendsIt() throws Exception {
        final SessionMsgActivity chat = openChat("项目组");
        // Removes the sender from the session's participants, so the server refuses the send.
        ChatState.setParticipant(server, "d-shanhai-1", "1001", false);
        ((MsgEditText) chat.findViewById(R.id.msg_edit)).setText("还在吗");
        chat.findViewById(R.id.btn_send).performClick();
        // The failed marker on the newest row shows the refused send; the failure message lists
        // the status, the sending flag and both the local and the stored state.
        boolean failed = await(() -> row(chat, rows(chat).getCount() - 1).findViewById(R.id.sendfailedtext).getVisibility() == View.VISIBLE);
        assertTrue("status " + last(chat).getMsgSendingStatus() + " sending " + MsgDataController.getInstance(chat).isSending(last(chat))
                + " local " + last(chat).getLocalMsgid() + " temp " + MsgDataController.getInstance(chat).getDbHelper().getLocalMsgByLocalid(last(chat).getLocalMsgid())
                + " server " + stored("d-shanhai-1").getContent(), failed);
        assertEquals("还在吗", last(chat).getContent());
        // A failed row has either no server id or a local id, so it stays a local message.
        assertTrue(last(chat).getMessageId() <= 0 || last(chat).getLocalMsgid() > 0);

        // Restores membership before the retry, so the resend can succeed.
        ChatState.setParticipant(server, "d-shanhai-1", "1001", true);
        // Tapping the failed marker resends the same text.
        row(chat, rows(chat).getCount() - 1).findViewById(R.id.sendfailedtext).performClick();
        assertTrue(await(() -> "还在吗".equals(stored("d-shanhai-1").getContent())
                && last(chat).getMessageId() == stored("d-shanhai-1").getMessageId()));
    }

    @Test
    public void anEmptyTextIsNotSent() throws Exception {
        SessionMsgActivity chat = openChat("项目组");
        int before = rows(chat).getCount();
        long last = stored("d-shanhai-1").getMessageId();
        ((MsgEditText) chat.findViewById(R.id.msg_edit)).setText("   ");
        // Text made only of spaces hides the send button.
        assertEquals(View.GONE, chat.findViewById(R.id.btn_send).getVisibility());
        // performClick still runs the handler of a hidden view; the handler refuses with a toast.
        chat.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(chat.getString(R.string.send_msg_none)));
        // Neither the list nor the server gained a message.
        assertEquals(before, rows(chat).getCount());
        assertEquals(last, stored("d-shanhai-1").getMessageId());
    }

    /** The device's album as MediaStore lists it: the one picture at path. */
    public static class Album extends ContentProvider {
        /**
         * Set by albumHolds before the provider is created, and read on every query.
         */
        static String path;

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row's values come in a fixed order of five, whatever the projection;
            // MatrixCursor.addRow throws unless the projection has exactly five columns.
            // Selection, arguments and order are ignored.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[] {"1", "Camera", new File(path).getName(), path, "7"});
            return c;
        }

        public String getType(Uri uri) {
            // The remaining provider methods do nothing, so the album can only be read.
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone's album holds this one picture, written as a PNG at the given path on the mounted card. */
    static void albumHolds(String path, BufferedImage drawn) throws Exception {
        // The storage state is set to mounted before the external directory is written to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picture = new File(Environment.getExternalStorageDirectory(), path);
        picture.getParentFile().mkdirs();
        // ImageIO writes PNG bytes whatever the file's name, extension or none.
        ImageIO.write(drawn, "png", picture);
        Album.path = picture.getAbsolutePath();
        ProviderInfo album = new ProviderInfo();
        // Registered under the MediaStore authority, so the app's media queries reach Album
        // instead of the platform.
        album.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(Album.class).create(album);
    }

    @Test
    public void anAlbumImageIsUploadedWithAThumbnail() throws Exception {
        // A 400 by 300 picture, a 4:3 landscape, with a filled rectangle so it is not blank.
        BufferedImage drawn = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        drawn.getGraphics().fillRect(50, 50, 300, 200);
        albumHolds("DCIM/desk.png", drawn);

        final SessionMsgActivity chat = openChat("项目组");
        final long before = stored("d-shanhai-1").getMessageId();
        chat.findViewById(R.id.panel_image).performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), started.getComponent().getClassName());
        ImageGridActivity grid = screen(ImageGridActivity.class, started);
        final GridView images = (GridView) grid.findViewById(R.id.image_grid_view);
        // Two tiles: the camera tile at 0 and the one album picture at 1.
        assertTrue(await(() -> images.getAdapter() != null && images.getAdapter().getCount() == 2));
        images.getAdapter().getView(1, null, images).findViewById(R.id.checkbox).performClick();
        // A copy of the picked image, for putting back after the send.
        ArrayList<ImageBean> picked = new ArrayList<ImageBean>();
        picked.add((ImageBean) images.getAdapter().getItem(1));
        grid.findViewById(R.id.menu_send_textview).performClick();
        Intent send = nextStarted(grid);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(SessionMsgActivity.class.getName(), send.getComponent().getClassName());
        // The system parcels the picked images as the picker starts the chat; Robolectric hands
        // over the picker's own list, which it empties right after, so the parcelled copy is put back.
        assertTrue(send.getParcelableArrayListExtra(SessionMsgActivity.IMAGES).isEmpty());
        send.putParcelableArrayListExtra(SessionMsgActivity.IMAGES, picked);
        // Delivered to the chat that is already open, as when the picker starts it again with
        // ACTION_SEND.
        opened.newIntent(send);

        awaitSent(chat, "d-shanhai-1", "I", before);
        ImgMsgData sent = last(chat).getImgMsgData();
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(ChatState.file(server, sent.Image)));
        // The uploaded image keeps the 4:3 ratio; for 400 by 300, 4×300 and 3×400 are both 1200.
        assertEquals(4 * image.getHeight(), 3 * image.getWidth());
        BufferedImage thumb = ImageIO.read(new ByteArrayInputStream(ChatState.file(server, sent.Thumbnail)));
        // The thumbnail is 120 wide, and the height stored in the message is the one the thumbnail
        // really has.
        assertEquals(120, thumb.getWidth());
        assertEquals(thumb.getHeight(), sent.ThumbH);

        // the grid's camera tile: the photo taken is sent the same way
        final long albumSent = stored("d-shanhai-1").getMessageId();
        chat.findViewById(R.id.panel_image).performClick();
        ImageGridActivity again = screen(ImageGridActivity.class, shadowOf(chat).getNextStartedActivity());
        final GridView tiles = (GridView) again.findViewById(R.id.image_grid_view);
        assertTrue(await(() -> tiles.getAdapter() != null && tiles.getAdapter().getCount() == 2));
        // Tile 0 is the camera, so the tap starts an image capture instead of a preview.
        tiles.performItemClick(null, 0, 0);
        Intent camera = shadowOf(again).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Plays the camera by writing a JPEG to the output URI the grid asked for.
        ImageIO.write(drawn, "jpg", new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // A RESULT_OK with no data: the grid has to rely on the output path it chose.
        shadowOf(again).receiveResult(camera, Activity.RESULT_OK, null);
        ImagePagerActivity taken = screen(ImagePagerActivity.class, shadowOf(again).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        picked = PickedImages.selected(); // the parcelled copy, as above
        taken.findViewById(R.id.tv_send).performClick();
        Intent shot = nextStarted(taken);
        assertEquals(Intent.ACTION_SEND, shot.getAction());
        shot.putParcelableArrayListExtra(SessionMsgActivity.IMAGES, picked);
        opened.newIntent(shot);

        awaitSent(chat, "d-shanhai-1", "I", albumSent);
        sent = last(chat).getImgMsgData();
        image = ImageIO.read(new ByteArrayInputStream(ChatState.file(server, sent.Image)));
        assertEquals(4 * image.getHeight(), 3 * image.getWidth());
        assertEquals(120, ImageIO.read(new ByteArrayInputStream(ChatState.file(server, sent.Thumbnail))).getWidth());
    }

    /** A picture whose file name has no extension, previewed and sent as original. */
    @Test
    public void anOriginalPictureWithoutAnExtensionIsSent() throws Exception {
        // The name has no extension, while the bytes are still PNG.
        albumHolds("DCIM/desk", new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB));

        final SessionMsgActivity chat = openChat("项目组");
        final long before = stored("d-shanhai-1").getMessageId();
        chat.findViewById(R.id.panel_image).performClick();
        ImageGridActivity grid = screen(ImageGridActivity.class, shadowOf(chat).getNextStartedActivity());
        final GridView images = (GridView) grid.findViewById(R.id.image_grid_view);
        assertTrue(await(() -> images.getAdapter() != null && images.getAdapter().getCount() == 2));
        // A tap on the tile itself, not its checkbox, opens the preview pager.
        images.performItemClick(null, 1, 1);
        ImagePagerActivity preview = screen(ImagePagerActivity.class, shadowOf(grid).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        preview.findViewById(R.id.send_unzipped).performClick(); // 原图
        ArrayList<ImageBean> picked = PickedImages.selected();
        preview.findViewById(R.id.tv_send).performClick();
        Intent send = nextStarted(preview);
        send.putParcelableArrayListExtra(SessionMsgActivity.IMAGES, picked);
        opened.newIntent(send);

        awaitSent(chat, "d-shanhai-1", "I", before);
        // Sending as the original is recorded as IsSendingSrc 1.
        assertEquals(1, last(chat).getImgMsgData().IsSendingSrc);
    }

    /** The album picked from the grid's list is shown, and is still shown once the screen is turned. */
    @Test
    public void anAlbumPickedInTheGridStaysAfterARotation() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Two pictures, each in its own album, both listed through the test media store.
        TestMediaStore.install();
        TestMediaStore.addImage("Camera", "a.png", 100);
        TestMediaStore.addImage("Screenshots", "s.png", 50);
        SessionMsgActivity chat = openChat("项目组");
        chat.findViewById(R.id.panel_image).performClick();
        ActivityController<ImageGridActivity> grid =
                Robolectric.buildActivity(ImageGridActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
        screens.add(grid);
        final GridView images = (GridView) grid.get().findViewById(R.id.image_grid_view);
        // Three tiles: the camera tile and the two pictures.
        assertTrue(await(() -> images.getAdapter() != null && images.getAdapter().getCount() == 3));
        // albums are listed all-photos first, then by name: Camera, Screenshots
        grid.get().findViewById(R.id.image_grid_title_spinner).performClick();
        ListView albums = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listview);
        // Position 2 is Screenshots in that ordering, which holds one picture.
        albums.performItemClick(albums.getAdapter().getView(2, null, albums), 2, 2);
        // One tile only, the album's picture; no camera tile is counted in this view.
        assertEquals(1, images.getAdapter().getCount());
        // recreate plays a rotation; the choice of album has to survive it.
        grid.recreate();
        assertEquals(1, ((GridView) grid.get().findViewById(R.id.image_grid_view)).getAdapter().getCount());
    }

    @Test
    public void aHeldVoiceIsRecordedSentAndPlayed() throws Exception {
        final SessionMsgActivity chat = openChat("项目组");
        final long before = stored("d-shanhai-1").getMessageId();
        // Switches the input to the hold-to-talk button.
        chat.findViewById(R.id.btn_voice).performClick();
        View hold = chat.findViewById(R.id.btn_record);
        // The press starts a recording and sets recordPath.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The recording is written into the playback directory.
        assertEquals(IOUtils.getInstance().getPlayDir(), new File(chat.recordPath).getParentFile());
        // what the microphone would have written: three seconds of it
        byte[] voice = "#!AMR\n<three seconds>".getBytes("UTF-8");
        // The file's content stands for the recorded sound, and it is what the upload has to
        // carry.
        Files.write(new File(chat.recordPath).toPath(), voice);
        // Registers a length of 3000 ms for the file, so the player reports it when the duration
        // is read.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(chat.recordPath), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Releasing the button ends the recording and sends it.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));

        awaitSent(chat, "d-shanhai-1", "A", before);
        // 3000 ms is stored as a duration of 3 seconds.
        assertEquals(3, last(chat).getAudioMsgData().getDuration());
        // The server holds exactly the bytes written to the recording file.
        assertArrayEquals(voice, ChatState.file(server, last(chat).getAudioMsgData().getFile()));

        // the earpiece switch from the row's menu, then a tap plays it
        View bubble = row(chat, rows(chat).getCount() - 1).findViewById(R.id.content_Layout);
        // Picks whichever menu item switches away from the current output, so the switch happens
        // in either starting state.
        menu(bubble, SpeakerUtils.isSpeakerOn() ? "使用听筒模式" : "使用扬声器模式");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.speaker_tip).getVisibility());
        boolean speaker = SpeakerUtils.isSpeakerOn();
        // The tip names the output that is on after the switch.
        assertEquals(speaker ? "扬声器播放" : "听筒播放", ((TextView) chat.findViewById(R.id.speaker_tip)).getText().toString());
        // The row plays its local copy, so that path gets media info too, or the player could not
        // prepare it.
        String played = last(chat).getEntities().get(0).getLocalPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(played), new ShadowMediaPlayer.MediaInfo(3000, 0));
        row(chat, rows(chat).getCount() - 1).findViewById(R.id.content_Layout).performClick();
        // A tap on the bubble starts playback through the audio controller.
        assertTrue(AudioController.getInstance().isPlaying());
    }

    /** A recording started and then stopped is reported as stopped, not as failed. */
    @Test
    public void aFinishedRecordingIsNotReportedAsFailed() throws Exception {
        // Thread-safe, because the listener is called from the recorder's thread while the test
        // thread waits.
        final BlockingQueue<String> heard = new LinkedBlockingQueue<String>();
        AmrRecorder recorder = new AmrRecorder(new File(RuntimeEnvironment.getApplication().getCacheDir(), "r.amr").getPath());
        recorder.setListener(new Recorder.OnRecorderListener() {
            public void onRecordStart() { heard.add("start"); }
            public void onRecordStop(int duration) { heard.add("stop"); }
            public void onRecordError() { heard.add("error"); }
            public void onAmplitude(int amplitude) {}
        });
        // The recorder runs on its own thread; setActive starts and stops it from the test thread.
        new Thread(recorder).start();
        recorder.setActive(true);
        // Waits up to five seconds for each event in turn.
        assertEquals("start", heard.poll(5, TimeUnit.SECONDS));
        recorder.setActive(false);
        // Deactivating reports a stop, and no error comes in its place.
        assertEquals("stop", heard.poll(5, TimeUnit.SECONDS));
    }
}
