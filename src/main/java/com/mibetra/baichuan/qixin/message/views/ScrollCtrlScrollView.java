package com.mibetra.baichuan.qixin.message.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView whose scrolling can be switched off, so that a child dragged sideways (WiperSwitch)
 * keeps the touch.
 */
public class ScrollCtrlScrollView extends ScrollView {

	boolean scrollable = true;

	public ScrollCtrlScrollView(Context context) {
		super(context);
	}

	public ScrollCtrlScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return scrollable && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return scrollable && super.onTouchEvent(ev);
	}
}
