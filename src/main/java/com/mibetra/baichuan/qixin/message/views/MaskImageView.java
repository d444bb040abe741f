/*
 * An image view that draws any bitmap given to setImageBitmap or setImageResource into a new
 * bitmap and shows that result instead of the original. The new bitmap is shaped by a nine-patch
 * mask, outlined by a nine-patch border and can carry a bottom text strip. The orientation chooses
 * between two pairs of mask and border patches; each pair is decoded once and shared by all
 * instances. applyGrey swaps the displayed bitmap for a darkened copy of the masked one.
 * Orientation, fixed size, scaling flag and bottom text are read only when the mask is applied, so
 * set them before supplying the image.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mibetra.baichuan.R;
import com.sybefen.fxlog.FCLog;

public class MaskImageView extends ImageView {

	final static int LANDSCAPE = 0;
	
	final static int PORTRAIT = 1;
	
	/**
	 * The last masked result. It is recycled when replaced or in recycleBitmaps.
	 */
	Bitmap maskedBitmap;
	
	/**
	 * A darkened copy of maskedBitmap, rebuilt by createGreyBitmap.
	 */
	Bitmap greyBitmap;
	
	/**
	 * Loaded lazily on first use and shared across instances. Each border patch is loaded together
	 * with its mask, so checking the mask alone tells whether both exist.
	 */
	static NinePatch maskPatch;
	
	static NinePatch borderPatch;
	
	static NinePatch altMaskPatch;
	
	static NinePatch altBorderPatch;
	
	/**
	 * A fixed size in dp; when fixedWidth is nonzero, applyMask uses it instead of the bitmap's
	 * own size.
	 */
	int fixedWidth;
	
	int fixedHeight;
	
	int orientation;
	
	/**
	 * When true and no fixed size is set, the bitmap's pixel dimensions are multiplied by density.
	 */
	boolean dpiScaling;
	
	/**
	 * Stored so that an image applied later is shown greyed as well.
	 */
	boolean grey;
	
	String bottomString;
	
	DisplayMetrics displayMetrics;

	public MaskImageView(Context context) {
		// Orientation stays 0, so a view built with this constructor uses the LANDSCAPE patches.
		super(context);
		dpiScaling = true;
		displayMetrics=getContext().getResources().getDisplayMetrics();
		
	}
	
	public MaskImageView(Context context, AttributeSet attrs){
		super(context,attrs);
		dpiScaling = true;
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.MasgImageView);  
        // The default -1 matches neither constant, so applyMask then uses the alternate patches,
        // the same as PORTRAIT.
        orientation = a.getInt(R.styleable.MasgImageView_oritention, -1);  
        if(orientation == LANDSCAPE){
        	
        }else if(orientation == PORTRAIT){
        	
        }
        displayMetrics=getContext().getResources().getDisplayMetrics();
        a.recycle();
	}
	
	public void setOritention(int oritention){
		this.orientation = oritention;
	}
	
	
	public void setDpiFlag(boolean dpiFlag){
		this.dpiScaling = dpiFlag;
	}
	
	public void setBottomString(String str){
		bottomString = str;
	}
	
	/**
	 * The view's drawable can still refer to these bitmaps after they are recycled, so call this
	 * only when the view will not be drawn again with them.
	 */
	public void recycleBitmaps(){
		if(maskedBitmap != null){
			if(!maskedBitmap.isRecycled()){
				maskedBitmap.recycle();
			}
			maskedBitmap = null;
		}
		
		if(greyBitmap != null){
			if(!greyBitmap.isRecycled()){
				greyBitmap.recycle();
			}
			greyBitmap = null;
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	
	public boolean isGrey(){
		return this.grey;
	}
	
	/**
	 * Returns true only when a grey bitmap was built and shown. With no masked bitmap yet, the
	 * flag is still stored and takes effect in the next applyMask.
	 */
	public boolean applyGrey(boolean isGreyMask){
		boolean result = false;
		grey = isGreyMask;
		if(maskedBitmap == null){
			FCLog.i(FCLog.debug_multipic_upload, "greyMask null " + this.hashCode());
		}else{
			if(isGreyMask){
				FCLog.i(FCLog.debug_multipic_upload, "greyMask " + this.hashCode());
				createGreyBitmap();
				result = true;
				super.setImageBitmap(greyBitmap);
				
			}else{
				FCLog.i(FCLog.debug_multipic_upload, "greyMask cancel " + this.hashCode());
				// The masked bitmap is shown before the grey one is recycled, so the view does not
				// hold a recycled bitmap at that moment.
				super.setImageBitmap(maskedBitmap);
				if(greyBitmap != null){
					greyBitmap.recycle();
				}
			}
		}
		return result;
	}
	
	public void setFixedSize(int fixedWidth, int fixedHeight){
		this.fixedWidth = fixedWidth;
		this.fixedHeight = fixedHeight;
		ViewGroup.LayoutParams params = this.getLayoutParams();
    	// Layout params must already exist. The dp values are multiplied by density, e.g. 100 dp
    	// at density 2 gives 200 px.
    	params.width = (int)(this.fixedWidth * displayMetrics.density);
    	params.height = (int)(this.fixedHeight * displayMetrics.density);
    	this.setLayoutParams(params);
	}
	
	void createGreyBitmap(){
		if(greyBitmap != null && !greyBitmap.isRecycled()){
			greyBitmap.recycle();
		}
		// Requires maskedBitmap to be non-null; applyGrey checks this first, and applyMask sets it
		// just before calling.
		greyBitmap = Bitmap.createBitmap(
				maskedBitmap.getWidth(), maskedBitmap.getHeight(),
				Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(greyBitmap);
		canvas.drawBitmap(maskedBitmap, 0, 0, new Paint());
		Rect rect = new Rect(0, 0, greyBitmap.getWidth(), greyBitmap.getHeight());
        Paint paint = new Paint();
        paint.setARGB(100, 0, 0, 0); 
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);  
        // SRC_ATOP paints the 100-alpha black only where the copied image already has alpha, so
        // the transparent corners left by the mask stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawRect(rect, paint);
	}

	@Override
	public void setImageResource(int resId){
		Bitmap imagesrc = BitmapFactory.decodeResource(this.getResources(),resId);
		
		// A decoded resource goes through the same masking as setImageBitmap.
		applyMask(imagesrc, true);
	}
	
	void applyMask(Bitmap bitmap, boolean recycle){
		if(bitmap != null && !bitmap.isRecycled()){
			Paint paint;
			Bitmap backgroundBmp;
			Canvas canvas;
			Rect srcRect;
			Rect dstRect;
			NinePatch patch;
			NinePatch borderPatch;
			
			if(orientation == LANDSCAPE){
				if(maskPatch == null){
					Bitmap ninePatchBitmap = BitmapFactory.decodeResource(
							this.getResources(), R.drawable.m_corner_mask);
					maskPatch = new NinePatch(
							ninePatchBitmap, ninePatchBitmap.getNinePatchChunk(),
							null);
					Bitmap borderPatchBitmap = BitmapFactory.decodeResource(
							this.getResources(), R.drawable.m_chat_image_border);
					MaskImageView.borderPatch = new NinePatch(
							borderPatchBitmap, borderPatchBitmap.getNinePatchChunk(),
							null);
				}
		        patch = maskPatch;
		        borderPatch = MaskImageView.borderPatch;
			}else{
				if(altMaskPatch == null){
					Bitmap ninePatchBitmap = BitmapFactory.decodeResource(
							this.getResources(), R.drawable.m_corner_mask_alt);
					altMaskPatch = new NinePatch(
							ninePatchBitmap, ninePatchBitmap.getNinePatchChunk(),
							null);
					Bitmap borderPatchBitmap = BitmapFactory.decodeResource(
							this.getResources(), R.drawable.m_chat_image_border_alt);
					MaskImageView.altBorderPatch = new NinePatch(
							borderPatchBitmap, borderPatchBitmap.getNinePatchChunk(),
							null);
				}
		        patch = altMaskPatch;
		        borderPatch = MaskImageView.altBorderPatch;
			}

	        int w = 0;
	        int h = 0;
	        // Example: a fixed 120x90 dp at density 1.5 gives a 180x135 px canvas. Without a fixed
	        // size and with dpiScaling on, a 100x80 bitmap at density 2 becomes 200x160.
	        if(this.fixedWidth != 0){
	        	w = (int)(this.fixedWidth * displayMetrics.density);
	        	h = (int)(this.fixedHeight * displayMetrics.density);
	        }else{
	        	w = dpiScaling ? (int)(bitmap.getWidth() * displayMetrics.density) : bitmap.getWidth();
	    		h =dpiScaling ? (int)(bitmap.getHeight() * displayMetrics.density) : bitmap.getHeight();
	        }
    		
    		// nothing to draw without a height
    		if(h == 0){
    			// Returning here leaves the previous image shown and maskedBitmap unchanged.
    			return;
    		}
    		
	        backgroundBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
	        canvas = new Canvas(backgroundBmp);
	        
	        paint = new Paint();
	        srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	        dstRect = new Rect(0, 0, w, h);

		        
	        paint.setAntiAlias(true);
	        canvas.drawARGB(0, 0, 0, 0);
	        paint.setColor(0xFF424242);
	        // The mask patch is drawn first to decide which pixels are opaque. SRC_IN then keeps
	        // the image, stretched from srcRect to dstRect, only inside those pixels, and the
	        // border is drawn over the result.
	        patch.draw(canvas, new Rect(0, 0, w, h));
	        paint.setAntiAlias(true);
	        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
	        borderPatch.draw(canvas, new Rect(0, 0, w, h));
	        //draw bottom text
	        if(bottomString != null){
		        // A strip 20 dp tall at the bottom, tinted with SRC_ATOP so that it covers only
		        // the masked shape.
		        Rect bottomRect = new Rect(0, h - (int)(20*displayMetrics.density), w, h);  
		        Paint bgPaint = new Paint();  
		        bgPaint.setAntiAlias(true);  
		        bgPaint.setColor(getContext().getResources().getColor(R.color.image_bottom_grey));
		        bgPaint.setStyle(Paint.Style.FILL);  
		        bgPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
		        canvas.drawRect(bottomRect, bgPaint);
		        int paddingX = (int)(3 * displayMetrics.density);
		        // Landscape adds 6 dp more left padding, giving 9 dp in total instead of 3 dp.
		        if(orientation == LANDSCAPE){
        			paddingX += (int)(6 * displayMetrics.density);
        		}
	            final int paddingY = (int)(2 * displayMetrics.density);  
		        Paint textPaint = new Paint();  
		        textPaint.setTextSize(12 * displayMetrics.density);  
		        textPaint.setSubpixelText(true);  
		        textPaint.setAntiAlias(true);
		        
		        Color color= new Color();  
		        
		        textPaint.setColor(color.argb(255, 255, 255, 255)); 
		        // SRC_IN keeps the text only where the strip and image already have alpha.
		        textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();  
		        // Centres the font's top-to-bottom box vertically in the strip, then shifts it
		        // down by paddingY. fontMetrics.top is negative, so subtracting it moves from the
		        // top of the box to the baseline.
		        final int baseline = bottomRect.top + (bottomRect.bottom - bottomRect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top + paddingY; 
		        canvas.drawText(bottomString, paddingX, baseline, textPaint);
	        }
	        
        	// The old result is recycled and replaced, and the new one is set on the view right
        	// below, so the view stops referring to the old one.
        	if(maskedBitmap != null && !maskedBitmap.isRecycled()){
	        	maskedBitmap.recycle();
        	}
        	maskedBitmap = backgroundBmp;
        	// The stored grey flag decides which version is shown, so a view greyed earlier stays
        	// grey after receiving a new image.
        	if(!grey){
        		FCLog.i(FCLog.debug_multipic_upload, "noMask " + this.hashCode());
        		super.setImageBitmap(backgroundBmp);
        	}else{
        		FCLog.i(FCLog.debug_multipic_upload, "greyMask " + this.hashCode());
        		createGreyBitmap();
        		super.setImageBitmap(greyBitmap);
        	}
		}else{
			// A null or already recycled input clears the image but leaves maskedBitmap and
			// greyBitmap in place.
			super.setImageBitmap(null);
		}
	}	

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		// Every bitmap set here is redrawn through the mask. The input itself is not recycled and
		// stays owned by the caller.
		applyMask(bitmap,false);
	}
	
}
