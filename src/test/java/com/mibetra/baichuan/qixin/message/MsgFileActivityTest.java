package com.mibetra.baichuan.qixin.message;

import static com.mibetra.baichuan.fw.account.LoginActivityTest.nextStarted;
import static com.mibetra.baichuan.qixin.QixinFragmentTest.await;
import static com.mibetra.baichuan.qixin.message.SelectUserActivityTest.home;
import static com.mibetra.baichuan.qixin.message.SelectUserActivityTest.openChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.QixinFragmentTest;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.sybefen.fxdblib.beans.SessionMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The attachment history, opened from the chat's file panel: the documents of 张伟's sessions. */
@RunWith(RobolectricTestRunner.class)
public class MsgFileActivityTest {
    /**
     * Started anew for each test and stopped in stopServer, so every test talks to its own server
     * on the default port.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        QixinFragmentTest.newProcess();
    }

    @After
    public void stopServer() {
        MsgDataController.destroy();
        QixinFragmentTest.logout();
        server.stop();
    }

    /**
     * The received tab lists 李娜's documents with their sizes and senders, and offers more until a page
     * comes back empty; 张伟 sent none. Sending the document puts it into the chat
     * (项目组) the panel was opened from.
     */
    @Test
    public void receivedDocumentIsListedPagedAndSentIntoTheChat() throws Exception {
        final SessionMsgActivity chat = openChat(home(), "项目组");
        final ListView rows = (ListView) chat.findViewById(R.id.session_msg_list);
        chat.findViewById(R.id.panel_file).performClick();
        Intent filesIntent = nextStarted(chat);
        // setup() takes the activity through create, start and resume, so the adapters begin
        // loading here. They fill asynchronously, which is why every check below waits with await
        // instead of reading counts at once.
        final MsgFileActivity files = Robolectric.buildActivity(MsgFileActivity.class, filesIntent).setup().get();
        // The received adapter exists only once its first page has arrived, so both the null check
        // and the count of 2 are needed.
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return files.msgFileReceivedAdapter != null && files.msgFileReceivedAdapter.getCount() == 2; } }));
        ListView list = (ListView) files.findViewById(R.id.xlv_msg);
        View row = files.msgFileReceivedAdapter.getView(1, null, list); // after 设计方案.docx, the newer
        assertEquals("评审纪要.txt", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.txtDetail)).getText().toString().contains(" / 李娜 / "));

        // Nothing lays out views on its own here, so the list is measured and laid out at 480 by
        // 1600. This attaches the footer as a child that findViewById can reach.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        final TextView more = (TextView) list.findViewById(R.id.xlistview_footer_hint_textview);
        assertEquals("查看更多", more.getText().toString());
        ((View) more.getParent()).performClick();
        // Tapping the footer asks for the next page. The hint only changes to 没有更多了 once a page
        // comes back empty, and the count staying at 2 shows that nothing was appended.
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return "没有更多了".equals(more.getText().toString()); } }));
        assertEquals(2, files.msgFileReceivedAdapter.getCount());

        // 张伟 sent no documents, so the sent tab is expected to end with an empty adapter and the
        // 暂无数据 toast. The wait covers both, because the adapter can exist before the toast is
        // shown.
        files.findViewById(R.id.tab_sent).performClick();
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return files.msgFileSentAdapter != null && "暂无数据".equals(ShadowToast.getTextOfLatestToast()); } }));
        assertEquals(0, files.msgFileSentAdapter.getCount());
        // Switching back reloads the received list, so the test waits for its 2 rows before taking
        // row 1 from it.
        files.findViewById(R.id.tab_recevied).performClick();
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return files.msgFileReceivedAdapter.getCount() == 2; } }));

        // Row 1 is 评审纪要.txt. Its right-hand image opens a dialog, and that dialog's send button is
        // expected to finish the file screen.
        files.msgFileReceivedAdapter.getView(1, null, list).findViewById(R.id.imgRight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).performClick();
        assertTrue(files.isFinishing());
        // The chat and the file screen were built separately, so the result is handed to the chat
        // explicitly, together with the intent that started the file screen.
        shadowOf(chat).receiveResult(filesIntent, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            int n = rows.getAdapter().getCount();
            // The chat list may briefly be empty while it reloads, so n is checked before reading
            // the last row. The last row must be a "D" message whose file path is
            // qx/review-notes.txt.
            SessionMessage last = n == 0 ? null : (SessionMessage) rows.getAdapter().getItem(n - 1);
            return last != null && "D".equals(last.getMessageType()) && "qx/review-notes.txt".equals(last.getFileMsgData().getFile()); } }));
    }
}
