/*
 * Shows a set of Emojicon items in a four-column grid and passes taps to a listener taken from the
 * host activity or parent fragment. The item array travels in the arguments Bundle under
 * "emojicons": newInstance writes it, onViewCreated reads it (falling back to People.DATA) and
 * hands it to a MyImageAdapter, and onSaveInstanceState writes it back. Clicks and scroll-state
 * changes both cancel the adapter's pending long press, and clicks are forwarded only while the
 * adapter reports touch enabled. A static Bitmap cache keyed by file path, shared by every
 * instance, decodes files on demand and is emptied by CloseEmotionImageCache.
 */
package com.rockerhieu.emojicon;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.rockerhieu.emojicon.emoji.Emojicon;
import com.rockerhieu.emojicon.emoji.People;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Display emojicons in a grid
 */
public class MyImageGridFragment extends GridFragmentBase implements AdapterView.OnItemClickListener {

    private MyImageAdapter myImageAdapter;
    
    /**
     * Create a new instance with the given emojicons
     *
     */
    protected static GridFragmentBase newInstance(Emojicon[] emojicons) {
        MyImageGridFragment myEmoticonGridFragment = new MyImageGridFragment();
        Bundle args = new Bundle();
        // "emojicons" is the one key used here, in onViewCreated and in onSaveInstanceState, so
        // renaming it in one place loses the data.
        args.putSerializable("emojicons", emojicons);
        myEmoticonGridFragment.setArguments(args);
        return myEmoticonGridFragment;
    }

    public MyImageGridFragment(){
    	
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.emojicon_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridView = (GridView) view.findViewById(R.id.Emoji_GridView);
        gridView.setNumColumns(4);

        // get data from arguments
        if(getArguments() == null) {
            mData = People.DATA;
        } else {
            // When arguments exist they must hold this key, because a missing key gives null and
            // the length read on the next line throws.
            Object[] emojicons = (Object[]) getArguments().getSerializable("emojicons");
            // The elements are copied into a new Emojicon[] of the same length, whatever the array
            // type that came back; an element of another type throws ArrayStoreException.
            mData = Arrays.asList(emojicons).toArray(new Emojicon[emojicons.length]);
        }
        adapter = new MyImageAdapter(view.getContext(), mData, mOnEmojiconClickedListener);
        // Keeping the adapter typed lets the scroll listener, the click handler and the getter
        // call it without a cast.
        myImageAdapter = (MyImageAdapter)adapter;
        gridView.setAdapter(myImageAdapter);
        gridView.setOnItemClickListener(this);
        // The cell gets only the press, so a scroll of the grid ends the pending long press here.
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                myImageAdapter.cancelLongPress();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // Only a positive height reaches the adapter; with zero or less, setItemHeight is never
        // called.
        if(mVheight > 0)
        	myImageAdapter.setItemHeight(mVheight);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("emojicons", mData);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is tried before the parent fragment, and if neither implements the
        // listener, attaching fails with an exception.
        if(activity instanceof EmojiconGridFragment.OnEmojiconClickedListener) {
            mOnEmojiconClickedListener = (EmojiconGridFragment.OnEmojiconClickedListener) activity;
        } else if(getParentFragment() instanceof EmojiconGridFragment.OnEmojiconClickedListener){
            mOnEmojiconClickedListener = (EmojiconGridFragment.OnEmojiconClickedListener) getParentFragment();
        } else {
            throw new IllegalArgumentException(activity + " must implement interface " + EmojiconGridFragment.OnEmojiconClickedListener.class.getSimpleName());
        }
    }

    @Override
    public void onDetach() {
        // Clearing the listener drops the host reference, and onItemClick checks it for null
        // before forwarding.
        mOnEmojiconClickedListener = null;
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       //////// 释放一下长按标记
    	Log.i("touch", "---------onItemClick ---");
    	myImageAdapter.cancelLongPress();
        // With touch disabled the click is dropped, but only after the long press above has been
        // cancelled.
        if(myImageAdapter != null && !myImageAdapter.isTouchEnabled()){
        	Log.i("touch", "---------onItemClick --1-");
        	return;
        }
        if(mOnEmojiconClickedListener != null) {
        	Log.i("touch", "---------onItemClick --2-");
            mOnEmojiconClickedListener.onEmojiconClicked((Emojicon) parent.getItemAtPosition(position), position);
        }
    }
    
    public MyImageAdapter getMyImageAdapter() {
		return myImageAdapter;
	}

	////表情资源对象 Bitmap 缓存
    private static Map<String, Bitmap> imageMap = null;
    ////表情资源缓存
	public static void setImageCache(String key,Bitmap bmp){
		if(imageMap == null){
			imageMap = new HashMap<String, Bitmap>();
		}
		imageMap.put(key, bmp);
	}
	////获取图片
	public static Bitmap getImageCache(String key){
		if(imageMap == null){
			imageMap = new HashMap<String, Bitmap>();
		}
		Bitmap bmp = imageMap.get(key);
		// A miss decodes the file at path key as RGB_565, 2 bytes per pixel, so a 64x64 image
		// takes 8192 bytes; a failed decode stores null, and the next call tries again.
		if(bmp == null){
			//从文件中读取 Bitmap RGB_565
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig=Bitmap.Config.RGB_565;
			bmp = BitmapFactory.decodeFile(key, options);
			setImageCache(key, bmp);
		}
		return bmp;
	}
	//注销
	public static void CloseEmotionImageCache(){
		// Bitmaps are recycled and the map is cleared but kept, so getImageCache can fill it
		// again; bitmaps handed out earlier must not be drawn after this.
		if(imageMap != null && imageMap.size() > 0){
			Set<String> kSet = imageMap.keySet();
			for(String key : kSet){
				Bitmap bmp = imageMap.get(key);
				if(bmp != null && !bmp.isRecycled()){
					bmp.recycle();
				}
			}
			imageMap.clear();
			System.gc();
		}
	}
}
