/*
 * Shows a fixed two-entry feature list and opens the matching screen when an entry is tapped. The
 * list adapter is created in onActivityCreated. The fragment listens on the default EventBus
 * between onAttach and onDetach, and reminder events of type 5 update the second entry's checked
 * flag and then refresh the list.
 */
package com.mibetra.baichuan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mibetra.baichuan.fw.contact.ContactActivity;
import com.mibetra.baichuan.netdisk.NetDiskActivity;

import de.greenrobot.event.EventBus;

public class ProbeFragment extends ListFragment {
	/**
	 * One list entry: icon and title resources plus a checked flag that ProbeAdapter turns into
	 * the reminder icon; each entry starts unchecked.
	 */
	public class FeatureItem {
		int iconRes;
		int titleRes;
		boolean checked;
		final ProbeFragment fragment;

		public FeatureItem(ProbeFragment fragment, int iconRes, int titleRes) {
			super();
			this.fragment = fragment;
			this.iconRes = iconRes;
			this.titleRes = titleRes;
			checked = false;
		}

	}

	/**
	 * Order matters here: index 1 is the entry that reminder events update, and ProbeAdapter
	 * treats index 0 as the row without tag and more indicators.
	 */
	FeatureItem[] features = {
			new FeatureItem(this, R.drawable.icon_contact, R.string.tab_probe_contact),
			new FeatureItem(this, R.drawable.icon_netdisk, R.string.tab_probe_netdisk) };
	private ProbeAdapter adapter = null;

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		adapter = new ProbeAdapter(this);
		setListAdapter(adapter);
		getListView().setBackgroundColor(getResources().getColor(R.color.feed_item_bg_color));
		getListView().setDivider(new ColorDrawable(getResources().getColor(android.R.color.transparent))); 
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Registering here pairs with unregister in onDetach, so events arrive only while the
		// fragment is attached.
		EventBus.getDefault().register(this);
	}

	/**
	 * EventBus calls this on the main thread, which allows the adapter refresh below. For example,
	 * a type 5 event with getUnreadCount(5) returning 3 sets features[1].checked and shows the
	 * reminder icon on that row, while a count of 0 clears it.
	 */
	public void onEventMainThread(ReminderManager.RemindEvent event) {
		if (event.getType() != 5)
			return;
		if (ReminderManager.getUnreadCount(5) > 0) {
			features[1].checked = true;
		} else {
			features[1].checked = false;
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// id is the row id from ProbeAdapter.getItemId, which is the entry's icon resource.
		if (id == R.drawable.icon_netdisk) {
			Intent i = new Intent(getActivity(), NetDiskActivity.class);
			startActivity(i);
		} else if (id == R.drawable.icon_contact) {
			Intent i = new Intent(getActivity(), ContactActivity.class);
			startActivity(i);
		}
	}

}
