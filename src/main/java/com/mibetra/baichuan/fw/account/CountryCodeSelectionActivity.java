/*
 * Shows a list of international dialing codes and returns the chosen one to the caller. onCreate
 * first shows the list cached as JSON in shared preferences, if it parses, and then always asks
 * the server. A non-null server result replaces the cached data, rebuilds the list and is written
 * back to the cache. Rows are built from mInternationalDialingCodes into mCountryCodeListData in
 * the same order, so one row position indexes both. A tap puts the raw dialing code into the
 * launching intent under the phone_code extra and finishes with RESULT_OK.
 */
package com.mibetra.baichuan.fw.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.network.JsonHelper;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.GeneralAccountService;
import com.mibetra.baichuan.network.beans.InternationalDialingCodes;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.mibetra.baichuan.utils.SharedPreferencesUtil;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryCodeSelectionActivity extends BaseActivity {

    	/**
    	 * Extra key for the selected code; callers read it through getPhoneCodeString.
    	 */
    	private static final String PHONE_CODE = "phone_code";
		private Toolbar mToolbar;
        private ListView mPhoneCodeList;
        /**
         * Display rows, one map per country with the keys countryName and phoneCode, read directly
         * by the adapter.
         */
        List<Map<String, String>> mCountryCodeListData;
    	InternationalDialingCodes mInternationalDialingCodes;

		public static String getPhoneCodeString() {
			return PHONE_CODE;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.fw_activity_baichuan_country_code);

			mToolbar = (Toolbar) findViewById(R.id.toolbar);
			ActionBarHelper.setupToolbar(this, mToolbar, getString(R.string.country_code_selection_title));

			mPhoneCodeList = (ListView) findViewById(R.id.list);
			String jsonData = SharedPreferencesUtil.getString2 ("BaichuanCountryCodeSpFile", "BaichuanCountryCode", "");
			// A parse failure only prints the stack trace and leaves the field null, so no list is
			// shown until the server answers.
			try {
				mInternationalDialingCodes = JsonHelper.fromJson(jsonData, InternationalDialingCodes.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (mInternationalDialingCodes != null)
				setCountryCodeListAdapterData();
			// Runs even when the cache loaded, so the list is refreshed from the server each time
			// the screen opens.
			getCountryCodeListDataFromServer();
		}

		private void getCountryCodeListDataFromServer() {
			GeneralAccountService.getInternationalDialingCodes(new WebApiExecutionCallback<InternationalDialingCodes>() {
				@Override
				public void onSuccess(Date timestamp, InternationalDialingCodes result) {
					// Compared by reference, not by content.
					if (result != null && mInternationalDialingCodes != result) {
						mInternationalDialingCodes = result;
						// 将结果保存到shared preferences中
						setCountryCodeListAdapterData();
						String jsonData = null;
						try {
							jsonData = JsonHelper.toJson(result);
						} catch (JsonGenerationException e) {
							e.printStackTrace();
						} catch (JsonMappingException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						SharedPreferencesUtil.putString2 ("BaichuanCountryCodeSpFile", "BaichuanCountryCode", jsonData);
					}
				}

				@Override
				public void onFailure(WebApiFailureType failureType, int httpStatusCode, String reason) {
				}

				@Override
				public Class<InternationalDialingCodes> getResultClass() {
					return InternationalDialingCodes.class;
				}
			});

		}

    /**
     * Requires mInternationalDialingCodes to be non-null. Example: Nation " China " with
     * DialingCode "86 " becomes the row ("China", "+86"). Each call builds a new list, a new
     * adapter and a new click listener.
     */
    final void setCountryCodeListAdapterData() {
		if (mCountryCodeListData != null) {
			mCountryCodeListData.clear();
		}
        mCountryCodeListData = new ArrayList<Map<String, String>>();

        for (int i = 0; i < mInternationalDialingCodes.DialingCodes.size(); i++) {

            Map<String, String> item = new HashMap<String, String>();
            item.put("countryName", mInternationalDialingCodes.DialingCodes.get(i).Nation.trim());
			item.put("phoneCode", "+" + mInternationalDialingCodes.DialingCodes.get(i).DialingCode.trim());

            mCountryCodeListData.add(item);
        }

        CountryCodeListAdapter countryCodeListAdapter = new CountryCodeListAdapter(this, this);

        mPhoneCodeList.setAdapter(countryCodeListAdapter);
		mPhoneCodeList.setOnItemClickListener(new ItemClickListener(this));
    }

	public static class CountryCodeListAdapter extends BaseAdapter {
		final CountryCodeSelectionActivity activity;
		private LayoutInflater inflater = null;

		CountryCodeListAdapter(CountryCodeSelectionActivity activity, Context context) {
			this.activity = activity;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Reads the activity's list on every call, so it follows the list assigned by the
			// latest rebuild.
			return activity.mCountryCodeListData.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the row map; the click handler works from
			// the position too.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;

			// Rows are recycled: a view is inflated only when none is passed in, and its TextViews
			// are cached in a ViewHolder tag so reuse skips findViewById.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.fw_baichuan_country_code_list_item, null);

				viewHolder.countryNameView = (TextView)convertView.findViewById(R.id.country_name);
				viewHolder.phoneCodeView = (TextView)convertView.findViewById(R.id.phone_code);

				// 记录Holder
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.countryNameView.setText(activity.mCountryCodeListData.get(position).get("countryName"));
			viewHolder.phoneCodeView.setText(activity.mCountryCodeListData.get(position).get("phoneCode"));
			return convertView;
		}
	}

	static class ItemClickListener implements AdapterView.OnItemClickListener {
		final CountryCodeSelectionActivity activity;

		ItemClickListener(CountryCodeSelectionActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
			// Reuses the intent that started this screen as the result data.
			Intent intent = activity.getIntent ();
			// The extra holds the untrimmed server code, without the "+" shown in the row, read
			// from DialingCodes at the same position.
			intent.putExtra(CountryCodeSelectionActivity.getPhoneCodeString(), activity.mInternationalDialingCodes.DialingCodes.get(position).DialingCode);
			activity.setResult (Activity.RESULT_OK, intent);
			activity.finish ();
		}
	}

	static class ViewHolder {
		public TextView countryNameView;
		public TextView phoneCodeView;
	}
}
