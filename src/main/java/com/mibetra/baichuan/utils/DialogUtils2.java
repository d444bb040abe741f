/*
 * Builds two menu dialogs in code: a centred long-press menu and a bottom sheet with a separate
 * cancel row. Both wrap the caller's click listener in a row listener that dismisses the dialog
 * first and then forwards the clicked view, so callers tell rows apart by the view's id. Row ids
 * come from the item index, or for the bottom sheet from the static itemIds array when its length
 * matches; createCustomDialog clears itemIds before building. Row backgrounds are picked by
 * position so that first, last and single rows get their own drawables.
 */
package com.mibetra.baichuan.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.dialogs.CustomDialog;
import com.mibetra.baichuan.dialogs.LongClickDialog;

public class DialogUtils2 {

	/**
	 * 长按弹出的菜单
	 * 
	 * @param context
	 * @param items
	 * @param listener
	 * @return
	 */
	public static Dialog createLongClickDialog(final Context context,
			String[] items, final android.view.View.OnClickListener listener) {
		// Tapping outside cancels the dialog; row taps go through LongClickRowListener, which
		// dismisses before forwarding.
		final LongClickDialog dialog = new LongClickDialog(context,
				R.style.dialog_center_bg);
		dialog.setCanceledOnTouchOutside(true);
		View.OnClickListener clickLis = new LongClickRowListener(dialog, listener);

		View v = buildLongClickContent(context, items, clickLis);
		dialog.setContentView(v);
		final Window window = dialog.getWindow();
		// Width matches the parent and height wraps the content, centred, with the
		// dialog_center_anim window animation.
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.CENTER;
		window.setWindowAnimations(R.style.dialog_center_anim);
		// setAttributes pushes the edited params back so the window takes the new size and
		// gravity.
		window.setAttributes(params);
		return dialog;
	}

	private static View buildLongClickContent(Context context, String[] items,
			View.OnClickListener listener) {
		// Uses the larger text-size dimension when App.intScreenWidth is at least 720, otherwise
		// the smaller one; the int casts truncate the pixel values.
		int fontSize = App.intScreenWidth >= 720 ? (int) context
				.getResources().getDimension(R.dimen.custom_item_txt_size_high)
				: (int) context.getResources().getDimension(
						R.dimen.custom_item_txt_size_low);

		int margins = (int) context.getResources().getDimension(
				R.dimen.custom_menu_margins);
		int padding_left = (int) context.getResources().getDimension(
				R.dimen.custom_item_padding_left);
		int padding_top = (int) context.getResources().getDimension(
				R.dimen.dialog_btn_margin_top);

		LinearLayout main = new LinearLayout(context);
		// This one params object is set on both main and group.
		LinearLayout.LayoutParams matchParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		main.setLayoutParams(matchParams);
		main.setPadding(margins, margins, margins, margins);
		main.setOrientation(LinearLayout.VERTICAL);
		main.setBackgroundColor(Color.TRANSPARENT);

		LinearLayout group = new LinearLayout(context);
		group.setOrientation(LinearLayout.VERTICAL);
		group.setBackgroundResource(R.drawable.long_click_group_bg);

		group.setLayoutParams(matchParams);

		LinearLayout.LayoutParams txtLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, (int) context
						.getResources().getDimension(R.dimen.custom_item_hei));
		txtLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// An empty items array produces only the background group, with no rows.
		for (int i = 0; i < items.length; i++) {

			LinearLayout ll = new LinearLayout(context);
			ll.setOrientation(LinearLayout.VERTICAL);

			// The id is the row index, which the forwarded listener reads through v.getId().
			ll.setId(i);
			// 设置背景
			if (items.length == 1) {
				// Example with three items: row 0 gets the top background, row 1 the middle and
				// row 2 the bottom. A lone item gets the single drawable instead.
				ll.setBackgroundResource(R.drawable.long_click_item_single);
			} else if (i == 0) {
				ll.setBackgroundResource(R.drawable.long_click_item_top);
			} else if (i == items.length - 1) {
				ll.setBackgroundResource(R.drawable.long_click_item_bottom);
			} else {
				ll.setBackgroundResource(R.drawable.long_click_item_middle);
			}
			ll.setClickable(true);
			ll.setOnClickListener(listener);

			TextView txt = new TextView(context);

			txt.setText(items[i]);
			// valueOf("END") resolves to TruncateAt.END, so long one-line labels are cut with an
			// ellipsis at the end.
			txt.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			txt.setSingleLine(true);
			txt.setGravity(Gravity.CENTER_VERTICAL);
			txt.setTextColor(0xFF333333);

			// fontSize is already in pixels, so COMPLEX_UNIT_PX keeps setTextSize from scaling it
			// again.
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			txt.setShadowLayer(1.0f, 1.2f, 1.2f, Color.WHITE);
			// 分割线
			if (i != 0) {
				// A one-pixel divider goes above every row except the first. It sits inside the
				// row's own layout, so it shares the row's click area and background.
				ImageView imageView = new ImageView(context);
				imageView.setBackgroundColor(0xcccccccc);
				LinearLayout.LayoutParams imageparams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 1);
				imageparams.gravity = Gravity.CENTER;
				imageView.setLayoutParams(imageparams);
				ll.addView(imageView);
			}

