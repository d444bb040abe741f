package com.mibetra.baichuan.dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * Bottom sheet of DialogUtils2.createCustomDialog; its content is set by the builder.
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }
}
