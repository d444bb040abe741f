/*
 * A title-less Dialog around the loadingprodialog layout. createLoadingDialog only calls the
 * constructor, and setLoadingText rewrites the label that is looked up once at construction.
 */
package com.mibetra.baichuan.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.mibetra.baichuan.R;

/**
 * Spinner with a short text, shown while a request runs.
 */
public class LoadingProDialog extends Dialog {
    private final TextView loadingText;

    public LoadingProDialog(Context context) {
        super(context);
        // This must come before setContentView, because the platform rejects window features
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loadingprodialog);
        loadingText = (TextView) findViewById(R.id.loading_text);
    }

    public static LoadingProDialog createLoadingDialog(Context context) {
        return new LoadingProDialog(context);
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }
}
