/*
 * Posts a notification and swallows any exception the manager throws, so a failed post never
 * reaches the caller.
 */
package com.mibetra.baichuan.utils;

import android.app.Notification;
import android.app.NotificationManager;

public class NotificationUtils {

    /**
     * Exception safely notify.
     */

    public static void notifySafely(NotificationManager nm, int id, Notification nf) {
        try {
            nm.notify(id, nf);
        } catch (Exception e) {
        }
    }
}
