/*
 * A Button that opens a full-width popup listing photo albums, each row with its name, photo
 * count, check mark and the first image as a cover. setData sorts the albums by name ignoring case
 * and puts an all-images album first, fetched through ImageUtils. Rows read the spinner's entries
 * and currentIndex directly, and cover images load through a SyncPhotoLoader owned by the adapter.
 * Tapping a row stores its index, calls the registered OnItemSelectedListener and closes the
 * popup.
 */
package com.mibetra.baichuan.qixin.message.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.draft.ImageObjectVO;
import com.mibetra.baichuan.qixin.message.adapter.SyncPhotoLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomSpinner extends Button {
	Context context = null;
	AdapterView.OnItemSelectedListener itemSelectedListener = null;
	private HashMap<String, List<ImageBean>> data = null;
	SpinnerDropDownPopupWindow dropDownWindow = null;
	/**
	 * The display order of albums; currentIndex indexes this list, with the all-images entry at 0
	 * after setData.
	 */
	ArrayList<Map.Entry<String, List<ImageBean>>> entries = null;
	int currentIndex = 0;

	public CustomSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
        init(context);
	}

	public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        init(context);
	}

	public CustomSpinner(Context context) {
		this(context, null);
	}

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
    
	/**
	 * entries stays null until setData, so a popup opened before then shows no rows.
	 */
	private void init(Context context) {
		this.context = context;
		this.data = new HashMap<String, List<ImageBean>>();

		setOnClickListener(new SpinnerButtonOnClickListener(this));
	}

	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener l) {
		itemSelectedListener = l;
	}

	/**
	 * For example, keys "b", "A" and "c" sort to A, b, c, and the all-images entry is then
	 * inserted to give [all, A, b, c]. If data already has that key, it appears twice.
	 */
	public void setData(HashMap<String, List<ImageBean>> data) {
		this.data = data;
		entries = new ArrayList<Map.Entry<String, List<ImageBean>>>(data.entrySet());
		Collections.sort(entries,
				new Comparator<Map.Entry<String, List<ImageBean>>>() {
                    public int compare(Map.Entry<String, List<ImageBean>> lhs, Map.Entry<String, List<ImageBean>> rhs) {
                        return lhs.getKey().compareToIgnoreCase(rhs.getKey());
                    }
        });

        // A one-entry map is used only to obtain a Map.Entry that can be inserted into entries.
        final HashMap<String, List<ImageBean>> totalImagesMap = new HashMap<String, List<ImageBean>>();
        List<ImageBean> list = ImageUtils.getInstance().getImagesInAlbum(context, context.getString(R.string.all_images));
        totalImagesMap.put(context.getString(R.string.all_images), list);
        entries.addAll(0, totalImagesMap.entrySet());
	}

    /**
     * 设置当前选中相册
     */
    public void setCurrentItem(String item){
        // The first case-insensitive match wins; with no match, or before setData, currentIndex
        // keeps its value.
        if(entries != null){
            for (int i = 0, size = entries.size(); i < size; i++) {
                if (entries.get(i).getKey().equalsIgnoreCase(item)){
                    currentIndex = i;
                    break;
                }
            }
        }
    }

	static class SpinnerButtonOnClickListener implements View.OnClickListener{

		final CustomSpinner spinner;

		SpinnerButtonOnClickListener(CustomSpinner spinner){
			this.spinner = spinner;
		}

		public void onClick(View v) {
			// The popup is created on the first click and reused, so its height is fixed from that
			// moment.
			if (spinner.dropDownWindow == null) {
				spinner.dropDownWindow = new SpinnerDropDownPopupWindow(spinner,spinner.context);
			}
			if (!spinner.dropDownWindow.isShowing()) {
				spinner.dropDownWindow.showAsDropDown(spinner);
			}
		}
	}

	static class SpinnerDropDownPopupWindow extends PopupWindow{

		final CustomSpinner spinner;
		LayoutInflater inflater = null;
		private ListView listView = null;
		private SpinnerDropdownAdapter adapter = null;

		public SpinnerDropDownPopupWindow(CustomSpinner spinner,Context context){
			super(context);
			this.spinner = spinner;
			inflater = LayoutInflater.from(context);
			adapter = new SpinnerDropdownAdapter(this, context);
			View view = inflater.inflate(R.layout.message_images_selector_album_popup, null);
			listView = (ListView) view.findViewById(R.id.listview);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new SpinnerListOnItemClickListener(this));
			DisplayMetrics displayMetrics = new DisplayMetrics();  
			WindowManager windowManager = (WindowManager) context   
					 .getSystemService(Context.WINDOW_SERVICE);
			Rect frame = new Rect();
			((Activity) spinner.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			windowManager.getDefaultDisplay().getMetrics(displayMetrics);  
			// Screen height minus the spinner height and the status area above the visible frame.
			// For example, 1920 − 120 − 75 gives 1725 pixels.
			int height = displayMetrics.heightPixels - spinner.getHeight() - frame.top;
			this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			this.setHeight(height);
			// A non-null background is set so that, with outside touch enabled, a tap outside can
			// dismiss the popup.
			this.setBackgroundDrawable(new ColorDrawable(0));
			this.setFocusable(true);
			this.setOutsideTouchable(true);
			this.setContentView(view);
		}

		/**
		 * Instead of anchoring below the view, this places the popup at the bottom-left of the
		 * window, raised by the spinner's height.
		 */
		public void showAsDropDown(View anchor){
			this.showAtLocation(anchor, Gravity.BOTTOM | Gravity.LEFT, 0, spinner.getHeight());
			this.update();
		}

		static final class SpinnerDropdownAdapter extends BaseAdapter {

			protected int placeholderResId = R.drawable.ic_launcher;
			/**
			 * Each adapter owns its own loader and worker threads, while bitmaps go into the cache
			 * shared through SyncImageLoader.
			 */
			protected SyncPhotoLoader imageLoader = new SyncPhotoLoader();
			final SpinnerDropDownPopupWindow window;

			SpinnerDropdownAdapter(SpinnerDropDownPopupWindow window,Context context){
				this.window = window;
			}

			public int getCount() {
				return (window.spinner.entries == null)? 0 :window.spinner.entries.size();
			}

			public Object getItem(int position) {
				return (window.spinner.entries == null)? null :window.spinner.entries.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			/**
			 * Reused rows get their child views from the holder, but the bucket-name view below is
			 * looked up on every call.
			 */
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = convertView;
				ViewHolder holder = null;
				if (view == null) {
					holder = new ViewHolder(this);
					view = window.inflater.inflate(R.layout.message_images_selector_album_popup_item, null);
					holder.icon = (ImageView) view.findViewById(R.id.icon);
					holder.nameView = (TextView) view.findViewById(R.id.name);
					holder.countView = (TextView) view.findViewById(R.id.count);
					holder.checkView = (ImageView) view.findViewById(R.id.check);
					view.setTag(holder);
				} else {
					holder = (ViewHolder) view.getTag();
				}
				final Map.Entry<String, List<ImageBean>> entry = window.spinner.entries.get(position);
				holder.nameView.setText(entry.getKey());
				// ImageGridActivity reads the picked album's name from the row's bucket-name view.
				((TextView) view.findViewById(R.id.image_spinner_bucket_name)).setText(entry.getKey());
				// The photo count is followed by the 张 suffix.
				holder.countView.setText(entry.getValue().size() + "张");

				if (!(window.spinner.currentIndex == position)) {
					holder.checkView.setVisibility(View.INVISIBLE);
				} else {
					holder.checkView.setVisibility(View.VISIBLE);
				}

				// Resetting the placeholder and tag first means a reused row with an empty album
				// ignores any late result for its previous image.
				holder.icon.setImageResource(placeholderResId);
				holder.icon.setTag(null);
				final List<ImageBean> images = entry.getValue();
				if (images.size() > 0) {
					final ImageBean image = images.get(0);
					bindImage(image.getImageObject(), holder.icon, image.getPath());
				}
				return view;
			}

			public void bindImage(ImageObjectVO im, ImageView imageView, String imageUrl) {
				// The tag marks the image this view shows now, so a late load for a recycled row is dropped.
				imageView.setTag(im);
				if (imageUrl == null) {
					imageView.setImageResource(placeholderResId);
					return;
				}
				// A cache hit is shown at once; on a miss the placeholder stays until the queued
				// load calls back.
				Drawable drawable = imageLoader.getDrawable(imageUrl);
				if (drawable != null) {
					imageView.setImageDrawable(drawable);
				} else {
					imageView.setImageResource(placeholderResId);
					SyncPhotoLoader.OnImageLoadListener listener = 
							new OnImageLoadListener(this, imageView,placeholderResId);
					imageLoader.load(im, imageUrl, listener);
				}
			}

			/**
			 * Binds one load result to the ImageView captured at bind time, while the view still shows
			 * that image. Success with a null drawable leaves the view as it is; failure restores the
			 * placeholder.
			 */
			public static class OnImageLoadListener implements SyncPhotoLoader.OnImageLoadListener {
				final SpinnerDropdownAdapter adapter;
				private int placeholderResId = 0;

				private ImageView imageView = null;

				public OnImageLoadListener(SpinnerDropdownAdapter adapter,ImageView imageView, int placehodlerId) {
					this.adapter = adapter;
					this.imageView = imageView;
					placeholderResId = placehodlerId;
				}

				@Override
				public void onLoadSucceeded(ImageObjectVO im, Drawable drawable) {
					if (imageView != null && drawable != null && imageView.getTag() == im) {
						imageView.setImageDrawable(drawable);
					}
				}

				@Override
				public void onLoadFailed(ImageObjectVO im) {
					if (imageView != null && imageView.getTag() == im) {
						imageView.setImageResource(placeholderResId);
					}
				}
			}

			/**
			 * Holds the row's child views so a reused row skips their lookups.
			 */
			static final class ViewHolder {

				final SpinnerDropdownAdapter adapter;

				ViewHolder(SpinnerDropdownAdapter adapter){
					this.adapter = adapter;
				}

				ImageView icon;
				ImageView checkView;
				TextView nameView;
				TextView countView;
			}
		}

		static class SpinnerListOnItemClickListener implements AdapterView.OnItemClickListener{

			final SpinnerDropDownPopupWindow window;

			SpinnerListOnItemClickListener(SpinnerDropDownPopupWindow window){
				this.window = window;
			}

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// currentIndex is updated before the callback so the listener can read it through
				// getCurrentIndex. setOnItemSelectedListener must have been called, or this line
				// throws.
				window.spinner.currentIndex = position;
				window.spinner.itemSelectedListener.onItemSelected(parent, view, position, id);
				window.dismiss();
			}
		}
	}
}
