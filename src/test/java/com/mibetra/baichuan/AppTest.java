package com.mibetra.baichuan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.mibetra.baichuan.utils.CrashHandler;
import com.mibetra.baichuan.utils.NetworkStatusWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appFromManifestRunsItsStartUp() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertTrue(new File(app.getFilesDir(), "fs.jar").length() > 0);
        assertTrue(App.intScreenWidth > 0 && App.intScreenWidth <= App.intScreenHeight);
        assertSame(CrashHandler.getInstance(), TestApp.installedHandler);
        assertTrue(NetworkStatusWatcher.isNetworkAvailable());
    }

    @Test
    public void networkWatcherFollowsConnectivityChanges() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertFalse(NetworkStatusWatcher.isConnected());
    }
}
