package com.mibetra.baichuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Every child of the group must carry this type, because layout and measuring cast its params to
 * it.
 */
public class FsIrregularLabelViewGroup$LayoutParams extends ViewGroup.MarginLayoutParams {
	  public FsIrregularLabelViewGroup$LayoutParams(Context context, AttributeSet attrs) {
	   super(context, attrs);
	  }

	  public FsIrregularLabelViewGroup$LayoutParams(int width, int height) {
	   this(width, height, -1);
	  }

	  public FsIrregularLabelViewGroup$LayoutParams(int width, int height, int horizontal_spacing) {
	   super(width, height);
	  }

	  public FsIrregularLabelViewGroup$LayoutParams(ViewGroup.MarginLayoutParams source) {
	   super(source);
	  }
	 }
