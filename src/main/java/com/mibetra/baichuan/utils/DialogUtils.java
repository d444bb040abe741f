/*
 * Builds small popup UI: a bottom-sheet menu dialog, made by delegating to DialogUtils2, and a
 * fixed-size popup that plays an emoji's GIF. The emoji popup reports dismissal and touches back
 * to a caller-supplied PopCallBack through two small adapter listeners. Those adapters call the
 * callback without a null check, so it must be non-null whenever an emojicon is given.
 */
package com.mibetra.baichuan.utils;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.files.FileUtil;
import com.mibetra.baichuan.qixin.message.views.GifMovieView;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.rockerhieu.emojicon.emoji.People;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class DialogUtils {
	/**
	 * Returns the bottom-anchored menu from createCustomDialog; every item row and the cancel row
	 * dismiss it before calling listener.
	 */
	public static Dialog createDialog(Context context, String[] items,
			String title, View.OnClickListener listener) {
		return DialogUtils2.createCustomDialog(context, items, title, listener);
	}

	public static PopupWindow showEmojiPopup(Context context, View view, Emojicon emojicon,
			PopCallBack callback) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.layout_emoji_pop, null);

		// 创建
		int width = StringUtils.dip2px(context, 100);
		int height = StringUtils.dip2px(context, 100);
		PopupWindow popupWindow = new PopupWindow(layout, width, height);// 窗口的大小

		GifMovieView gifMovieView = (GifMovieView) layout
				.findViewById(R.id.boss_gif);
		// With a null emojicon, the popup is returned without GIF bytes or listeners and without
		// being shown.
		if (null != emojicon) {
			// GIF bytes are looked up by the emojicon's index in People.gifFileMap; when the map
			// is null or empty, the view gets no movie.
			if (null != People.gifFileMap && People.gifFileMap.size() > 0) {
				byte[] reads = FileUtil.readFileBytes(People.gifFileMap
						.get(Integer.valueOf(emojicon.getIndex())));
				gifMovieView.setMovieByteArray(reads);
			}
			popupWindow.setOnDismissListener(new PopDismissListener(callback));

			popupWindow.getContentView().setOnTouchListener(
					new PopTouchListener(callback));

			int w = StringUtils.dip2px(80);
			int offsetY = StringUtils.dip2px(250);
			// Centres horizontally by subtracting an 80 dp width from App.intScreenWidth and
			// halving the rest; offsetY places the popup 250 dp from the top of the window.
			int offsetX = (App.intScreenWidth - w) / 2;

			if (!popupWindow.isShowing()) {
				popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				popupWindow.update();
				popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, offsetX,
						offsetY);
			}

		}
		
		return popupWindow;
	}

	public abstract interface PopCallBack {
		public abstract void onPopDismiss();
		/**
		 * The return value becomes onTouch's result, where true tells Android the touch was
		 * consumed.
		 */
		public abstract boolean onPopTouch(View view, MotionEvent event);
	}

	static final class PopDismissListener implements PopupWindow.OnDismissListener {
		final PopCallBack callback;
		PopDismissListener(PopCallBack callback){
			this.callback = callback;
		}
		@Override
		public void onDismiss() {
			this.callback.onPopDismiss();

		} 

	}

	static final class PopTouchListener implements View.OnTouchListener{
		final PopCallBack callback;
		PopTouchListener(PopCallBack callback){
			this.callback = callback;
		}
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			return this.callback.onPopTouch(view, event);
		}
	}
}
