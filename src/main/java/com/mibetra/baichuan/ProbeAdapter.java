/*
 * Feeds the fragment's features array into a list, one row per entry, and uses each entry's icon
 * resource as its row id so that a click can be routed by icon. Rows are recycled, and each bind
 * sets the title, the icon and the reminder marker, plus the tag and more indicators on every row
 * after the first.
 */
package com.mibetra.baichuan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class ProbeAdapter extends BaseAdapter {
	final ProbeFragment fragment;

	ProbeAdapter(ProbeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.features.length;
	}

	@Override
	public Object getItem(int position) {
		return fragment.features[position];
	}

	@Override
	public long getItemId(int position) {
		// The id is the icon resource, not the position; ProbeFragment.onListItemClick compares it
		// against the drawable ids to choose which screen to open.
		return fragment.features[position].iconRes;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (fragment.getActivity() == null) {
			return null;
		}
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.feed_item_main, parent, false);
		}
		ProbeFragment.FeatureItem item = fragment.features[position];
		TextView text = (TextView) convertView.findViewById(R.id.title);
		text.setText(item.titleRes);
		text.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
		
		ImageView icon_remind = (ImageView)convertView.findViewById(R.id.icon_remind);
		// The fragment sets checked from unread counts, and it decides whether the reminder icon
		// shows.
		if (fragment.features[position].checked) {
			icon_remind.setVisibility(View.VISIBLE);
		} else {
			icon_remind.setVisibility(View.GONE);
		}
		// Both branches set visibility because a recycled row may have been bound to another
		// position before.
		if (position == 0) {
			convertView.findViewById(R.id.feed_tag).setVisibility(View.GONE);
			convertView.findViewById(R.id.icon_more).setVisibility(View.GONE);
		} else {
			convertView.findViewById(R.id.feed_tag).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.icon_more).setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
