/*
 * Test screen that shows a sample line of mixed text and, on each button press, writes the
 * cursor's horizontal position, the bottom of the cursor's line and the EditText's vertical scroll
 * into the TextView.
 */
package com.rockerhieu.emojicon;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rockerhieu.emojicon.emoji.Emojicon;
import com.rockerhieu.emojicon.emoji.FxFace;

public class TestActivity extends Activity{
	TextView mtvTest;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Emojicon[] webitems = FxFace.DATA;
		setContentView(R.layout.testemojicons);
		mtvTest = (TextView)findViewById(R.id.text);
		mtvTest.setText(((char)0x2b50)+"adsf[得意]asdf");
		final EditText editText = (EditText)findViewById(R.id.edittext);
		final Button btn = (Button)findViewById(R.id.btn);
		 btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int selectionStart = editText.getSelectionStart();
	//          获得行号  
				final Layout layout = editText.getLayout();  
				// The cursor offset is mapped to its line through the EditText's Layout, which is
				// null until the view has been laid out.
				int line = layout.getLineForOffset(selectionStart);  
				
				Rect bounds = new Rect();  
//				  获得editText某一坐标的矩形区域  
				editText.getLineBounds(line, bounds);    
				
				int baseline = layout.getLineBaseline(line);  
				int ascent = layout.getLineAscent(line);  
				
				// getPrimaryHorizontal measures from the layout's left edge, so padding and
				// scrolling are not included; the scroll value is printed separately.
				float x = layout.getPrimaryHorizontal(selectionStart);  
				float y = baseline + ascent; 
				
				int sy = editText.getScrollY();
				// The printed y is the bottom edge from getLineBounds, in the view's own
				// coordinates.
				mtvTest.setText("x:"+x+" y:"+bounds.bottom+" sy:"+sy);
			}
		});
	}
}
