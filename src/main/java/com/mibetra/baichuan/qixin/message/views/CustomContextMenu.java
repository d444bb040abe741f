/*
 * A dialog that shows a title, a divider and a list of string rows. setMenuItems fills the list
 * and stores the callback; tapping a row passes this dialog and the row position to that callback
 * and then dismisses the dialog. Without a callback, a tap neither reports nor closes anything, so
 * call setMenuItems before showing the dialog.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.R;

public class CustomContextMenu extends MyCustomDialog {
	
	TextView titleView;
	View divider;
	ListView listView;
	
	DialogInterface.OnClickListener itemClickListener;
	
	public CustomContextMenu(Context context){
		super(context, R.style.Dialog);
		View view= LayoutInflater.from(context).inflate(R.layout.context_menu, null);
		titleView = (TextView) view.findViewById(R.id.context_menu_title);
		divider = view.findViewById(R.id.context_menu_divider);
		listView = (ListView) view.findViewById(R.id.context_menu_list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (itemClickListener != null) {
					itemClickListener.onClick(CustomContextMenu.this,
							position);
					dismiss();
				}
			}  
		});
		this.setContentView(view);
		this.setDialogWidth(0.76f, 0.7f);
	}
	
	public void setHeaderText(String text){
		this.titleView.setText(text);
	}
	
	/**
	 * Hides the divider together with the title, so no empty header line is left above the list.
	 */
	public void hideHeader(){
		this.titleView.setVisibility(View.GONE);
		this.divider.setVisibility(View.GONE);
	}
	
	public void setMenuItems(String[] items, DialogInterface.OnClickListener l){
		this.itemClickListener = l;	
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.getContext(),
				R.layout.context_menu_item, items);
		this.listView.setAdapter(adapter);
	}
	
}
