/*
 * setAdapter wraps a StickyListHeadersAdapter in SectionAdapter before passing it to XListView, so
 * each row shown is a SectionRow. A SectionRow is a vertical LinearLayout holding the delegate's
 * row view, with the delegate's header view above it when that row starts a section. Every other
 * ListAdapter call goes straight to the delegate, so counts, ids and view types are its own.
 * Headers are part of their rows and scroll with them.
 */
package com.mibetra.baichuan.widget.stickylistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.mibetra.baichuan.widget.xlistview.XListView;

/**
 * Pull-to-refresh list that shows a section's header above the first row of each section of a
 * StickyListHeadersAdapter.
 */
public class StickyListHeadersListView extends XListView {

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Other adapters pass through unchanged and get no headers.
        if (adapter instanceof StickyListHeadersAdapter)
            adapter = new SectionAdapter((StickyListHeadersAdapter) adapter);
        super.setAdapter(adapter);
    }

    /**
     * Row holding a section header above the adapter's own row.
     */
    static class SectionRow extends LinearLayout {
        SectionRow(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }
    }

    static class SectionAdapter implements ListAdapter {
        final StickyListHeadersAdapter delegate;

        SectionAdapter(StickyListHeadersAdapter delegate) {
            this.delegate = delegate;
        }

        /**
         * A section starts at position 0 or wherever b differs from the row before. E.g. ids
         * 1,1,2,2 put headers at positions 0 and 2.
         */
        boolean startsSection(int position) {
            return position == 0 || delegate.b(position) != delegate.b(position - 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SectionRow row;
            View item = null;
            // A recycled SectionRow holds the old item as its last child, after any header. That
            // child is offered back to the delegate as convertView, and the row is emptied before
            // it is refilled.
            if (convertView instanceof SectionRow) {
                row = (SectionRow) convertView;
                item = row.getChildAt(row.getChildCount() - 1);
                row.removeAllViews();
            } else {
                row = new SectionRow(parent.getContext());
            }
            // The row is passed as parent, and the recycled item, or null, lets the delegate
            // rebind instead of inflating.
            item = delegate.getView(position, item, row);
            if (startsSection(position))
                row.addView(delegate.a(position, null, row));
            row.addView(item);
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return delegate.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return delegate.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers register on the delegate, so its change notifications reach the list
            // without passing through the wrapper.
            delegate.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            delegate.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return delegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return delegate.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return delegate.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return delegate.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return delegate.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return delegate.isEmpty();
        }
    }
}
