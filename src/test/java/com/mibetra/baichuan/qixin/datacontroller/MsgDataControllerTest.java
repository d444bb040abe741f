package com.mibetra.baichuan.qixin.datacontroller;

import static com.mibetra.baichuan.qixin.QixinFragmentTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.mibetra.baichuan.protos.ServerProtobuf;
import com.mibetra.baichuan.qixin.QixinFragmentTest;
import com.sybefen.fxdblib.ChatDBHelper;
import com.sybefen.fxdblib.beans.MsgEntity;
import com.sybefen.fxdblib.beans.SessionMessageTemp;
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

import standin.StandInServer;
import standin.fcp.FcpServer;

@RunWith(RobolectricTestRunner.class)
public class MsgDataControllerTest {
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        QixinFragmentTest.newProcess();
        FcpUtils.s_ctx = app;
        FCLog.s_ctx = app;
        FcpConnectEnvCtrl.getInstance().setContext(app);
    }

    @After
    public void stopServer() {
        QixinFragmentTest.logout();
        server.stop();
    }

    /** A document message is uploaded through the send queue and its server copy replaces the temp row. */
    @Test
    public void aFileMessageIsUploadedAndStored() throws Exception {
        final byte[] content = "季度报告".getBytes("UTF-8");
        final byte[][] received = new byte[1][];
        server.fcp.uploadRoute("BAXABaichuan.Messenger.SendDocumentMessage", new FcpServer.UploadHandler() {
            public byte[] handle(String account, byte[] startBody, byte[] file, byte[] completeBody) throws FcpServer.Failure {
                received[0] = file;
                try {
                    ServerProtobuf.SendDocumentMessageCompleteArg arg = ServerProtobuf.SendDocumentMessageCompleteArg.parseFrom(completeBody);
                    return ServerProtobuf.SendDocumentMessageCompleteResult.newBuilder().setMessage(ServerProtobuf.MessageItem.newBuilder()
                            .setMessageId(7).setPreviousMessageId(arg.getPreviousMessageId()).setMessageType("D")
                            .setMessageTime(5000).setSenderId(account).setContent(arg.getOriginalFileName())).build().toByteArray();
                } catch (Exception e) {
                    throw new FcpServer.Failure(1, e.toString());
                }
            }
        });
        final ChatDBHelper db = QixinFragmentTest.loginWithSession();
        File doc = new File(app.getCacheDir(), "report.txt");
        FileOutputStream out = new FileOutputStream(doc);
        out.write(content);
        out.close();

        final SessionMessageTemp tmp = new SessionMessageTemp();
        tmp.setSessionid("d1");
        tmp.setMessageType("D");
        MsgEntity entity = new MsgEntity();
        entity.setLocalPath(doc.getAbsolutePath());
        tmp.addEntity(entity);
        MsgDataController.getInstance(app).sendMessage(tmp);

        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return db.getLastMsgid("d1") == 7; } }));
        assertArrayEquals(content, received[0]);
        assertNotNull(tmp.getClientPostId());
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return db.getLocalMsgByLocalid(tmp.getId()) == null; } }));
    }
}
