package com.mibetra.baichuan.netdisk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.network.api.NetDiskService;
import com.mibetra.baichuan.network.beans.GetFolderAndFileListOfBCResult;
import com.mibetra.baichuan.utils.ShareUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

/**
 * Lists the folders and files of one folder through NetDiskService. It reloads on pull-to-refresh
 * and on BackToDirEvent.
 */
public class NetDiskFileFragment extends Fragment {
    Context context;
    String fileName = null;
    PullToRefreshListView refreshListView = null;
    ListView listView = null;
    NetDiskFileFragment$NetDiskAdapter adapter = null;
    GetFolderAndFileListOfBCResult result;
    View emptyView;
    static Activity activity;

    // Lets the callback runnables reach the private showResult.
    static void dispatchResult(NetDiskFileFragment fragment, GetFolderAndFileListOfBCResult result) {
        fragment.showResult(result);
    }

    /**
     * The id is stored under "file_name_key" and read back into fileName, which loadFiles uses as
     * the folder id.
     */
    public static NetDiskFileFragment newInstance(String fileId) {
        NetDiskFileFragment netDiskFileFragment = new NetDiskFileFragment();
        Bundle args = new Bundle();
        args.putString("file_name_key", fileId);
        netDiskFileFragment.setArguments(args);
        return netDiskFileFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileName = getArguments().getString("file_name_key");
        context = getActivity();
        ShareUtils.getInstance().init(context);
        // Registered from onCreate until onDestroy, so BackToDirEvent reaches the fragment for
        // that whole span.
        EventBus.getDefault().register(this);
        activity = getActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("NetDiskFileFragment", "onSaveInstanceState-----------" + this.toString());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.e("NetDiskFileFragment", "onViewStateRestored-----------" + this.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("NetDiskFileFragment", "onCreateView-----------" + fileName + "\t" + this.toString());
        View view = inflater.inflate(2130903152, container, false);
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.netdisk_list_view);
        view.findViewById(R.id.net_disk_search).setOnClickListener(new NetDiskFileFragment$1(this));

        listView = refreshListView.getRefreshableView();
        listView.setOnItemClickListener(new NetDiskFileFragment$2(this));

        refreshListView.setOnRefreshListener(new NetDiskFileFragment$3(this));

        // result is null until the first load finishes, so the list starts empty. A recreated view
        // starts from the last loaded result.
        adapter = new NetDiskFileFragment$NetDiskAdapter(result, context);
        listView.setAdapter(adapter);
        // Starts the first load: the refresh listener calls loadFiles.
        refreshListView.setRefreshing();
        return view;
    }

    public void onEventMainThread(BackToDirEvent event) {
        refreshListView.setRefreshing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (activity == getActivity()) {
            activity = null;
        }
    }

    public void loadFiles(String folderId) {
        NetDiskService.getFolderAndFileList(folderId, new NetDiskFileFragment$4(this));
    }

    /**
     * Removes the failure empty view if one was shown. The adapter is built from the field
     * this.result, so callers set that field before calling.
     */
    private void showResult(GetFolderAndFileListOfBCResult result) {
        if(emptyView != null) {
            refreshListView.removeEmptyView(emptyView);
        }
        adapter = new NetDiskFileFragment$NetDiskAdapter(this.result, context);
        listView.setAdapter(adapter);
    }
}
