/*
 * Shows a list of NoticeTagInfo labels as styled TextViews that flow left to right and wrap to a
 * new row when the width runs out. setList clears the children and calls measureContentHeight,
 * which builds a TextView per tag when needed, measures it and adds up the row heights. onMeasure
 * runs the same height pass against the width the parent gives. onLayout then places the measured
 * children with the same spacing and margins. Clicks are passed on with the label's view id, which
 * counts up from nextViewId.
 */
package com.mibetra.baichuan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.network.beans.NoticeTagInfo;
import com.mibetra.baichuan.utils.ImageUtil;

import java.util.List;

public class FsIrregularLabelViewGroup extends ViewGroup {

	/**
	 * Labels currently shown; child i is built from element i and gets its text from it on every
	 * height pass.
	 */
	List<NoticeTagInfo> tags;

	/**
	 * Left and right padding inside each label; verticalPadding is the top and bottom padding.
	 */
	int horizontalPadding = 14;

	/**
	 * Starting x of every row, in both the layout and the height pass.
	 */
	int horizontalSpacing = 8;

	int verticalPadding = 8;

	/**
	 * Starting y, each label's top margin, and part of every row's height.
	 */
	int verticalSpacing = 8;

	int measuredHeight = 0;

	int measuredWidth = 0;

	/**
	 * Next id given to a created label; setList resets it so ids follow the tag positions.
	 */
	int nextViewId = 0;

	/**
	 * Right margin of each label, which is the gap between neighbours in a row.
	 */
	int itemRightMargin = 12;

	onItemClickListener itemClickListener;

	/**
	 * Children declared in XML get this class's LayoutParams, which the casts in onLayout and
	 * measureContentHeight rely on.
	 */
	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {

		return createLayoutParams(attrs);
	}

	public FsIrregularLabelViewGroup(Context ctx) {
		super(ctx);
	}

	public FsIrregularLabelViewGroup(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		readAttributes(attrs);
	}

	public FsIrregularLabelViewGroup(Context ctx, AttributeSet attrs,
			int defStyle) {
		super(ctx, attrs, defStyle);
		readAttributes(attrs);
	}

