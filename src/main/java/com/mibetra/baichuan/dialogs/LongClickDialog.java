package com.mibetra.baichuan.dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * Centred long-press menu of DialogUtils2.createLongClickDialog; its content is set by the builder.
 */
public class LongClickDialog extends Dialog {
    public LongClickDialog(Context context, int theme) {
        super(context, theme);
    }
}
