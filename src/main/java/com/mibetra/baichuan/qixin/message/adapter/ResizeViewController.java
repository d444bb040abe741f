/*
 * Tracks the soft keyboard opening and closing from size changes of a ResizeLayout, and sizes a
 * companion ResizeFrameLayout panel to match. When the layout shrinks, the height lost becomes
 * expandedHeight and the panel collapses to zero. When it grows, the panel is restored to that
 * height. Each change posts a message to inputHandler, which sets state and calls ILayoutAction.
 * setFrameLayout must run before the layout's callbacks fire, because they use frameLayout and
 * displayMetrics.
 */
package com.mibetra.baichuan.qixin.message.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.mibetra.baichuan.widget.ResizeFrameLayout;
import com.mibetra.baichuan.widget.ResizeLayout;
import com.sybefen.fxlog.FCLog;

@SuppressLint("HandlerLeak")
public class ResizeViewController {
    public interface ILayoutAction {
        public void toBigger();

        public void toSmaller();
    }

    ILayoutAction layoutAction;

    public void setLayoutAction(ILayoutAction layoutAction) {
        this.layoutAction = layoutAction;
    }

    /**
     * 0 after setLayout, 1 after a grow and 2 after a shrink; only the handler changes it after
     * setup.
     */
    int state;

    public int getState() {
        return state;
    }

    int expandedHeight;

    DisplayMetrics displayMetrics;

    /**
     * Returns expandedHeight when it exceeds the unscaled minHeightDp, otherwise minHeightDp: 700
     * gives 700 and 150 gives 220. The zero branch applies only if minHeightDp is negative.
     */
    public int getTargetHeight() {
        int targetHeight = minHeightDp;
        if (expandedHeight > minHeightDp) {
            targetHeight = expandedHeight;
        } else if (0 > minHeightDp) {
            targetHeight = 0;
            expandedHeight = targetHeight;
        }

        return targetHeight;
    }

    ResizeFrameLayout frameLayout;

    public void setFrameLayout(ResizeFrameLayout frameLayout) {
        this.frameLayout = frameLayout;

        // Kept for dp-to-pixel scaling of minHeightDp in the layout callbacks.
        displayMetrics = frameLayout.getContext().getResources().getDisplayMetrics();

        this.frameLayout.setOnResizeListener(new ResizeFrameLayout.OnFrameLayoutResizeListener() {

            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                FCLog.d("OnResize", 1);
            }

            @Override
            public void onLayout(boolean changed, int left, int top, int right, int bottom) {
                FCLog.d("OnPreLayout", 1);
            }

            @Override
            public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
                int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
                int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
                FCLog.d("OnPreMeasure", 1);
            }
        });
    }

    /**
     * Requires LinearLayout params on the panel. Expanding with no known expandedHeight leaves its
     * height unchanged, while collapsing always sets it to 0.
     */
    public void setExpanded(boolean expanded) {
        if (expanded) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)frameLayout.getLayoutParams();
            if (expandedHeight > 0) {
                lp.height = expandedHeight;
                frameLayout.setLayoutParams(lp);
            }

            if (state == 0) {
            }
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)frameLayout.getLayoutParams();
            lp.height = 0;
            frameLayout.setLayoutParams(lp);
        }
    }

    /**
     * Set once, to the first nonzero height reported while the old height was 0.
     */
    int fullHeight;

    ResizeLayout layout;

    public void setLayout(ResizeLayout layout) {
        this.layout = layout;
        this.layout.setOnResizeListener(new ResizeLayout.OnResizeListener() {

            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                if (pendingHeight == 0) {
                }

                // remember the height of the layout before the keyboard first shrinks it
                if (h > 0 && oldh == 0 && fullHeight == 0) {
                    fullHeight = h;
                }

                int nextState;
                // Shrinking is read as the keyboard opening. The gap is its height, e.g. 1800 to
                // 1100 gives 700. A pendingHeight above minHeightDp overrides it, and the result
                // is floored at minHeightDp scaled to pixels.
                if (h < oldh) {
                    nextState = 2;
                    expandedHeight = oldh - h;
                    if (pendingHeight != 0 && pendingHeight > minHeightDp) {
                        expandedHeight = pendingHeight;
                    } else if (expandedHeight > minHeightDp) {
                    }
                    // The floor is in pixels: at density 3, minHeightDp gives 660, so 700 is kept
                    // and 500 becomes 660.
                    if (expandedHeight < (int)(minHeightDp * displayMetrics.density)) {
                        expandedHeight = (int)(minHeightDp * displayMetrics.density);
                    }

                    // A shrink collapses the panel because the keyboard now takes that space; a
                    // grow restores it.
                    setExpanded(false);
                } else {
                    setExpanded(true);

                    nextState = 1;
                }

                // Sending through the handler defers the state change and the ILayoutAction call
                // until after this resize callback returns.
                Message m = new Message();
                m.what = 1;
                m.arg1 = nextState;
                inputHandler.sendMessage(m);
            }

            @Override
            public void onLayout(boolean changed, int left, int top, int right, int bottom) {
                FCLog.d("OnPreLayout", 1);
            }

            @Override
            public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
                int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
                int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);

                // The panel asks for height 0 unless it is visible and the measured height equals
                // the remembered full height, meaning no keyboard is showing. It then takes
                // expandedHeight floored at the scaled minimum, or the minimum itself, for example
                // 440 at density 2.
                if (frameLayout.getVisibility() != View.VISIBLE || heightSpecSize != fullHeight
                        || fullHeight <= 0) {
                    frameLayout.setHopeHeight(0);
                } else {
                    if (expandedHeight == 0) {
                        frameLayout.setHopeHeight((int)(minHeightDp * displayMetrics.density));
                    } else {
                        if (expandedHeight < (int)(minHeightDp * displayMetrics.density))
                            expandedHeight = (int)(minHeightDp * displayMetrics.density);

                        frameLayout.setHopeHeight(expandedHeight);
                    }
                }
                FCLog.d("OnPreMeasure", 1);
            }
        });
        state = 0;
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds this
     * controller, so that thread must have one.
     */
    class InputHandler extends Handler {

        InputHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.arg1 == 1) {
                        state = 1;

                        if (layoutAction != null) {
                            layoutAction.toBigger();
                        }
                    } else {
                        state = 2;

                        if (layoutAction != null) {
                            layoutAction.toSmaller();
                        }
                    }
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    }

    InputHandler inputHandler = new InputHandler();

    /**
     * When nonzero and above the unscaled minHeightDp, it replaces the measured gap as the
     * expanded height on a shrink.
     */
    int pendingHeight = 0;

    /**
     * A dp value, scaled by density for the pixel floors but compared unscaled in getTargetHeight
     * and in the pendingHeight check.
     */
    int minHeightDp = 220;

}
