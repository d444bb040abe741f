package com.mibetra.baichuan.qixin.message;

import static com.mibetra.baichuan.fw.account.LoginActivityTest.nextStarted;
import static com.mibetra.baichuan.qixin.QixinFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.HomeActivityTest;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.protos.ServerProtobuf;
import com.mibetra.baichuan.qixin.QixinFragmentTest;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.message.views.MsgEditText;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

/** The chat screen's sends, from a chat opened on home's chat tab, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionMsgSendTest {
    private StandInServer server;
    HomeActivity home;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        QixinFragmentTest.newProcess();
    }

    @After
    public void stopServer() {
        QixinFragmentTest.logout();
        MsgDataController.destroy();
        server.stop();
    }

    /** 张伟 logs in; once the chat tab lists the synced session of that name, a tap opens it. */
    SessionMsgActivity openChat(final String name) throws Exception {
        home = HomeActivityTest.loginToHome("13800000001", "zhang123");
        final ListView sessions = (ListView) home.findViewById(R.id.sessionlist_listview);
        final int[] at = {-1};
        assertTrue(await(() -> {
            for (int i = 0; i < sessions.getAdapter().getCount(); i++)
                if (name.equals(((SessionListRec) sessions.getAdapter().getItem(i)).getSessionName())) at[0] = i;
            return at[0] >= 0;
        }));
        sessions.performItemClick(null, at[0], 0);
        Intent next = nextStarted(home);
        assertEquals(SessionMsgActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SessionMsgActivity.class, next).setup().get();
    }

    static ListAdapter rows(SessionMsgActivity chat) {
        return ((ListView) chat.findViewById(R.id.session_msg_list)).getAdapter();
    }

    static SessionMessage last(SessionMsgActivity chat) {
        ListAdapter a = rows(chat);
        return (SessionMessage) a.getItem(a.getCount() - 1);
    }

    /** The last message the server holds in the session. */
    ServerProtobuf.MessageItem stored(String sessionId) {
        List<ServerProtobuf.MessageItem> all = server.chatMessages(sessionId);
        return all.get(all.size() - 1);
    }

    @Test
    public void aTextReplacesItsTempRowByTheServersMessage() throws Exception {
        final SessionMsgActivity chat = openChat("项目组");
        int before = rows(chat).getCount();
        MsgEditText input = (MsgEditText) chat.findViewById(R.id.msg_edit);
        input.setText("收到，下午过");
        chat.findViewById(R.id.btn_send).performClick();

        assertTrue(await(() -> last(chat).getMessageId() == stored("d-shanhai-1").getMessageId()));
        assertEquals(before + 1, rows(chat).getCount());
        assertEquals("收到，下午过", last(chat).getContent());
        assertEquals("T", stored("d-shanhai-1").getMessageType());
        assertEquals("收到，下午过", stored("d-shanhai-1").getContent());
        assertEquals("B.1001", stored("d-shanhai-1").getSenderId());
        assertNotNull(stored("d-shanhai-1").getClientPostId());
        assertEquals("", input.getText().toString());
    }
}