			ll.setLayoutParams(layoutParams);

			txt.setLayoutParams(txtLayoutParams);
			// Horizontal and vertical padding come from separate dimensions.
			txt.setPadding(padding_left, padding_top,
					padding_left, padding_top);

			ll.addView(txt);
			group.addView(ll);
		}
		main.addView(group);

		return main;
	}

	/**
	 * Optional custom ids for bottom-sheet rows; buildCustomContent reads this, and
	 * createCustomDialog resets it to null.
	 */
	static int[] itemIds = null;

	public static Dialog createCustomDialog(Context context, String[] items,
			String title, final android.view.View.OnClickListener listener) {
		final CustomDialog dialog = new CustomDialog(context,
				R.style.dialog_bottom_bg);
		dialog.setCanceledOnTouchOutside(true);
		View.OnClickListener clickLis = new BottomSheetRowListener(dialog, listener);
		// Because of this reset, rows built through createCustomDialog use index ids whatever
		// earlier code stored.
		itemIds = null;
		View v = buildCustomContent(context, items, title, clickLis);
		dialog.setContentView(v);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// 对话框的位置
		int height = WindowManager.LayoutParams.WRAP_CONTENT;
		int width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = height;
		params.width = width;
		// Full width and wrap-content height, anchored to the bottom of the window with the
		// bottom-sheet animation.
		params.gravity = Gravity.BOTTOM;
		window.setWindowAnimations(R.style.dialog_bottom_anim);
		window.setAttributes(params);
		return dialog;
	}

	public static View buildCustomContent(Context context, String[] items,
			String title, View.OnClickListener listener) {
		// 字体大小
		int fontSize = (int) context.getResources().getDimension(
				R.dimen.custom_item_txt_size_high);
		int cancelFontSize = (int) context.getResources().getDimension(
				R.dimen.custom_cancel_txt_size);
		// item个listView边间距
		int margins = (int) context.getResources()
				.getDimension(R.dimen.custom_menu_margins) / 2;
		int paddingH = (int) context.getResources().getDimension(
				R.dimen.custom_item_padding_left);
		int paddingV = (int) context.getResources().getDimension(
				R.dimen.dialog_btn_margin_top);
		// 最外层距离
		int lastPadding = (int) context.getResources().getDimension(
				R.dimen.dialog_bottom_margin_bottom);
		int pading_cancel = StringUtils.dip2px(context, 12f);
		// The returned root is a ScrollView so that long item lists scroll inside the dialog;
		// fillViewport stretches its child to at least the visible height.
		ScrollView scrollView = new ScrollView(context);
		scrollView.setBackgroundColor(Color.TRANSPARENT);
		ViewGroup.LayoutParams sds = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		scrollView.setLayoutParams(sds);
		scrollView.setFillViewport(true);

		LinearLayout main = new LinearLayout(context);
		main.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		main.setPadding(margins, -1, margins, -1);
		main.setOrientation(LinearLayout.VERTICAL);
		main.setBackgroundColor(Color.TRANSPARENT);

		LinearLayout mainLL = new LinearLayout(context);
		LinearLayout.LayoutParams preps = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		mainLL.setOrientation(LinearLayout.VERTICAL);
		mainLL.setBackgroundColor(Color.TRANSPARENT);
		mainLL.setLayoutParams(preps);

		// Nesting is scrollView, then main, then mainLL. mainLL holds the item group, the cancel
		// row and a bottom spacer, in that order.
		scrollView.addView(main);
		main.addView(mainLL);

		int itemHei = (int) context.getResources().getDimension(
				R.dimen.custom_item_hei);
		LinearLayout.LayoutParams txtLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, itemHei);
		txtLayoutParams.gravity = Gravity.CENTER;

		LinearLayout.LayoutParams itemPs = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		itemPs.gravity = Gravity.CENTER;

		LinearLayout items2 = new LinearLayout(context);
		items2.setLayoutParams(itemPs);

		items2.setBackgroundResource(R.drawable.custom_dialog_group_bg);
		items2.setOrientation(LinearLayout.VERTICAL);

		for (int i = 0; i < items.length; i++) {

			LinearLayout ll = new LinearLayout(context);
			// The white colour is replaced by the background resource set a few lines below.
			ll.setBackgroundColor(Color.WHITE);
			ll.setOrientation(LinearLayout.VERTICAL);

			// Example: three items with itemIds {7, 8, 9} give row ids 7, 8 and 9; if itemIds has
			// two entries, the rows fall back to 0, 1 and 2.
			if (itemIds != null && itemIds.length == items.length) {
				ll.setId(itemIds[i]);
			} else {
				ll.setId(i);
			}
			// 设置背景
			if (items.length == 1) {
				// 单个
				ll.setBackgroundResource(R.drawable.custom_dialog_item_single);
			} else if (i == 0) {
				// 第一个
				ll.setBackgroundResource(R.drawable.custom_dialog_item_top);
			} else if (i == items.length - 1) {
				// 最后一个
				ll.setBackgroundResource(R.drawable.custom_dialog_item_bottom);
			} else {
				ll.setBackgroundResource(R.drawable.custom_dialog_item_middle);
			}
			ll.setClickable(true);
			ll.setOnClickListener(listener);

			TextView txt = new TextView(context);

			txt.setText(items[i]);
			txt.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			txt.setSingleLine(true);
			txt.setGravity(Gravity.CENTER);
			// 如果是删除二字的话
			if (items[i] != null && items[i].contains("删除")) {
				// Labels containing "删除" are drawn in red and all others in blue; a null label
				// skips the contains call and gets blue.
				txt.setTextColor(0xFFff0000);
			} else {
				txt.setTextColor(0xFF4AA6FF);
			}
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			txt.setShadowLayer(1.0f, 1.2f, 1.2f, Color.WHITE);
			// The 1 px divider params are created for every row but used only from the second row
			// on.
			LinearLayout.LayoutParams imageparams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 1);
			// 分割线
			if (i != 0) {
				ImageView imageView = new ImageView(context);
				imageView.setBackgroundColor(0xffd9d9d9);
				imageView.setLayoutParams(imageparams);
				ll.addView(imageView);
			}

			txt.setLayoutParams(txtLayoutParams);
			ll.addView(txt);
			ll.setLayoutParams(itemPs);

			items2.addView(ll);
		}
		mainLL.addView(items2);

		// 设置背景
		LinearLayout ll = new LinearLayout(context);
		// The cancel row uses the same wrapped listener as the items, so tapping it also dismisses
		// the dialog and forwards to the caller.
		ll.setBackgroundResource(R.drawable.custom_dialog_cancel_bg);
		ll.setClickable(true);
		// The listener sits on this container, so the forwarded view is the container itself. Its
		// id is never set and reads as View.NO_ID, which is -1, the same value given to cancelTxt
		// below.
		ll.setOnClickListener(listener);
		ll.setOrientation(LinearLayout.VERTICAL);
		// The cancel row is 42 dp high, with an 8 dp gap above it separating it from the item
		// group.
		int txtHei = StringUtils.dip2px(context, 42f);
		LinearLayout.LayoutParams cancelPs = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, txtHei);
		cancelPs.topMargin = StringUtils.dip2px(context, 8f);
		cancelPs.gravity = Gravity.CENTER_HORIZONTAL;
		ll.setLayoutParams(cancelPs);

		TextView cancelTxt = new TextView(context);
		cancelTxt.setText("取消");
		cancelTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, cancelFontSize);
		cancelTxt.setTextColor(0xFF666666);

		cancelTxt.setId(-1);
		cancelTxt.setGravity(Gravity.CENTER);

		LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, txtHei);
		cancelTxt.setLayoutParams(cancelParams);
		ll.addView(cancelTxt);
		mainLL.addView(ll);

		// 显示最后底部距离
		LinearLayout.LayoutParams paddingPss = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, lastPadding);
		// An empty spacer whose height is the bottom-margin dimension, keeping space below the
		// cancel row.
		LinearLayout lll = new LinearLayout(context);

		lll.setLayoutParams(paddingPss);
		mainLL.addView(lll);
		return scrollView;
	}

	/**
	 * Has no constructor. dialog must be assigned before a click reaches onClick, while listener
	 * may stay null.
	 */
	static final class DismissForwardListener implements View.OnClickListener {
		CustomDialog dialog;
		View.OnClickListener listener;

		@Override
		public void onClick(View v) {
			dialog.dismiss();
			if (listener != null) {
				listener.onClick(v);
			}
		}
	}

	/**
	 * Used by createLongClickDialog: it dismisses first, then forwards the clicked row view when a
	 * listener was given.
	 */
	static final class LongClickRowListener implements View.OnClickListener {
		final LongClickDialog dialog;
		final View.OnClickListener listener;

		LongClickRowListener(LongClickDialog dialog, View.OnClickListener listener) {
			this.dialog = dialog;
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			this.dialog.dismiss();

			if (this.listener != null)
				this.listener.onClick(v);
		}
	}

	/**
	 * Used by createCustomDialog for item rows and the cancel row: dismiss, then forward the view
	 * to a non-null listener.
	 */
	static final class BottomSheetRowListener implements View.OnClickListener {
		final CustomDialog dialog;
		final View.OnClickListener listener;

		BottomSheetRowListener(CustomDialog dialog, View.OnClickListener listener) {
			this.dialog = dialog;
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			this.dialog.dismiss();

			if (this.listener != null)
				this.listener.onClick(v);
		}
	}

	/**
	 * Same as DismissForwardListener: dismiss first, and forward only when a listener is present.
	 */
	static final class SecondDismissForwardListener implements View.OnClickListener {
		/**
		 * Assigned directly, with no constructor; it must be set before onClick runs.
		 */
		CustomDialog dialog;
		View.OnClickListener listener;

		@Override
		public void onClick(View v) {
			dialog.dismiss();
			if (listener != null) {
				listener.onClick(v);
			}
		}
	}
}
