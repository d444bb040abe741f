package com.mibetra.baichuan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar with an image button on each side and a white text in the middle, on blue unless the
 * layout gives a background. A side button shows only once it is given an icon.
 */
public class CommonTitleView extends RelativeLayout {
    private final ImageView leftButton;
    private final ImageView rightButton;
    private final TextView middleText;

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The View constructor has already applied the layout's background attribute, so a
        // background from the layout wins and the blue is only a fallback.
        if (getBackground() == null) {
            setBackgroundColor(0xFF2F6FB0);
        }
        // 48dp in pixels, e.g. 144 px at density 3. It sets the button width and height and the
        // text height, so all three line up.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        leftButton = addButton(context, size, ALIGN_PARENT_LEFT);
        rightButton = addButton(context, size, ALIGN_PARENT_RIGHT);
        middleText = new TextView(context);
        middleText.setTextColor(Color.WHITE);
        middleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        middleText.setSingleLine(true);
        middleText.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        lp.addRule(CENTER_IN_PARENT);
        addView(middleText, lp);
    }

    private ImageView addButton(Context context, int size, int rule) {
        ImageView button = new ImageView(context);
        button.setScaleType(ImageView.ScaleType.CENTER);
        // GONE until setButton runs, so an unused side shows nothing and can't be tapped.
        button.setVisibility(View.GONE);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(rule);
        addView(button, lp);
        return button;
    }

    public void setLeftButton(int iconRes, View.OnClickListener listener) {
        setButton(leftButton, iconRes, listener);
    }

    public void setRightButton(int iconRes, View.OnClickListener listener) {
        setButton(rightButton, iconRes, listener);
    }

    private void setButton(ImageView button, int iconRes, View.OnClickListener listener) {
        button.setImageResource(iconRes);
        button.setOnClickListener(listener);
        // Made visible on each call, so calling it again only swaps the icon and listener.
        button.setVisibility(View.VISIBLE);
    }

    public void setMiddleText(String text) {
        middleText.setText(text);
    }
}
