/*
 * A GridView that measures its height against a very large AT_MOST bound instead of the height its
 * parent offers, so it reports the full height of all its rows. Width measurement is unchanged.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ExtGridView extends GridView {
	  public ExtGridView(Context context, AttributeSet attrs) {  
	        super(context, attrs);  
	  }  

	  public ExtGridView(Context context) {  
	        super(context);  
	  }  

	  public ExtGridView(Context context, AttributeSet attrs, int defStyle) {  
	        super(context, attrs, defStyle);  
	  }  

	  @Override  
	  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {   
	        // This replaces the parent's height spec even when it is EXACTLY, so any height the
	        // parent gives is ignored.
	        int expandSpec = View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST);  
	        super.onMeasure(widthMeasureSpec, expandSpec);   
  }  
}
