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
import android.content.Intent;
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
import com.mibetra.baichuan.qixin.QixinFragmentTest;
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

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        QixinFragmentTest.newProcess();
    }

    @After
    public void stopServer() {
        QixinFragmentTest.logout();
        server.stop();
    }

    /** The 发现 tab's 通讯录 row opens the contacts screen. */
    static ContactActivity openContacts(HomeActivity home) throws InterruptedException {
        ((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView probe = ((ListFragment) page(home, 2)).getListView();
        for (int i = 0; i < probe.getCount(); i++) {
            if (probe.getItemIdAtPosition(i) == R.drawable.icon_contact) probe.performItemClick(null, i, R.drawable.icon_contact);
        }
        Intent next = nextStarted(home);
        assertEquals(ContactActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ContactActivity.class, next).setup().get();
    }

    /** The names a picker list shows, once its loader has delivered them. */
    static List<String> names(final ListView list) throws InterruptedException {
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.contact_name)).getText().toString());
        }
        return names;
    }

    /** Taps the row of the contact with that name, as the user does. */
    static void tap(ListView list, String name) throws InterruptedException {
        int position = names(list).indexOf(name);
        ListAdapter adapter = list.getAdapter();
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
    }

    static ListView pickerList(android.support.v4.app.FragmentActivity activity, int fragmentId) {
        return ((ListFragment) activity.getSupportFragmentManager().findFragmentById(fragmentId)).getListView();
    }

    /**
     * The contacts screen lists the enterprise's colleagues synced at login; its menu opens the
     * export screen, whose picked contacts go into the phone's contacts.
     */
    @Test
    public void contactsScreenListsSyncedColleaguesAndExportsPickedOnes() throws Exception {
        HomeActivity home = loginToHome("13800000001", "zhang123");
        ContactActivity contacts = openContacts(home);
        List<String> shown = names(pickerList(contacts, R.id.contact_list_fg));
        assertEquals(3, shown.size());
        assertTrue(shown.contains("张伟") && shown.contains("王芳") && shown.contains("李娜"));

        // the toolbar's menu item 导入本地通讯录
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) contacts.findViewById(R.id.tb_navigationbar)).getMenu().performIdentifierAction(0, 0);
        Intent next = nextStarted(contacts);
        assertEquals(ContactExportActivity.class.getName(), next.getComponent().getClassName());
        ContactExportActivity export = Robolectric.buildActivity(ContactExportActivity.class, next).setup().get();
        ListView list = pickerList(export, R.id.contact_export_fg);
        tap(list, "王芳");
        tap(list, "李娜");
        export.findViewById(R.id.btn_export_contact).performClick();
        assertTrue(export.isFinishing());

        List<ContentProviderOperation> operations = shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .getContentProviderOperations(ContactsContract.AUTHORITY);
        // 王芳: raw contact, name, mobile, email; 李娜 the same
        assertEquals(8, operations.size());
        String values = operations.toString();
        assertTrue(values, values.contains("王芳") && values.contains("13800000003") && values.contains("wangfang@shanhai.test"));
        assertTrue(values, values.contains("李娜") && values.contains("13800000002"));
        assertFalse(values.contains("张伟"));
    }
}
