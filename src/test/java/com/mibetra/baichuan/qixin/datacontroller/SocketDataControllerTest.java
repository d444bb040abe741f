/*
 * Checks that a proxy entry cached on the socket controller is read back with its address list; no
 * server runs, and the logout after the test clears the singleton.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import static org.junit.Assert.assertEquals;

import com.mibetra.baichuan.network.beans.BaichuanProxyEntry;
import com.mibetra.baichuan.qixin.QixinFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SocketDataControllerTest {

    @After
    public void logout() {
        QixinFragmentTest.logout();
    }

    /** connect() reuses the entry it cached on the last fetch. */
    @Test
    public void theCachedProxyEntryIsReadBack() {
        SocketDataController socket = SocketDataController.getInstance(RuntimeEnvironment.getApplication());
        // The expiry lies 3600000 ms, one hour, ahead of now, so the entry is not already out of
        // date when it is read back.
        socket.cacheProxyEntry(new BaichuanProxyEntry("shanhai", "T1", "value", new Date(System.currentTimeMillis() + 3600000),
                "a2V5a2V5a2V5a2V5a2V5aw==", Arrays.asList("127.0.0.1:9"), 0));
        assertEquals(Arrays.asList("127.0.0.1:9"), socket.getCachedProxyEntry().ProxyEntry.AddressList);
    }
}
