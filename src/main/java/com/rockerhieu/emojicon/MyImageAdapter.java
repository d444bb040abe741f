/*
 * Fills grid cells with face bitmaps taken from the image cache by each item's gif path, and
 * detects press-and-hold on them. A touch down records the touched item and posts
 * longPressRunnable to run 400 ms later. If it runs, touch is disabled and the listener's
 * onEmojiconLongClicked receives the item. The touch listener always returns false, so the event
 * goes on to the view's normal handling. The touch state is exposed through isTouchEnabled.
 */
package com.rockerhieu.emojicon;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.rockerhieu.emojicon.emoji.Emojicon;

class MyImageAdapter extends FaceAdapterBase<Emojicon> {

    EmojiconGridFragment.OnEmojiconClickedListener listener;
    long lastClickTime = 0;

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    boolean touchEnabled = true;
    /**
     * Runs on the looper of the thread that created the adapter, because the Handler below is
     * bound to that thread.
     */
    Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i("touch", "---------ACTION_DOWN ---200");
            setTouchEnabled(false);
            listener.onEmojiconLongClicked(pressedItem);
            cancelLongPress();
        }
    };
    Handler handler = new Handler();

    public MyImageAdapter(Context context, Emojicon[] data, EmojiconGridFragment.OnEmojiconClickedListener listener) {
        super(context, R.layout.my_image_item, data);
        // The listener the grid fragment took on attach: its activity or its parent fragment.
        this.listener = listener;
    }

    static class ViewHolder {
        final MyImageAdapter adapter;
        ImageView imageView;

        ViewHolder(MyImageAdapter adapter) {
            this.adapter = adapter;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;

        if (convertView == null) {
            v = View.inflate(getContext(), R.layout.my_image_item, null);
            v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
            ViewHolder holder = new ViewHolder(this);
            holder.imageView = (ImageView) v.findViewById(R.id.imageView_gif);
            v.setTag(holder);
        } else {
            v = convertView;
        }
        Emojicon emojicon = getItem(position);
        ViewHolder holder = (ViewHolder) v.getTag();
        // Each bind wraps the cached bitmap for the item's path in a new BitmapDrawable used as
        // the background.
        holder.imageView.setBackgroundDrawable(new BitmapDrawable(MyImageGridFragment.getImageCache( emojicon.getGifPath() )));
        holder.imageView.setTag(emojicon);
        // A fresh touch listener is set on every bind, replacing the one a recycled cell had.
        holder.imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("touch", "---------ACTION_DOWN ---1");
                        setTouchEnabled(true);
                        pressedItem = (Emojicon) v.getTag();
                        // Removing any pending timer before posting keeps at most one long press
                        // queued. A new down within 400 ms restarts the count.
                        cancelLongPress();
                        handler.postDelayed(longPressRunnable, 400);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("touch", "---------ACTION_MOVE ---");
                        break;
                    case MotionEvent.ACTION_UP:
                    // The pending long press is not removed here, so it still fires 400 ms after
                    // the down unless cancelLongPress is called.
                    case MotionEvent.ACTION_CANCEL:
                        Log.i("touch", "---------ACTION_UP ---");
                        break;
                }
                Log.i("touch", "---------false ---");
                return false;
            }
        });
        return v;
    }

    public void cancelLongPress() {
        Log.i("touch", "-removeRun--------runnableRef --- " + longPressRunnable);
        handler.removeCallbacks(longPressRunnable);
    }

    /**
     * Set on each touch down and read by longPressRunnable when it fires.
     */
    Emojicon pressedItem;
}
