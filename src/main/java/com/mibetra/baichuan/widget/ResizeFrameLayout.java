/*
 * A FrameLayout that passes its measure, layout and size-change callbacks to an optional listener
 * and reports a height the caller chooses. The listener's onMeasure and onLayout run before the
 * frame's own work, while onSizeChanged runs after the new size is stored. The measured width is
 * the spec's size, and the measured height is hopeHeight, which stays 0 until setHopeHeight is
 * called.
 */
package com.mibetra.baichuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 带大小改变监听功能的framelayout
 */
public class ResizeFrameLayout extends FrameLayout{

	private OnFrameLayoutResizeListener resizeListener;
	
	public ResizeFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * 设置大小改变监听器
	 * @param resizeListener
	 */
	public void setOnResizeListener(OnFrameLayoutResizeListener resizeListener) {
		this.resizeListener = resizeListener;
	}
	
	int hopeHeight = 0;
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (resizeListener != null)
			resizeListener.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// This replaces what super measured: children are still measured against the original
		// specs, but the frame reports hopeHeight. A new value only shows on a later measure pass.
		setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), hopeHeight);
	}
	
	public void setHopeHeight(int height) {
		hopeHeight = height;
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
		System.out.println("w["+w+"]h["+h+"]oldw["+oldw+"]oldh["+oldh+"]");
		if (resizeListener != null)
			resizeListener.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * 带大小改变监听功能的framelayout监听器
	 */
	public interface OnFrameLayoutResizeListener {
		void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
		
		void onSizeChanged(int w, int h, int oldw, int oldh);
		
		void onLayout(boolean changed, int left, int top, int right, int bottom);
	}
	
}
