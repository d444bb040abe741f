/*
 * Shared state for the emoji grid fragments: the argument key, adapter, grid, data, click listener
 * and a requested cell height. setGridViewHeight records the height and pushes it to the adapter
 * only once both the grid and the adapter exist; subclasses apply a stored height when they build
 * their adapter.
 */
package com.rockerhieu.emojicon;

import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.rockerhieu.emojicon.emoji.Emojicon;

public class GridFragmentBase extends Fragment {

    protected static final String EMOJICONS = "emojicons";
    FaceAdapterBase<Emojicon> adapter;
    protected GridView gridView;
    protected Emojicon[] mData;
    protected EmojiconGridFragment.OnEmojiconClickedListener mOnEmojiconClickedListener;
    protected int mVheight;

    public void setGridViewHeight(int vheight){
        mVheight = vheight;
        if(gridView != null && adapter != null){
            adapter.setItemHeight(mVheight);

        }
    }
}
