/*
 * Tests the chat screen on its own, with no server. Each case sets the static socket context,
 * saves user 100 as the logged-in user, builds a SessionListRec and starts SessionMsgActivity with
 * it under the "sessioninfo" extra, the way the session list does. Stored rows are inserted
 * straight into the message controller's database before the activity is built, so they are there
 * when the screen first loads. Rows are inspected through the list adapter's getItem and getView.
 * The map screen's result is delivered to the chat by hand with receiveResult, and the
 * after-method destroys the shared controller after each test.
 */
package com.mibetra.baichuan.qixin.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.network.beans.SimpleBaichuanUserInfo;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxsocketlib.utils.FcpUtils;

import com.mibetra.baichuan.qixin.message.location.XLocationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SessionMsgActivityTest {

    @After
    public void closeController() {
        MsgDataController.destroy();
    }

    /** Logged in as B.100, with one stored message from B.200 in a show-names discussion. */
    SessionMsgActivity openDiscussion() {
        // as after the start (SplashActivity) and a login
        FcpUtils.s_ctx = RuntimeEnvironment.getApplication();
        // User 100 is the own account. The stored message's sender, B.200, is someone else, which
        // is why its row counts as received and shows a sender line.
        SimpleBaichuanUserInfo me = new SimpleBaichuanUserInfo();
        me.BaichuanUserId = "100";
        UserInfoFileUtil.saveLoginedEnterpriseInfo(me);
        SessionListRec session = new SessionListRec();
        session.setSessionId("D.1");
        session.setSessionCategory("D");
        session.setSessionName("项目组");
        // With show-names on, received rows in this discussion show their sender line, as
        // opensFromTheSessionListIntentWithTheStoredMessages asserts.
        session.setSetShowNames(true);
        SessionMessage stored = new SessionMessage();
        stored.setSessionid("D.1");
        // A positive message id, 7, alongside type "T". The row renders as text into
        // msg_link_text, which the text helper reads.
        stored.setMessageId(7);
        stored.setMessageType("T");
        stored.setSenderId("B.200");
        stored.setContent("明天开会");
        stored.setMessageTime(System.currentTimeMillis());
        // This insert must come before buildActivity: the activity reads its rows during setup,
        // and a later insert would not be listed.
        MsgDataController.getInstance(RuntimeEnvironment.getApplication()).getDbHelper().insertObject(stored);

        // the intent QixinFragment sends for a tapped session
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SessionMsgActivity.class);
        intent.putExtra("sessioninfo", session);
        // An unread count of 0 matches the intent the session list sends for a tapped session that
        // has nothing new.
        intent.putExtra("com.mibetra.fs.ui.message.IM_UNREAD_COUNT", 0);
        return Robolectric.buildActivity(SessionMsgActivity.class, intent).setup().get();
    }

    /** A discussion whose history was cleared (no stored rows, epoch 7): a drag at its top asks for older messages and the chat stays. */
    @Test
    public void aDragAtTheTopOfAClearedChatKeepsItOpen() {
        // The same login setup as openDiscussion, but nothing is stored and the session's epoch
        // message id is 7. Together these stand for a history that was cleared.
        FcpUtils.s_ctx = RuntimeEnvironment.getApplication();
        SimpleBaichuanUserInfo me = new SimpleBaichuanUserInfo();
        me.BaichuanUserId = "100";
        UserInfoFileUtil.saveLoginedEnterpriseInfo(me);
        SessionListRec session = new SessionListRec();
        session.setSessionId("D.2");
        session.setSessionCategory("D");
        session.setEpochMessageId(7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SessionMsgActivity.class);
        intent.putExtra("sessioninfo", session);
        SessionMsgActivity activity = Robolectric.buildActivity(SessionMsgActivity.class, intent).setup().get();

        ListView list = (ListView) activity.findViewById(R.id.session_msg_list);
        // These calls reproduce a drag by hand. onScroll reports first visible 0 and 0 items, the
        // top of an empty list, and the touch-scroll state change that follows is what asks for
        // older messages.
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        scroll.onScroll(list, 0, 0, 0);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // Runs one second of main-looper time, so any delayed work posted by that request gets to
        // run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the request the list must still have 0 rows and the screen must still be open;
        // finishing would close the chat.
        assertEquals(0, list.getAdapter().getCount());
        assertFalse(activity.isFinishing());
    }

    /**
     * Text messages render into msg_link_text, so this helper reads a row's shown text from there.
     */
    static String text(View row) {
        return ((TextView) row.findViewById(R.id.msg_link_text)).getText().toString();
    }

    @Test
    public void opensFromTheSessionListIntentWithTheStoredMessages() {
        SessionMsgActivity activity = openDiscussion();

        ListView list = (ListView) activity.findViewById(R.id.session_msg_list);
        ListAdapter adapter = list.getAdapter();
        assertEquals(1, adapter.getCount());
        // A null convertView makes the adapter inflate a fresh row. That row's sender line and
        // avatar listener are then checked.
        View row = adapter.getView(0, null, list);
        assertEquals("明天开会", text(row));
        // a received row in a show-names discussion: its sender line shows and its avatar opens
        // the sender's card
        assertEquals(View.VISIBLE, row.findViewById(R.id.sender).getVisibility());
        assertTrue(row.findViewById(R.id.avatar).hasOnClickListeners());
    }

    @Test
    public void sendingATextAddsOwnRowAndEmptiesTheInput() {
        SessionMsgActivity activity = openDiscussion();
        EditText input = (EditText) activity.findViewById(R.id.msg_edit);
        input.setText("收到");
        // The test checks the count at once with no waiting, so the own row must be added
        // synchronously on the send click.
        activity.findViewById(R.id.btn_send).performClick();

        ListView list = (ListView) activity.findViewById(R.id.session_msg_list);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("收到", text(row));
        // an own row: no sender line
        assertEquals(View.GONE, row.findViewById(R.id.sender).getVisibility());
        // The input is cleared as part of the same click.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void theLocationPickedOnTheMapScreenIsSentIntoTheChat() {
        SessionMsgActivity activity = openDiscussion();
        activity.findViewById(R.id.panel_location).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue. The same intent is
        // reused below as the started-with intent for receiveResult.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(XLocationActivity.class.getName(), started.getComponent().getClassName());

        // the location SDK's stand-in reports this position
        System.setProperty("standin.location", "31.23,121.47,25,人民广场");
        // The try/finally clears standin.location even when a step fails, so the position cannot
        // leak into later tests.
        try {
            XLocationActivity map = Robolectric.buildActivity(XLocationActivity.class, started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            map.findViewById(R.id.btnSend).performClick();
            ShadowActivity shadowMap = shadowOf(map);
            shadowOf(activity).receiveResult(started, shadowMap.getResultCode(), shadowMap.getResultIntent());
        } finally {
            System.clearProperty("standin.location");
        }

        ListView list = (ListView) activity.findViewById(R.id.session_msg_list);
        assertEquals(2, list.getAdapter().getCount());
        // Index 1 follows the stored message at index 0. The latitude check compares doubles
        // within 1e-9 against the 31.23 given in the property.
        SessionMessage sent = (SessionMessage) list.getAdapter().getItem(1);
        assertEquals("L", sent.getMessageType());
        assertEquals("人民广场", sent.getLocationMsgData().getText());
        assertEquals(31.23, sent.getLocationMsgData().getLatitude(), 1e-9);
    }
}
