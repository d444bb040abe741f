/*
 * Boots the application process and keeps a few process-wide values. In onCreate it first copies
 * an asset jar to internal storage and splices it into the app's class loader, then publishes the
 * application context, measures the screen and starts crash reporting, upgrade checks, GIF
 * unpacking and network watching. Other code reads the static context, screen size and view
 * height, and can post messages through a handler registered with setAppHandler. isAppRunning
 * compares the package of the foreground task's base activity with this app's package.
 */
package com.mibetra.baichuan;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.mibetra.baichuan.dialogs.ComDialog;
import com.mibetra.baichuan.utils.CrashHandler;
import com.mibetra.baichuan.utils.NetworkStatusWatcher;
import com.mibetra.baichuan.utils.UnzipAssets;
import com.rockerhieu.emojicon.emoji.People;
import com.testin.agent.TestinAgent;

import dalvik.system.DexClassLoader;
import dalvik.system.DexFile;
import dalvik.system.PathClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipFile;

public class App extends Application {
    /**
     * Set in onCreate and returned by getInstance; it stays null until onCreate has run.
     */
    private static Context contextApp = null;
    public static final int TEMPORARY_USER_INFO_REFRESH_MESSAGE = 1;
    static final String TAG = "Application";
    private Handler mAppHandler;
    /**
     * Written only through setViewHeight; 0 means no height has been set yet.
     */
    public static int mViewHeight = 0;

    public static final Context getInstance() {
        return contextApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so that classes in the extra jar can be resolved by any code that runs after
        // it.
        dexTool();
        // Must be set before unZipGifFile, which reads the context back through App.getInstance().
        contextApp = this.getApplicationContext();
        CrashHandler.getInstance().install();
        initScreenWidthHeight();
        ComDialog.checkUpgrade();
        CrashHandler.getInstance().install();
        unZipGifFile();
        NetworkStatusWatcher.init();
        initCrashCatcher();
        forceShowActionBarOverflowMenu();
    }

