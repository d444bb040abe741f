/*
 * A LinearLayout that forwards its measure, layout and size-change callbacks to an optional
 * listener. The listener runs before the layout's own measuring and positioning, and after the new
 * size is recorded. How the layout measures itself is unchanged.
 */
package com.mibetra.baichuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ResizeLayout extends LinearLayout {
	
	private OnResizeListener resizeListener;

	public void setOnResizeListener(OnResizeListener resizeListener) {
		this.resizeListener = resizeListener;
	}

	public ResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (resizeListener != null)
			resizeListener.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// The measured size is left exactly as LinearLayout computes it.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
	}
	

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		if (resizeListener != null)
			resizeListener.onLayout(changed, left, top, right, bottom);
		
		super.onLayout(changed, left, top, right, bottom);
	}


	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Every size change is printed to standard output before the listener is told.
		System.out.println("w["+w+"]h["+h+"]oldw["+oldw+"]oldh["+oldh+"]");
		if (resizeListener != null)
			resizeListener.onSizeChanged(w, h, oldw, oldh);
	}

	public interface OnResizeListener {
		void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
		
		void onSizeChanged(int w, int h, int oldw, int oldh);
			
		void onLayout(boolean changed, int left, int top, int right, int bottom);
	}
	

}
