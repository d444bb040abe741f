/*
 * Shows a pull-to-refresh list of net disk dynamics grouped under pinned day headers, where each
 * file can be shared or opened. Pulling down calls loadDynamics with start time 0 and pulling up
 * passes lastOperateTime, the time of the last dynamic shown so far. Each response is rendered
 * after a 500 ms delay posted on the list view. showDynamics flattens it into the shared items
 * list that SimpleAdapter reads. Reminder events of type 5 and visibility changes go through
 * updateRemind, which needs the host to be a NetDiskActivity. Sharing requests a link into
 * shareUrl, and the channel dialog ignores clicks until that link has arrived.
 */
package com.mibetra.baichuan.netdisk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.ReminderManager;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.NetDiskService;
import com.mibetra.baichuan.utils.DialogUtils2;
import com.mibetra.baichuan.network.beans.DynamicInfo;
import com.mibetra.baichuan.network.beans.GetNetDiskDynamicListOfBCResult;
import com.mibetra.baichuan.office.FsUtils;
import com.mibetra.baichuan.utils.DateTimeUtils;
import com.mibetra.baichuan.utils.FileStorageUtils;
import com.mibetra.baichuan.utils.ShareUtils;
import com.mibetra.baichuan.utils.StringUtils;
import com.mibetra.baichuan.widget.PinnedSectionListView;
import com.mibetra.baichuan.widget.PinnedSlideExpandableRefrshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.mibetra.baichuan.network.beans.ShareFileResult;
import android.app.Dialog;

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy, so reminder events reach it
 * for that whole span, including times when it has no view.
 */
public class TrendsFragment extends Fragment {
    Context context;
    /**
     * Error layout inflated once in onCreate and set again as the list's empty view after every
     * load, whether it succeeds or fails.
     */
    View emptyView;
    PinnedSectionListView listView = null;

    PinnedSlideExpandableRefrshListView refreshListView = null;
    /**
     * Flat rows read directly by SimpleAdapter: date headers and file rows interleaved in server
     * order. A refresh clears it and paging appends to it.
     */
    final ArrayList<Item> items = new ArrayList<>();
    /**
     * Paging cursor: the OperateTime of the last dynamic in the most recent non-empty page, sent
     * as the start time when the user pulls up.
     */
    long lastOperateTime = 0;
    SimpleAdapter adapter = null;
    /**
     * Colour for the time, size, operate text and whole name of rows whose OperateType is 2.
     */
    String deletedColor = "#bec2c5";
    /**
     * Decides whether a type 2 row shows its action layout; that row's close button sets it to
     * false.
     */
    boolean showActions;
    /**
     * Set in onCreate from ShareUtils; when it is false, clicking channel 2 does nothing.
     */
    boolean canShare;
    /**
     * Link for the file being shared. While it is empty, every channel click returns early.
     */
    String shareUrl = "";
    int remindCount = 0;
    int lastPosition = -1;
    GetNetDiskDynamicListOfBCResult dynamicListResult;
    /**
     * Dynamic ids from the last refresh response; file rows whose DynamicID is in this list show
     * the remind badge. Pulling up leaves it unchanged.
     */
    List<String> unReadIds;
    /**
     * Set by every showDynamics call, including the empty call made from onCreateView.
     */
    boolean hasLoaded;

    /**
     * Attaches an empty arguments bundle; the shown code reads nothing from it.
     */
    public static TrendsFragment newInstance() {
        TrendsFragment fragment = new TrendsFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        context = getActivity();
        // init runs before the isWeChatInstalled query on the next line, which goes through the
        // same instance.
        ShareUtils.getInstance().init(context);
        canShare = ShareUtils.getInstance().isWeChatInstalled();
        // No parent is passed, so no container layout params are applied to the error layout.
        View headerView = LayoutInflater.from(context).inflate(R.layout.netdisk_error_layout,null);
        this.emptyView = headerView;
        // Needed for onEventMainThread to receive RemindEvent; onDestroy removes the registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // NetDiskActivity opening on this page makes it visible before it is attached
        if(isVisibleToUser && getActivity() != null){
            updateRemind();
        }
    }

