/*
 * Builds a fragment whose only view is a centered TextView showing the position given to
 * newInstance; the number travels in the fragment's arguments Bundle, which Android keeps when it
 * re-creates the fragment.
 */
package com.mibetra.baichuan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Placeholder page for a tab position that has no fragment of its own; it shows its position.
 */
public class DummyFragment extends Fragment {
    private static final String ARG_POSITION = "position";

    public static DummyFragment newInstance(int position) {
        DummyFragment fragment = new DummyFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        // getArguments is set only by newInstance, so a DummyFragment created any other way has no
        // Bundle to read here.
        textView.setText(String.valueOf(getArguments().getInt(ARG_POSITION)));
        return textView;
    }
}
