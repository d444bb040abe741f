package com.mibetra.baichuan.qixin.message;

import static com.mibetra.baichuan.fw.account.LoginActivityTest.nextStarted;
import static com.mibetra.baichuan.qixin.QixinFragmentTest.await;
import static com.mibetra.baichuan.qixin.message.SelectUserActivityTest.home;
import static com.mibetra.baichuan.qixin.message.SelectUserActivityTest.openChat;
import static com.mibetra.baichuan.qixin.message.SelectUserActivityTest.participants;
import static com.mibetra.baichuan.qixin.message.SelectUserActivityTest.pick;
import static com.mibetra.baichuan.qixin.message.SelectUserActivityTest.sessionOf;
import static com.mibetra.baichuan.qixin.message.SelectUserActivityTest.tapAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.app.ListFragment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.contact.ContactDetailActivity;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.protos.ServerProtobuf;
import com.mibetra.baichuan.qixin.QixinFragmentTest;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.message.views.WiperSwitch;
import com.sybefen.fxdblib.beans.SessionListRec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.StandInServer;

/** The chat settings of 张伟's discussion 项目组 (with 王芳 and 李娜) and of his chat with 李娜, opened from the chat screen. */
@RunWith(RobolectricTestRunner.class)
public class GroupManageIndexActivityTest {
    private StandInServer server;
    private HomeActivity home;
    private SessionMsgActivity chat;
    private Intent manageIntent;
    private GroupManageIndexActivity manage;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        QixinFragmentTest.newProcess();
        // Logging in after newProcess means the sign-in state and tickets of earlier tests are
        // already cleared.
        home = home();
    }

    /** Opens the chat of that name from the chat tab, then its settings from the chat's toolbar. */
    void settings(String chatName) throws Exception {
        // manageIntent is kept so that the chat can later receive the settings screen's result for
        // that same request.
        chat = openChat(home, chatName);
        tapAction(chat);
        manageIntent = nextStarted(chat);
        manage = Robolectric.buildActivity(GroupManageIndexActivity.class, manageIntent).setup().get();
    }

    @After
    public void stopServer() {
        MsgDataController.destroy();
        QixinFragmentTest.logout();
        server.stop();
    }

    /**
     * Grid positions follow mContacts, so a member's cell is its index there; an unknown name
     * fails the test instead of yielding a bad position.
     */
    int cellOf(String name) {
        for (int i = 0; i < manage.mContacts.size(); i++) if (name.equals(manage.mContacts.get(i).getName())) return i;
        throw new AssertionError("no member " + name);
    }

    /**
     * Besides the member count, the progress dialog must exist and be dismissed again, so the grid
     * is not read while the server call is still running.
     */
    void awaitMembers(final int n) throws InterruptedException {
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return manage.userIDArray.length == n && manage.mDialog != null && !manage.mDialog.isShowing(); } }));
    }

    /**
     * The grid lists the members, self first, then add and delete. Delete mode removes 王芳, but
     * not a second member once two remain; add offers only non-members and invites her back.
     */
    @Test
    public void membersAreRemovedAndInvited() throws Exception {
        settings("项目组");
        GridView grid = (GridView) manage.findViewById(R.id.gridView);
        // Five cells: three members, then the add and delete cells.
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("张伟", manage.mContacts.get(0).getName());

        // Position 4, the last cell, is delete; tapping it puts the grid into delete mode, so the
        // next tap on a member removes that member.
        grid.performItemClick(null, 4, 4);
        grid.performItemClick(null, cellOf("王芳"), 0);
        awaitMembers(2);
        // Four cells now: two members plus add and delete.
        assertEquals(4, grid.getAdapter().getCount());
        // This is read from account 1003's copy, which shows that the removal reached the other
        // remaining member.
        assertEquals(Arrays.asList("B.1001", "B.1003"), participants(sessionOf(server, "1003", "d-shanhai-1")));
        // 王芳 is told of it too: her list still has the discussion, without her
        assertFalse(participants(sessionOf(server, "1002", "d-shanhai-1")).contains("B.1002"));

        // The refusal is shown as a toast, and account 1001's server copy still lists two
        // participants.
        grid.performItemClick(null, cellOf("李娜"), 0);
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return "群对话人员不能少于2人".equals(ShadowToast.getTextOfLatestToast()); } }));
        assertEquals(2, participants(sessionOf(server, "1001", "d-shanhai-1")).size());

        // The add cell is always second to last, so its position comes from the count: with four
        // cells it is 2.
        grid.performItemClick(null, grid.getAdapter().getCount() - 2, 0);
        Intent addIntent = nextStarted(manage);
        AddUserActivity add = Robolectric.buildActivity(AddUserActivity.class, addIntent).setup().get();
        // The candidate list belongs to a ListFragment inside the add screen, found by its
        // container id.
        ListView candidates = ((ListFragment) add.getSupportFragmentManager().findFragmentById(R.id.contact_fg)).getListView();
        pick(candidates, "王芳");
        assertEquals(1, candidates.getAdapter().getCount());
        tapAction(add);
        shadowOf(manage).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        awaitMembers(3);
        // The re-invited account is appended after the existing members, so it comes last.
        assertEquals(Arrays.asList("B.1001", "B.1003", "B.1002"), participants(sessionOf(server, "1002", "d-shanhai-1")));
        // After a membership change, the settings screen's own result code is 101.
        assertEquals(101, shadowOf(manage).getResultCode());
    }

    /**
     * Renaming refuses a name over 15 characters, stores a shorter one that the others see; leaving
     * closes the chat and takes the discussion off the list, while the others keep it without him.
     */
    @Test
    public void renameThenLeave() throws Exception {
        settings("项目组");
        manage.findViewById(R.id.rl_group_index).performClick();
        Intent renameIntent = nextStarted(manage);
        final GroupNameUpdateActivity rename = Robolectric.buildActivity(GroupNameUpdateActivity.class, renameIntent).setup().get();
        EditText name = (EditText) rename.findViewById(R.id.et_update_person_info_etc);
        // This name has 16 characters, one over the limit, so it is refused and the server keeps
        // the old name.
        name.setText("第四季度设计评审与总结会议讨论组");
        tapAction(rename);
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return "组名长度不能大于15位".equals(ShadowToast.getTextOfLatestToast()); } }));
        assertEquals("项目组", sessionOf(server, "1003", "d-shanhai-1").getSessionName());

        // Five characters pass the check, and the rename screen finishes once the change is
        // stored.
        name.setText("季度总结会");
        tapAction(rename);
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return rename.isFinishing(); } }));
        // Handing back the rename result is what updates the name label on the settings screen.
        shadowOf(manage).receiveResult(renameIntent, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        assertEquals("季度总结会", ((TextView) manage.findViewById(R.id.group_name)).getText().toString());
        assertEquals("季度总结会", sessionOf(server, "1003", "d-shanhai-1").getSessionName());

        // Leaving happens only through the confirm button of the dialog that the quit button
        // opens.
        manage.findViewById(R.id.quit_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() { return manage.isFinishing(); } }));
        // The chat finishes when it receives result 100 for the request it made, so the result is
        // passed to it by hand with the same intent.
        assertEquals(100, shadowOf(manage).getResultCode());
        shadowOf(chat).receiveResult(manageIntent, 100, null);
        assertTrue(chat.isFinishing());
        final ListView sessions = (ListView) home.findViewById(R.id.sessionlist_listview);
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            return sessions.getAdapter().getCount() == 1; } }));
        // Account 1001's copy has status 100 after leaving, and account 1002's copy lists only the
        // two remaining accounts.
        assertEquals(100, sessionOf(server, "1001", "d-shanhai-1").getStatus());
        assertEquals(Arrays.asList("B.1002", "B.1003"), participants(sessionOf(server, "1002", "d-shanhai-1")));
    }

    /** Adding to a single chat (one just opened from 王芳's card) starts a new discussion of the three, which opens in its place. */
    @Test
    public void addingToASingleChatStartsADiscussion() throws Exception {
        // The single chat comes from account 1002's contact card: the detail screen opens, and its
        // send button starts the chat screen.
        ContactsHelper.openContactDetail(home, "B.1002");
        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class, nextStarted(home)).setup().get();
        detail.findViewById(R.id.send_qixin_bt).performClick();
        chat = Robolectric.buildActivity(SessionMsgActivity.class, nextStarted(detail)).setup().get();
        tapAction(chat);
        manage = Robolectric.buildActivity(GroupManageIndexActivity.class, nextStarted(chat)).setup().get();
        GridView grid = (GridView) manage.findViewById(R.id.gridView);
        // A single chat's grid holds one member cell and the add cell at position 1; it has no
        // delete cell and no quit button.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, manage.findViewById(R.id.quit_button).getVisibility());

        grid.performItemClick(null, 1, 1);
        Intent addIntent = nextStarted(manage);
        AddUserActivity add = Robolectric.buildActivity(AddUserActivity.class, addIntent).setup().get();
        ListView candidates = ((ListFragment) add.getSupportFragmentManager().findFragmentById(R.id.contact_fg)).getListView();
        pick(candidates, "李娜");
        // Accounts already in the chat are left out of the candidates, which leaves one.
        assertEquals(1, candidates.getAdapter().getCount());
        tapAction(add);
        shadowOf(manage).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        // The settings screen does not change the single chat: it starts a chat screen for a new
        // session, passed under sessioninfo, and then finishes itself.
        Intent open = nextStarted(manage);
        assertEquals(SessionMsgActivity.class.getName(), open.getComponent().getClassName());
        SessionListRec made = (SessionListRec) open.getSerializableExtra("sessioninfo");
        assertEquals("D", made.getSessionCategory());
        assertEquals(Arrays.asList("B.1001", "B.1003", "B.1002"), participants(sessionOf(server, "1002", made.getSessionId())));
        assertTrue(manage.isFinishing());
    }

    /** The switches are the user's own: pin, show names and no strong notification are stored for 张伟 alone. */
    @Test
    public void switchesAreStoredForTheUserAlone() throws Exception {
        settings("项目组");
        // Each switch is toggled by a single ACTION_UP event dispatched straight to the switch
        // view.
        for (int id : new int[] {R.id.wiper_switch_sticky, R.id.wiper_switch_show_name, R.id.wiper_switch_dnd}) {
            ((WiperSwitch) manage.findViewById(id)).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1000, 1, 0));
        }
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            // holds() declares no checked exceptions, so any exception from sessionOf is rethrown
            // as an AssertionError, which fails the test.
            try {
                ServerProtobuf.SessionInfo mine = sessionOf(server, "1001", "d-shanhai-1");
                return mine.getSetAsSticky() && mine.getSetShowNames() && mine.getSetNoStrongNotification();
            } catch (Exception e) {
                throw new AssertionError(e);
            } } }));
        // All three switches are still off in account 1003's copy, so the changes were stored for
        // account 1001 only.
        ServerProtobuf.SessionInfo hers = sessionOf(server, "1003", "d-shanhai-1");
        assertFalse(hers.getSetAsSticky() || hers.getSetShowNames() || hers.getSetNoStrongNotification());
    }

    /** Clearing the history, after a confirm, empties 张伟's 项目组 for him; 李娜 keeps hers. */
    @Test
    public void clearingHistoryIsTheUsersOwn() throws Exception {
        settings("项目组");
        // The clear row opens a confirm dialog, and only its confirm button starts the clear.
        manage.findViewById(R.id.relativelayout_del_group).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(await(new QixinFragmentTest.Condition() { public boolean holds() {
            try {
                // An empty last-message summary in account 1001's copy shows that his history was
                // cleared.
                return sessionOf(server, "1001", "d-shanhai-1").getLastMessageSummary().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            } } }));
        // Account 1003's copy keeps its earlier summary, so the clear did not touch it.
        assertEquals("[语音]", sessionOf(server, "1003", "d-shanhai-1").getLastMessageSummary());
    }
}
