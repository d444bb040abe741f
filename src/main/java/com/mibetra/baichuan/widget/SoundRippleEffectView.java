/*
 * onTouchEvent tracks one press across events. ACTION_DOWN clears outside and calls onRecordStart.
 * Each ACTION_MOVE checks the touch point against the view's bounds and calls onRecordResume when
 * the finger comes back inside. ACTION_UP or ACTION_CANCEL restores the idle look through reset,
 * then calls onSendRecord or onCancelRecord. Each listener call is skipped while no listener is
 * set.
 */
package com.mibetra.baichuan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Hold-to-talk button: pressing starts a recording, releasing sends it, releasing after the
 * finger left the button cancels it; coming back in resumes.
 */
public class SoundRippleEffectView extends TextView {

    public interface SendSoundListener {
        void onRecordStart();

        void onSendRecord();

        void onCancelRecord();

        void onRecordResume();
    }

    private SendSoundListener listener;
    /**
     * True while the finger is past the view's edges during the current press.
     */
    private boolean outside;

    public SoundRippleEffectView(Context context) {
        this(context, null);
    }

    public SoundRippleEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        reset();
    }

    public void setSendSoundListener(SendSoundListener listener) {
        this.listener = listener;
    }

    /**
     * Back to the idle look, ready for the next recording.
     */
    public void reset() {
        outside = false;
        setText("按住 说话");
        setTextColor(Color.parseColor("#333333"));
        setBackgroundColor(Color.parseColor("#e8e8e8"));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                outside = false;
                setText("松开 发送");
                setBackgroundColor(Color.parseColor("#c8c8c8"));
                if (listener != null)
                    listener.onRecordStart();
                // Returning true claims the gesture, so the view goes on getting the MOVE and UP
                // events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Event coordinates are relative to the view, so a point below 0 or past the width
                // or height is outside.
                boolean out = event.getX() < 0 || event.getY() < 0 || event.getX() > getWidth() || event.getY() > getHeight();
                // Acting only on a change makes the text, colour and onRecordResume update once
                // per crossing, not on every move. Leaving the view sends no listener call.
                if (out != outside) {
                    outside = out;
                    setText(out ? "松开手指，取消发送" : "松开 发送");
                    setTextColor(out ? Color.parseColor("#e64340") : Color.parseColor("#333333"));
                    if (!out && listener != null)
                        listener.onRecordResume();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Read before reset clears the flag. A system ACTION_CANCEL counts as a cancel
                // even when the finger is inside.
                boolean cancel = outside || event.getAction() == MotionEvent.ACTION_CANCEL;
                reset();
                if (listener != null) {
                    if (cancel)
                        listener.onCancelRecord();
                    else
                        listener.onSendRecord();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
