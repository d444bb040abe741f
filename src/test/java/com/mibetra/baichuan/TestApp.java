package com.mibetra.baichuan;

/**
 * The tests' application (robolectric.properties): App's whole start-up, after which the JVM's
 * uncaught-exception handler is put back. App installs CrashHandler, which ends the process on any
 * uncaught exception; in the one JVM that all tests share, a stray thread of a later test would
 * end the whole run.
 */
public class TestApp extends App {
    static Thread.UncaughtExceptionHandler installedHandler;

    @Override
    public void onCreate() {
        Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        super.onCreate();
        installedHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }
}
