/*
 * Lets the user pick a region of the view by dragging, starting from a centred square that the
 * first layout creates. onDraw dims everything outside the selection, outlines it and draws
 * handles at the midpoints of its four sides. onTouchEvent sends each gesture through
 * hitTestHandle, then to moveCaptureRect or to onDragHandle and resizeCaptureRect. The selection
 * lives in captureRect, which drags change in place and getCaptureRect hands out. A DOWN picks the
 * handle, each MOVE applies the delta since the previous event, and UP ends the drag.
 */
package com.mibetra.baichuan.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.R;

import java.lang.reflect.Method;

/**
 * 选择区域截屏控件
 */
public class RegionalScreenshotView extends View {
	
	// 拖动点标志位
    private static final int GROW_NONE = 1;
    /**
     * The edge flags are single bits that hitTestHandle ORs onto GROW_NONE, so a top-edge hit is
     * 1|8 = 9 and a bottom-edge hit is 1|16 = 17; MOVE is assigned on its own and never combined.
     */
    private static final int GROW_LEFT_EDGE = 2;
    private static final int GROW_RIGHT_EDGE = 4;
    private static final int GROW_TOP_EDGE = 8;
    private static final int GROW_BOTTOM_EDGE = 16;
    private static final int MOVE = 32;
	
	// 半透明背景Paint & 边框Paint
    private Paint dimPaint = new Paint(), borderPaint = new Paint();
    
    // 截屏范围四个角、四个边drawable
    private Drawable cornerDrawable, edgeDrawable;
    
    // 当前拖动模式
    private ActionMode mode = ActionMode.None;
    
    /**
     * Set in onLayout with origin 0,0, and used to clamp both moves and resizes.
     */
    private Rect bounds; // 此控件范围
    private Rect captureRect; // 要截屏部分的范围
    /**
     * Non-null only between a DOWN that hit a handle or the interior and the matching UP; MOVE
     * events do nothing while it is null.
     */
    private RegionalScreenshotView activeView; // 此控件激活状态
    private int activeHandle; // 拖动的点
    /**
     * Holds the last grow handle, which resizeCaptureRect reads to decide which axis delta drives
     * the resize.
     */
    int resizeHandle = -1; // 拖动的点
    /**
     * Updated on every MOVE, so each drag step applies only the movement since the previous event.
     */
    private float lastTouchX, lastTouchY; // 相对于本view的坐标
    
    /**
     * Null when View has no public setLayerType(int, Paint); disableHardwareLayer then does
     * nothing.
     */
    private Method layerTypeMethod; // 版本兼容修改Layer_type方法
	
	
	public RegionalScreenshotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		layerTypeMethod = findMethod(View.class, "setLayerType", int.class, Paint.class); // 版本兼容修改Layer_type方法
		
		borderPaint.setStrokeWidth(5F); // 边框宽度
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(Color.WHITE);
		Resources res = context.getResources();
		cornerDrawable = res.getDrawable(R.drawable.cropview_corner);
		edgeDrawable = res.getDrawable(R.drawable.cropview_edge);
		
		// Above density 2 the full intrinsic size is used as the half size; otherwise it is
		// halved, e.g. a 40px wide corner drawable at density 2 gives cornerHalfWidth 20.
		int densityFactor = context.getResources().getDisplayMetrics().density > 2F ? 1 : 2;      
        cornerHalfWidth = cornerDrawable.getIntrinsicWidth() / densityFactor;
        cornerHalfHeight = cornerDrawable.getIntrinsicHeight() / densityFactor;
        edgeHalfWidth = edgeDrawable.getIntrinsicWidth() / densityFactor;
        edgeHalfHeight = edgeDrawable.getIntrinsicHeight() / densityFactor;
        
