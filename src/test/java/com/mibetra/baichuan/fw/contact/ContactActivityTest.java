/*
 * Exercises the contacts features end to end under Robolectric, with a local server started and
 * QixinFragmentTest.newProcess called before each test, and a logout and server stop after it.
 * Each test logs in through HomeActivityTest.loginToHome, then reaches screens by taking the
 * intent the app started and building that activity itself, because Robolectric never launches
 * started activities. Loaders and network replies are awaited by polling the main looper through
 * await and nextStarted. The sync helper and the organization test listen on the default EventBus
 * for ContactsSyncCompletedEvent, and the organization test queues changes on server.contacts
 * before a sync reads them.
 */
package com.mibetra.baichuan.fw.contact;

import static com.mibetra.baichuan.HomeActivityTest.loginToHome;
import static com.mibetra.baichuan.HomeActivityTest.page;
import static com.mibetra.baichuan.fw.account.LoginActivityTest.nextStarted;
import static com.mibetra.baichuan.qixin.QixinFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.app.ListFragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.account.PartnerConfig;
import com.mibetra.baichuan.fw.contact.beans.ContactsEmployeeInfo;
import com.mibetra.baichuan.qixin.QixinFragmentTest;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.message.SessionMsgActivity;
import com.mibetra.baichuan.widget.xlistview.XListView;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        // The server is up before newProcess runs, so anything that setup sends already finds it
        // listening.
        QixinFragmentTest.newProcess();
    }

    @After
    public void stopServer() {
        // Reverses startServer's order: the session ends while the server is still running, and
        // only then does the server stop.
        QixinFragmentTest.logout();
        server.stop();
    }

    /** The 发现 tab's 通讯录 row opens the contacts screen. */
    static ContactActivity openContacts(HomeActivity home) throws InterruptedException {
        ((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(2).performClick();
        // The tab click posts its page change, and draining the looper lets that change run before
        // the page's list view is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView probe = ((ListFragment) page(home, 2)).getListView();
        // The row is found by its item id, which the discover list's adapter reports as the row's
        // icon drawable, and the same id goes into the click. The loop does not stop at a match,
        // so every row with that id is tapped.
        for (int i = 0; i < probe.getCount(); i++) {
            if (probe.getItemIdAtPosition(i) == R.drawable.icon_contact) probe.performItemClick(null, i, R.drawable.icon_contact);
        }
        // nextStarted polls up to 250 times at 20 ms, about 5 s, and returns null on timeout, so a
        // missing start fails here with an exception.
        Intent next = nextStarted(home);
        assertEquals(ContactActivity.class.getName(), next.getComponent().getClassName());
        // The intent is passed on, so the contacts screen receives the extras the home screen put
        // in it.
        return Robolectric.buildActivity(ContactActivity.class, next).setup().get();
    }

    /** The names a picker list shows, once its loader has delivered them. */
    static List<String> names(final ListView list) throws InterruptedException {
        // The contacts list fills from a loader, so this waits until the adapter exists and has
        // rows. The result of await goes unchecked, so on a timeout the test fails later, in the
        // loop below.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is inflated fresh with a null convert view, so every position can be read,
            // including positions not laid out on screen.
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.contact_name)).getText().toString());
        }
        return names;
    }

    /** Taps the row of the contact with that name, as the user does. */
    static void tap(ListView list, String name) throws InterruptedException {
        // indexOf gives -1 for a name that is not shown, and the getView call below then throws,
        // which fails the test at the tap.
        int position = names(list).indexOf(name);
        ListAdapter adapter = list.getAdapter();
        // The row view, its position and the adapter's id are passed as a real tap would pass
        // them, so a click handler that reads any of the three sees real values.
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
    }

    static ListView pickerList(android.support.v4.app.FragmentActivity activity, int fragmentId) {
        // The fragment with that id is cast to ListFragment, so a fragment of any other type
        // throws ClassCastException here.
        return ((ListFragment) activity.getSupportFragmentManager().findFragmentById(fragmentId)).getListView();
    }

    /**
     * The contacts screen lists the enterprise's colleagues synced at login; its menu opens the
     * export screen, whose picker returns the contacts picked, and they go into the phone's contacts.
     */
    @Test
    public void contactsScreenListsSyncedColleaguesAndExportsPickedOnes() throws Exception {
        HomeActivity home = loginToHome("13800000001", "zhang123");
        ContactActivity contacts = openContacts(home);
        List<String> shown = names(pickerList(contacts, R.id.contact_list_fg));
        // The login sync stored exactly three colleagues of the first seed account's enterprise,
        // and each one is listed.
        assertEquals(3, shown.size());
        assertTrue(shown.contains("张伟") && shown.contains("王芳") && shown.contains("李娜"));

        // the toolbar's menu item 导入本地通讯录
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) contacts.findViewById(R.id.tb_navigationbar)).getMenu().performIdentifierAction(0, 0);
        // The menu action starts the export screen, which the test builds from that intent.
        Intent next = nextStarted(contacts);
        assertEquals(ContactExportActivity.class.getName(), next.getComponent().getClassName());
        ContactExportActivity export = Robolectric.buildActivity(ContactExportActivity.class, next).setup().get();
        ListView list = pickerList(export, R.id.contact_export_fg);
        // one group, 内部联系人, headed on its first row only
        View first = list.getAdapter().getView(0, null, list);
        // Rows are grouped under headers, and only a group's first row shows its header; the
        // second row, in the same group, hides it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.header_container).getVisibility());
        assertEquals("内部联系人", ((TextView) first.findViewById(R.id.header_view)).getText().toString());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.header_container).getVisibility());
        // a second tap takes a contact out again
        tap(list, "张伟");
        tap(list, "王芳");
        tap(list, "李娜");
        tap(list, "张伟");
        MultipleContactsPickerFragment picker = (MultipleContactsPickerFragment) export.getSupportFragmentManager().findFragmentById(R.id.contact_export_fg);
        assertEquals(2, picker.getSelectedContacts().size());
        // Export writes the selected contacts and then finishes the export screen.
        export.findViewById(R.id.btn_export_contact).performClick();
        assertTrue(export.isFinishing());

        // Robolectric's content resolver records each batch of operations applied to the contacts
        // provider, so the export can be checked without a real contacts database.
        List<ContentProviderOperation> operations = shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .getContentProviderOperations(ContactsContract.AUTHORITY);
        // 王芳: raw contact, name, mobile, email; 李娜 the same
        assertEquals(8, operations.size());
        // The list's string form holds every operation's values and is passed as the failure
        // message, so a failed check prints what was written.
        String values = operations.toString();
        assertTrue(values, values.contains("王芳") && values.contains("13800000003") && values.contains("wangfang@shanhai.test"));
        assertTrue(values, values.contains("李娜") && values.contains("13800000002"));
        // The deselected contact must leave no trace in any operation.
        assertFalse(values.contains("张伟"));
    }

    /** A chat member missing from the contacts is kept as a temporary contact, which the contacts screen does not list. */
    @Test
    public void temporaryContactIsNotListed() throws Exception {
        HomeActivity home = loginToHome("13800000001", "zhang123");
        // as the chat list stores a session member that the enterprise's contacts lack
        ContactSynchronizer.saveContacts(home, Collections.singletonList(new BaichuanContact(
                new ContactsEmployeeInfo(3001, "周明", "zhouming", "13800000009", "", "", "顾问", "", "", false),
                BaichuanContact.ContactType.Temporary)), false);
        // Saving a Temporary-type contact adds it to the store, but the screen still lists only
        // the three synced colleagues.
        List<String> shown = names(pickerList(openContacts(home), R.id.contact_list_fg));
        assertEquals(3, shown.size());
        assertFalse(shown.contains("周明"));
    }

    /** A chat member missing from the contacts is fetched by id with the phone number the server holds. */
    @Test
    public void aMemberFetchedByIdKeepsItsPhoneNumber() throws Exception {
        HomeActivity home = loginToHome("13800000001", "zhang123");
        // A one-element array lets the anonymous listener hand its value back to this method,
        // which a plain local variable could not do.
        final ContactsEmployeeInfo[] fetched = new ContactsEmployeeInfo[1];
        MsgDataController.getInstance(home).getXiaokeUserById(1002, new ITaskListener() {
            // The user arrives through onTaskStart, so the test takes it there and does nothing in
            // the other callbacks.
            public void onTaskStart(Object info) { fetched[0] = (ContactsEmployeeInfo) info; }
            public void onTaskComplete(Object info) {}
            public void onTaskProgress(Object id, int curr, int total) {}
        });
        // await polls on the main looper until the fetched user is set or its wait runs out, and
        // returns false on timeout.
        assertTrue(await(() -> fetched[0] != null));
        assertEquals("王芳", fetched[0].Name);
        assertEquals("13800000003", fetched[0].Mobile);
    }

    /**
     * A notice's sender avatar opens the contact detail: the phone's sheet dials, texts or saves
     * to the phone's contacts, the mail row writes a mail, and "chat" opens the chat screen.
     */
    @Test
    public void contactDetailFromANoticeCallsTextsMailsAndChats() throws Exception {
        HomeActivity home = loginToHome("13800000001", "zhang123");
        shadowOf(Looper.getMainLooper()).idle();
        final XListView notices = (XListView) home.findViewById(R.id.notice_listView);
        // Waits for more than two rows before row 1 is read, so the notices have loaded past the
        // list's first entries.
        assertTrue(await(() -> notices.getAdapter() != null && notices.getAdapter().getCount() > 2));
        // The avatar on the notice row starts the sender's contact detail.
        notices.getAdapter().getView(1, null, notices).findViewById(R.id.notice_avatar).performClick();
        Intent next = nextStarted(home);
        assertEquals(ContactDetailActivity.class.getName(), next.getComponent().getClassName());
        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class, next).setup().get();
        assertEquals("王芳", ((TextView) detail.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("产品经理", ((TextView) detail.findViewById(R.id.position_tv)).getText().toString());

        // Each entry pairs an intent action with its data URI, in the same order as the phone
        // sheet's items: dial, text, insert into the phone's contacts.
        String[] expected = {Intent.ACTION_DIAL + " tel:13800000003", Intent.ACTION_SENDTO + " smsto:13800000003",
                Intent.ACTION_INSERT + " content://com.android.contacts/contacts"};
        for (int i = 0; i < expected.length; i++) {
            // The phone row is tapped again on every pass, so item i is picked from a newly shown
            // sheet.
            detail.findViewById(R.id.phone_layout).performClick();
            // The sheet's list is looked up in the latest dialog by a numeric view id.
            ListView sheet = (ListView) ShadowDialog.getLatestDialog().findViewById(2131165367);
            sheet.performItemClick(null, i, i);
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent started by its own pick.
            Intent started = shadowOf(detail).getNextStartedActivity();
            assertEquals(expected[i], started.getAction() + " " + started.getData());
            // Only the insert intent carries the name and email extras that fill the phone's
            // new-contact form.
            if (i == 2) {
                assertEquals("王芳", started.getStringExtra(ContactsContract.Intents.Insert.NAME));
                assertEquals("wangfang@shanhai.test", started.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
            }
        }
        detail.findViewById(R.id.mail_layout).performClick();
        assertEquals("mailto:wangfang@shanhai.test", shadowOf(detail).getNextStartedActivity().getData().toString());

        detail.findViewById(R.id.send_qixin_bt).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(SessionMsgActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen receives the colleague's id in the single-session extra, after a prefix.
        assertEquals("B.1002", chat.getStringExtra("singlesession_userid"));
    }

    /**
     * greenrobot EventBus finds public methods named onEvent by reflection, so this class and its
     * method must be public for register to find them.
     */
    public static class SyncListener {
        /**
         * Stays null until the completion event arrives, and the waits below poll this field.
         */
        ContactsSyncCompletedEvent event;

        public void onEvent(ContactsSyncCompletedEvent e) {
            event = e;
        }
    }

    /** Runs the sync and waits for its completion event. */
    static void sync() throws InterruptedException {
        final SyncListener listener = new SyncListener();
        // The listener is registered before the sync starts, so an event posted at once is not
        // missed; it is unregistered once the event has arrived.
        EventBus.getDefault().register(listener);
        ContactSynchronizer.syncContacts();
        assertTrue(await(() -> listener.event != null));
        EventBus.getDefault().unregister(listener);
    }

    /**
     * When the organization changes, the next chat sync (on a new link) is told so and runs
     * the contacts sync, which asks for what changed since the last one: a colleague added, one
     * edited, one stopped; the contacts screen follows, with no new login. Without the server the
     * stored contacts and the sync time stay.
     */
    @Test
    public void organizationChangeAddsChangesAndRemovesContacts() throws Exception {
        final HomeActivity home = loginToHome("13800000001", "zhang123");
        long loginSync = PartnerConfig.getContactUpdateTimeStamp();
        // The login sync has already stored a sync time, which the later checks compare against.
        assertTrue(loginSync > 0);
        // Three changes are queued on the server: a new colleague, an edit to one colleague's
        // post, and one colleague stopped.
        server.contacts.change("{\"id\":\"1004\",\"ea\":\"shanhai\",\"name\":\"陈静\",\"mobile\":\"13800000005\",\"post\":\"会计\"}");
        server.contacts.change("{\"id\":\"1002\",\"post\":\"产品总监\"}");
        server.contacts.change("{\"id\":\"1003\",\"stop\":true}");

        // the next chat sync: the link is made again after the network was gone
        final SyncListener listener = new SyncListener();
        EventBus.getDefault().register(listener);
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Reports the mobile network as disconnected, so that restoring it below makes the chat
        // link anew.
        QixinFragmentTest.network(home, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, mobile.getSubtype(), false, NetworkInfo.State.DISCONNECTED));
        // Waits for the status tip to show, as proof that the app saw the disconnect; restoring
        // the network any earlier could go unnoticed.
        assertTrue(await(() -> home.findViewById(R.id.status_tip).getVisibility() == View.VISIBLE));
        QixinFragmentTest.network(home, mobile);
        // The sync ran only in response to the reconnect, since no login or explicit sync call
        // came in between.
        assertTrue(await(() -> listener.event != null));
        EventBus.getDefault().unregister(listener);
        // The new sync time is later than the login's, so the next incremental request starts from
        // this point.
        assertTrue(PartnerConfig.getContactUpdateTimeStamp() > loginSync);
        assertEquals("陈静", ContactsHelper.getContact(home, "1004").getName());
        assertEquals("产品总监", ContactsHelper.getContact(home, "1002").getPosition());
        // The stopped colleague stays in the store, flagged as stopped, rather than being deleted.
        assertTrue(ContactsHelper.getContact(home, "1003").isStopped());
        List<String> shown = names(pickerList(openContacts(home), R.id.contact_list_fg));
        // The screen still lists three names: the new colleague replaces the stopped one.
        assertEquals(3, shown.size());
        assertTrue(shown.contains("张伟") && shown.contains("王芳") && shown.contains("陈静"));

        long synced = PartnerConfig.getContactUpdateTimeStamp();
        // With the server down, the sync still posts its completion event, but the stored sync
        // time and contacts stay as they were.
        server.stop();
        sync();
        assertEquals(synced, PartnerConfig.getContactUpdateTimeStamp());
        assertEquals("陈静", ContactsHelper.getContact(home, "1004").getName());
    }
}
