/*
 * Drives the country-code picker under Robolectric against a local StandInServer started and
 * stopped around each test: the activity loads its list off the main thread, the test waits for
 * the adapter, checks the second row's shown code, then taps that row and reads the activity's
 * result.
 */
package com.mibetra.baichuan.fw.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CountryCodeSelectionActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The server's dialing codes are listed; a tap returns the code without its "+". */
    @Test
    public void listsServerCodesAndReturnsThePickedOne() throws Exception {
        CountryCodeSelectionActivity activity = Robolectric.buildActivity(CountryCodeSelectionActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list);
        // The adapter is set only after the server answers, so this sleeps 20 ms and drains the
        // main looper up to 200 times, about 4 s in all; if it is still null, the count check
        // below throws.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, list.getAdapter().getCount());
        TextView code = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.phone_code);
        assertEquals("+852", code.getText().toString());

        // Position 1 is the row checked above, so the result must be that same code with its
        // leading plus sign dropped.
        list.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("852", shadowOf(activity).getResultIntent().getStringExtra(CountryCodeSelectionActivity.getPhoneCodeString()));
    }
}
