/*
 * A tab header view built from view_tab_strip, holding an icon, a title and two unread markers: a
 * numeric badge and a plain red dot. Each marker setter hides the other marker, so the last call
 * decides which one is shown.
 */
package com.mibetra.baichuan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TabStripView extends RelativeLayout {
    private ImageView icon;
    private TextView title;
    private TextView unreadBadge;
    private ImageView redDot;
    /**
     * Kept for the resource lookups in setUnreadNumber.
     */
    private Context context;

    public TabStripView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TabStripView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        setWillNotDraw(true);
        initViews();
    }

    private void initViews() {

        inflate(getContext(), R.layout.view_tab_strip, this);
        this.icon = (ImageView)findViewById(R.id.tab_icon);
        this.title = (TextView)findViewById(R.id.tab_title);
        this.unreadBadge = (TextView)findViewById(R.id.unread_badge);
        this.redDot = (ImageView)findViewById(R.id.red_dot);
    }

    /**
     * Positive numbers show the badge, and zero or negative hides it. Counts above the
     * max_unread_number integer resource are replaced by the max_unread_number_text string; with a
     * limit of 99, a count of 120 shows that text while 99 shows 99.
     */
    public void setUnreadNumber(int number) {
    	// The visibility checks skip setVisibility calls when the state already matches.
    	if (redDot.getVisibility() != View.GONE) {
			redDot.setVisibility(View.GONE);
		}
    	if (number > 0) {
			if (unreadBadge.getVisibility() != View.VISIBLE) {
				unreadBadge.setVisibility(View.VISIBLE);
			}
	        String text = String.valueOf(number);
	        if (number > context.getResources().getInteger(R.integer.max_unread_number)) {
	            text = context.getString(R.string.max_unread_number_text);
	        }
	        unreadBadge.setText(text);
		} else {
			unreadBadge.setVisibility(View.GONE);
		}
    }

    /**
     * Shows or hides the red dot, and always hides the numeric badge first.
     */
    public void setUnreadFlag(boolean visible) {
    	if (unreadBadge.getVisibility() != View.GONE) {
			unreadBadge.setVisibility(View.GONE);
		}
    	redDot.setVisibility(visible ? View.VISIBLE : View.GONE);
    
    }

    public void setTabDrawable(int resId) {
        icon.setImageResource(resId);
    }

    public void  setTitle(String title) {
        this.title.setText(title);
    }

    public TextView getTitleView() {
        return title;
    }
}
