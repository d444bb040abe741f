/*
 * Builds a dropdown popup of text-and-icon rows under an anchor view, laid out by one of three
 * preset configs or by a caller's own. Calls must run in order: setDisplayConfig, then setItems,
 * which inflates the content and wires the list, then showAt, which creates the PopupWindow on
 * first use and reuses it afterwards. The config is read again in showAt and whenever the adapter
 * inflates a new row. Picking a row reports its position to the listener and dismisses the popup.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mibetra.baichuan.R;

import java.util.List;

public class TitlePopWindow {
	

	// Popup layout settings; sizes and offsets are in dp
	public class DisplayConfiger
	{
		public int xOffset; 
		public int yOffset;
		public int width;
		public int gravity;
		public int arrowLeftMargin;
		public int dividerRes;
		public int backgroundRes;
		public int reserved;

		public DisplayConfiger(){
			gravity = Gravity.CENTER_HORIZONTAL;
		}
	}
	/**
	 * The presets are static but rebuilt by each constructor call, so they follow the screen of
	 * the latest context passed in.
	 */
	public static DisplayConfiger rightConfig;
	public static DisplayConfiger centerConfig;
	public static DisplayConfiger smallConfig;

	
	public class ItemData
	{
		public String text = null;
		public int iconRes = 0;
	}
	
	public interface OnItemClickLis
	{
		public void onItemPicked(int idx);
	}
	
	OnItemClickLis itemClickListener = null;
	
	PopupWindow popupWindow = null;
	Context context = null;
	float density;
	View contentView = null;
	ImageView arrowView = null;
	DisplayConfiger displayConfig = null;
	
	public TitlePopWindow(Context context){
		this.context = context;
		density = context.getResources().getDisplayMetrics().density;
	
		rightConfig = new DisplayConfiger();
		rightConfig.width = 120;
		// The arrow sits 29 dp in from the right end of the 120 dp popup, at 91 dp.
		rightConfig.arrowLeftMargin = rightConfig.width - 29 ;
		// Puts the popup's right edge 5 dp from the screen edge: at 1080 px and density 3, (1080 -
		// 375) / 3 gives 235 dp.
		rightConfig.xOffset = (int) ( (context.getResources().getDisplayMetrics().widthPixels - (rightConfig.width + 5)*density) / density ) ;
		rightConfig.yOffset = -7;
		
		smallConfig = new DisplayConfiger();
		smallConfig.arrowLeftMargin = 23 ;
		smallConfig.width = 120;
		smallConfig.xOffset = 5;
		smallConfig.yOffset = -7;

		centerConfig = new DisplayConfiger();
		centerConfig.arrowLeftMargin = 54;
		centerConfig.width = 120;
		// Centers the 120 dp popup: at 1080 px and density 3, (1080 - 360) / 2 / 3 gives 120 dp.
		centerConfig.xOffset = (int) ( (context.getResources().getDisplayMetrics().widthPixels - (120.0f)*density) /2.0f / density ) ;		
		centerConfig.yOffset = -7;
	
	}
	
	
	public void setDisplayConfig(DisplayConfiger conf){
		this.displayConfig = conf;	
	}

	public void setItems(List<ItemData> items, OnItemClickLis itemClickLis){
		itemClickListener = itemClickLis;
		
		LayoutInflater mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = mLayoutInflater.inflate(R.layout.popupwindow, null);
		
		arrowView = (ImageView)contentView.findViewById(R.id.poparrow);
		FrameLayout.LayoutParams lparam = (FrameLayout.LayoutParams) arrowView.getLayoutParams();
		 // displayConfig must be set before this call or this line throws.
		 lparam.leftMargin = (int)( density * displayConfig.arrowLeftMargin ); 
		arrowView.setLayoutParams(lparam);
		
		ListView lv = (ListView)contentView.findViewById(R.id.poplistview);
		lv.setAdapter(new TitlePopWindowAdapter(context, items));
		
		// A backgroundRes of 0 keeps the layout's own background.
		if( displayConfig.backgroundRes != 0 )
			lv.setBackgroundResource(displayConfig.backgroundRes);
		if( displayConfig.dividerRes != 0 )
			lv.setDivider(context.getResources().getDrawable(displayConfig.dividerRes));
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				itemClickListener.onItemPicked(position);
				popupWindow.dismiss();			
				
			}
		});
	}

	public void showAt(View v, PopupWindow.OnDismissListener listener){
		if( popupWindow == null)
		{
			// The window is built only once, at the configured width in pixels; later calls reuse
			// it with the content view it got then.
			popupWindow = new PopupWindow(contentView, (int) ( displayConfig.width * density ),  ViewGroup.LayoutParams.WRAP_CONTENT);	
			popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
			// A background drawable, with focus and outside touch enabled, lets an outside tap or
			// the back key dismiss the popup.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			popupWindow.update();
			popupWindow.setOutsideTouchable(true);
		}

		popupWindow.setOnDismissListener(listener);
		// Offsets are stored in dp and converted here; a yOffset of -7 lifts the popup over the
		// anchor's bottom edge.
		popupWindow.showAsDropDown(v, (int)( displayConfig.xOffset* density), (int)(displayConfig.yOffset* density)); 
	}
	
	public class TitlePopWindowAdapter extends BaseAdapter
	{
		class ViewHolder {
			TextView titleView;
			ImageView iconView;
		}
		
		private List<ItemData>  items;
		private Context context;
		
		public TitlePopWindowAdapter(Context context, List<ItemData>  list){
			this.context = context;
			this.items = list;			
		}
		
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			ViewHolder holder = null;
			// Row tweaks from the config are applied only when a row is first inflated; recycled
			// rows reuse the cached holder.
			if (convertView == null) {
				
				convertView = LayoutInflater.from(context).inflate(R.layout.popup_item_with_icon, null);
				convertView.setBackgroundResource(R.drawable.popwindow_selector);
				
				holder = new ViewHolder();
				convertView.setTag(holder);
				
				holder.titleView = (TextView)convertView.findViewById(R.id.poptext);
				holder.iconView = (ImageView)convertView.findViewById(R.id.icon);
				
				// Any positive reserved value moves the icon 14 dp from the left.
				if( displayConfig.reserved > 0){
					LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) holder.iconView.getLayoutParams();
					p.leftMargin =(int)(14 * density);
					holder.iconView.setLayoutParams(p);
				}
				
				// Left at the default CENTER_HORIZONTAL, the text keeps the gravity from the
				// layout.
				if( displayConfig.gravity  != Gravity.CENTER_HORIZONTAL)
				{
					holder.titleView.setGravity(displayConfig.gravity);
				}
				
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.titleView.setText(items.get(position).text);
			// An iconRes of 0 hides the icon; the other branch restores visibility because a
			// recycled row may have been hidden.
			if( items.get(position).iconRes == 0){
				holder.iconView.setVisibility(View.GONE);			
			}
			else {
				holder.iconView.setVisibility(View.VISIBLE);
				holder.iconView.setImageResource(items.get(position).iconRes);
			}
			
			return convertView;
		}
	
	}
}
