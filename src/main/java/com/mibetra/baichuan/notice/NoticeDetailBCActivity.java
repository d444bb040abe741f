/*
 * Shows one notice in full: a list header with the body, tags, attachments and author, and a
 * sticky-header list that switches between a replies tab and a read-status tab. onCreate computes
 * sizes and reads the intent, may render a NoticeInfo passed in at once, then getNoticeInfoById
 * fetches the detail; its success fills the header through initAll and loads the current tab's
 * list. Replies are paged resultMax at a time, keyed by mLastCreateTime, and isEnd and isLoad
 * decide whether the footer tap fetches more. The footer's height pads short lists to footHeight,
 * using static sizes shared by every instance. A Notify of type 3 on the event bus adds a newly
 * sent reply to the top.
 */
package com.mibetra.baichuan.notice;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.dialogs.FullScreenWhiteDialog;
import com.mibetra.baichuan.dialogs.MyDialog;
import com.mibetra.baichuan.draft.Notify;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.NoticeService;
import com.mibetra.baichuan.network.beans.GetNoticeByIDResult;
import com.mibetra.baichuan.network.beans.GetNoticeReadStatusListByIDOfBCResult;
import com.mibetra.baichuan.network.beans.GetNoticeReplysByNoticeIDResult;
import com.mibetra.baichuan.network.beans.NoticeInfo;
import com.mibetra.baichuan.network.beans.NoticeReplyInfo;
import com.mibetra.baichuan.network.beans.NoticeTagInfo;
import com.mibetra.baichuan.network.beans.SendNoticeReplyResult;
import com.mibetra.baichuan.office.AttachAdapter;
import com.mibetra.baichuan.qixin.beans.EnumDef;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.mibetra.baichuan.utils.DateTimeUtils;
import com.mibetra.baichuan.utils.SpConfig;
import com.mibetra.baichuan.utils.ToastUtils;
import com.mibetra.baichuan.widget.FsIrregularLabelViewGroup;
import com.mibetra.baichuan.widget.stickylistview.StickyListHeadersListView;
import com.mibetra.baichuan.widget.xlistview.XListView.IXListViewListener;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NoticeDetailBCActivity extends BaseActivity implements
		IXListViewListener {
	/**
	 * Preference flag for the one-time copy guide; showCopyGuideDialog reads it and sets it the
	 * first time the guide is shown.
	 */
	protected static final String IS_SHOWED_COPY_GUIDE_KEY = "is_showed_copy_guide_key";
	protected static final SimpleDateFormat format = new SimpleDateFormat(
			"yyyy年MM月dd日  HH:mm");
	/**
	 * Intent extra keys: NOTICE_ID_KEY, CURRENT_TAB_KEY, TOP_KEY and NOTCIE_KEY are read in
	 * onCreate; ISCANCEL names the flag returned to the caller when Up is pressed.
	 */
	public static final String NOTICE_ID_KEY = "notice_id_key";
	public static final String CURRENT_TAB_KEY = "current_tab_key";
	public static final String TOP_KEY = "top_key";
	public static final String NOTCIE_KEY = "notice_key";
	public static final String ISCANCEL = "iscancel";
	/**
	 * Page size for reply requests; a first page shorter than this ends paging, and a page of
	 * exactly this size leaves more to load.
	 */
	public static final int resultMax = 10;
	protected static final String more = "点击加载更多";
	/**
	 * Height the footer pads the list up to: screen height minus the action bar and status bar.
	 * Static, so every instance overwrites it in onCreate.
	 */
	public static int footHeight = 0;
	/**
	 * Text width in pixels that getLineCount breaks reply text against: screen width minus the
	 * content margins and paddings summed in onCreate.
	 */
	public static int maxWidth = 0;
	public static int itemHeight = 0;
	/**
	 * Status bar height, measured once in onWindowFocusChanged; being static, later instances use
	 * the measured value in onCreate.
	 */
	protected static int stateHeight = 0;// 状态栏高度
	protected String mNoticeID = "";
	protected StickyListHeadersListView mPinnedHeaderListView = null;
	protected HorizontalScrollViewAdapter mHorizontalScrollViewAdapter = null;

	protected View mFeedDetailBodyLayout = null;
	protected NoticeDetailBCAdapter mAdapter = null;
	protected View mFooter = null;
	protected View mContentView;// 脚部显示最多
	protected TextView mHintView;
	protected View mProgressBar;// 加载数据的图片
	LinearLayout mAttachContainer = null;

	FeedAttatchViewContrlerBC mFeedAttatchViewContrler;
	/**
	 * View id of the selected tab, reply_tab or read_tab; async callbacks compare it before
	 * pushing data to the adapter so a late response does not overwrite the other tab.
	 */
	public int currentTag = R.id.reply_tab;
	/**
	 * isEnd is true when no more reply pages are expected; isLoad is true only while the replies
	 * tab is shown, and the footer tap does nothing when it is false.
	 */
	protected boolean isEnd = false;
	protected boolean isLoad = false;
	/**
	 * CreateTime of the last reply loaded, sent as the cursor for the next page; the first page is
	 * requested with 0 instead.
	 */
	protected long mLastCreateTime = 0;
	List<NoticeReplyInfo> mReplyList;
	/**
	 * Cached first responses of each tab; null means the tab must fetch when selected, and
	 * onRefresh sets both back to null.
	 */
	GetNoticeReplysByNoticeIDResult mReplyData;
	GetNoticeReadStatusListByIDOfBCResult mReadedData;

	/**
	 * Time of the last tap on the content text, or 0 when no tap is pending; used for double-tap
	 * detection.
	 */
	protected long lastClickContentTime = 0;
	boolean iscancel = false;
	String mSelectItem = "";
	MyDialog mydialog = null;
	NoticeInfo mNoticeInfo;
	GetNoticeByIDResult mNoticeDetail;
	private Toolbar mToolbar;
	ImageView imgUserHeader;
	TextView txtWorkState, txtWorkState_type;
	TextView txtUserName;
	TextView txtCreateTime;
	TextView txtSource;
	TextView txtContent;
	TextView txtFeedRange;
	View attachLayout;
	ListView attachListView;
	ScrollView scrollview;
	FsIrregularLabelViewGroup mCoolDragAndDropGridView;

	List<NoticeTagInfo> noticeTags;
	EvaluationTagAdapter mEvaluationTagAdapter;
	
	/**
	 * The reply action only works once mNoticeDetail has been fetched, since the author's id and
	 * name come from it; before that, taps are ignored.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ActionBarHelper.addTextAction("回复", new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mNoticeDetail != null) {
					SendNoticeReplyActivity.startNoticeReply(mContext,
							mNoticeID,
							mNoticeDetail.NoticeInfo.EmployeeID, "", "",
							mNoticeDetail.NoticeInfo.EmployeeName, false);
				}
			}
		}, menu);

		return true;
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// Up finishes with result code 0 and an intent carrying iscancel and the notice id under
		// "id".
		case android.R.id.home:
			Intent intent = new Intent();
			intent.putExtra(ISCANCEL, iscancel);
			intent.putExtra("id", mNoticeID);
			setResult(0, intent);
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * JudgeSelectType of the notice; when it is 0, updateSelectStatus clears every tag's selection
	 * before a tapped tag is toggled.
	 */
	private int judgetype = -1;

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feed_detail_bc_layout);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("通知");
		mFeedAttatchViewContrler = new FeedAttatchViewContrlerBC(
				NoticeDetailBCActivity.this);
		// Must be read before footHeight, which subtracts it. Example: screen 1920, action bar
		// 112, status bar 72 gives footHeight 1736.
		titleheight = getResources().getDimensionPixelSize(
				R.dimen.abc_action_bar_default_height);
		// stateHeight is still 0 until some window of this class has gained focus, so the first
		// launch falls back to the activity_holder_height dimension.
		if (stateHeight != 0) {
			footHeight = App.intScreenHeight - titleheight * 1 - stateHeight;

		} else {
			int margin = getResources().getDimensionPixelSize(
					R.dimen.activity_holder_height);
			footHeight = App.intScreenHeight - titleheight * 1 - margin;
		}

		int wR = getResources().getDimensionPixelSize(
				R.dimen.feeddetail_imgcontent_right_margin);
		int wRW = getResources().getDimensionPixelSize(
				R.dimen.feeddetail_bodyr_right_w);
		int wPadding = getResources().getDimensionPixelSize(
				R.dimen.feeddetail_imgcontent_left_margin);
		int wL = getResources().getDimensionPixelSize(
				R.dimen.feeddetail_body_content_left_margin);
		int wBaiduPadding = getResources().getDimensionPixelSize(
				R.dimen.feeddetail_body_map_padding);
		maxWidth = App.intScreenWidth - wR - wRW - wPadding - wL - wBaiduPadding;
		itemHeight = getResources().getDimensionPixelSize(
				R.dimen.feeddetail_body_content_top_margin);

		Intent intent = getIntent();
		mNoticeID = intent.getStringExtra(NOTICE_ID_KEY);
		mNoticeInfo = (NoticeInfo) intent
				.getSerializableExtra(NOTCIE_KEY);
		// Defaults to the replies tab; any other id makes the adapter switch tabs through
		// selectReplyTab.
		currentTag = intent.getIntExtra(CURRENT_TAB_KEY, R.id.reply_tab);
		mPinnedHeaderListView = (StickyListHeadersListView) findViewById(R.id.listview);
		mFeedDetailBodyLayout = getLayoutInflater().inflate(
				R.layout.feed_detail_body_bc_layout, null);
		mFooter = getLayoutInflater().inflate(R.layout.commont_footer_layout,
				null);
		initFooter(mFooter);
		mAdapter = new NoticeDetailBCAdapter(NoticeDetailBCActivity.this,
				mPinnedHeaderListView);
		if (currentTag != R.id.reply_tab) {
			mAdapter.selectReplyTab();
		}
		// Header and footer are added before setAdapter, which ListView requires on older platform
		// releases.
		mPinnedHeaderListView.addHeaderView(mFeedDetailBodyLayout);
		mPinnedHeaderListView.setFooterDividersEnabled(false);
		mPinnedHeaderListView.addFooterView(mFooter);

		mPinnedHeaderListView.setAdapter(mAdapter);
		// Pull-up loading is off; more replies are loaded only by tapping the footer hint, so
		// onLoadMore is left empty.
		mPinnedHeaderListView.setPullLoadEnable(false);
		mPinnedHeaderListView.setXListViewListener(NoticeDetailBCActivity.this);
		// ListView's view lookup also searches its header views, so the header's widgets can be
		// found here before the first layout.
		initBodyView(mPinnedHeaderListView);
		// With TOP_KEY, the list scrolls to position 2 after the first layout, and the listener
		// removes itself so later layouts keep the user's scroll position.
		if (intent.getBooleanExtra(TOP_KEY, false)) {
			mPinnedHeaderListView.getViewTreeObserver()
					.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

						@Override
						public void onGlobalLayout() {

							mPinnedHeaderListView.setSelectionFromTop(2, 0);
							mPinnedHeaderListView.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);

						}
					});
		}
		// The footer starts at full padding height, so the list fills the screen while data loads.
		setFootViewHeight(footHeight);
		// A NoticeInfo passed in the intent is shown immediately; the fetch below then re-renders
		// with server data, passing true so a status 5 failure shows a dialog.
		if (mNoticeInfo != null) {
			initAll(new GetNoticeByIDResult(mNoticeInfo));
		}
		getNoticeInfoById(true);
	}

	public void initBodyView(View headerView) {
		txtContent = (TextView) headerView
				.findViewById(R.id.feed_detail_body_content);

		imgUserHeader = (ImageView) headerView
				.findViewById(R.id.user_portrait_icon);
		txtWorkState = (TextView) headerView
				.findViewById(R.id.feed_detail_body_work_state_text);
		txtUserName = (TextView) headerView
				.findViewById(R.id.feed_detail_body_title_text);
		txtCreateTime = (TextView) headerView
				.findViewById(R.id.feed_detail_body_title_time);
		txtSource = (TextView) headerView
				.findViewById(R.id.feed_detail_body_title_source);
		txtFeedRange = (TextView) headerView
				.findViewById(R.id.feed_detail_the_notice_range);
		attachListView = (ListView) headerView.findViewById(R.id.attach_list);
		attachLayout = headerView.findViewById(R.id.layout_attach);
		txtWorkState_type = (TextView) headerView
				.findViewById(R.id.feed_detail_body_work_state_text_type);

		scrollview = (ScrollView) headerView.findViewById(R.id.scrollview);

		mCoolDragAndDropGridView = (FsIrregularLabelViewGroup) headerView
				.findViewById(R.id.CoolDragAndDropGridView);

		txtFeedRange.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						SendRangeInfoActivity.class);
				intent.putExtra("id", mNoticeID);
				startActivity(intent);
			}
		});

		mAttachContainer = (LinearLayout) findViewById(R.id.layout_attach_container);

		imgUserHeader.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (mNoticeDetail != null) {
					ContactsHelper.openContactDetail(mContext,
							String.valueOf(mNoticeDetail.NoticeInfo
									.EmployeeID));
				}
			}
		});
	}

	/**
	 * Can run twice per screen, once with the intent's NoticeInfo and once with the fetched
	 * result; each run replaces texts and listeners, so nothing here may assume it runs once.
	 */
	public void initAll(final GetNoticeByIDResult result) {
		if (result == null || result.NoticeInfo == null) {
			return;
		}

		noticeTags = result.NoticeInfo.NoticeTags;
		judgetype = result.NoticeInfo.JudgeSelectType;

		// The tag strip is hidden when the notice has no tags.
		if (result == null || noticeTags == null || noticeTags.isEmpty()) {
			scrollview.setVisibility(View.GONE);
		} else {
			scrollview.setVisibility(View.VISIBLE);
			mCoolDragAndDropGridView.postDelayed(new Runnable() {
				public void run() {
					mCoolDragAndDropGridView.setList(noticeTags);
				}
			}, 200);
			mCoolDragAndDropGridView
					.setOnItemClickListener(new FsIrregularLabelViewGroup.onItemClickListener() {

						@Override
						public void onItemClick(final View view,
								final int position) {

							// The tag comes from the same list held in noticeTags, so its IsSelect
							// change is seen by updateSelectStatus. Dialog 1 stays up until the
							// request's callback removes it.
							NoticeTagInfo mTagInfo = result.NoticeInfo.NoticeTags
									.get(position);
							showDialog(1);
							reqToSetTagInfo(mTagInfo, mTagInfo.IsSelect, view);

						}

					});
		}

		txtContent.setText(result.NoticeInfo.NoticeContent);

		txtContent.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View arg0) {
				// The first long press only shows the guide, because showCopyGuideDialog returns
				// false then; later long presses offer to copy the whole content.
				if (showCopyGuideDialog()) {
					mydialog = new MyDialog(mContext,
							new MyDialog.myDiaLogListener() {
								public void onButtonClick(View v) {
									switch (v.getId()) {
									case R.id.dialog_cancel_button:
										mydialog.dismiss();
										break;
									case R.id.dialog_confirm_button:
										mydialog.dismiss();
										ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
										cmb.setText(result.NoticeInfo.NoticeContent);
										ToastUtils.show("已复制到剪贴板");

										break;
									}
								};
							});
					mydialog.setHeaderText("是否复制到剪贴板？");
					mydialog.setCanceledOnTouchOutside(true);
					mydialog.show();
				}
				return false;
			}
		});
		txtContent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Double tap: a second tap within 500 ms opens the selectable text dialog.
				// Example: taps at 1000 and 1300 give t = 300, so the dialog opens and the time
				// resets to 0, making a third tap start over. t <= 0 covers a clock that went
				// backwards.
				long lastfeed = System.currentTimeMillis();
				long t = (lastfeed - lastClickContentTime);
				if (lastClickContentTime == 0 || t <= 0 || t >= 500) {
					lastClickContentTime = lastfeed;
				} else {

					showSelectCopyDialog(result.NoticeInfo.NoticeContent);
					lastClickContentTime = 0;
				}
			}
		});

		// The type text keeps its layout value when the notice has none.
		if (result.NoticeInfo.NoticeTypeContent != null) {
			txtWorkState_type.setText(result.NoticeInfo.NoticeTypeContent);
		}
		txtUserName.setText(result.NoticeInfo.EmployeeName);
		if (result.NoticeInfo.IsCancel) {

		}
		if (mAdapter != null) {
			mAdapter.setReplyHint(result.NoticeInfo.EmployeeName);
		}
		txtSource.setText("来自"
				+ EnumDef.Source.getDescription(EnumDef.BaiChuanSource,
						result.NoticeInfo.Source));
		String sTime = DateTimeUtils.formatRelative(new Date(
				result.NoticeInfo.CreateTime));
		txtCreateTime.setText(sTime);
		// Range text shows NoticeBCCount as the number of recipients; tapping it opens
		// SendRangeInfoActivity with the notice id.
		txtFeedRange.setText("发送范围：" + "共" + result.NoticeInfo.NoticeBCCount
				+ "个人");

		extractAttach(result);
		initHeader(result);

		// Loads the author's thumbnail, with a default drawable.
		ImgLoaderWithFcp
				.create(this)
				.loadThumbnail(
						imgUserHeader,
						result.NoticeInfo == null ? ""
								: result.NoticeInfo.ProfileImage, null,
						R.drawable.ico_defalutpler_big);

	}

	/**
	 * Sends the tag's current selection; on success the tag is flipped locally: a selected tag
	 * (isSelect true) is shown unselected and its IsSelect becomes false, and the reverse. On
	 * failure the server message is shown and the tag is left as it was.
	 */
	final void reqToSetTagInfo(final NoticeTagInfo mTag,
			final boolean isSelect, final View view) {
		NoticeService.judgeTag(mTag.NoticeJudgeTagID, mNoticeID, isSelect,
				new WebApiExecutionCallback<Boolean>() {
					@Override
					public Class<Boolean> getResultClass() {
						return Boolean.class;
					}

					public void onSuccess(
							java.util.Date time,
							Boolean result) {
						removeDialog(1);
						// Runs before the flip, so with judgetype 0 all tags are cleared first and
						// only the tapped one can end selected. Example: tags A selected, B not;
						// tapping B clears A, then B becomes selected.
						updateSelectStatus();
						if (isSelect) {
							view.setBackgroundResource(R.drawable.commet_tag_bg_unselected);
							((TextView) view).setTextColor(Color
									.parseColor("#7c7c7c"));
							mTag.IsSelect = false;
						} else {
							view.setBackgroundResource(R.drawable.commet_tag_bg_selected);
							((TextView) view).setTextColor(Color
									.parseColor("#ffffff"));
							mTag.IsSelect = true;
						}
					};

					public void onFailureDetail(WebApiFailureType failureType,
							int errorCode, String message, int statusCode) {
						removeDialog(1);
						ToastUtils.show((CharSequence) message);
						super.onFailureDetail(failureType, errorCode, message,
								statusCode);
					};
				});
	}

	public void updateSelectStatus() {
		if (judgetype == 0) {
			for (int i = 0; i < noticeTags.size(); i++) {
				noticeTags.get(i).IsSelect = false;
			}
			mCoolDragAndDropGridView.applyUnselectedStyle(noticeTags);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mAdapter != null) {
			mAdapter.refresh();
		}

	}

	/**
	 * 显示可选择复制的文字
	 * 
	 */
	protected void showSelectCopyDialog(String content) {
		FullScreenWhiteDialog fb = new FullScreenWhiteDialog(mContext, content,
				0);
		fb.show();
	}

	/**
	 * Returns the flag as read before this call, so the first call shows the guide and returns
	 * false and later calls return true. The flag is stored when the guide is shown, not when it
	 * is dismissed.
	 */
	final boolean showCopyGuideDialog() {
		boolean showedAlready = SpConfig.getFlag(IS_SHOWED_COPY_GUIDE_KEY);
		if (!showedAlready) {
			final Dialog dialog = new Dialog(this, R.style.Theme_GuideDialog);
			dialog.setContentView(R.layout.dialog_copy_guide_layout);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.findViewById(R.id.ok_button).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							dialog.dismiss();
						}
					});
			dialog.setOnDismissListener(new OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface arg0) {

				}
			});
			SpConfig.setFlag(IS_SHOWED_COPY_GUIDE_KEY, true);
			dialog.show();
		}
		return showedAlready;
	}

	/**
	 * Sets the read count as "readed/total" and installs the tab listener; switching to a tab with
	 * a cached response renders it without a request.
	 */
	public void initHeader(GetNoticeByIDResult result) {

		mAdapter.setNotice(result.NoticeInfo);

		mAdapter.setReadCountText("已读 " + result.NoticeInfo.ReadedCount + "/"
				+ result.NoticeInfo.NoticeBCCount);

		mAdapter.setReplyClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				currentTag = v.getId();
				switch (v.getId()) {
				case R.id.reply_tab:
					if (mReplyData == null) {
						mAdapter.setRepliesWithState(null, 2);
						GetNoticeReplysByNoticeID();
					} else {

						mAdapter.setReplies(mReplyData.NoticeReplyInfoList);
						// Footer choice for cached replies: 0 rows gives empty padding, 1 to 9
						// rows padding, 10 or more collapses it when paging has ended, otherwise
						// it wraps its content (-2 is LayoutParams.WRAP_CONTENT) to show the
						// load-more hint.
						if (mAdapter.getCount() < resultMax) {
							if (mAdapter.getCount() == 0) {
								emptyFoot(footHeight);
							} else {
								hideFoot(footHeight);
							}
						} else {
							if (isEnd) {
								hideFoot();
							} else {
								showFoot(-2);
							}
						}
						if (isEnd) {
							if (mAdapter.getCount() == 0) {
								mHintView.setText(R.string.footer_hint_is_empty);
							} else {
								mHintView.setText(R.string.footer_hint_is_end);
							}
						} else {
							mHintView
									.setText(NoticeDetailBCActivity.more);
						}

					}
					isLoad = true;
					break;
				// The read list is not paged, so the footer shows the end hint and isLoad false
				// disables the tap.
				case R.id.read_tab:
					if (mReadedData == null) {
						mAdapter.setReadsWithState(null, 2);
						GetNoticeReadStatusListByIDOfBC();
					} else {
						mAdapter.setReads(mReadedData.NoticeReads);
					}
					hideFoot(footHeight);
					mHintView.setText(R.string.footer_hint_is_end);
					isLoad = false;
					break;
				}

			}
		});

	}

	/**
	 * Footer tap loads the next reply page after mLastCreateTime, but only on the replies tab and
	 * while more pages remain.
	 */
	private void initFooter(View mFooter) {
		mContentView = mFooter.findViewById(R.id.layout_footer_content);
		mHintView = (TextView) mFooter
				.findViewById(R.id.load_more_complete_text);
		mProgressBar = mFooter.findViewById(R.id.begin_load_more_progressbar);
		mHintView
				.setText(NoticeDetailBCActivity.more);
		mHintView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isLoad) {
					return;
				}
				if (isEnd) {
					return;
				}
				// The hint is made invisible while the request runs, and invisible views take no
				// taps, which keeps one request at a time.
				mHintView.setVisibility(View.INVISIBLE);
				mProgressBar.setVisibility(View.VISIBLE);

				NoticeService.getNoticeReplysByNoticeID(mNoticeID,
						mLastCreateTime, resultMax,
						new WebApiExecutionCallback<GetNoticeReplysByNoticeIDResult>() {

							@Override
							public void onFailure(
									WebApiFailureType failureType,
									int errorCode, String message) {

								// On failure the footer returns at full padding height with its
								// hint visible, so the user can tap again.
								mProgressBar.setVisibility(View.GONE);
								showFoot(footHeight);

							}

							@Override
							public void onSuccess(
									java.util.Date time,
									GetNoticeReplysByNoticeIDResult result) {
								mProgressBar.setVisibility(View.GONE);
								if (result != null
										&& result.NoticeReplyInfoList != null) {
									int size = result.NoticeReplyInfoList
											.size();

									if (size < resultMax) {
										mHintView
												.setText(R.string.footer_hint_is_end);
										isEnd = true;
									}

									// New rows are appended to mReplyList and the cursor moves to
									// the last one; the adapter is updated only if the replies tab
									// is still selected.
									if (size != 0) {
										mLastCreateTime = result.NoticeReplyInfoList
												.get(size - 1).CreateTime;
										mReplyList
												.addAll(result.NoticeReplyInfoList);

										if (NoticeDetailBCActivity.this.currentTag == R.id.reply_tab) {
											if (isEnd) {
												mAdapter.setRepliesWithState(mReplyList, 0);
												hideFoot();
												
											} else {
												mAdapter.setRepliesWithState(mReplyList, 3);
												showFoot(-2);
											}
										}
									}
								}

							}

							@Override
							public Class<GetNoticeReplysByNoticeIDResult> getResultClass() {

								return GetNoticeReplysByNoticeIDResult.class;
							}
						});

			}
		});
	}

	/**
	 * On success stores the detail, posts a Notify of type 2000 with it, re-renders the header and
	 * loads the current tab. isRefresh tells a status 5 failure on first load, which shows the
	 * server message in a dialog, from one on refresh, which sets the state text to the withdrawn
	 * label and keeps the shown replies.
	 */
	public void getNoticeInfoById(final boolean isRefresh) {
		NoticeService.getNoticeByID(mNoticeID,
				new WebApiExecutionCallback<GetNoticeByIDResult>() {

					@Override
					public Class<GetNoticeByIDResult> getResultClass() {

						return GetNoticeByIDResult.class;
					}

					@Override
					public void onSuccess(java.util.Date time,
							GetNoticeByIDResult result) {
						mNoticeDetail = result;
						Notify notify = new Notify(2000);
						notify.extra = mNoticeDetail;
						EventBus.getDefault().post(notify);
						NoticeDetailBCActivity.this.initAll(result);

						if (NoticeDetailBCActivity.this.currentTag == R.id.reply_tab) {
							GetNoticeReplysByNoticeID();
						} else {
							GetNoticeReadStatusListByIDOfBC();
						}
					}

					@Override
					public void onFailureDetail(
							WebApiFailureType failureType, int errorCode,
							String message, int statusCode) {

						if (statusCode == 5 && isRefresh) {
							showConfirmDialogEx(
									NoticeDetailBCActivity.this.mContext,
									message);
						} else if (statusCode == 5) {
							txtWorkState.setText("已撤回");
							mPinnedHeaderListView.stopRefresh();
							mAdapter.setReplies(mReplyList);
						} else {
							mAdapter.setEmptyState(4);
							mPinnedHeaderListView.stopRefresh();
						}

					}

				});
	}

	/**
	 * Fetches the first reply page with cursor 0; mReplyList is cleared first and rebuilt in
	 * replysCompleted.
	 */
	public void GetNoticeReplysByNoticeID() {
		mReplyList = null;
		NoticeService
				.getNoticeReplysByNoticeID(
						mNoticeID,
						0,
						resultMax,
						new WebApiExecutionCallback<GetNoticeReplysByNoticeIDResult>() {

							@Override
							public void onSuccess(
									java.util.Date time,
									GetNoticeReplysByNoticeIDResult result) {
								// A missing list becomes empty so replysCompleted takes the size
								// path and pads the footer for 0 rows.
								if (result.NoticeReplyInfoList == null) {
									result.NoticeReplyInfoList = new ArrayList<NoticeReplyInfo>();
								}
								replysCompleted(time, result);
								loadEnd();
							}

							public Class<GetNoticeReplysByNoticeIDResult> getResultClass() {

								return GetNoticeReplysByNoticeIDResult.class;
							}

							@Override
							public void onFailure(
									WebApiFailureType failureType,
									int errorCode, String message) {
								super.onFailure(failureType, errorCode, message);
								responseFailure();
							}
						});
	}

	/**
	 * Callbacks may arrive off the UI thread, so the error state and refresh stop are posted to
	 * it.
	 */
	final void responseFailure() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				mAdapter.setEmptyState(4);
				mPinnedHeaderListView.stopRefresh();
			}
		});

	}

	/**
	 * Read status is fetched in one request without paging, and the footer is padded both before
	 * and after it.
	 */
	public void GetNoticeReadStatusListByIDOfBC() {
		hideFoot(footHeight);
		NoticeService
				.getNoticeReadStatusListByID(
						mNoticeID,
						new WebApiExecutionCallback<GetNoticeReadStatusListByIDOfBCResult>() {

							@Override
							public void onFailure(
									WebApiFailureType failureType,
									int errorCode, String message) {
								super.onFailure(failureType, errorCode, message);
								responseFailure();
							}

							@Override
							public void onSuccess(
									java.util.Date time,
									GetNoticeReadStatusListByIDOfBCResult result) {
								mReadedData = result;
								// The result is cached even if the user has left the read tab, so
								// switching back later uses it without a request.
								if (NoticeDetailBCActivity.this.currentTag == R.id.read_tab) {
									mAdapter.setReads(mReadedData.NoticeReads);
								}

								hideFoot(footHeight);
							}

							@Override
							public Class<GetNoticeReadStatusListByIDOfBCResult> getResultClass() {

								return GetNoticeReadStatusListByIDOfBCResult.class;
							}
						});
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Measured once, as the top of the visible display frame, when the window first gains
		// focus; onCreate of later instances uses it.
		if (hasFocus && stateHeight == 0) {
			Rect frame = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			int statusBarHeight = frame.top;
			stateHeight = statusBarHeight;

		}

	}

	/**
	 * Ends the pull-to-refresh state after 300 ms; loadFailed below does the same after 500 ms.
	 */
	public void loadEnd() {

		mPinnedHeaderListView.postDelayed(new Runnable() {

			@Override
			public void run() {
				mPinnedHeaderListView.stopRefresh();
			}
		}, 300);
	}

	public void loadFailed() {

		mPinnedHeaderListView.postDelayed(new Runnable() {

			@Override
			public void run() {
				mPinnedHeaderListView.stopRefresh();
			}
		}, 500);
	}

	/**
	 * Pull-to-refresh returns to the replies tab, drops both cached lists and refetches
	 * everything, passing false so a status 5 failure does not show the dialog.
	 */
	@Override
	public void onRefresh() {
		currentTag = R.id.reply_tab;
		mReplyData = null;
		mReadedData = null;
		mAdapter.setRepliesWithState(null, 2);
		mAdapter.resetTab();
		getNoticeInfoById(false);
	}

	@Override
	public void onLoadMore() {
	}

	protected int titleheight = 0;

	/**
	 * Both this and hideFoot(int) hide the hint and pad the footer to the space getListViewHeight
	 * reports below the rows.
	 */
	final void emptyFoot(int height) {
		mHintView.setVisibility(View.INVISIBLE);
		mContentView.setBackgroundColor(0);
		setFootViewHeight(getListViewHeight());
	}

	final void hideFoot(int height) {
		mHintView.setVisibility(View.INVISIBLE);
		mContentView.setBackgroundColor(0);
		setFootViewHeight(getListViewHeight());
	}

	/**
	 * Shows the hint on the load-more background; callers pass -2 (WRAP_CONTENT) or footHeight.
	 */
	final void showFoot(int height) {
		mContentView.setBackgroundResource(R.drawable.ic_bottom_load_bg);
		mHintView.setVisibility(View.VISIBLE);
		setFootViewHeight(height);
	}

	/**
	 * Collapses the footer to zero height when the rows already fill the screen.
	 */
	final void hideFoot() {
		mHintView.setVisibility(View.INVISIBLE);
		mContentView.setBackgroundColor(0);
		setFootViewHeight(0);
	}

	/**
	 * Three cases by page size: under 10 ends paging and pads the footer; over 10 also ends paging
	 * and collapses the footer; exactly 10 allows another page and shows the hint. Example: 10
	 * replies set isEnd false, wrap the footer and take the 10th reply's CreateTime as the cursor.
	 */
	final void replysCompleted(java.util.Date time,
			GetNoticeReplysByNoticeIDResult result) {

		mReplyData = result;
		// With no list, only the previously held replies are shown, and isEnd and the cursor keep
		// their values.
		if (result == null || result.NoticeReplyInfoList == null) {
			if (NoticeDetailBCActivity.this.currentTag == R.id.reply_tab) {
				mAdapter.setReplies(mReplyList);
			}
			return;
		}

		int size = result.NoticeReplyInfoList.size();
		mReplyList = result.NoticeReplyInfoList;

		if (size < resultMax) {
			isEnd = true;
			mHintView
					.setText(R.string.footer_hint_is_end);
			if (currentTag == R.id.reply_tab) {
				mAdapter.setReplies(mReplyList);
				if (size == 0) {
					emptyFoot(footHeight);
				} else {
					hideFoot(footHeight);
				}
			}

		} else if (size > resultMax) {

			isEnd = true;
			mHintView.setText(R.string.footer_hint_is_end);
			if (currentTag == R.id.reply_tab) {
				mAdapter.setReplies(mReplyList);
				hideFoot();
			}

		} else {
			isEnd = false;
			isLoad = true;
			mHintView
					.setText(NoticeDetailBCActivity.more);
			if (currentTag == R.id.reply_tab) {
				mAdapter.setRepliesWithState(mReplyList, 3);
				showFoot(-2);
			}

		}
		if (size != 0) {
			mLastCreateTime = mReplyList.get(size - 1).CreateTime;
		}

	}

	/**
	 * Lets the adapter cancel its pending loads once the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mAdapter != null) {
			mAdapter.cancelLoading();
		}
	}

	private void extractAttach(GetNoticeByIDResult result) {
		mFeedAttatchViewContrler.fillAttachmentsAndRichtext(mAttachContainer,
				result.NoticeInfo.ImageFiles, result.NoticeInfo.AudioFiles,
				result.NoticeInfo.AttachFiles, result.NoticeInfo.Richtexts);
	}

	/**
	 * Measures every attachment row unconstrained and fixes the list's height to their sum plus
	 * the divider term, so the whole list is laid out at full height.
	 */
	public void setListViewHeight(ListView listView, AttachAdapter adapter) {
		if (adapter != null) {
			int totalHeight = 0;
			for (int i = 0; i < adapter.getCount(); i++) {
				View listItem = adapter.getView(i, null, listView);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}

			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight
					+ (listView.getDividerHeight() * (adapter.getCount() + 70 - 1));
			listView.setLayoutParams(params);
		}
	}

	/**
	 * Sets the footer content height; 0 collapses it and -2 wraps its content.
	 */
	private void setFootViewHeight(int height) {
		LayoutParams params = mContentView.getLayoutParams();
		params.height = height;
		mContentView.setLayoutParams(params);
	}

	// 计算脚部需要补足的高度，列表内容已占满时返回0
	private int getListViewHeight() {

		// getAdapter returns a wrapper that includes header and footer views, so rows run from the
		// header count to the count minus footers. The loop stops at the first row without the
		// comment header layout, and returns 0 as soon as the running total reaches footHeight.
		ListAdapter adapter = mPinnedHeaderListView.getAdapter();
		int totalHeight = 0;
		if (adapter != null) {
			int head = mPinnedHeaderListView.getHeaderViewsCount();
			int foot = mPinnedHeaderListView.getFooterViewsCount();
			int count = adapter.getCount() - foot;
			for (int i = head; i < count; i++) {
				View listItem = adapter
						.getView(i, null, mPinnedHeaderListView);
				View title = listItem
						.findViewById(R.id.comment_item_header_text_layout);
				if (title == null) {
					break;
				}
				title.measure(0, 0);
				TextView tvContent = (TextView) listItem
						.findViewById(R.id.comment_item_content_text);
				if (tvContent != null) {
					tvContent.measure(0, 0);
					System.out.println("tvContent.getMeasuredHeight()----------"
							+ tvContent.getMeasuredHeight());
					System.out.println("tvContent.getLineCount()----------"
							+ tvContent.getLineCount());

					Paint paint = tvContent.getPaint();
					FontMetrics fm = paint.getFontMetrics();
					// Line height estimate: ceil(descent - top) + 1. Example: top -40.2 and
					// descent 10.5 give ceil(50.7) + 1 = 52; 3 lines with itemHeight 20 give 177,
					// and the larger of that and the title height is added.
					double height = Math.ceil(fm.descent - fm.top) + 1;
					int lineheight = (int) height;
					int cnt = getLineCount(tvContent);
					int msrcontent = cnt * lineheight + itemHeight + 1;
					int msrtitle = title.getMeasuredHeight();
					totalHeight += Math.max(msrcontent, msrtitle);
				} else {
					totalHeight += title.getMeasuredHeight();
				}

				if (totalHeight >= footHeight) {
					return 0;
				}
			}
		}

		int height = footHeight - totalHeight;
		return height;
	}

	/**
	 * Counts lines by breaking the text at maxWidth until it is used up. Example: 250 characters
	 * at 100 per line take 100, 100, then 50, giving 3. If breakText fits nothing, that pass is
	 * counted and the loop stops.
	 */
	private int getLineCount(TextView text) {

		Paint paint = text.getPaint();
		String strTxt = text.getText().toString();

		int cnt = -1;
		int nLineCount = 0;
		while (strTxt.length() > 0 && ((cnt != 0))) {
			System.out.println("--------------");
			cnt = paint.breakText(strTxt, true, maxWidth, null);
			if (cnt > 0) {
				strTxt = strTxt.substring(cnt);
			}
			nLineCount++;
		}
		return nLineCount;
	}

	@Override
	public void onEventMainThread(Notify notify) {
		super.onEventMainThread(notify);
		// Expects the notice detail to be loaded already. The new reply goes to
		// the top of the list and the reply count grows by one. A failed send posts type 3 with
		// no result, and changes nothing here.
		if (notify != null && notify.type == 3 && notify.extra != null) {
			// Adds the new reply in front of the loaded replies; mReplyList is created when no
			// page has been loaded yet.
			SendNoticeReplyResult result = (SendNoticeReplyResult) notify.extra;
			mNoticeDetail.NoticeInfo.ReplyCount += 1;// 回复次数加一
			mAdapter.resetTab();
			mAdapter.setNotice(mNoticeDetail.NoticeInfo);
			if (mReplyList == null) {
				mReplyList = new ArrayList<NoticeReplyInfo>();
			}
			mReplyList.add(0, result.NoticeReply);
			mAdapter.setReplies(mReplyList);

		}
	}
}
