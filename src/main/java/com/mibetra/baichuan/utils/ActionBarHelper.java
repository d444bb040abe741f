/*
 * Adds always-visible custom action views to an options menu, and installs a Toolbar as an
 * activity's action bar with an up button and a title.
 */
package com.mibetra.baichuan.utils;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.baichuan.R;

public class ActionBarHelper {

	public static TextView addTextAction(String text, View.OnClickListener listener, Menu menu ){
		
		// Every item added here uses id 0, so clicks arrive through the listener on the action
		// view rather than by item id.
		MenuItem item = menu.add(0, 0,0, text);
		MenuItemCompat.setActionView(item, R.layout.actionbar_text_button);
		View view = MenuItemCompat.getActionView(item);
		TextView textView = (TextView) view.findViewById(R.id.tv_action_bar_right);
		textView.setText(text);
		textView.setOnClickListener(listener);
		MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
		
		// Returns the text view so the caller can change its text or state later.
		return textView;
	}
	
    public static  void addIconAction(int iconRes , String desc, View.OnClickListener listener, Menu menu ){
		MenuItem item = menu.add(0, 0,0, desc);
		MenuItemCompat.setActionView(item, R.layout.actionbar_image_button);
		View view = MenuItemCompat.getActionView(item);
		ImageView imageView = (ImageView) view;
		imageView.setImageResource(iconRes);
		imageView.setOnClickListener(listener);
		MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
    
	public static void setupToolbar(ActionBarActivity activity, Toolbar toolbar, String title){
		// setSupportActionBar must run first so getSupportActionBar returns this toolbar's bar.
		activity.setSupportActionBar(toolbar);
		activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		activity.getSupportActionBar().setTitle(title);
	}

}