	/**
	 * Reads the sizes from the styleable attributes in pixels; with a null AttributeSet the
	 * built-in defaults are passed through ImageUtil.a instead. The one-argument constructor skips
	 * this and keeps the raw defaults.
	 */
	private void readAttributes(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs,
					R.styleable.FsIrregularLabelViewGroup);
			try {
				horizontalPadding = a.getDimensionPixelSize(
						R.styleable.FsIrregularLabelViewGroup_horizontal_padding,
						14);
				horizontalSpacing = a
						.getDimensionPixelSize(
								R.styleable.FsIrregularLabelViewGroup_horizontal_spacing,
								8);
				verticalPadding = a
						.getDimensionPixelSize(
								R.styleable.FsIrregularLabelViewGroup_vertical_padding,
								8);
				verticalSpacing = a
						.getDimensionPixelSize(
								R.styleable.FsIrregularLabelViewGroup_vertical_spacing,
								8);
				itemRightMargin = a
						.getDimensionPixelSize(
								R.styleable.FsIrregularLabelViewGroup_us_item_right_margin,
								8);
			} finally {
				a.recycle();
			}
		} else {
			horizontalPadding = ImageUtil.a(getContext(), horizontalPadding);
			horizontalSpacing = ImageUtil.a(getContext(), horizontalSpacing);
			verticalPadding = ImageUtil.a(getContext(), verticalPadding);
			verticalSpacing = ImageUtil.a(getContext(), verticalSpacing);
			itemRightMargin = ImageUtil.a(getContext(), itemRightMargin);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = getMeasuredWidth();
		// Keeps an x and y cursor; a child that would pass the right edge starts a new row at
		// horizontalSpacing, and y drops by that child's own height and vertical margins. Example:
		// width 300, spacing 8, labels 100 wide with right margin 12: x runs 8, 120, then 232 +
		// 112 = 344 > 300, so the third label wraps.
		int leftMargin = horizontalSpacing;
		int topMargin = verticalSpacing;

		int count = getChildCount();
		for (int i = 0; i < count; ++i) {
			View v = getChildAt(i);
			int cWidth = v.getMeasuredWidth();
			int cHeight = v.getMeasuredHeight();
			LayoutParams params = (LayoutParams) v.getLayoutParams();
			if (leftMargin + cWidth + params.leftMargin + params.rightMargin > width) {
				leftMargin = horizontalSpacing;
				topMargin += cHeight + params.topMargin + params.bottomMargin;
			}
			// The child sits inside its margins, shifted right by leftMargin and down by
			// topMargin.
			v.layout(leftMargin + params.leftMargin, topMargin
					+ params.topMargin, leftMargin + params.leftMargin
					+ cWidth, topMargin + params.topMargin + cHeight);
			leftMargin += cWidth + params.leftMargin + params.rightMargin;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super.onMeasure sets a provisional size, so getMeasuredWidth() inside
		// measureContentHeight returns the width just granted.
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int phoneWidth = MeasureSpec.getSize(widthMeasureSpec);
		measuredWidth = phoneWidth;

		// measureContentHeight() replaces measuredWidth with the measured width
		int phoneHeight = measureContentHeight();
		measuredHeight = phoneHeight;

		// Height ignores heightMeasureSpec and is always the computed content height.
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	/**
	 * Returns verticalSpacing plus each row's height, where a row's height is verticalSpacing plus
	 * its tallest label; with no tags it is just verticalSpacing. Missing children are created and
	 * added here, and existing ones are reused with new text.
	 */
	private int measureContentHeight() {
		// Before the first measure this width is 0, so every label ends up on a row of its own.
		measuredWidth = getMeasuredWidth();
		int heightResult = verticalSpacing;
		int usedWidth = horizontalSpacing;
		int heighest = 0;

		if (tags == null) {
			heightResult = verticalSpacing;
		} else {
			for (int i = 0; i < tags.size(); i++) {
				TextView item = (TextView) getChildAt(i);
				if (item == null) {
					item = createTagView(tags.get(i));
					LayoutParams lp = (LayoutParams) item.getLayoutParams();
					if (lp == null) {
						lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						lp.setMargins(0, verticalSpacing, itemRightMargin, 0);
					}
					addView(item, lp);
				}
				item.setText(tags.get(i).TagContent);
				LayoutParams lp = (LayoutParams) item.getLayoutParams();
				// WRAP_CONTENT labels are measured without a width limit, so a long label can be
				// wider than the group.
				measureTagView(item, lp.width, lp.height);
				usedWidth += item.getMeasuredWidth() + lp.leftMargin
						+ lp.rightMargin;
				// an item that overflows the row is evaluated once more at the start of a new row
				boolean wrapped = false;
				// A label that fits adds to the current row, and reaching the width exactly closes
				// the row with it. Example: width 300, spacing 8, labels 112 wide with margins and
				// 40 high: the third label brings the total to 344, so it opens a second row, and
				// the result is 8 + 48 + 48 = 104.
				while (true) {
					if (usedWidth <= measuredWidth || wrapped) {
						heighest = Math.max(heighest, verticalSpacing
								+ item.getMeasuredHeight());
					}
					if (usedWidth >= measuredWidth) {
						heightResult += heighest;
						// The first overflow moves the label alone into a new row; on the second
						// run, a label that is still too wide closes that row by itself.
						if (usedWidth != measuredWidth && !wrapped) {
							usedWidth = horizontalSpacing + item.getMeasuredWidth() + lp.leftMargin
									+ lp.rightMargin;
							heighest = 0;
							wrapped = true;
							continue;
						}
						usedWidth = horizontalSpacing;
						heighest = 0;
					}
					break;
				}
			}
			// Adds the last row, which is still open.
			heightResult += heighest;
		}
		return heightResult;

	}

	/**
	 * WRAP_CONTENT becomes an UNSPECIFIED spec; any other layout value is used as an exact size in
	 * pixels.
	 */
	protected void measureTagView(View child, int lpWidth, int lpHeight) {
		int childHeightSpec = 0;
		int childWidthSpec = 0;

		if (lpHeight == LayoutParams.WRAP_CONTENT) {
			childHeightSpec = MeasureSpec
					.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		}
		if (lpWidth == LayoutParams.WRAP_CONTENT) {
			childWidthSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		} else {
			childWidthSpec = MeasureSpec
					.makeMeasureSpec(lpWidth, MeasureSpec.EXACTLY);
		}

		child.measure(childWidthSpec, childHeightSpec);
	}

	public void setOnItemClickListener(onItemClickListener listener) {
		itemClickListener = listener;
	}

	/**
	 * Drops the old labels, restarts view ids at 0 and measures against the last measured width,
	 * which is 0 before the first measure pass.
	 */
	public void setList(List<NoticeTagInfo> tags2) {
		// Removing the children makes measureContentHeight rebuild every label from the new list.
		removeAllViews();
		tags = tags2;
		nextViewId = 0;
		measuredHeight = 0;
		measuredHeight = measureContentHeight();
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	public LayoutParams createLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	/**
	 * Gives the first tags.size() children the grey unselected look that createTagView uses; the
	 * group needs at least that many children.
	 */
	public void applyUnselectedStyle(List<NoticeTagInfo> tags) {
		for (int i = 0; i < tags.size(); i++) {
			TextView tv = (TextView) getChildAt(i);
			tv.setBackgroundResource(R.drawable.skill_lable_bg);
			tv.setTextColor(Color.parseColor("#7c7c7c"));
		}
	}

	private TextView createTagView(NoticeTagInfo tag) {
		TextView item = new TextView(getContext());
		item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

		// After setList the labels are created in list order, so this id equals the tag's index.
		item.setId(nextViewId);
		nextViewId++;
		
		if (tag.IsSelect) {
			item.setBackgroundResource(R.drawable.skill_lable_bg_select);
			item.setTextColor(Color.parseColor("#ffffff"));
		} else {
			item.setBackgroundResource(R.drawable.skill_lable_bg);
			item.setTextColor(Color.parseColor("#7c7c7c"));
		}
		item.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				itemClickListener.onItemClick(v, v.getId());
			}
		});
		item.setPadding(horizontalPadding, verticalPadding, horizontalPadding,
				verticalPadding);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The top margin separates rows and the right margin separates neighbours.
		lp.setMargins(0, verticalSpacing, itemRightMargin, 0);
		item.setLayoutParams(lp);
		return item;
	}

	public static class LayoutParams extends ViewGroup.MarginLayoutParams {
		  public LayoutParams(Context context, AttributeSet attrs) {
		   super(context, attrs);
		  }

		  public LayoutParams(int width, int height) {
		   this(width, height, -1);
		  }

		  /**
		   * The third argument is not kept; only width and height reach the superclass.
		   */
		  public LayoutParams(int width, int height, int horizontal_spacing) {
		   super(width, height);
		  }

		  public LayoutParams(ViewGroup.MarginLayoutParams source) {
		   super(source);
		  }
		 }

	public interface onItemClickListener
	{
		  /**
		   * labId is the clicked label's view id.
		   */
		  void onItemClick(View v, int labId);
	}
}
