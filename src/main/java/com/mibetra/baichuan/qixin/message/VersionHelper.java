/*
 * Wraps Activity.invalidateOptionsMenu so callers can rebuild the options menu, with the NewApi
 * lint check suppressed.
 */
package com.mibetra.baichuan.qixin.message;

import android.annotation.SuppressLint;
import android.app.Activity;

public class VersionHelper {

    @SuppressLint("NewApi")
    static void invalidateMenu(Activity activity) {
        activity.invalidateOptionsMenu();
    }
}
