/*
 * updatePinnedView runs on each dispatchDraw, after the rows are drawn. It searches back from the
 * first visible position for the nearest row whose view type the adapter marks pinned and gets
 * that row's view from the adapter. It measures the view to the list's inner width and works out
 * how far the next section row pushes it up. dispatchDraw then draws the view at the top padding
 * plus that offset, with a fading shadow a quarter of its height below it. An adapter that doesn't
 * implement PinnedSectionListAdapter gets no pinned view.
 */
package com.mibetra.baichuan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose section rows (view types the adapter marks pinned) stay drawn at the top while
 * their section scrolls under them; the next section's row pushes the pinned one up.
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    /** Told of each pinned view when it is made, so the host can style it. */
    public interface OnPinnedViewHandle {
        void onPinnedView(View view);
    }

    /**
     * A detached section view, drawn by hand and not a child of the list. It is reused as
     * convertView when the section changes.
     */
    private View pinnedView;
    /**
     * Adapter position of pinnedView's section, or -1 when nothing is pinned.
     */
    private int pinnedPosition = -1;
    /**
     * Zero or negative: how far the next section row pushes the pinned view up.
     */
    private int pinnedOffset;
    private boolean shadowVisible = true;
    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{0x40000000, 0x00000000});
    private OnPinnedViewHandle onPinnedViewHandle;

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    public void setOnPinnedViewHandle(OnPinnedViewHandle handle) {
        onPinnedViewHandle = handle;
    }

    private boolean isPinned(ListAdapter adapter, int position) {
        return adapter instanceof PinnedSectionListAdapter
                && ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
    }

    /** Finds the section row above the first visible row and lays out its pinned copy. */
    private void updatePinnedView() {
        ListAdapter adapter = getAdapter();
        int first = getFirstVisiblePosition();
        int section = -1;
        // The search starts at the first visible position, clamped to the last index. With no
        // adapter it starts at -1, the loop doesn't run, and section stays -1.
        for (int i = Math.min(first, adapter == null ? -1 : adapter.getCount() - 1); i >= 0; i--) {
            if (isPinned(adapter, i)) {
                section = i;
                break;
            }
        }
        View firstChild = getChildAt(0);
        // Nothing is pinned when no section lies above, or when the section row is itself first
        // and fully in view below the top padding, since the real row already shows there.
        if (section < 0 || (section == first && firstChild != null && firstChild.getTop() >= getPaddingTop())) {
            pinnedView = null;
            pinnedPosition = -1;
            return;
        }
        // The adapter builds a view only when the section changes, with the old view as
        // convertView. The handle is told each time that happens.
        if (section != pinnedPosition || pinnedView == null) {
            pinnedView = adapter.getView(section, pinnedView, this);
            pinnedPosition = section;
            if (onPinnedViewHandle != null) {
                onPinnedViewHandle.onPinnedView(pinnedView);
            }
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Exact inner width and unlimited height, so the view takes its natural height.
        pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinnedView.layout(0, 0, width, pinnedView.getMeasuredHeight());
        pinnedOffset = 0;
        // Checks the rows that overlap the pinned area, and the first later section row sets the
        // push. E.g. a pinned height of 40, padding 0 and a next-section top at 25 give an offset
        // of -15, so the copy spans -15 to 25.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Rows are in order, so once one starts below the pinned view, no later row can
            // overlap it.
            if (child.getTop() >= pinnedView.getHeight() + getPaddingTop()) {
                break;
            }
            if (first + i < adapter.getCount() && isPinned(adapter, first + i)) {
                pinnedOffset = child.getTop() - getPaddingTop() - pinnedView.getHeight();
                break;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        updatePinnedView();
        if (pinnedView != null) {
            int top = getPaddingTop() + pinnedOffset;
            canvas.save();
            canvas.translate(getPaddingLeft(), top);
            pinnedView.draw(canvas);
            if (shadowVisible) {
                int height = pinnedView.getHeight();
                // The shadow starts at the pinned view's bottom and is a quarter of its height,
                // e.g. 10 px under a 40 px view.
                shadow.setBounds(0, height, pinnedView.getWidth(), height + height / 4);
                shadow.draw(canvas);
            }
            canvas.restore();
        }
    }
}
