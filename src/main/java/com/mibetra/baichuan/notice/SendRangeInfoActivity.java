/*
 * Lists the recipients of one notice. onCreate builds an adapter over mRanges, shows dialog 1, and
 * asks NoticeService for the range list of the notice id taken from the intent's "id" extra. On
 * success the returned ranges are appended to mRanges and the adapter is notified. On failure the
 * error message is toasted. Dialog 1 is removed in both cases.
 */
package com.mibetra.baichuan.notice;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.NoticeService;
import com.mibetra.baichuan.network.beans.GetNoticeRangeListResult;
import com.mibetra.baichuan.network.beans.NoticeRangeInfo;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.mibetra.baichuan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The people a notice went to (extra "id": the notice id), one row each with their company.
 */
public class SendRangeInfoActivity extends BaseActivity {
    /**
     * The adapter's backing list; it changes only in onSuccess, which must call
     * notifyDataSetChanged so the ListView and its empty view see the new rows.
     */
    List<NoticeRangeInfo> mRanges = new ArrayList<NoticeRangeInfo>();
    BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sendrange_info_act);
        ActionBarHelper.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar), "发送范围");
        ListView listView = (ListView) findViewById(R.id.range_list);
        listView.setEmptyView(findViewById(R.id.range_empty_text));
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mRanges.size();
            }

            @Override
            public Object getItem(int position) {
                return mRanges.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled convertView is reused as it is, so both text views must be rewritten
                // for every position to avoid stale text.
                if (convertView == null)
                    convertView = getLayoutInflater().inflate(R.layout.rangeinfolist_item, parent, false);
                // When BaichuanUserInfo is null the row shows the raw BaichuanUserID instead of a
                // name.
                NoticeRangeInfo range = mRanges.get(position);
                ((TextView) convertView.findViewById(R.id.range_name)).setText(
                        range.BaichuanUserInfo == null ? range.BaichuanUserID : range.BaichuanUserInfo.Name);
                ((TextView) convertView.findViewById(R.id.range_partner)).setText(range.PartnerName);
                return convertView;
            }
        };
        listView.setAdapter(mAdapter);
        // Dialog 1 stays up until one of the two callbacks removes it.
        showDialog(1);
        NoticeService.getNoticeRangeList(getIntent().getStringExtra("id"), new WebApiExecutionCallback<GetNoticeRangeListResult>() {
            @Override
            public Class<GetNoticeRangeListResult> getResultClass() {
                return GetNoticeRangeListResult.class;
            }

            @Override
            public void onSuccess(Date time, GetNoticeRangeListResult result) {
                removeDialog(1);
                // A null result or null NoticeRanges leaves mRanges empty, so the empty text view
                // is shown instead of rows.
                if (result != null && result.NoticeRanges != null)
                    mRanges.addAll(result.NoticeRanges);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(WebApiFailureType failureType, int errorCode, String errorMessage) {
                super.onFailure(failureType, errorCode, errorMessage);
                removeDialog(1);
                ToastUtils.show(errorMessage);
            }
        });
    }
}