    private void forceShowActionBarOverflowMenu() {
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            // This private platform field tells whether the device reports a hardware menu key.
            // Forcing it to false makes the action bar show its overflow button. Any reflection
            // failure is only printed, so startup goes on.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    private void dexTool() {
        final String DEX_NAME = "fs.jar";
        File dexInternalStoragePath = new File(getFilesDir(), DEX_NAME);
        try {
            InputStream inputStream = getAssets().open(DEX_NAME);
            // The size reported by available() stands in for the asset's length, so the jar is
            // copied again only when the stored file's size differs. A missing file has length 0
            // and is always copied.
            if (dexInternalStoragePath.length() != inputStream.available()) {
                FileOutputStream fos = new FileOutputStream(dexInternalStoragePath);
                int length;
                byte[] buffer = new byte[4096];
                while ((length = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                }
                fos.close();
            }
            inputStream.close();
        } catch (Exception e) {
            // A failed copy aborts startup, because the loader setup below needs the file.
            throw new RuntimeException(e);
        }
        // Only the platform's app loader can be re-parented (not so a test host's loader).
        if (!(getClassLoader() instanceof PathClassLoader)) return;
        PathClassLoader pathClassLoader = (PathClassLoader) getClassLoader();
        File dexOutputDir = getCacheDir();
        // Below API 11 the old loader's internal arrays are extended instead. From API 11 on, the
        // loader chain is rewired.
        if (Build.VERSION.SDK_INT < 11) {
            DexClassLoader dexClassLoader = new DexClassLoader(dexInternalStoragePath.getAbsolutePath(),
                    dexOutputDir.getAbsolutePath(), null, pathClassLoader);
            injectForGingerBread(pathClassLoader, dexClassLoader);
        } else {
            // The jar's loader takes the app loader's old parent as its own parent. The app
            // loader's parent is then pointed at the jar's loader, giving the chain parent, then
            // jar, then app. Parent-first delegation means a class in the jar is found before the
            // app's own copy.
            DexClassLoader dexClassLoader = new DexClassLoader(dexInternalStoragePath.getAbsolutePath(),
                    dexOutputDir.getAbsolutePath(), null, pathClassLoader.getParent());
            try {
                Field fieldParent = ClassLoader.class.getDeclaredField("parent");
                fieldParent.setAccessible(true);
                fieldParent.set(pathClassLoader, dexClassLoader);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Appends the jar loader's path, file, zip and dex entries to the matching private arrays of
     * the app loader, so a lookup in the app loader also searches the jar. Errors are printed, not
     * thrown, and in that case the loader is left unchanged.
     */
    private void injectForGingerBread(PathClassLoader pathClassLoader, DexClassLoader dexClassLoader) {
        try {

            // pathList
            Field pathListfield = PathClassLoader.class.getDeclaredField("mPaths");
            pathListfield.setAccessible(true);
            String[] pathList = (String[]) pathListfield.get(pathClassLoader);

            Field pathListfileField = PathClassLoader.class.getDeclaredField("mFiles");
            pathListfileField.setAccessible(true);
            File[] pathListfile = (File[]) pathListfileField.get(pathClassLoader);

            Field pathListZipField = PathClassLoader.class.getDeclaredField("mZips");
            pathListZipField.setAccessible(true);
            ZipFile[] pathListZip = (ZipFile[]) pathListZipField.get(pathClassLoader);

            Field pathListDexField = PathClassLoader.class.getDeclaredField("mDexs");
            pathListDexField.setAccessible(true);
            DexFile[] pathListDex = (DexFile[]) pathListDexField.get(pathClassLoader);

            Field dexElementsfileField = DexClassLoader.class.getDeclaredField("mFiles");
            dexElementsfileField.setAccessible(true);
            File[] dexElementsfiles = (File[]) dexElementsfileField.get(dexClassLoader);

            Field dexElementsZipField = DexClassLoader.class.getDeclaredField("mZips");
            dexElementsZipField.setAccessible(true);
            ZipFile[] dexElementsZips = (ZipFile[]) dexElementsZipField.get(dexClassLoader);

            Field dexElementsDexField = DexClassLoader.class.getDeclaredField("mDexs");
            dexElementsDexField.setAccessible(true);
            DexFile[] dexElementsDexs = (DexFile[]) dexElementsDexField.get(dexClassLoader);

            // 合并两个数组
            List<String> pathListListTemp = new ArrayList<String>(Arrays.asList(pathList));
            List<File> pathListListTempfile = new ArrayList<File>(Arrays.asList(pathListfile));
            List<ZipFile> pathListListTempZips = new ArrayList<ZipFile>(Arrays.asList(pathListZip));
            List<DexFile> pathListListTempDexs = new ArrayList<DexFile>(Arrays.asList(pathListDex));

            // The four arrays are parallel, so index i of each source array must describe the same
            // jar entry. Its path is rebuilt from the File object.
            for (int i = 0; i < dexElementsfiles.length; i++) {
                pathListListTemp.add(dexElementsfiles[i].getAbsolutePath());
                pathListListTempfile.add(dexElementsfiles[i]);
                pathListListTempZips.add(dexElementsZips[i]);
                pathListListTempDexs.add(dexElementsDexs[i]);
            }
            pathList = pathListListTemp.toArray(new String[pathListListTemp.size()]);
            pathListfile = pathListListTempfile.toArray(new File[pathListListTempfile.size()]);
            pathListZip = pathListListTempZips.toArray(new ZipFile[pathListListTempZips.size()]);
            pathListDex = pathListListTempDexs.toArray(new DexFile[pathListListTempDexs.size()]);

            // 重新赋值
            pathListfield.set(pathClassLoader, pathList);
            pathListfileField.set(pathClassLoader, pathListfile);
            pathListZipField.set(pathClassLoader, pathListZip);
            pathListDexField.set(pathClassLoader, pathListDex);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    // 获取屏宽
    public static int intScreenWidth = 0;
    // 获取屏高
    public static int intScreenHeight = 0;

    private void initScreenWidthHeight() {
        // Measured only while either value is still 0, so later calls keep the first result.
        if (intScreenWidth == 0 || intScreenHeight == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService("window");
            wm.getDefaultDisplay().getMetrics(dm);

            // The shorter side is always stored as the width, whatever the orientation. For
            // example, a 1920×1080 landscape reading gives width 1080 and height 1920.
            if (dm.widthPixels > dm.heightPixels) {
                intScreenWidth = dm.heightPixels;
                intScreenHeight = dm.widthPixels;
            } else {
                intScreenWidth = dm.widthPixels;
                intScreenHeight = dm.heightPixels;
            }
        }
    }

    public static void setViewHeight(int viewHeight) {
        mViewHeight = viewHeight;
    }

    public final static String AppPackageName = "com.mibetra.baichuan";

    @SuppressWarnings("deprecation")
    public static boolean isAppRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Up to three tasks are requested, but only the first in the list is used as the
        // foreground task.
        List<ActivityManager.RunningTaskInfo> taskList = manager.getRunningTasks(3);
        if (taskList == null || taskList.size() <= 0)
            return false;
        ComponentName componet = taskList.get(0).baseActivity;
        // Returns false when there is no task, no base activity or no package name.
        if (componet == null || componet.getPackageName() == null)
            return false;

        if (componet.getPackageName().equals(AppPackageName)) {
            return true;
        } else {
            return false;
        }
    }

    public void unZipGifFile() {
        try {
            // Unpacks the bundled zip into a folder under the emoji GIF directory. An I/O failure
            // is only printed, so startup continues.
            UnzipAssets.unzip(App.getInstance(), "FSB-0.zip", People.GIFFIREFLY_EXT_DIR.toString()
                    + "/FSB-0", true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initCrashCatcher() {
        TestinAgent.init(getApplicationContext());
        // Enables the crash agent's local debug mode.
        TestinAgent.setLocalDebug(true);
    }

    public void setAppHandler(Handler appHandler) {
        this.mAppHandler = appHandler;
    }

    /**
     * Does nothing until a handler has been registered with setAppHandler.
     */
    public void sendAppMessage(int messageWhat) {
        if (mAppHandler != null) {
            this.mAppHandler.sendEmptyMessage(messageWhat);
        }
    }

}
