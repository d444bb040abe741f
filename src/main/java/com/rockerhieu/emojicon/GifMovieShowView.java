/*
 * Plays an android.graphics.Movie, such as an animated GIF, loaded from a raw resource, a byte
 * array or a given Movie, shrunk to fit its measure spec and centred. onMeasure sets the scale and
 * size, onLayout sets the centring offsets, and onDraw picks the frame from uptime and requests
 * the next frame while playing. The view starts paused, so setPaused(false) is needed to animate;
 * while paused it draws the frame at mCurrentAnimationTime, which setMovieTime sets. Visibility
 * callbacks decide whether new frames are scheduled.
 */
package com.rockerhieu.emojicon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class GifMovieShowView extends View {
    /**
     * Loop length in milliseconds used when a movie reports zero duration.
     */
    private static final int DEFAULT_MOVIEW_DURATION = 1000;

    private int mMovieResourceId;

    private Movie mMovie;

    private long mMovieStart;

    private int mCurrentAnimationTime = 0;

    private float mLeft;
    private float mTop;
    private float mScale;

    private int mMeasuredMovieWidth;
    private int mMeasuredMovieHeight;

    /**
     * Starts true, so nothing animates until setPaused(false) is called.
     */
    private volatile boolean mPaused = true;

    private boolean mVisible = true;

    public GifMovieShowView(Context context,
                            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setViewAttributes(context, attrs, defStyle);
    }

    /**
     * The given size is used for centring until onMeasure overwrites it once a movie is set.
     */
    public GifMovieShowView(Context context,int width,int height) {
        this(context, null);
        mMeasuredMovieWidth = width;
        mMeasuredMovieHeight = height;
    }

    public GifMovieShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 1);
    }

    @SuppressLint("NewApi")
    private void setViewAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Movie drawing needs a software layer, because hardware-accelerated canvases do not
            // render it.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public void setMovieResource(int movieResId) {
        mMovieResourceId = movieResId;
        // The resource stream is closed in finally even if decoding throws.
        InputStream is = getResources().openRawResource(mMovieResourceId);
        try {
            mMovie = Movie.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
        requestLayout();
    }

    public void setMovieByteArray(byte[] bytes){
        // Null bytes are ignored and the current movie is kept.
        if(bytes != null) {
            mMovie = Movie.decodeByteArray(bytes,0,bytes.length);
            requestLayout();
        }
    }

    public void setMovie(Movie movie) {
        mMovie = movie;
        requestLayout();
    }

    public Movie getMovie() {
        return mMovie;
    }

    public void setMovieTime(int time) {
        mCurrentAnimationTime = time;
        invalidate();
    }

    public void setPaused(boolean paused) {
        this.mPaused = paused;
        if (!paused) {
            // Moves the start time back by the time already shown, so playback resumes from the
            // paused frame. For example, if paused at 300 ms and resumed at uptime 10000,
            // mMovieStart becomes 9700 and the next frame is at 300.
            mMovieStart = SystemClock.uptimeMillis() - mCurrentAnimationTime;
        }
        invalidate();
    }

    public boolean isPaused() {
        return mPaused;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMovie != null) {
            int movieWidth = mMovie.width();
            int movieHeight = mMovie.height();

            float scaleH = 1f;
            float scaleW = 1f;

            if (android.view.View.MeasureSpec.getMode(widthMeasureSpec) != android.view.View.MeasureSpec.UNSPECIFIED) {
                int maximumWidth = android.view.View.MeasureSpec.getSize(widthMeasureSpec);
                if (movieWidth > maximumWidth) {
                    scaleW = (float) movieWidth / (float) maximumWidth;
                }
            }

            if (android.view.View.MeasureSpec.getMode(heightMeasureSpec) != android.view.View.MeasureSpec.UNSPECIFIED) {
                int maximumHeight = android.view.View.MeasureSpec.getSize(heightMeasureSpec);
                if (movieHeight > maximumHeight) {
                    scaleH = (float) movieHeight / (float) maximumHeight;
                }
            }

            // The movie is only ever shrunk, never enlarged. A 200x100 movie in a 100x100 spec
            // gives scaleW 2 and scaleH 1, so mScale is 0.5 and the measured size is 100x50.
            mScale = 1f / Math.max(scaleH, scaleW);
            mMeasuredMovieWidth = (int) (movieWidth * mScale);
            mMeasuredMovieHeight = (int) (movieHeight * mScale);
            setMeasuredDimension(mMeasuredMovieWidth, mMeasuredMovieHeight);
        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(),
                    getSuggestedMinimumHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // These offsets are in view pixels. A view 120 wide showing a movie 100 wide gives mLeft
        // 10.
        mLeft = (getWidth() - mMeasuredMovieWidth) / 2.0f;
        mTop = (getHeight() - mMeasuredMovieHeight) / 2.0f;

        mVisible = getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMovie != null) {
            if (!mPaused) {
                updateAnimationTime();
                drawMovieFrame(canvas);
                // Requesting another draw after each frame keeps the animation loop running while
                // the view is visible.
                invalidateView();
            } else {
                drawMovieFrame(canvas);
            }
        }
    }


    @SuppressLint("NewApi")
    private void invalidateView() {
        // While hidden, no frame is requested, so the loop stops. The visibility callbacks restart
        // it, and because the time comes from uptime, playback then jumps ahead by the hidden
        // interval.
        if (mVisible) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    private void updateAnimationTime() {
        long now = SystemClock.uptimeMillis();

        // Zero means the clock has not started, so the first animated frame starts it.
        if (mMovieStart == 0) {
            mMovieStart = now;
        }

        int duration = mMovie.duration();
        if (duration == 0) {
            duration = DEFAULT_MOVIEW_DURATION;
        }

        // For example, 2500 ms elapsed with a 1000 ms duration gives frame time 500.
        mCurrentAnimationTime = (int) ((now - mMovieStart) % duration);
    }

    private void drawMovieFrame(Canvas canvas) {
        mMovie.setTime(mCurrentAnimationTime);

        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        canvas.scale(mScale, mScale);
        // The canvas is scaled, so the view-pixel offsets are divided by mScale. An offset of 10
        // at scale 0.5 becomes 20, which lands at 10 on screen.
        mMovie.draw(canvas, mLeft / mScale, mTop / mScale);
        canvas.restore();
    }

    @SuppressLint("NewApi")
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        mVisible = screenState == SCREEN_STATE_ON;
        invalidateView();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        mVisible = visibility == VISIBLE;
        invalidateView();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        mVisible = visibility == VISIBLE;
        invalidateView();
    }
}
