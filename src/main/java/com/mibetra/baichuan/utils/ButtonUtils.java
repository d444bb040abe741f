/*
 * Replaces the view's touch listener with one that changes only alpha; a null view is ignored.
 */
package com.mibetra.baichuan.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for image buttons: the view is dimmed while it is touched.
 */
public class ButtonUtils {

    public static void setTouchEffect(View view) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                    // Cancel also restores full alpha, so a touch taken away by a parent does not
                    // leave the view dimmed.
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1f);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own press and click
                // handling still runs.
                return false;
            }
        });
    }
}
