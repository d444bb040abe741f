package com.mibetra.baichuan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.mibetra.baichuan.dialogs.LoadingProDialog;
import com.mibetra.baichuan.dialogs.MyDialog;
import com.mibetra.baichuan.draft.Notify;

import de.greenrobot.event.EventBus;

/**
 * Base of the app's screens. Each screen is registered on the default EventBus from onCreate to
 * onDestroy, so its onEventMainThread methods receive events. showDialog(1) shows the loading
 * dialog. After initGestureDetector, a swipe to the right closes the screen; touches with more
 * than one finger are dropped unless setIgnoreMultitouch(false) was called.
 */
public class BaseActivity extends ActionBarActivity {

    /** Sent with the app-start ping: 1 for a normal launch, 2 when opened from a push notification. */
    public static int APP_START = 1;

    public Context mContext;

    private GestureDetector gestureDetector;
    private boolean ignoreMultitouch = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Send-queue notifications (draft.SendTask); subclasses that follow them override this.
     */
    public void onEventMainThread(Notify notify) {
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 1) {
            return LoadingProDialog.createLoadingDialog(this);
        }
        return super.onCreateDialog(id);
    }

    public void showtips(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    protected void initGestureDetector() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A mostly horizontal fling to the right closes the screen.
                if (e1 != null && e2 != null && e2.getX() - e1.getX() > 100
                        && Math.abs(e2.getX() - e1.getX()) > 2 * Math.abs(e2.getY() - e1.getY())) {
                    close();
                    return true;
                }
                return false;
            }
        });
    }

    public void setIgnoreMultitouch(boolean ignoreMultitouch) {
        this.ignoreMultitouch = ignoreMultitouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ignoreMultitouch && ev.getPointerCount() > 1) {
            return true;
        }
        if (gestureDetector != null && gestureDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void close() {
        finish();
    }

    /** The toolbar's up arrow closes the screen. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks to confirm title; the confirm button runs listener, both buttons dismiss.
     */
    public void showConfirmDialog(Context context, String title, final View.OnClickListener listener) {
        final MyDialog dialog = new MyDialog(context);
        dialog.setListener(new MyDialog.myDiaLogListener() {
            @Override
            public void onButtonClick(View view) {
                dialog.dismiss();
                if (view.getId() == R.id.dialog_confirm_button) {
                    listener.onClick(view);
                }
            }
        });
        dialog.setHeaderText(title);
        dialog.show();
    }

    /**
     * Shows message with a single button that dismisses it.
     */
    public void showConfirmDialogEx(Context context, String message) {
        final MyDialog dialog = new MyDialog(context);
        dialog.setMode(2);
        dialog.setListener(new MyDialog.myDiaLogListener() {
            @Override
            public void onButtonClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setHeaderText(message);
        dialog.show();
    }
}
