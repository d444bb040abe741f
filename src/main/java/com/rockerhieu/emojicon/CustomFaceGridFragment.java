/*
 * Shows a grid of Emojicon faces through CusdomFaceAdapter and forwards taps to a listener found
 * when the fragment attaches. newInstance stores the array in the arguments under EMOJICONS.
 * onViewCreated reads the array back, or falls back to People.DATA when there are no arguments,
 * then builds the adapter and applies any height set earlier through setGridViewHeight. onAttach
 * takes the listener from the activity or the parent fragment and throws if neither provides one;
 * onDetach clears it, so taps after detaching are ignored.
 */
package com.rockerhieu.emojicon;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.rockerhieu.emojicon.emoji.Emojicon;
import com.rockerhieu.emojicon.emoji.People;

import java.util.Arrays;

public class CustomFaceGridFragment extends GridFragmentBase implements AdapterView.OnItemClickListener {

    private CusdomFaceAdapter myImageAdapter;

    protected static GridFragmentBase newInstance(Emojicon[] emojicons) {
        CustomFaceGridFragment gridFragment = new CustomFaceGridFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EMOJICONS, emojicons);
        gridFragment.setArguments(bundle);
        return gridFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.emojicon_grid, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        gridView = (GridView) rootView.findViewById(R.id.Emoji_GridView);

        if (getArguments() == null) {
            mData = People.DATA;
        } else {
            // The serialized value is read as Object[], and toArray copies its elements into a new
            // Emojicon[] so mData has the type the adapter needs.
            Object[] bigEmojiconsDatas = (Object[]) getArguments().getSerializable(EMOJICONS);
            mData = Arrays.asList(bigEmojiconsDatas).toArray(new Emojicon[bigEmojiconsDatas.length]);
        }
        // CusdomFaceAdapter casts this context to the click listener itself, independently of the
        // listener chosen in onAttach.
        adapter = new CusdomFaceAdapter(rootView.getContext(), mData);
        myImageAdapter = (CusdomFaceAdapter) adapter;
        gridView.setAdapter(myImageAdapter);
        gridView.setOnItemClickListener(this);
        // This covers a height requested before the view existed. Later requests reach the adapter
        // directly through setGridViewHeight.
        if (mVheight > 0)
            myImageAdapter.setItemHeight(mVheight);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EMOJICONS, mData);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is checked before the parent fragment, so an activity that implements the
        // listener wins even when the parent fragment also implements it.
        if (activity instanceof EmojiconGridFragment.OnEmojiconClickedListener) {
            mOnEmojiconClickedListener = (EmojiconGridFragment.OnEmojiconClickedListener) activity;
        } else if (getParentFragment() instanceof EmojiconGridFragment.OnEmojiconClickedListener) {
            mOnEmojiconClickedListener = (EmojiconGridFragment.OnEmojiconClickedListener) getParentFragment();
        } else {
            throw new IllegalArgumentException(activity + " must implement interface " + EmojiconGridFragment.OnEmojiconClickedListener.class.getSimpleName());
        }
    }

    @Override
    public void onDetach() {
        mOnEmojiconClickedListener = null;
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mOnEmojiconClickedListener != null) {
            Log.i("touch", "---------onItemClick --2-");
            // The tapped item and its position are passed on unchanged, including for the last
            // cell, which the adapter draws as the go-back button.
            mOnEmojiconClickedListener.onEmojiconClicked((Emojicon) parent.getItemAtPosition(position),position);
        }
    }

    public CusdomFaceAdapter getMyImageAdapter(){
        return myImageAdapter;
    }
}
