/*
 * Shows one net disk folder's subfolders and files in a pull-to-refresh list and reloads it
 * through NetDiskService. onCreateView wires the list and starts a refresh; the refresh listener
 * calls loadFiles with the folder id from the arguments, and FolderListCallback posts the outcome
 * to the list view 500 ms later. On success the response is stored in result and showResult builds
 * a new NetDiskAdapter from it, folders first and then files; on failure either a dialog or an
 * error empty view appears. Folder rows open NetDiskFilePreViewActivity through the item click,
 * while file rows carry their own listener that downloads and opens the file. The fragment is
 * registered with EventBus from onCreate to onDestroy, and a BackToDirEvent restarts the refresh.
 */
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
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.office.FsUtils;
import java.util.Date;
import android.widget.ImageView;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import android.content.Intent;
import android.widget.AdapterView;
import com.mibetra.baichuan.network.beans.FileInfo;
import com.mibetra.baichuan.network.beans.FolderInfo;
import android.widget.BaseAdapter;
import com.mibetra.baichuan.utils.DateTimeUtils;
import com.mibetra.baichuan.utils.FileStorageUtils;
import java.util.ArrayList;

public class NetDiskFileFragment extends Fragment {
    /**
     * Hosting activity captured in onCreate; used for the adapters, the tip dialog and inflating
     * empty views.
     */
    Context context;
    /**
     * Folder id read from the "file_name_key" argument; every refresh reloads this same id.
     */
    String fileName = null;
    PullToRefreshListView refreshListView = null;
    ListView listView = null;
    NetDiskAdapter adapter = null;
    /**
     * Last successful response; null until the first success, so the adapter built in onCreateView
     * starts empty, and a recreated view shows the last result again.
     */
    GetFolderAndFileListOfBCResult result;
    /**
     * Error view inflated on the first failure and reused afterwards; showResult detaches it
     * again.
     */
    View emptyView;
    /**
     * Shared by all instances; onDestroy clears it only while it still equals this fragment's
     * activity.
     */
    static Activity activity;

    // Lets the callback runnables reach the private showResult.
    static void dispatchResult(NetDiskFileFragment fragment, GetFolderAndFileListOfBCResult result) {
        fragment.showResult(result);
    }

    public static NetDiskFileFragment newInstance(String fileId) {
        NetDiskFileFragment netDiskFileFragment = new NetDiskFileFragment();
        // The id goes into the arguments bundle, which the framework keeps across fragment
        // recreation, and onCreate reads it back from there.
        Bundle args = new Bundle();
        args.putString("file_name_key", fileId);
        netDiskFileFragment.setArguments(args);
        return netDiskFileFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; without arguments getArguments is null and this
        // line throws.
        fileName = getArguments().getString("file_name_key");
        context = getActivity();
        ShareUtils.getInstance().init(context);
        // Paired with unregister in onDestroy; while registered, BackToDirEvent reaches
        // onEventMainThread below.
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
        View view = inflater.inflate(R.layout.netdisk_fragment_layout, container, false);
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.netdisk_list_view);
        view.findViewById(R.id.net_disk_search).setOnClickListener(new SearchClickListener(this));

        listView = refreshListView.getRefreshableView();
        listView.setOnItemClickListener(new FolderItemClickListener(this));

        refreshListView.setOnRefreshListener(new RefreshListener(this));

