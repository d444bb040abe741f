/*
 * Robolectric tests of the app's start-up. They check that the manifest's App has run its set-up
 * (fs.jar written, screen size, crash handler, network watcher), that the watcher follows a
 * connectivity broadcast, and that an uncaught exception on any thread is logged to external
 * storage and ends the process. The crash test swaps in a SecurityManager and a default handler,
 * then restores both in finally.
 */
package com.mibetra.baichuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.mibetra.baichuan.utils.CrashHandler;
import com.mibetra.baichuan.utils.NetworkStatusWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * The runner creates the Application named in the manifest before each test, so App's start-up
 * code has already run when each test begins.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appFromManifestRunsItsStartUp() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        // fs.jar must exist in the files directory with a non-zero length, which means start-up
        // wrote it.
        assertTrue(new File(app.getFilesDir(), "fs.jar").length() > 0);
        // Requires portrait dimensions: the width is positive and no greater than the height.
        assertTrue(App.intScreenWidth > 0 && App.intScreenWidth <= App.intScreenHeight);
        // The crash handler App exposes must be the very handler that TestApp recorded.
        assertSame(CrashHandler.getInstance(), TestApp.installedHandler);
        assertTrue(NetworkStatusWatcher.isNetworkAvailable());
    }

    @Test
    public void networkWatcherFollowsConnectivityChanges() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcast receivers run on the main looper. Idling the looper lets the watcher handle
        // the intent before the assertion.
        ShadowLooper.idleMainLooper();
        assertFalse(NetworkStatusWatcher.isConnected());
    }

    /** A crash on any thread goes to App's crash handler: device fields and stack into errorLog.log, then the process ends. */
    @Test
    @SuppressWarnings("removal")
    public void crashIsWrittenToTheErrorLogAndEndsTheProcess() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The status is held in an array so the anonymous SecurityManager can write to it.
        final int[] exitStatus = {0};
        SecurityManager keepJvm = new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // Records the status and then refuses System.exit, so the JVM running the tests
                // stays alive.
                exitStatus[0] = status;
                throw new SecurityException("exit " + status);
            }

            // Allows every other permission, including changing the default handler and removing
            // this manager in finally.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        };
        Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        System.setSecurityManager(keepJvm);
        // A thread with no handler of its own sends its uncaught exception here.
        Thread.setDefaultUncaughtExceptionHandler(TestApp.installedHandler);
        try {
            Thread crashing = new Thread(new Runnable() {
                public void run() {
                    // The non-ASCII message and the chained cause check that the log is written in
                    // UTF-8 and that the cause appears in the trace.
                    throw new IllegalStateException("会话列表损坏", new NullPointerException("sessionId"));
                }
            });
            crashing.start();
            // The uncaught handler runs on the dying thread, so once join returns the log is
            // written and the exit attempt has already happened.
            crashing.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
            System.setSecurityManager(null);
        }
        // The crash handler must exit with status 1.
        assertEquals(1, exitStatus[0]);
        File log = new File(Environment.getExternalStorageDirectory(), "baichuan/errorLog.log");
        String text = new String(java.nio.file.Files.readAllBytes(log.toPath()), "UTF-8");
        // Device fields are written as key=value lines, each ending in a newline.
        assertTrue(text.contains("package=com.mibetra.baichuan\n"));
        assertTrue(text.contains("versionName=1.0\n"));
        assertTrue(text.contains("java.lang.IllegalStateException: 会话列表损坏"));
        assertTrue(text.contains("Caused by: java.lang.NullPointerException: sessionId"));
    }
}