    /**
     * EventBus calls this on the main thread for every posted RemindEvent. Only type 5, the same
     * type that updateRemind reads, triggers an update; all other types are ignored.
     */
    public void onEventMainThread(ReminderManager.RemindEvent remindEvent) {
        switch (remindEvent.getType()) {
            case 5:
                updateRemind();
                break;
        }
    }

    /**
     * Reads the pending count for type 5 and shows it on the host activity. If the count is at
     * least one and the list exists, it also calls setRefreshing(1) on the list. The activity is
     * cast to NetDiskActivity without a check, so this must only run while attached to one.
     */
    private void updateRemind() {
        remindCount = ReminderManager.getRemindCount(5);
        ((NetDiskActivity) getActivity()).setRemind(remindCount);
        if (remindCount > 0 && refreshListView != null) {
            refreshListView.setRefreshing(1);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.trends_fragment_layout,container,false);
        refreshListView = (PinnedSlideExpandableRefrshListView)parent.findViewById(R.id.trends_list_view);

        // The refreshable view inside the wrapper is the pinned-section list that receives the
        // adapter.
        listView = (PinnedSectionListView)refreshListView.getRefreshableView();
        listView.setShadowVisible(false);
        listView.setOnPinnedViewHandle(new PinnedSectionListView.OnPinnedViewHandle() {
            @Override
            public void onPinnedView(View view) {
            }
        });
        refreshListView.setILoadViewSetting(new PullToRefreshListView.ILoadViewSetting() {
            @Override
            public void handlerLoadingView(LoadingLayout loadingLayout) {
                loadingLayout.setBackgroundColor(Color.parseColor("#ced8e2"));
            }
        });
        // Pulling down reloads from the newest dynamic (start time 0) and replaces the rows;
        // pulling up asks for the page after lastOperateTime and appends it.
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadDynamics(true, 0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadDynamics(false, lastOperateTime);
            }
        });
        refreshListView.setRefreshing(false);
        // Drops any adapter from an earlier view so that showDynamics builds one for this new list
        // view. The empty call clears items and installs the adapter before any data arrives.
        adapter = null;
        showDynamics(null,true);
        return parent;
    }

    /**
     * Requests one page; refresh true replaces the rows and false appends to them. Both outcomes
     * finish after a 500 ms delay posted on the list view, where the refresh indicator is closed.
     */
    public void loadDynamics(final boolean refresh,long lastTime){
        // Asks for up to 40 dynamics older than lastTime (0: the newest), which goes as the start time.
        NetDiskService.getNetDiskDynamicList(0, lastTime, 40, 0, new WebApiExecutionCallback<GetNetDiskDynamicListOfBCResult>() {
            @Override
            public Class<GetNetDiskDynamicListOfBCResult> getResultClass() {
                return GetNetDiskDynamicListOfBCResult.class;
            }

            @Override
            public void onFailure(WebApiFailureType failureType, int errorCode, String errorMessage) {
                super.onFailure(failureType, errorCode, errorMessage);
                // A failure leaves items as they are; it only stops the indicator and shows the
                // empty view.
                refreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshListView.onRefreshComplete();
                        refreshListView.setEmptyView(emptyView);
                    }
                }, 500);
            }

            @Override
            public void onSuccess(Date serverTime, final GetNetDiskDynamicListOfBCResult result) {
                // refreshListView is read when the runnable runs, not when the request started, so
                // the view current at that moment is updated.
                refreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Every successful load, refresh or paging, resets the type 5 reminder
                        // count to 0 before the activity is asked to refresh its reminder.
                        ReminderManager.setRemindCount(5, 0);
                        dynamicListResult = result;
                        // On refresh, update the global tab reminder
                        if (refresh) {
                            if ((NetDiskActivity) getActivity() != null) {
                                ((NetDiskActivity) getActivity()).refreshRemind();
                            }
                            // Only a refresh replaces unReadIds; a paging response keeps the
                            // badges from the last refresh.
                            if (dynamicListResult != null) {
                                unReadIds = dynamicListResult.UnReadDynamicIDs;
                            }
                        }
                        // Rows are rebuilt before onRefreshComplete, so the list already has its
                        // new rows when the indicator closes.
                        showDynamics(result, refresh);
                        refreshListView.onRefreshComplete();
                        refreshListView.setEmptyView(emptyView);
                    }
                },500);

            }
        });
    }

    /**
     * Turns one page into rows: each dynamic becomes a file row, preceded by a date header when it
     * starts a new day. If result is null or has no dynamics, items are only cleared when refresh
     * is true, and the adapter is still created or notified. Example: an empty list and a page A1,
     * A2, B1 (A and B being two days) give header A, A1, A2, header B, B1, and lastOperateTime
     * becomes B1's time.
     */
    public void showDynamics(GetNetDiskDynamicListOfBCResult result,boolean refresh){
        if (refresh) items.clear();
        if (result != null && result.Dynamics != null && result.Dynamics.size() != 0) {

            int size = result.Dynamics.size();
            if (size > 0) refreshListView.removeView(emptyView);
            for (int i = 0; i < result.Dynamics.size(); i++) {
                DynamicInfo info = result.Dynamics.get(i);
                Date date = new Date(info.OperateTime);
                // The first dynamic of a page is compared with the last row already in items. That
                // row is always a file row, because every iteration ends with one, so a page that
                // continues the same day adds no header. An empty list always gets a header.
                if (i == 0) {
                    if (items.isEmpty()) {
                        // The header copies this dynamic, so getView can take the weekday from its
                        // OperateTime.
                        items.add(new Item(Item.TYPE_DATE_STR, "" + DateTimeUtils.formatDotDate(date), info));
                    }else {
                        addDateHeaderIfNeeded(items.get(items.size() - 1), info, date);
                    }
                } else if (i > 0) {
                    // Every later dynamic is compared with the dynamic just before it in the same
                    // page.
                    addDateHeaderIfNeeded(result.Dynamics.get(i - 1), info, date);
                }
                // The row title is FileName only; getView appends the dot and FileExtension.
                items.add(new Item(Item.TYPE_NORMAL, "" + info.FileName,  info));
                if (i == size - 1) {
                    // The last dynamic's time becomes the start time for the next pull-up.
                    lastOperateTime = info.OperateTime;
                }
            }
        }
        hasLoaded = true;
        // The adapter is created once per list view. Later loads only notify it.
        if (adapter == null) {
            adapter = new SimpleAdapter(context);
            listView.setAdapter(adapter);
        } else adapter.notifyDataSetChanged();
        if (adapter.getCount() > 0) {
        }
    }

    /**
     * Asks for the file's share link, which ShareLinkCallback keeps, and offers the channels that
     * ShareChannelClickListener sends it by (row ids 0..3).
     */
    void share(DynamicInfo info) {
        // Cleared first so that a link from an earlier share cannot be sent for this file while
        // the new request is pending.
        shareUrl = "";
        ShareLinkCallback linkCallback = new ShareLinkCallback();
        linkCallback.fragment = this;
        // The result comes back through linkCallback; until it sets shareUrl, choosing a channel
        // in the dialog does nothing.
        NetDiskService.shareFile(info.FileID, linkCallback);
        ShareChannelClickListener channels = new ShareChannelClickListener();
        channels.fragment = this;
        DialogUtils2.createLongClickDialog(context, new String[]{"发送给同事", "分享到QQ", "分享到微信", "发送邮件"}, channels).show();
    }

    // Adds a date header when the day changes between two consecutive dynamics
    private void addDateHeaderIfNeeded(DynamicInfo preInfo, DynamicInfo info, Date date) {
        Date preDate = new Date(preInfo.OperateTime);
        // Comparing the day of the month alone would match the same day in another month, so month
        // and year are compared too, all through the Date getters in the default time zone.
        if (preDate.getDate() != date.getDate() || preDate.getMonth() != date.getMonth() || preDate.getYear() != date.getYear()) {
            // The header takes the current dynamic's date, which is the first dynamic of the new
            // day.
            items.add(new Item(Item.TYPE_DATE_STR, "" + DateTimeUtils.formatDotDate(date), info));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the destroyed fragment receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A list row that also carries the dynamic's data through copyFrom, so adapter code reads
     * FileID, OperateTime and the other fields from the row itself. type selects the layout:
     * TYPE_NORMAL for a file row and TYPE_DATE_STR for a day header.
     */
    static class Item extends DynamicInfo{
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_DATE_STR = 0x00000001;

        public int type;
        public String title;
        public Item(int t){
            type = t;
        }
        public Item(int t,String title){
            this(t);
            this.title = title;
        }

        public Item(int t,String title,DynamicInfo info) {
            this(t, title);
            this.copyFrom(info);
        }
    }

    /**
     * Reads the fragment's items list directly, so callers change items and then notify the
     * adapter. Item.type is returned as the view type, so it must stay below getViewTypeCount.
     */
    class SimpleAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
        LayoutInflater inflater;
        public SimpleAdapter(Context context){
            inflater = LayoutInflater.from(context);
        }

        @Override
        public boolean isItemViewTypePinned(int position) {
            return position == 1;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        public Item getItemAt(int position){
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            return getItemAt(position).type;
        }

        /**
         * Inflates a new view on every call instead of reusing convertView, so each row is bound
         * from scratch and no state from a recycled row has to be cleared.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Item item = getItemAt(position);
            View view = convertView;
            final int type = item.type;
            switch (type){
                case Item.TYPE_NORMAL:
                    view =  inflater.inflate(R.layout.trends_list_item, parent, false);
                    TextView nameTv = (TextView)view.findViewById(R.id.trends_name);
                    final TextView timeTv = (TextView)view.findViewById(R.id.trends_time);
                    TextView remindTv = (TextView)view.findViewById(R.id.trends_remind);
                    final TextView sizeTv = (TextView)view.findViewById(R.id.trends_size);
                    final TextView operateTv = (TextView)view.findViewById(R.id.trends_operate_text);
                    final ImageView typeImageView = (ImageView)view.findViewById(R.id.trends_type_icon);
                    final ImageView operateImageView = (ImageView)view.findViewById(R.id.trends_operate_icon);
                    final View divider = view.findViewById(R.id.trends_divider_line);
                    LinearLayout shareLayout1 = (LinearLayout)view.findViewById(R.id.trends_share_layout1);
                    LinearLayout shareLayout2 = (LinearLayout)view.findViewById(R.id.trends_share_layout2);
                    LinearLayout shareLayout3 = (LinearLayout)view.findViewById(R.id.trends_share_layout3);
                    // Span indexes come from allName, and the span runs from the last dot to the
                    // end. Example: title report and extension pdf give report.pdf, startIndex 6
                    // and a span from 6 to 10 covering .pdf.
                    String allName = item.title+"."+item.FileExtension;
                    SpannableString spannableString =new SpannableString(StringUtils.formatFileName(allName));
                    int startIndex = allName.lastIndexOf(".");
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#777777")),startIndex,startIndex+item.FileExtension.length()+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    nameTv.setText(spannableString);
                    timeTv.setText(DateTimeUtils.formatRelative(new Date(item.OperateTime)));
                    sizeTv.setText(FileStorageUtils.formatSize(item.FileSize));
                    typeImageView.setImageResource(getFileIconRes(item.FileExtension));
                    operateImageView.setImageResource(getOperateIconRes(item.OperateType));
                    operateTv.setText(getOperateText(item.OperateType));
                    if(item.OperateType == 1){
                        operateTv.setTextColor(Color.parseColor("#2294fc"));
                    }
                    // Rows with OperateType 2 put deletedColor on the time, size and operate text,
                    // recolour the name from index 0 through the extension, and switch to the grey
                    // icon. The divider gets the same drawable in both branches.
                    if (item.OperateType == 2) {
                        timeTv.setTextColor(Color.parseColor(deletedColor));
                        sizeTv.setTextColor(Color.parseColor(deletedColor));
                        operateTv.setTextColor(Color.parseColor(deletedColor));
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(deletedColor)),0,item.FileExtension.length()+startIndex+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        nameTv.setText(spannableString);
                        typeImageView.setImageResource(getGreyFileIconRes(item.FileExtension));
                        divider.setBackgroundResource(R.drawable.trends_divider);
                    }else {
                        divider.setBackgroundResource(R.drawable.trends_divider);
                    }
                    // The badge is hidden first and shown only if the last refresh listed this
                    // DynamicID. Before any refresh, unReadIds is null and no badge shows.
                    remindTv.setVisibility(View.GONE);
                    if (unReadIds != null && unReadIds.contains(item.DynamicID)) {
                        remindTv.setVisibility(View.VISIBLE);
                    }
                    view.setTag(""+position);
                    ImageView shareIv = (ImageView)view.findViewById(R.id.trends_share_icon);
                    shareIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            share(item);
                        }
                    });
                    // Opening checks IsDelete, not OperateType, and builds the local name from
                    // FileName and FileExtension.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!item.IsDelete) {
                                FsUtils.downloadAndOpenNetDiskFile(context, item.FileID, item.FileName + "." + item.FileExtension);
                            }
                        }
                    });
                    break;
                case Item.TYPE_DATE_STR:
                    view = inflater.inflate(R.layout.trends_pinded_item,parent,false);
                    TextView contentTv = (TextView)view.findViewById(R.id.trends_name);
                    TextView secondaryTv = (TextView)view.findViewById(R.id.trends_weekday);

                    // A header row copied the dynamic that started its day, so its OperateTime
                    // gives the weekday, while title holds the formatted date.
                    Date date = new Date(item.OperateTime);

                    String secondaryStr = DateTimeUtils.getWeekdayName(date);
                    secondaryTv.setText(secondaryStr);
                    contentTv.setText(item.title);
                    break;
                case 2:
                    view = inflater.inflate(R.layout.netdisk_trends_search_layout, parent, false);
                    ImageButton closeButton = (ImageButton)view.findViewById(R.id.trends_close_button);
                    final ImageView iv = (ImageView)view.findViewById(R.id.trends_operate_icon);
                    final View operateLayout = view.findViewById(R.id.trends_operate_layout);
                    // Closing hides the action layout and clears showActions, so later binds of
                    // this row keep it hidden.
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showActions = false;
                            iv.setImageResource(R.drawable.trends_actions_collapsed);
                            operateLayout.setVisibility(View.GONE);
                            refreshListView.setRefreshing(false);
                        }
                    });

                    if (showActions) operateLayout.setVisibility(View.VISIBLE);
                    else operateLayout.setVisibility(View.GONE);
                    break;
            }
            return view;
        }

    }

    /**
     * Empty IUiListener callbacks: completion, error and cancel are all ignored.
     */
    static class BaseUiListener implements IUiListener {

        public void onComplete(Object response) {
        }

        public void onError(UiError e) {
        }

        public void onCancel() {
        }
    }


    // Operate types: 1 upload, 2 delete, 3 modify
    public static String getOperateText(int operateType){
        // Any other operate type returns an empty string.
        String action = "";
        switch (operateType) {
            case 1:
                action = "上传";
                break;
            case 2:
                action = "删除";
                break;
            case 3:
                action = "修改";
                break;
        }
        return action;
    }

    /**
     * Compares the extension case-insensitively with groups of known extensions. A null or unknown
     * extension gets the generic icon, and rar gets the same icon as zip and 7z.
     */
    public static int getFileIconRes(String ext) {
        int result = R.drawable.trends_icon_other;
        if (ext == null) return result;
        if (ext.equalsIgnoreCase("txt")
                || ext.equalsIgnoreCase("ini")
                || ext.equalsIgnoreCase("rtf")
                || ext.equalsIgnoreCase("log")) {
            result = R.drawable.trends_icon_txt;
        } else if (ext.equalsIgnoreCase("doc")
                || ext.equalsIgnoreCase("docx")
                || ext.equalsIgnoreCase("dot")) {
            result = R.drawable.trends_icon_doc;
        } else if (ext.equalsIgnoreCase("zip") || ext.equalsIgnoreCase("7z")) {
            result = R.drawable.trends_icon_zip;
        } else if (ext.equalsIgnoreCase("rar")) {
            result = R.drawable.trends_icon_zip;
        } else if (ext.equalsIgnoreCase("xls")
                || ext.equalsIgnoreCase("xlsx")
                || ext.equalsIgnoreCase("xlt")
                || ext.equalsIgnoreCase("xltx")
                || ext.equalsIgnoreCase("csv")) {
            result = R.drawable.trends_icon_xls;
        } else if (ext.equalsIgnoreCase("jpg")
                || ext.equalsIgnoreCase("jpeg")
                || ext.equalsIgnoreCase("png")
                || ext.equalsIgnoreCase("gif")
                || ext.equalsIgnoreCase("tiff")
                || ext.equalsIgnoreCase("tga")
                || ext.equalsIgnoreCase("svg")
                || ext.equalsIgnoreCase("pcx")
                || ext.equalsIgnoreCase("exif")
                || ext.equalsIgnoreCase("raw")
                || ext.equalsIgnoreCase("ico")
                || ext.equalsIgnoreCase("bmp")) {
            result = R.drawable.trends_icon_image;
        } else if (ext.equalsIgnoreCase("pdf")) {
            result = R.drawable.trends_icon_pdf;
        } else if (ext.equalsIgnoreCase("ppt")
                || ext.equalsIgnoreCase("pptx")
                || ext.equalsIgnoreCase("pps")
                || ext.equalsIgnoreCase("pot")
                || ext.equalsIgnoreCase("pots")) {
            result = R.drawable.trends_icon_ppt;
        } else if (ext.equalsIgnoreCase("wma")
                || ext.equalsIgnoreCase("wav")
                || ext.equalsIgnoreCase("ogg")
                || ext.equalsIgnoreCase("mp3")) {
            result = R.drawable.trends_icon_audio;
        } else if (ext.equalsIgnoreCase("mov")
                || ext.equalsIgnoreCase("rm")
                || ext.equalsIgnoreCase("rmvb")
                || ext.equalsIgnoreCase("mkv")
                || ext.equalsIgnoreCase("mpg")
                || ext.equalsIgnoreCase("mpeg")
                || ext.equalsIgnoreCase("mp4")
                || ext.equalsIgnoreCase("wmv")
                || ext.equalsIgnoreCase("swf")
                || ext.equalsIgnoreCase("flv")) {
            result = R.drawable.trends_icon_video;
        }
        return result;
    }
    /**
     * Uses the same groups as getFileIconRes but returns grey icons for deleted rows. A new
     * extension has to be added to both methods for live and deleted rows to match.
     */
    public static int getGreyFileIconRes(String ext) {
        int result = R.drawable.trends_icon_other_grey;
        if (ext == null) return result;
        if (ext.equalsIgnoreCase("txt")
                || ext.equalsIgnoreCase("ini")
                || ext.equalsIgnoreCase("rtf")
                || ext.equalsIgnoreCase("log")) {
            result = R.drawable.trends_icon_txt_grey;
        } else if (ext.equalsIgnoreCase("doc")
                || ext.equalsIgnoreCase("docx")
                || ext.equalsIgnoreCase("dot")) {
            result = R.drawable.trends_icon_doc_grey;
        } else if (ext.equalsIgnoreCase("zip") || ext.equalsIgnoreCase("7z")) {
            result = R.drawable.trends_icon_zip_grey;
        } else if (ext.equalsIgnoreCase("rar")) {
            result = R.drawable.trends_icon_zip_grey;
        } else if (ext.equalsIgnoreCase("xls")
                || ext.equalsIgnoreCase("xlsx")
                || ext.equalsIgnoreCase("xlt")
                || ext.equalsIgnoreCase("xltx")
                || ext.equalsIgnoreCase("csv")) {
            result = R.drawable.trends_icon_xls_grey;
        } else if (ext.equalsIgnoreCase("jpg")
                || ext.equalsIgnoreCase("jpeg")
                || ext.equalsIgnoreCase("png")
                || ext.equalsIgnoreCase("gif")
                || ext.equalsIgnoreCase("tiff")
                || ext.equalsIgnoreCase("tga")
                || ext.equalsIgnoreCase("svg")
                || ext.equalsIgnoreCase("pcx")
                || ext.equalsIgnoreCase("exif")
                || ext.equalsIgnoreCase("raw")
                || ext.equalsIgnoreCase("ico")
                || ext.equalsIgnoreCase("bmp")) {
            result = R.drawable.trends_icon_image_grey;
        } else if (ext.equalsIgnoreCase("pdf")) {
            result = R.drawable.trends_icon_pdf_grey;
        } else if (ext.equalsIgnoreCase("ppt")
                || ext.equalsIgnoreCase("pptx")
                || ext.equalsIgnoreCase("pps")
                || ext.equalsIgnoreCase("pot")
                || ext.equalsIgnoreCase("pots")) {
            result = R.drawable.trends_icon_ppt_grey;
        } else if (ext.equalsIgnoreCase("wma")
                || ext.equalsIgnoreCase("wav")
                || ext.equalsIgnoreCase("ogg")
                || ext.equalsIgnoreCase("mp3")) {
            result = R.drawable.trends_icon_audio_grey;
        } else if (ext.equalsIgnoreCase("mov")
                || ext.equalsIgnoreCase("rm")
                || ext.equalsIgnoreCase("rmvb")
                || ext.equalsIgnoreCase("mkv")
                || ext.equalsIgnoreCase("mpg")
                || ext.equalsIgnoreCase("mpeg")
                || ext.equalsIgnoreCase("mp4")
                || ext.equalsIgnoreCase("wmv")
                || ext.equalsIgnoreCase("swf")
                || ext.equalsIgnoreCase("flv")) {
            result = R.drawable.trends_icon_video_grey;
        }
        return result;
    }
    /**
     * An unknown type returns 0, which setImageResource treats as no image.
     */
    public int getOperateIconRes(int operateType){
        switch (operateType){
            case 1:
                return R.drawable.trends_op_upload;
            case 2:
                return R.drawable.trends_op_delete;
            case 3:
                return R.drawable.trends_op_modify;
            default:
                return 0;
        }
    }

    /**
     * fragment must be set before the response arrives. Success stores the link; failure leaves
     * shareUrl empty, so the channels stay inactive.
     */
    static class ShareLinkCallback extends WebApiExecutionCallback<ShareFileResult> {
        TrendsFragment fragment;

        @Override
        public Class<ShareFileResult> getResultClass() {
            return ShareFileResult.class;
        }

        @Override
        public void onSuccess(Date serverTime, ShareFileResult result) {
            fragment.shareUrl = result.URL;
        }

        @Override
        public void onFailure(WebApiFailureType failureType, int errorCode, String errorMessage) {
            super.onFailure(failureType, errorCode, errorMessage);
        }
    }

    /**
     * fragment must be set before a click. Each click first checks that a link exists, then
     * dispatches on the clicked view's id.
     */
    static class ShareChannelClickListener implements View.OnClickListener {
        TrendsFragment fragment;

        @Override
        public void onClick(View v) {
            if ("".equals(fragment.shareUrl)) return;
            switch (v.getId()) {
                case 0:
                    ShareUtils.getInstance().openSelectSession(fragment.shareUrl);
                    break;
                case 1:
                    ShareUtils.getInstance().shareToQq(fragment.getActivity(), "分享到QQ", "示例云盘", fragment.shareUrl, "");
                    break;
                case 2:
                    // Channel 2 also needs canShare from onCreate; without it the click does
                    // nothing.
                    if (fragment.canShare) {
                        ShareUtils.getInstance().shareWebpage(fragment.shareUrl, "分享示例云盘", "标题");
                    }
                    break;
                case 3:
                    ShareUtils.getInstance().sendEmail(fragment.shareUrl);
                    break;
            }
        }
    }

    /**
     * Closes the dialog on click; dialog must be assigned before the first click.
     */
    static class DismissClickListener implements View.OnClickListener
    {
        Dialog dialog;

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
        }
    }

    /**
     * Dismisses the dialog before forwarding, so the forwarded listener runs with the dialog
     * already closed. Both fields must be set before a click.
     */
    static class DismissForwardClickListener implements View.OnClickListener
    {
        Dialog dialog;
        View.OnClickListener listener;

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
            this.listener.onClick(v);
        }
    }
}
