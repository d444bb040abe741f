/*
 * Plays an animated GIF decoded into an android.graphics.Movie and loops it by elapsed uptime.
 * Setting a movie from a resource, a byte array or an object triggers layout. onMeasure shrinks
 * the movie to fit the offered size and stores the scale, onLayout centres it, and onDraw picks
 * the frame time, draws that frame scaled and, while the view is visible and not paused, requests
 * the next draw. Pausing freezes movieTime, and resuming shifts startTime back by it so playback
 * continues from the same frame.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class GifMovieView extends View {  
	private Movie movie;  
	private int movieResource;  
	private int movieWidth, movieHeight;  
	private long startTime;  
	private float scale;  
	private float offsetX;  
	private float offsetY;  
	private int movieTime = 0;  
	private volatile boolean paused = false;  
	private boolean visible = true;  

	public GifMovieView(Context context, AttributeSet attrs, int defStyle) {  
		super(context, attrs, defStyle);  
		enableHardwareLayer(context, attrs,defStyle);  
	}  

	public GifMovieView(Context context, int movieWidth, int movieHeight) {  
		this(context, null);  
		this.movieWidth = movieWidth;  
		this.movieHeight = movieHeight;  
	}  

	public GifMovieView(Context context, AttributeSet attrs) {  
		this(context, attrs, 1);  
	}  

	@SuppressLint("NewApi")  
	private void enableHardwareLayer(Context context,AttributeSet attrs,int defStyle) {  

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {  

			// On API 11 and later this sets a software layer, so the view and the movie frames are
			// drawn in software.
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);  
		}  
	}  

	/** 
	 * Set the resource id of the gif. 
	 * 
	 * @param mvResource 
	 */  
	public void setMovieResource(int mvResource) {  
		this.movieResource = mvResource;  
		InputStream is = getResources().openRawResource(movieResource);  
		try {  
			this.movie = Movie  
					.decodeStream(is);  
		} finally {  
			try {  
				is.close();  
			} catch (IOException e) {  
			}  
		}  
		requestLayout();  
	}  

	public void setMovieByteArray(byte[] bytes){  
		if(bytes!=null){  
			this.movie =Movie.decodeByteArray(bytes, 0, bytes.length);  
			requestLayout();  
		}  
	}  

	public void setMovie(Movie newMovie) {  
		this.movie = newMovie;  
		requestLayout();  
	}  
	public Movie getMovie(){  
		return this.movie;  
	}  

	public void setMovieTime(int time) {  
		movieTime = time;  
		invalidate();  
	}  

	/** 
	 * Pause or resume the animation. 
	 * 
	 * @param isPaused 
	 */  
	public void setPaused(boolean isPaused) {  
		this.paused = isPaused;  
		if (!isPaused) {  
			// Example: paused at movieTime 400 and resumed at uptime 10000 gives startTime 9600,
			// so the next updateTime computes 400 again and playback resumes from that frame.
			startTime = android.os.SystemClock.uptimeMillis() - movieTime;  
		}  
		invalidate();  
	}  

	@Override  
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
		int measureModeWidth = MeasureSpec.getMode(widthMeasureSpec);  
		int measureModeHeight = MeasureSpec.getMode(heightMeasureSpec);  
		if (movie != null) {  
			float measureScaleWidth = 1.f, measureScaleHeight = 1.f;  
			int movieWidth = movie.width();  
			int movieHeight = movie.height();  
			if (measureModeWidth != MeasureSpec.UNSPECIFIED) {  
				int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);  
				if (movieWidth > maximumWidth) {  
					measureScaleWidth = (float) movieWidth  
							/ (float) maximumWidth;  
				}  
			}  
			if (measureModeHeight != MeasureSpec.UNSPECIFIED) {  
				int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);  
				if (movieHeight > maximumHeight) {  
					measureScaleHeight = (float) movieHeight  
							/ (float) maximumHeight;  
				}  
			}  
			// Example: a 400x200 movie in an AT_MOST 200x300 spec gives a width factor of 2 and a
			// height factor of 1, so scale is 0.5 and the view measures 200x100. A movie that fits
			// keeps scale 1 and is never enlarged.
			scale = 1.f / Math.max(measureScaleWidth, measureScaleHeight);  
			this.movieWidth = (int) (movieWidth * scale);  
			this.movieHeight = (int) (movieHeight * scale);  
			setMeasuredDimension(this.movieWidth, this.movieHeight);  
		} else {  
			setMeasuredDimension(getSuggestedMinimumWidth(),  
					getSuggestedMinimumHeight());  
		}  

	}  

	@Override  
	protected void onLayout(boolean changed, int l, int t, int r, int b) {  
		super.onLayout(changed, l, t, r, b);  
		// Centres the scaled movie. The offsets are in view pixels, and drawMovieFrame divides
		// them by scale because the canvas is scaled there.
		offsetX = (getWidth() - movieWidth) / 2.0f;  
		offsetY = (getHeight() - movieHeight) / 2.0f;  
		visible = getVisibility() == View.VISIBLE;  
	}  

	@Override  
	protected void onDraw(Canvas canvas) {  
		if (movie != null) {  
			if (!paused) {  

				updateTime();  
				drawMovieFrame(canvas);  
				// Requesting another draw from inside onDraw keeps the animation running. It stops
				// once visible is false and starts again when a visibility callback sets it back
				// to true.
				invalidateIfVisible();  
			} else {  
				drawMovieFrame(canvas);  
			}  
		}  
	}  

	@SuppressLint("NewApi")  
	private void invalidateIfVisible() {  
		if (visible) {  
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {  
				// On API 16 and later the redraw waits for the next display frame instead of being
				// requested right away.
				postInvalidateOnAnimation();  
			} else {  
				invalidate();  
			}  
		}  
	}  

	private void updateTime() {  
		long now = android.os.SystemClock.uptimeMillis();  

		// A startTime of zero means playback has not begun, so the first drawn frame sets it to
		// now.
		if (startTime == 0) {  
			startTime = now;  
		}  

		int dur = movie.duration();  

		// A duration of 0 is treated as a 1000 ms loop, so the modulo below never divides by zero.
		if (dur == 0) {  
			dur = 1000;  
		}  

		// Example: 2500 ms elapsed with a 1000 ms duration gives frame time 500.
		movieTime = (int) ((now - startTime) % dur);  
	}  

	private void drawMovieFrame(Canvas canvas) {  
		movie.setTime(movieTime);  
		canvas.save(Canvas.MATRIX_SAVE_FLAG);  
		canvas.scale(scale, scale);  
		movie.draw(canvas, offsetX / scale, offsetY / scale);  
		canvas.restore();  
	}  

	@Override  
	@SuppressLint("NewApi")  
	public void onScreenStateChanged(int screenState) {  
		super.onScreenStateChanged(screenState);  
		visible = screenState == SCREEN_STATE_ON;  
		invalidateIfVisible();  
	}  
	@Override  
	@SuppressLint("NewApi")  
	protected void onVisibilityChanged(View changedView, int visibility) {  
		super.onVisibilityChanged(changedView, visibility);  
		visible = visibility == VISIBLE;  
		invalidateIfVisible();  
	}  

	@Override  
	protected void onWindowVisibilityChanged(int visibility) {  
		super.onWindowVisibilityChanged(visibility);  
		// All three callbacks overwrite visible with the latest state, so the most recent event
		// decides whether redrawing continues.
		visible = visibility == VISIBLE;  
		invalidateIfVisible();  
	}  
}
