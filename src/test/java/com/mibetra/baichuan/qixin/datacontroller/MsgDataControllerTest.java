package com.mibetra.baichuan.qixin.datacontroller;

import static com.mibetra.baichuan.qixin.QixinFragmentTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mibetra.baichuan.protos.ServerProtobuf;
import com.mibetra.baichuan.qixin.QixinFragmentTest;
import com.sybefen.fxdblib.ChatDBHelper;
import com.sybefen.fxdblib.beans.MsgEntity;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessageTemp;
import com.sybefen.fxdblib.beans.SessionSumary;
import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvCtrl;
import com.sybefen.fxsocketlib.utils.FcpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.ChatState;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MsgDataControllerTest {
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        QixinFragmentTest.newProcess();
        // Each of these libraries keeps a static context, so without these assignments they would
        // still point at an earlier test's application.
        FcpUtils.s_ctx = app;
        FCLog.s_ctx = app;
        FcpConnectEnvCtrl.getInstance().setContext(app);
    }

    @After
    public void stopServer() {
        QixinFragmentTest.logout();
        server.stop();
    }

    /** A document message is uploaded through the send queue; the stand-in keeps its bytes and its server copy replaces the temp row. */
    @Test
    public void aFileMessageIsUploadedAndStored() throws Exception {
        // Multi-byte UTF-8 content, so the byte-for-byte check at the end also covers non-ASCII
        // data.
        final byte[] content = "季度报告".getBytes("UTF-8");
        final ChatDBHelper db = QixinFragmentTest.loginWithSession();
        SessionListRec session = new SessionListRec();
        session.setSessionId("d-shanhai-1");
        session.setSessionCategory("D");
        session.setSessionName("项目组");
        db.insertObject(session);
        File doc = new File(app.getCacheDir(), "report.txt");
        FileOutputStream out = new FileOutputStream(doc);
        out.write(content);
        out.close();

        final SessionMessageTemp tmp = new SessionMessageTemp();
        tmp.setSessionid("d-shanhai-1");
        // Type D with one entity that carries a local file path makes this a document upload
        // rather than a text.
        tmp.setMessageType("D");
        MsgEntity entity = new MsgEntity();
        entity.setLocalPath(doc.getAbsolutePath());
        tmp.addEntity(entity);
        MsgDataController.getInstance(app).sendMessage(tmp);

        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return db.getLocalMsgByLocalid(tmp.getId()) == null; } }));
        // Nothing else is said in the session meanwhile, so the last message in account 1001's
        // copy is the one just sent.
        List<ServerProtobuf.MessageItem> stored = ChatState.messages(server, "d-shanhai-1", "1001");
        final ServerProtobuf.MessageItem sent = stored.get(stored.size() - 1);
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return db.getLastMsgid("d-shanhai-1") == sent.getMessageId(); } }));
        assertEquals("D", sent.getMessageType());
        assertEquals(tmp.getClientPostId(), sent.getClientPostId());
        JsonNode file = new ObjectMapper().readTree(sent.getContent());
        assertEquals("report.txt", file.get("Name").asText());
        assertArrayEquals(content, ChatState.file(server, file.get("File").asText()));
    }

    /** A sync after an earlier one lists six changed sessions (two seeded, four new); the messages of every new one are fetched. */
    @Test
    public void everySessionOfALongSyncGetsItsMessages() throws Exception {
        // A summary row keyed LocalLastMessageId with value 1 stands for the earlier sync, so the
        // next sync lists only the sessions changed since then.
        final ChatDBHelper db = QixinFragmentTest.loginWithSession();
        SessionSumary synced = new SessionSumary();
        synced.setKey("LocalLastMessageId");
        synced.setLocalLastMessageId(1);
        db.insertObject(synced);
        List<String> ids = new ArrayList<String>();
        List<Long> lasts = new ArrayList<Long>();
        for (int i = 1; i <= 4; i++) {
            // say returns the id of the message it posts, and that id must end up as the session's
            // last local message id.
            String id = ChatState.create(server, "D", "小组" + i, "1001", "1002");
            ids.add(id);
            lasts.add(server.chat.say("1002", id, "第" + i + "组"));
        }

        // Creating the controller is the only call made here, and the sync then runs without any
        // further call.
        MsgDataController.getInstance(app);
        for (int i = 0; i < ids.size(); i++) {
            final String id = ids.get(i);
            final long last = lasts.get(i);
            // The session id is the assertion message, so a failure names the session whose
            // messages never arrived.
            assertTrue(id, await(new QixinFragmentTest.Condition() { public boolean holds() { return db.getLastMsgid(id) == last; } }));
        }
        // the thumbnails the sync fetches ahead finish before the logout, so no reply reaches a closed task
        final MsgDataController controller = MsgDataController.getInstance(app);
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return controller.downloadingTasks.isEmpty(); } }));
    }
}
