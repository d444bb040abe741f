/*
 * Draws a two-state slide switch from three nine-patch images and lets the user drag its thumb
 * across. thumbX holds the thumb position: touch events write it and set dragging, onDraw reads
 * both to pick the background and place the thumb, and onMeasure and setChecked reset it from
 * checked. On release the new state comes from which half the finger is over, and the listener
 * hears only real changes. setConfilctView must be called before any drag, since a move or release
 * toggles that view's scrolling.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mibetra.baichuan.R;

public class WiperSwitch extends View implements View.OnTouchListener {
	/**
	 * Whether the switch is on
	 */
	private boolean checked = false;
	/**
	 * Whether the thumb is being dragged
	 */
	private boolean dragging = false;
	private Bitmap onBitmap;
	private Bitmap offBitmap;
    private Bitmap thumbBitmap;
    
    NinePatch offPatch;
    NinePatch onPatch;
    NinePatch thumbPatch;
    
	private double touchDownX;
	/**
	 * Current thumb position
	 */
	private double thumbX;
	
	ScrollCtrlScrollView scrollView;
	/**
	 * State change listener
	 */
	private OnChangedListener changedListener;

	public WiperSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBitmaps();
	}

	public WiperSwitch(Context context) {
		super(context);
		initBitmaps();
	}
    
    /**
     * Loads the background and thumb images
     */
    public void initBitmaps() {
    	onBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.slipper_on);
		offBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.slipper_off);
		thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.slipper_normal);

		setOnTouchListener(this);
	}
    
    public void setConfilctView(ScrollCtrlScrollView conflictView ){
    	scrollView = conflictView;
    }
	
    int viewWidth;
    int viewHeight;
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Matrix matrix = new Matrix();
		Paint paint = new Paint();
		viewWidth = getWidth();
		viewHeight = getHeight();

		Rect src = new Rect(0, 0, onBitmap.getWidth(), onBitmap.getHeight());
		Rect dst = new Rect(0, 0, viewWidth, viewHeight);
 		
		int right = 0;
		// The thumb takes just under half the width, e.g. 49 px of a 100 px view.
		thumbWidth = viewWidth / 2 - 1;
		if(thumbWidth > (viewWidth / 2))
		{
			thumbWidth = (viewWidth / 2) -1;
		}
		
		Rect src2 = new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
    	Rect dst2 = new Rect(0, 0, thumbWidth, getHeight());

    	// The background switches at the midpoint of thumbX, so while dragging it flips as the
    	// finger crosses half the width.
    	if (thumbX < (viewWidth / 2)) {// off state background
    		// Each nine-patch is built once from its bitmap's chunk and cached for later frames.
    		if( offPatch == null )
    			offPatch = new NinePatch(offBitmap, offBitmap.getNinePatchChunk(), null);
    		offPatch.draw(canvas, dst, paint);
    	} else {// on state background
    		if( onPatch == null)
    			onPatch = new NinePatch(onBitmap, onBitmap.getNinePatchChunk(), null);
    		onPatch.draw(canvas, dst, paint);
    	}
        
    	// thumb follows the finger while dragging, otherwise it sits on the checked side
        if (dragging) {
        	// While dragging, the thumb is centered on the finger: with width 100 and thumb 49, a
        	// finger at 80 gives 80 - 24 = 56, which the clamp below cuts to 51.
        	right = thumbX >= viewWidth ? viewWidth - thumbWidth / 2 : (int) thumbX - thumbWidth / 2;
        } else {
            if (checked) {
            	right = viewWidth - thumbWidth;
            } else {
            	right = 0;
            }
        }
        
        // Keeps the thumb wholly inside the view.
        if (right < 0) {
        	right = 0;
        } else if (right > viewWidth - thumbWidth) {
			right = viewWidth - thumbWidth;
		}
		dst2.left = right;
		dst2.right = dst2.left + thumbWidth;
		
		if( thumbPatch == null)
			thumbPatch = new NinePatch(thumbBitmap, thumbBitmap.getNinePatchChunk(), null);
		
		thumbPatch.draw(canvas, dst2, paint);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean isChecked;
		
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A press beyond the size from the last onDraw is declined so the event can go
				// elsewhere.
				if (event.getX() > viewWidth || event.getY() > viewHeight ) {
					return false;
				}
				else 
				{
					dragging = true;
					touchDownX = event.getX();
					thumbX = touchDownX;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				thumbX = event.getX();
				// Stops the surrounding scroll view from taking the gesture while the thumb moves.
				scrollView.setScrollable(false);
				
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				
				scrollView.setScrollable(true);
				
			    dragging = false;
			    isChecked = false;
				// The release position, not thumbX, decides the new state.
				if (event.getX() >= (viewWidth / 2)) {// released on the right half: on
					isChecked = true;
					thumbX = viewWidth - thumbWidth;
				} else {// released on the left half: off
					thumbX = 0.0;
				}
				// The listener fires only when the state actually changes.
				if (isChecked != checked) {
					checked = isChecked;
					if( changedListener != null)
						changedListener.onChanged(this, checked);
				}				
				
				break;
		}
		// Every handled event redraws and is consumed.
		invalidate();
		return true;
	}
	
	public void setOnChangedListener(OnChangedListener listener) {
		this.changedListener = listener;
	}

	int thumbWidth;
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Parks thumbX on the checked side after each measure so the background matches the state.
        if (checked) {
            thumbX =  getMeasuredWidth();
        } else {
            thumbX = 0.0;
        }
	}
		
	/**
	 * Sets the state without notifying the listener.
	 */
	public void setChecked(boolean checked) {
        if (checked) {
            thumbX =  getWidth();
        } else {
            thumbX = 0.0;
        }
        this.checked = checked;
        invalidate();
    }
	
	public boolean getChecked()
	{
		return checked;
	}
	
    
	public interface OnChangedListener {
		/**
		 * Called when the switch state changes
		 * 
		 * @param checked true when the switch is on, false when off
		 */
		public void onChanged(WiperSwitch switch_con, boolean checked);
	}
}
