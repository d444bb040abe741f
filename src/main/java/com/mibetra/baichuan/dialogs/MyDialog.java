/*
 * A title-less dialog whose layout holds a title, a message and three buttons. The constructor
 * binds every view once and routes all three buttons to onClick, which passes the clicked view on,
 * so callers tell the buttons apart by view id. The listener can be given to a constructor, or
 * later through setListener or showWithListener.
 */
package com.mibetra.baichuan.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.mibetra.baichuan.R;

/**
 * Message dialog. Mode 1 (default) has a cancel and a confirm button
 * (R.id.dialog_cancel_button, R.id.dialog_confirm_button); mode 2 has the confirm button only;
 * mode 3 adds a title and the alert button R.id.btnAlertPositive. Every button click goes to the
 * listener, which dismisses the dialog itself.
 */
public class MyDialog extends Dialog implements View.OnClickListener {

    public interface myDiaLogListener {
        void onButtonClick(View view);
    }

    private myDiaLogListener listener;
    private final TextView titleView;
    private final TextView messageView;
    private final View buttons;
    private final Button negativeButton;
    private final Button positiveButton;
    private final Button alertButton;

    public MyDialog(Context context) {
        super(context);
        // This must come before setContentView; a window feature requested after the content is
        // set is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_new_dialog);
        titleView = (TextView) findViewById(R.id.dialog_title);
        messageView = (TextView) findViewById(R.id.dialog_message);
        buttons = findViewById(R.id.dialog_buttons);
        negativeButton = (Button) findViewById(R.id.dialog_cancel_button);
        positiveButton = (Button) findViewById(R.id.dialog_confirm_button);
        alertButton = (Button) findViewById(R.id.btnAlertPositive);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        alertButton.setOnClickListener(this);
    }

    public MyDialog(Context context, myDiaLogListener listener) {
        this(context);
        this.listener = listener;
    }

    public MyDialog(Context context, myDiaLogListener listener, int mode) {
        this(context, listener);
        setMode(mode);
    }

    public static MyDialog createDialog(Context context, String message) {
        MyDialog dialog = new MyDialog(context);
        dialog.setHeaderText(message);
        return dialog;
    }

    public void showWithListener(myDiaLogListener listener) {
        setListener(listener);
        show();
    }

    public void setListener(myDiaLogListener listener) {
        this.listener = listener;
    }

    /**
     * Only the cancel and alert buttons change, and confirm keeps its visibility. Any mode other
     * than 1 and 3 therefore leaves confirm alone. For example, mode 3 hides cancel and shows the
     * alert button next to confirm.
     */
    public void setMode(int mode) {
        negativeButton.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        alertButton.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        // This writes to the layout's title view instead of the window title, which
        // FEATURE_NO_TITLE removed. It also makes that view visible now that there is a title.
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setHeaderText(String text) {
        messageView.setText(text);
    }

    public void setContentText(String text) {
        // Same as setHeaderText, because the dialog has a single message view.
        setHeaderText(text);
    }

    public void setPositiveText(String text) {
        // Confirm and alert share one label, so whichever button setMode shows carries the text.
        positiveButton.setText(text);
        alertButton.setText(text);
    }

    public void setNegativeText(String text) {
        negativeButton.setText(text);
    }

    /**
     * Hides the cancel/confirm row (mode 3 keeps its alert button).
     */
    public void hideButtons() {
        buttons.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, a click does nothing and the dialog stays open, since nothing in
        // this class dismisses it.
        if (listener != null) {
            listener.onButtonClick(view);
        }
    }
}
