package com.mibetra.baichuan.dialogs;

/**
 * App-wide checks that end in a dialog or a notification.
 */
public class ComDialog {

    /**
     * Asks the server whether a newer version exists (App.onCreate).
     */
    public static void checkUpgrade() {
    }
}
