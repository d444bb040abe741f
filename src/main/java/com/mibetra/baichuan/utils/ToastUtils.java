/*
 * Every public method ends in show(text, longDuration), which posts a Toast to the main looper
 * through one shared Handler, so any of them may be called from a worker thread. The file messages
 * are fixed strings. The too-large and count-reached messages each have two names, and the one
 * calls the other.
 */
package com.mibetra.baichuan.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.mibetra.baichuan.App;

/**
 * Toasts on the application context, from any thread (they are posted to the main thread).
 * show(text) is the one implementation; showToast, toastShort, a and showText are its other names.
 */
public class ToastUtils {
    /**
     * Bound to the main looper when the class loads, so each posted Runnable runs on the UI thread
     * whatever thread called show.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(final CharSequence text, final boolean longDuration) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the application context, so the toast doesn't depend on the calling screen.
                // text and longDuration are captured as final locals by the Runnable.
                Toast.makeText(App.getInstance(), text,
                        longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void show(CharSequence text) {
        // Every alias without a duration argument ends here, so they all show the short toast.
        show(text, false);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void toastShort(String text) {
        show(text);
    }

    public static void a(CharSequence text) {
        show(text);
    }

    public static void showText(String text, boolean longDuration) {
        show(text, longDuration);
    }

    public static void showFileTooLarge() {
        show("文件太大，无法选择");
    }

    public static void showFileSizeLimit() {
        showFileTooLarge();
    }

    public static void showFileCountReached() {
        show("已达到可选文件数的上限");
    }

    public static void showFileCountLimit() {
        showFileCountReached();
    }

    public static void showFileUnavailable() {
        show("文件为空或已不存在");
    }

    public static void showFileNotFound() {
        show("文件不存在");
    }

    public static void showFileEmpty() {
        show("文件为空");
    }
}
