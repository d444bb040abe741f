package com.mibetra.baichuan.widget.stickylistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A list adapter whose rows fall into sections, each shown under a header view.
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    /**
     * The header view of the section holding position.
     */
    View a(int position, View convertView, ViewGroup parent);

    /**
     * The section id of position; neighbouring rows with the same id share one header.
     */
    long b(int position);
}
