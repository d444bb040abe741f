/*
 * Fills a LinearLayout, found by id inside the given view, with one clickable row per data entry,
 * separated by 1-pixel divider lines. The container is cleared and made vertical first. A
 * full-width divider goes above the first row and below the last, and the dividers between rows
 * are indented by the px30 dimension. If no view has that id, the constructor stops and
 * getItemCount reports -1.
 */
package com.mibetra.baichuan.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.utils.StringUtils;

import java.util.ArrayList;

/**
 * 这个类代表这组点击项
 */
public class SecondEditionCustomerView {
	LinearLayout container = null;
	Activity activity;

	public SecondEditionCustomerView(Activity activity , View view , int res ,
			ArrayList<SecondEditionCustomerViewData> list) {
		
		this.activity = activity;
		
		container = (LinearLayout)view.findViewById(res);
		if (container == null)
			return;
		container.setOrientation(LinearLayout.VERTICAL);
		container.removeAllViews();

		// An empty list adds nothing, not even a divider.
		int count = list.size();
		int divider_padding_left = this.activity.getResources().getDimensionPixelSize(R.dimen.px30);
		for (int i = 0; i < count; i++) {
			SecondEditionCustomerViewData customer_data = list.get(i);
			// getItemBackground returns the same drawable for every index.
			int order_background = getItemBackground(count, i);

			if (i == 0) {
				container.addView(createDivider(0));
			}

			container.addView(createItemView(customer_data, order_background));

			if (i != count - 1) {
				container.addView(createDivider(divider_padding_left));
			} else {
				container.addView(createDivider(0));
			}
		}

	}
	
	public int getItemCount(){
		// Dividers are counted too, so n rows give 2n + 1 children; 3 rows give 7, and an empty
		// list gives 0.
		return container != null ? container.getChildCount() : -1; 
	}

	/**
	 * 生成单个项
	 */
	private View createItemView(SecondEditionCustomerViewData data, int item_id) {

		View item = LayoutInflater.from(activity).inflate(
				R.layout.widget_second_edition_customer_item, null);
		item.setBackgroundResource(item_id);

		item.setOnClickListener(data.onclick);

		ImageView item_icon = (ImageView) item
				.findViewById(R.id.second_edition_customer_item_icon);
		TextView item_name = (TextView) item
				.findViewById(R.id.second_edition_customer_item_name);
		TextView remindcount = (TextView) item
				.findViewById(R.id.second_edition_customer_item_remind_tv);
		ImageView backIc = (ImageView) item
				.findViewById(R.id.second_edition_customer_item_back_ic);

		TextView remark =
				(TextView) item.findViewById(R.id.second_edition_customer_item_tv_remark);

		if (data != null) {
			int clickedId = data.clickedId;
			// A non-zero clickedId replaces the row's view id.
			if (clickedId != 0) {
				item.setId(clickedId);
			}

			int icon_id = data.iconResId;
			String name = data.itemName;
			int number = data.remindCount;
			boolean isBack = data.isShowRightArrow;
			String re = data.remark;

			if (icon_id != 0)
				item_icon.setImageResource(icon_id);
			if (!StringUtils.a(name)) {
				item_name.setText(name);
			}

			// A count above the integer resource more_than_ninety_eight shows the string
			// more_than_ninety_nine instead of the number; a zero or negative count hides the
			// badge.
			remindcount
							.setText(number > activity.getResources().getInteger(R.integer.more_than_ninety_eight) ? activity
											.getString(R.string.more_than_ninety_nine) : String
											.valueOf(number));
			remindcount.setVisibility(number > 0 ? View.VISIBLE : View.GONE);

			// INVISIBLE keeps the arrow's space, so rows keep the same width whether the arrow
			// shows or not.
			backIc.setVisibility(isBack ? View.VISIBLE : View.INVISIBLE);

			// When StringUtils.a(re) is true, the remark is removed from the layout with GONE
			// instead of being filled.
			if (!StringUtils.a(re)) {
				remark.setText(re);
			} else {
				remark.setVisibility(View.GONE);
			}
		}

		return item;
	}

	/**
	 * 获取item背景
	 */
	public static int getItemBackground(int count, int index) {
		return R.drawable.second_edit_item_bg;
	}

	protected View createDivider(int leftMargin) {
		LinearLayout ll = new LinearLayout(activity);
		ll.setOrientation(LinearLayout.VERTICAL);

		ImageView line = new ImageView(activity);
		line.setBackgroundResource(R.color.divider_line_main);
		LinearLayout.LayoutParams params =
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2 / 2);
		
		// Only inner dividers get a margin, and the wrapper's white background fills that margin.
		if (leftMargin != 0) {
			params.leftMargin = leftMargin;
		}
		line.setLayoutParams(params);
		
		ll.addView(line);

		// The wrapper is also 1 pixel high, matching its line.
		ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						2 / 2));
		ll.setBackgroundColor(Color.WHITE);
		return ll;
	}

}