        adapter = new NetDiskAdapter(result, context);
        listView.setAdapter(adapter);
        // Shows the refresh header, which calls RefreshListener and so loadFiles; the list
        // therefore loads as soon as the view is created.
        refreshListView.setRefreshing();
        return view;
    }

    public void onEventMainThread(BackToDirEvent event) {
        // Triggers the same refresh path as a pull, reloading the folder held in fileName.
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

    /**
     * Results come back through FolderListCallback, not through a return value.
     */
    public void loadFiles(String folderId) {
        NetDiskService.getFolderAndFileList(folderId, new FolderListCallback(this));
    }

    /**
     * Builds the adapter from the field this.result, not from the parameter; SuccessRunnable sets
     * that field just before the call, so both hold the same object.
     */
    private void showResult(GetFolderAndFileListOfBCResult result) {
        if(emptyView != null) {
            // Removes the error view left by an earlier failure before the new data is shown.
            refreshListView.removeEmptyView(emptyView);
        }
        // A new adapter is created for each result rather than refilling the old one.
        adapter = new NetDiskAdapter(this.result, context);
        listView.setAdapter(adapter);
    }

    static class SearchClickListener implements View.OnClickListener {
        final NetDiskFileFragment fragment;

        SearchClickListener(NetDiskFileFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(fragment.getActivity(), NetDiskSearchActivity.class);
            fragment.startActivity(intent);
        }
    }

    /**
     * Only folder rows act here. They open NetDiskFilePreViewActivity with the folder id and name as
     * "file_id" and "file_name". File rows open through the listener set in
     * NetDiskAdapter.getView.
     */
    static class FolderItemClickListener implements AdapterView.OnItemClickListener {
        final NetDiskFileFragment fragment;

        FolderItemClickListener(NetDiskFileFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Resolves the position through the list's own adapter, which accounts for any header
            // rows the pull-to-refresh list adds.
            Object obj = parent.getItemAtPosition(position);
            if (obj instanceof FolderInfo) {
                FolderInfo folderInfo = ((FolderInfo)obj);
                String folderId = ((FolderInfo) obj).FolderID;
                Intent intent = new Intent(fragment.getActivity(), NetDiskFilePreViewActivity.class);
                intent.putExtra("file_id", folderId);
                intent.putExtra("file_name", folderInfo.FolderName);
                fragment.startActivity(intent);
            } else {
                String fileId = ((FileInfo)obj).FileID;
            }
        }
    }

    static class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        final NetDiskFileFragment fragment;

        RefreshListener(NetDiskFileFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // Every pull reloads the folder this fragment was created for.
            fragment.loadFiles(fragment.fileName);
        }
    }

    /**
     * Runs the list request for one fragment; both outcomes end the refresh animation, and every
     * path except the dialog codes waits 500 ms through postDelayed on the list view, so the
     * follow-up work runs on the UI thread.
     */
    static class FolderListCallback extends WebApiExecutionCallback<GetFolderAndFileListOfBCResult> {
        final NetDiskFileFragment fragment;

        FolderListCallback(NetDiskFileFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Class<GetFolderAndFileListOfBCResult> getResultClass() {
            return GetFolderAndFileListOfBCResult.class;
        }

        @Override
        public void onFailureDetail(WebApiFailureType failureType, int errorCode, String errorMessage, int detailCode) {
            super.onFailureDetail(failureType, errorCode, errorMessage, detailCode);
            // Detail codes 5, 201 and 202 end the refresh and show the server message in a dialog. Any
            // other code ends the refresh and shows the failure empty view.
            switch (detailCode) {
                case 5:
                case 201:
                case 202:
                    // For these codes the refresh ends at once and the list keeps what it showed
                    // before; no empty view is set.
                    fragment.refreshListView.onRefreshComplete();
                    FsUtils.showTipDialog(fragment.context,errorMessage);
                    break;
                default:
                    // Any other detail code, for example 500, ends the refresh after 500 ms and
                    // shows the error layout.
                    fragment.refreshListView.postDelayed(new FailureRunnable(this), 500);
                    break;
            }
        }

        @Override
        public void onSuccess(Date timestamp, final GetFolderAndFileListOfBCResult result) {
            // Success is delayed by the same 500 ms as a failure.
            fragment.refreshListView.postDelayed(new SuccessRunnable(this, result), 500);
        }

        static class FailureRunnable implements Runnable {
            final FolderListCallback callback;

            FailureRunnable(FolderListCallback callback) {
                this.callback = callback;
            }

            /**
             * Ends the refresh, inflates the error layout only if none exists yet, and sets it as
             * the empty view, which the list shows only while the adapter has no items.
             */
            @Override
            public void run() {
                callback.fragment.refreshListView.onRefreshComplete();
                if (callback.fragment.emptyView == null) {
                    callback.fragment.emptyView = View.inflate(callback.fragment.context, R.layout.netdisk_error_layout, null);
                }
                callback.fragment.refreshListView.setEmptyView(callback.fragment.emptyView);
            }
        }

        static class SuccessRunnable implements Runnable {
            final FolderListCallback callback;
            final GetFolderAndFileListOfBCResult result;

            SuccessRunnable(FolderListCallback callback, GetFolderAndFileListOfBCResult result) {
                this.callback = callback;
                this.result = result;
            }

            @Override
            public void run() {
                // The result is stored in the fragment before dispatchResult, because showResult
                // builds the adapter from that field rather than from its argument.
                callback.fragment.refreshListView.onRefreshComplete();
                callback.fragment.result = result;
                NetDiskFileFragment.dispatchResult(callback.fragment, callback.fragment.result);
                // Runs after showResult has removed any error view and installs a freshly inflated
                // empty layout, so an empty folder shows "empty" rather than the error screen.
                callback.fragment.refreshListView.setEmptyView(View.inflate(callback.fragment.context, R.layout.net_disk_empty_layout, null));
            }
        }
    }

    /**
     * Flattens one response into a single list of mixed FolderInfo and FileInfo objects, folders
     * first, and binds each row according to the type at that position.
     */
    public static class NetDiskAdapter extends BaseAdapter {

        GetFolderAndFileListOfBCResult result;

        Context context;
        LayoutInflater inflater;
        private String keyword = "";


        /**
         * Mixed FolderInfo and FileInfo entries in display order; getView tells them apart with
         * instanceof.
         */
        final ArrayList<Object> items = new ArrayList<Object>();

        public NetDiskAdapter(GetFolderAndFileListOfBCResult result, final Context context) {
            this.result = result;
            inflater = LayoutInflater.from(context);
            this.context = context;
            // fillItems reads this.result rather than its argument, so the field must be assigned
            // before this call.
            fillItems(this.result);
        }

        /**
         * 根据不同的文件类型，提取相应的文件icon,
         * 其中，视频类型只做常用匹配，不做全部匹配
         */
        public static int getFileIconRes(String fileType) {
            // Default for null and for any extension not matched below; the matching ignores case,
            // so "JPG" and "jpg" both give the image icon, and zip, 7z and rar share one icon.
            int fileIconRes = R.drawable.netdisk_icon_other;
            if (fileType != null) {
                if (fileType.equalsIgnoreCase("txt") || fileType.equalsIgnoreCase("ini") || fileType.equalsIgnoreCase("rtf") || fileType.equalsIgnoreCase("log")) {
                    //文本文件
                    fileIconRes = R.drawable.netdisk_icon_txt;
                } else if (fileType.equalsIgnoreCase("doc") || fileType.equalsIgnoreCase("docx") || fileType.equalsIgnoreCase("dot")) {
                    //word文档
                    fileIconRes = R.drawable.netdisk_icon_doc;
                } else if (fileType.equalsIgnoreCase("zip") || fileType.equalsIgnoreCase("7z")) {
                    //zip压缩文件
                    fileIconRes = R.drawable.netdisk_icon_zip;
                } else if (fileType.equalsIgnoreCase("rar")) {
                    //rar压缩文件
                    fileIconRes = R.drawable.netdisk_icon_zip;
                } else if (fileType.equalsIgnoreCase("xls") || fileType.equalsIgnoreCase("xlsx") || fileType.equalsIgnoreCase("xlt") || fileType.equalsIgnoreCase("xltx") || fileType.equalsIgnoreCase("csv")) {
                    //xls文档
                    fileIconRes = R.drawable.netdisk_icon_xls;
                } else if (fileType.equalsIgnoreCase("jpg") || fileType.equalsIgnoreCase("jpeg") || fileType.equalsIgnoreCase("png") || fileType.equalsIgnoreCase("gif") ||
                        fileType.equalsIgnoreCase("tiff") || fileType.equalsIgnoreCase("tga") || fileType.equalsIgnoreCase("svg") || fileType.equalsIgnoreCase("pcx") ||
                        fileType.equalsIgnoreCase("exif") || fileType.equalsIgnoreCase("raw") || fileType.equalsIgnoreCase("ico") || fileType.equalsIgnoreCase("bmp")) {
                    //图片文件
                    fileIconRes = R.drawable.netdisk_icon_image;
                } else if (fileType.equalsIgnoreCase("pdf")) {
                    //pdf文件
                    fileIconRes = R.drawable.netdisk_icon_pdf;
                } else if (fileType.equalsIgnoreCase("ppt") || fileType.equalsIgnoreCase("pptx") || fileType.equalsIgnoreCase("pps") || fileType.equalsIgnoreCase("pot") || fileType.equalsIgnoreCase("pots")) {
                    //ppt文件
                    fileIconRes = R.drawable.netdisk_icon_ppt;
                } else if (fileType.equalsIgnoreCase("wma") || fileType.equalsIgnoreCase("wav") || fileType.equalsIgnoreCase("ogg") || fileType.equalsIgnoreCase("mp3")) {
                    //音频文件
                    fileIconRes = R.drawable.netdisk_icon_audio;
                } else if (fileType.equalsIgnoreCase("mov") || fileType.equalsIgnoreCase("rm") || fileType.equalsIgnoreCase("rmvb") || fileType.equalsIgnoreCase("mkv") ||
                        fileType.equalsIgnoreCase("mpg") || fileType.equalsIgnoreCase("mpeg") || fileType.equalsIgnoreCase("mp4") || fileType.equalsIgnoreCase("wmv") ||
                        fileType.equalsIgnoreCase("swf") || fileType.equalsIgnoreCase("flv")) {
                    //视频文件
                    fileIconRes = R.drawable.netdisk_icon_video;
                }
            }
            return fileIconRes;
        }

        public void fillItems(GetFolderAndFileListOfBCResult result) {
            // Clearing first keeps repeated calls from adding the same rows twice.
            items.clear();

            // A null result, or null lists, leave items empty, so getCount is 0 and the list shows
            // its empty view. With 2 folders and 3 files, positions 0 and 1 are folders and 2 to 4
            // are files.
            if (this.result != null) {
                if (this.result.Folders != null) {
                    for (FolderInfo folderInfo : this.result.Folders) {
                        items.add(folderInfo);
                    }
                }

                if (this.result.Files != null) {
                    for (FileInfo fileInfo : this.result.Files) {
                        items.add(fileInfo);
                    }
                }
            }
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
            // Every row has id 0, so the click handlers rely on the position, not the id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled. A new row inflates and caches its children in a
            // ViewHolder tag, and a reused row reads them back.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.netdisk_list_item, parent, false);

                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_file_name);
                viewHolder.iconView = (ImageView) convertView.findViewById(R.id.img_file_icon);
                viewHolder.moreIcon = (ImageView) convertView.findViewById(R.id.iv_file_more);
                viewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_file_target);
                viewHolder.infoView = (TextView) convertView.findViewById(R.id.tv_file_source);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final Object model = getItem(position);
            StringBuilder sb = new StringBuilder();
            if (model instanceof FolderInfo) {
                final FolderInfo folderInfo = (FolderInfo) model;
                viewHolder.nameView.setText(folderInfo.FolderName);
                viewHolder.iconView.setImageResource(R.drawable.netdisk_icon_folder);
                // A recycled file row must not keep opening its old file: folders open by item click
                convertView.setOnClickListener(null);
                // A view with a click listener becomes clickable and takes the touch itself, so
                // folder rows must be non-clickable for the ListView's item click, and so
                // FolderItemClickListener, to fire; file rows stay clickable and use their own
                // listener.
                convertView.setClickable(false);
                // UpdateTime is read as milliseconds since the epoch by the Date constructor.
                viewHolder.dateView.setText(DateTimeUtils.formatByPattern(new Date(folderInfo.UpdateTime)));
                // The summary joins the counts: 2 folders and 3 files give "2个文件夹,3个文件", 0 and 3
                // give "3个文件", and 0 and 0 give "没有文件".
                if (folderInfo.FolderCount > 0) {
                    sb.append(folderInfo.FolderCount + "个文件夹");
                }
                if (folderInfo.FileCount > 0) {
                    if (folderInfo.FolderCount > 0) {
                        sb.append("," + folderInfo.FileCount + "个文件");
                    } else {
                        sb.append(folderInfo.FileCount + "个文件");
                    }
                }
                if (folderInfo.FolderCount == 0 && folderInfo.FileCount == 0) {
                    sb.append("没有文件");
                }
            } else {
                final FileInfo fileInfo = (FileInfo) model;
                // For files the info line is the formatted size instead of a count summary.
                sb.append(FileStorageUtils.formatSize(fileInfo.FileSize));
                viewHolder.dateView.setText(DateTimeUtils.formatByPattern(new Date(fileInfo.UpdateTime)));
                viewHolder.iconView.setImageResource(getFileIconRes(fileInfo.FileExtension));
                // Name and extension are joined with a dot; the click listener passes the same
                // string as the file name to open.
                viewHolder.nameView.setText(fileInfo.FileName + "." + fileInfo.FileExtension);
                String fileId = fileInfo.FileID;
                // A new listener on each bind, so a recycled row always opens the file now shown
                // in it.
                convertView.setOnClickListener(new FileRowClickListener(this, fileInfo));
            }

            // Set for both row types, so a recycled row never keeps the text of its previous item.
            viewHolder.infoView.setText(sb.toString());

            ImageView moreIcon = viewHolder.moreIcon;
            return convertView;
        }

        /**
         * Captures one FileInfo when the row is bound and passes its id and dotted full name to
         * FsUtils.downloadAndOpenNetDiskFile with the adapter's context.
         */
        static class FileRowClickListener implements View.OnClickListener {
            final NetDiskAdapter adapter;
            final FileInfo info;

            FileRowClickListener(NetDiskAdapter adapter, FileInfo info) {
                this.adapter = adapter;
                this.info = info;
            }

            @Override
            public void onClick(View view) {
                FsUtils.downloadAndOpenNetDiskFile(adapter.context, info.FileID, info.FileName + "." + info.FileExtension);
            }
        }
    }

    /**
     * Child views of one list row, looked up once when the row is inflated and stored as its tag.
     */
    static class ViewHolder {
        TextView nameView;
        TextView dateView;
        TextView infoView;
        ImageView iconView;
        ImageView moreIcon;
    }
}