        setFullScreen(true); // 设置截屏范围周围遮罩色
        // Switches to a software layer, so onDraw's clipPath with Region.Op.DIFFERENCE draws on a
        // software canvas.
        disableHardwareLayer(this);
	}
	
	// 四个角、四个边半宽、半高
    private int cornerHalfWidth, cornerHalfHeight, edgeHalfWidth, edgeHalfHeight;

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// 本控件范围 
		bounds = new Rect(0, 0, right - left, bottom - top);
		int width = right - left, height = bottom - top;
		if (captureRect == null) {
			// 截屏范围大小为较小边长的3/5，并居中（初始要截的范围）
			int cropSize = Math.min(width, height) * 3 / 5;
			// Worked example: a 1080x1920 view gives cropSize 648, padLeft 216 and padTop 636. This
			// only runs on the first layout pass, so a later layout keeps the dragged selection.
			int padLeft = (width - cropSize) / 2, padTop = (height - cropSize) / 2;
			captureRect = new Rect(padLeft, padTop, padLeft + cropSize, padTop + cropSize);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// 绘制半透明遮罩
		canvas.save();
		
        Path clip = new Path();
        clip.addRect(new RectF(captureRect), Path.Direction.CW);
        // 设置绘制区域为clip以外的部分
        canvas.clipPath(clip, Region.Op.DIFFERENCE);
        canvas.drawRect(bounds, dimPaint); // 绘制遮罩
        // The 5px stroke is centred on the path, but the clip still excludes the interior, so only
        // the outer half of the border shows.
        canvas.drawPath(clip, borderPaint); // 绘制边界
        
        // Restoring the clip before drawing the handles lets them paint across the selection edge,
        // both inside and out.
        canvas.restore(); // 恢复绘制区域
        
        // 根据初始要截的范围绘制范围周围的点
        int centerX = captureRect.left + captureRect.width() / 2,
        		centerY = captureRect.top + captureRect.height() / 2;
        Log.i("RegionalScreenshotView", "ondrawdiaoyong" + centerX + "," + centerY);
        // The corner drawable sits at the midpoints of the left and right sides, and the edge
        // drawable at the midpoints of the top and bottom. Each is centred on that point by its
        // half sizes.
        cornerDrawable.setBounds(captureRect.left - cornerHalfWidth, centerY - cornerHalfHeight,
        		captureRect.left + cornerHalfWidth, centerY + cornerHalfHeight);
        cornerDrawable.draw(canvas);
        cornerDrawable.setBounds(captureRect.right - cornerHalfWidth, centerY - cornerHalfHeight,
                captureRect.right + cornerHalfWidth, centerY + cornerHalfHeight);
        cornerDrawable.draw(canvas);
        edgeDrawable.setBounds(centerX - edgeHalfWidth, captureRect.top - edgeHalfHeight,
        		centerX + edgeHalfWidth, captureRect.top + edgeHalfHeight);
        edgeDrawable.draw(canvas);
        edgeDrawable.setBounds(centerX - edgeHalfWidth, captureRect.bottom - edgeHalfHeight,
                centerX + edgeHalfWidth, captureRect.bottom + edgeHalfHeight);
        edgeDrawable.draw(canvas);
	}

	@Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only DOWN, MOVE and UP are handled; any other action falls through and is still
        // consumed.
        switch(event.getAction()) {
        case MotionEvent.ACTION_DOWN: // 按下
        	// A DOWN that hits neither a handle nor the interior leaves activeView null, so the
        	// MOVEs that follow change nothing.
        	int edge = hitTestHandle(event.getX(), event.getY());
            activeView = null;
            if (edge == GROW_NONE)
            	break;
            activeView = this;
            activeHandle = edge;
            lastTouchX = event.getX();
            lastTouchY = event.getY();
            // Only the mode changes here; the rectangle itself first changes on the next MOVE.
            activeView.setMode((edge == MOVE) ? ActionMode.Move : ActionMode.Grow);
            break;
        case MotionEvent.ACTION_MOVE: // 拖动
            if (activeView != null) {
                onDragHandle(activeHandle,
                		event.getX() - lastTouchX, event.getY() - lastTouchY);
                lastTouchX = event.getX();
                lastTouchY = event.getY();
            }
            break;
        case MotionEvent.ACTION_UP: // 抬起
            if (activeView != null) {
            	setMode(ActionMode.None);
                activeView = null;
            }
            break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }
    
    /**
     * 设置截屏范围周围遮罩色
     * @param fullOpacity 设置bg
     */
	public void setFullScreen(boolean fullOpacity) {
        // Alpha 200 over dark grey lets the screen show through the dimmed area; false gives an
        // opaque black surround.
        if(fullOpacity)
        	dimPaint.setARGB(200, 50, 50, 50);
        else
        	dimPaint.setARGB(255, 0, 0, 0);
    }
	
	/**
	 * 移动截屏范围
	 * @param dx, dy x、y偏移
	 */
	private void moveCaptureRect(float dx, float dy) {
		// 上次截屏范围
		Rect old = new Rect(captureRect);
		// 偏移
		captureRect.offset((int) dx, (int) dy);
		// Clamping happens in two steps: first push right or down if the rect crossed the start
		// edges, then back left or up if it crossed the end edges. For example, a left of -30
		// after the offset gives a shift of +30.
		captureRect.offset(Math.max(0, bounds.left - captureRect.left), 
				Math.max(0, bounds.top - captureRect.top));
		captureRect.offset(Math.min(0, bounds.right - captureRect.right), 
				Math.min(0, bounds.bottom - captureRect.bottom));
		
		// 更新脏范围
		old.union(captureRect);
		// Growing the dirty area by 100px on each side also repaints the handles, which stick out
		// past the rectangle.
		old.inset(-100, -100);
		invalidate(old);
	}

	/**
	 * 设置控件拖动模式
	 */
	private void setMode(ActionMode newMode) {
		// Invalidates only on a real change of mode.
		if(newMode != mode) {
			mode = newMode;
			invalidate();
		}
	}
	
	/**
	 * 获取当前x,y的位置（9个点）
	 */
	private int hitTestHandle(float x, float y) {
		int left = captureRect.left, top = captureRect.top, right = captureRect.right,
				bottom = captureRect.bottom, retVal = GROW_NONE;
		// Each edge has a 20px tolerance across it, and the perpendicular span is extended by 20px
		// too. For example, rect left 216 and a touch at (230, 900) inside the vertical span gives
		// 1|2 = 3.
		boolean horizMiddle = (y >= top - 20) && (y < bottom + 20);
		boolean vertMiddle = (x >= left - 20) && (x < right + 20);
		if((Math.abs(left - x) < 20) && horizMiddle)
			retVal |= GROW_LEFT_EDGE;
		if((Math.abs(right - x) < 20) && horizMiddle)
			retVal |= GROW_RIGHT_EDGE;
		if((Math.abs(top - y) < 20) && vertMiddle)
			retVal |= GROW_TOP_EDGE;
		if((Math.abs(bottom - y) < 20) && vertMiddle)
			retVal |= GROW_BOTTOM_EDGE;
		// An interior touch becomes MOVE only when no edge was hit; near a corner two edge bits
		// combine, e.g. left plus top gives 11.
		if((retVal == GROW_NONE) && captureRect.contains((int)x, (int)y))
			retVal = MOVE;
		return retVal;
	}
	
	/**
	 * 拖动
	 * @param handle 要拖动点位置
	 * @param dx, dy x、y偏移
	 */
	private void onDragHandle(int handle, float dx, float dy) {
		if(!(handle != GROW_NONE))
			return;
        if(handle == MOVE)
        	moveCaptureRect(dx, dy);
        else {
	        // Zero the delta along the axis this handle does not control: a top or bottom drag
	        // keeps only dy, and a left or right drag keeps only dx.
	        if((handle & (GROW_TOP_EDGE | GROW_BOTTOM_EDGE)) == 0)
	        	dy = 0;
	        if((handle & (GROW_LEFT_EDGE | GROW_RIGHT_EDGE)) == 0)
	            dx = 0;
	        float left = 0, top = 0;
	        // Dragging the left or top edge outward gives a negative delta, so the sign is flipped
	        // to make a positive value mean growth; a left edge moved by -10 gives dx 10.
	        if((handle & GROW_LEFT_EDGE) == 0)
	            left = 1;
	        else
	            left = -1;
	        if((handle & GROW_TOP_EDGE) == 0)
	            top = 1;
	        else
	            top = -1;
	        dx *= left;
	        dy *= top;
	        resizeHandle = handle;
	        resizeCaptureRect(dx, dy);
        }
    }
	
	/**
	 * 根据拖动重设截屏范围
	 * @param dx, dy x、y偏移 
	 */
	private void resizeCaptureRect(float dx, float dy) {
        RectF newRect = new RectF(captureRect);
        // Growth is refused once it would reach the view size, because inset applies the delta to
        // both sides: width 648 plus 2 × 10 must stay under bounds.width(). These tests run before
        // the delta copy below.
        if(dx > 0 && ((newRect.width() + 2 * dx) >= bounds.width()))
        	dx = 0;
        if(dy > 0 && ((newRect.height() + 2 * dy) >= bounds.height()))
        	dy = 0;
        // Handles 9 and 17 are the lone top and bottom edges, where dy carries the drag. Every
        // other handle copies dx into dy, so width and height grow by the same amount.
        if((resizeHandle == 9) || (resizeHandle == 17))
			dx = dy;
		else
	        dy = dx;
        newRect.inset(-dx, -dy);
        // Widen to at least 50px around the centre; a width of 40 insets by -5 on each side.
        if(newRect.width() <= 50)
            newRect.inset(-(50 - newRect.width()) / 2, 0);
        if(newRect.height() <= 50)
            newRect.inset(0, -(50 - newRect.height()) / 2);
        // Both width and height are capped at App.intScreenWidth by shrinking them symmetrically.
        if(newRect.width() >= App.intScreenWidth)
            newRect.inset(-(App.intScreenWidth - newRect.width()) / 2, 0);
        if(newRect.height() >= App.intScreenWidth)
            newRect.inset(0, -(App.intScreenWidth - newRect.height()) / 2);
        // Then shift back inside bounds without resizing, checking the left or top side first.
        if(newRect.left < bounds.left)
            newRect.offset(bounds.left - newRect.left, 0);
        else if(newRect.right > bounds.right)
            newRect.offset(-(newRect.right - bounds.right), 0);
        if(newRect.top < bounds.top)
            newRect.offset(0, bounds.top - newRect.top);
        else if(newRect.bottom > bounds.bottom)
            newRect.offset(0, -(newRect.bottom - bounds.bottom));
        // Casting to int truncates the float edges to whole pixels.
        captureRect.set((int) newRect.left, (int) newRect.top, 
        		(int) newRect.right, (int) newRect.bottom);
        invalidate();
    }

	/**
	 * 获取截屏范围
	 */
	public synchronized Rect getCaptureRect() {
		// Returns the live object. Drags mutate it in place, and only the first layout pass
		// creates it.
		return captureRect;
	}
	
	/**
	 * 版本兼容修改Layer_type方法
	 * @param clazz
	 * @param name
	 * @param parameterTypes
	 * @return 找不到时返回null
	 */
	private Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
		// getMethod finds only public methods, inherited ones included; when the method is
		// missing, the caller gets null instead of an exception.
		try {
            Method m = clazz.getMethod(name, parameterTypes);
            return m;
        } catch (NoSuchMethodException ex) {
        }
        return null;
	}
	
	/**
	 * 版本兼容修改Layer_type
	 * @param v
	 */
	public void disableHardwareLayer(View v) {
        try {
            if(layerTypeMethod != null) {
            	// Reflection failures are printed and not rethrown.
            	layerTypeMethod.invoke(v, View.LAYER_TYPE_SOFTWARE, null);
            }
        } catch (Exception ex) {
			ex.printStackTrace();
        } 
    }

	/**
	 * 选择区域截屏控件***拖动***模式
	 */
	enum ActionMode {
		None, Move, Grow
	}
}
