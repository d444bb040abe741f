/*
 * Shows a paged list of chat attachment files in two tabs, received and sent, and opens a tapped
 * file in the default attachment viewer. Setup and tab clicks set isSent and the static
 * currentAttachType, show a loading dialog and call onRefresh. onRefresh asks QixinAttachService
 * for page 1 of the matching history, ten items per page, and onLoadMore asks for the next page.
 * Each reply is merged into that tab's accumulated result by receivedLoadMoreHandle or
 * sentLoadMoreHandle, which also update the list's refresh and load-more state; the tab's adapter
 * then gets the merged result. A sliding indicator image marks the active tab, and BooleanUtils
 * holds which tab that is.
 */
package com.mibetra.baichuan.qixin.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.dialogs.LoadingProDialog;
import com.mibetra.baichuan.network.LogcatUtil;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.QixinAttachService;
import com.mibetra.baichuan.network.beans.AttachHistoryInfo;
import com.mibetra.baichuan.network.beans.GetSessionAttachFilesHistoryResult;
import com.mibetra.baichuan.office.FsUtils;
import com.mibetra.baichuan.qixin.beans.AttachInfo;
import com.mibetra.baichuan.qixin.message.adapter.MsgFileAdapter;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.mibetra.baichuan.utils.BooleanUtils;
import com.mibetra.baichuan.utils.ToastUtils;
import com.mibetra.baichuan.widget.xlistview.XListView;

import java.util.Calendar;
import java.util.Date;

public class MsgFileActivity extends BaseActivity implements AbsListView.OnScrollListener, XListView.IXListViewListener {
	/**
	 * Extra key under which sendFileForResult stores the chosen attachment in the result Intent.
	 */
	public static final String MSG_FILE_RESULT_KEY = "MSG_FILE_RESULT_KEY";
	public static final int AttachType_Sent = 1;
	public static final int AttachType_Received = 2;
	XListView msgListview = null;
	/**
	 * Left margin that centres the indicator inside one half-screen tab; at_InitImageView computes
	 * it and the listeners capture it.
	 */
	int msg_offset = 0;
	ImageView iv_workFile_nav;
	Animation msgNavAnimation;
	int msgNav_bmpW;
	/**
	 * Chooses which request onRefresh and onLoadMore send, and lets the page-1 callbacks drop
	 * replies meant for the tab that is no longer shown.
	 */
	boolean isSent = false;
	MsgFileAdapter msgFileReceivedAdapter = null;
	MsgFileAdapter msgFileSentAdapter = null;
	Context context;
	private LoadingProDialog progressBar;
	private Toolbar mToolbar;
	private ImageView ib_return;
	private TextView tv_received;
	private TextView tv_sent;
	/**
	 * One-based page counters; onRefresh resets the active one to 1, and each load-more raises it
	 * before the request.
	 */
	int currentReceivedPage = 1, currentSentPage = 1;
	/**
	 * AttachID of the last item in each tab's accumulated list, set after every non-empty page.
	 */
	private String receivedHistoralIndex, sentHistoralIndex;
	/**
	 * Pages merged so far for each tab; documentPreview reads them and the adapters are given
	 * them; null means nothing is loaded yet.
	 */
	GetSessionAttachFilesHistoryResult sentAttachResponse, receivedAttachResponse;
	/**
	 * Static, so every instance shares it; documentPreview reads it to pick the list a click
	 * refers to.
	 */
	public static int currentAttachType = AttachType_Received;
	/**
	 * Set once a tab has received any item, so later empty pages no longer show the no-data toast.
	 */
	private boolean isReceivedFileExist = false, isSentFileExist = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_file);

		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		ActionBarHelper.setupToolbar(this, mToolbar, getString(R.string.msg_file_title));
		initGestureDetector();

		context = this;
		iv_workFile_nav = (ImageView) super.findViewById(R.id.iv_workFile_nav);
		// Must run before the listeners below are built, because their constructors capture
		// endOffset from msg_offset and msgNav_bmpW.
		at_InitImageView();

		tv_received = (TextView) super.findViewById(R.id.tab_recevied);
		tv_sent = (TextView) super.findViewById(R.id.tab_sent);

		msgListview = (XListView) super.findViewById(R.id.xlv_msg);
		msgListview.setPullLoadEnable(true);
		msgListview.setXListViewListener(this);
		msgListview.setOnScrollListener(this);
		msgListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				documentPreview(arg2);

			}
		});
		tv_received.setOnClickListener(new MyAtOnClickListener(0));
		tv_sent.setOnClickListener(new MyAtOnClickListener(1));

		// Starts on the received tab and triggers the first load.
		receivedNavAnimationInit();
	}

	/**
	 * Maps a clicked row to an item of the active tab's list and opens it through FsUtils.
	 * Out-of-range positions are clamped: the header row (position 0) opens item 0, and with 10
	 * items, position 15 gives tempPos 14, clamped to item 9. Only the name and path are passed
	 * on. If the active list or its Items is null, nothing opens.
	 */
	final void documentPreview(int position) {
		if (position >= 0) {
			AttachHistoryInfo feedAttachEntity = new AttachHistoryInfo();
			// list positions are shifted by one because of the header view
			int tempPos = position - 1;
			if (tempPos < 0)
				tempPos = 0;
			if (MsgFileActivity.currentAttachType == MsgFileActivity.AttachType_Received) {
				if (receivedAttachResponse == null || receivedAttachResponse.Items == null)
					return;
				if (tempPos >= receivedAttachResponse.Items.size()) {
					tempPos = receivedAttachResponse.Items.size() - 1;
				}
				if (receivedAttachResponse.Items.size() > tempPos) {
					AttachHistoryInfo tempFeedFileAttachEntity = receivedAttachResponse.Items.get(tempPos);

					feedAttachEntity.AttachName = tempFeedFileAttachEntity.AttachName;
					feedAttachEntity.AttachPath = tempFeedFileAttachEntity.AttachPath;
					feedAttachEntity.AttachID = tempFeedFileAttachEntity.AttachID;
					feedAttachEntity.AttachSize = tempFeedFileAttachEntity.AttachSize;
					feedAttachEntity.CanPreview = tempFeedFileAttachEntity.CanPreview;
					feedAttachEntity.PreviewFormat = tempFeedFileAttachEntity.PreviewFormat;
				}
			} else if (MsgFileActivity.currentAttachType == MsgFileActivity.AttachType_Sent) {
				if (sentAttachResponse == null || sentAttachResponse.Items == null)
					return;
				if (tempPos >= sentAttachResponse.Items.size()) {
					tempPos = sentAttachResponse.Items.size() - 1;
				}
				if (sentAttachResponse.Items.size() > tempPos) {
					AttachHistoryInfo tempFeedFileAttachEntity = sentAttachResponse.Items.get(tempPos);

					feedAttachEntity.AttachName = tempFeedFileAttachEntity.AttachName;
					feedAttachEntity.AttachPath = tempFeedFileAttachEntity.AttachPath;
					feedAttachEntity.AttachID = tempFeedFileAttachEntity.AttachID;
					feedAttachEntity.AttachSize = tempFeedFileAttachEntity.AttachSize;
					feedAttachEntity.CanPreview = tempFeedFileAttachEntity.CanPreview;
					feedAttachEntity.PreviewFormat = tempFeedFileAttachEntity.PreviewFormat;
				}
			}

			if (feedAttachEntity != null) {
				AttachInfo attachEntity = new AttachInfo();
				attachEntity.AttachName = feedAttachEntity.AttachName;
				attachEntity.AttachPath = feedAttachEntity.AttachPath;
				FsUtils.openAttachmentDefault(context, attachEntity);
			} else
				LogcatUtil.logDebug("documentPreviewHandle.err: feedAttachEntity is Null");
		}
	}

	/**
	 * Only attaches the item to result code 199; the activity is not finished here.
	 */
	public void sendFileForResult(AttachHistoryInfo attachEntity) {
		Intent intent = new Intent();
		intent.putExtra(MSG_FILE_RESULT_KEY, attachEntity);
		MsgFileActivity.this.setResult(199, intent);
	}

	/**
	 * Resets the indicator, marks the received tab active (onclearAnimation sets BooleanUtils
	 * false), drops any sent data and loads page 1 of received files.
	 */
	private void receivedNavAnimationInit() {
		onclearAnimation();
		iv_workFile_nav.setVisibility(View.VISIBLE);
		sentAttachResponse = null;
		MsgFileActivity.currentAttachType = MsgFileActivity.AttachType_Received;
		isSent = false;
		beginPross();
		onRefresh();
	}

	/**
	 * Stops the indicator animation and records the received tab as active. The zero-distance
	 * animation is built only when an animation object already exists.
	 */
	public void onclearAnimation() {
		iv_workFile_nav.clearAnimation();
		BooleanUtils.setEnabled(false);
		if (msgNavAnimation != null) {
			msgNavAnimation = new TranslateAnimation(0, 0, 0, 0);
			msgNavAnimation.setFillAfter(true);
		}
	}

	/**
	 * Slides the indicator from the first tab to the second. With offset 120 and bitmap width 120,
	 * it moves from 120 to 120*2+120 = 360, one half-screen further, and stays there because of
	 * fill-after.
	 */
	private void isShowAtItem() {
		iv_workFile_nav.setVisibility(View.VISIBLE);
		int tempOffset = msg_offset * 2 + msgNav_bmpW;
		msgNavAnimation = new TranslateAnimation(msg_offset, tempOffset, 0, 0);
		BooleanUtils.setEnabled(true);
		msgNavAnimation.setFillAfter(true);
		msgNavAnimation.setDuration(300);
		iv_workFile_nav.startAnimation(msgNavAnimation);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * checkNetwork returns false, so the request branch runs; the true branch would only dismiss
	 * the dialog.
	 */
	@Override
	public void onRefresh() {
		if (checkNetwork()) {
			endPross();
		} else {
			if (isSent) {
				currentSentPage = 1;
				mySentStartFromServer();
			} else {
				currentReceivedPage = 1;
				myReceivedStartFromServer();
			}
		}
	}

	/**
	 * Requests the next page of the active tab; nothing is sent when checkNetwork is true.
	 */
	@Override
	public void onLoadMore() {
		if (checkNetwork()) {

		} else {
			if (isSent) {
				mySentMoreFromServer();
			} else {
				myReceivedMoreFromServer();
			}
		}
	}

	private boolean checkNetwork() {
		return false;
	}

	/**
	 * Merges one page of received files into receivedAttachResponse and updates the list widget.
	 * Returns true only when the page has at least one item. The first non-empty page is kept as
	 * the list object itself, and later pages are appended to its Items. A null reply, as passed
	 * by failHandle, counts as empty: no toast, the list is marked as having no more data, and the
	 * stored items are left alone.
	 */
	final boolean receivedLoadMoreHandle(GetSessionAttachFilesHistoryResult receivedAttachResponse,
			Date serverCurrentTime) {

		if (receivedAttachResponse != null && receivedAttachResponse.Items != null
				&& receivedAttachResponse.Items.size() <= 0 && !isReceivedFileExist) {
			// Shown only when the server sends an empty list before any item has arrived for this
			// tab.
			ToastUtils.showToast("暂无数据");
		}
		boolean isHistoralPostExist = receivedAttachResponse != null && receivedAttachResponse.Items != null && receivedAttachResponse.Items.size() > 0;

		if (isHistoralPostExist) {
			isReceivedFileExist = true;
			if (this.receivedAttachResponse == null) {
				this.receivedAttachResponse = receivedAttachResponse;
			} else {
				if (this.receivedAttachResponse.Items == null) {
					this.receivedAttachResponse.Items = receivedAttachResponse.Items;
				} else {
					// Appends at the end, so the page order matches the order of the requests.
					this.receivedAttachResponse.Items.addAll(this.receivedAttachResponse.Items.size(),
							receivedAttachResponse.Items);
				}
			}
			int index = this.receivedAttachResponse.Items.size() - 1;
			setReceivedHistoralIndex(this.receivedAttachResponse.Items.get(index).AttachID);
		}
		Calendar c = Calendar.getInstance();
		String refreshTimeText = null;
		if (serverCurrentTime != null) {
			c.setTime(serverCurrentTime);
			// Argument 1 is the Date itself, printed as hour and minute; arguments 2 and 3 are
			// month and day, with 1 added because Calendar months start at 0. For example, 5 March
			// at 14:07 gives "3月5日 14:07".
			refreshTimeText = String.format("%2$d月%3$d日 %1$tH:%1$tM", serverCurrentTime, c.get(Calendar.MONTH) + 1,
					c.get(Calendar.DATE));
		}
		msgListview.stopRefresh();
		// An empty or null page stops further load-more; otherwise only the load-more spinner
		// stops.
		if (!isHistoralPostExist) {
			msgListview.setNoMoreData();
		} else {
			msgListview.stopLoadMore();
		}
		// Gets null when the reply carried no server time.
		msgListview.setRefreshTime(refreshTimeText);

		return isHistoralPostExist;
	}

	/**
	 * Same merge and list handling as receivedLoadMoreHandle, but for the sent tab and its own
	 * fields.
	 */
	final boolean sentLoadMoreHandle(GetSessionAttachFilesHistoryResult sentAttachResponse, Date serverCurrentTime) {

		if (sentAttachResponse != null && sentAttachResponse.Items != null
				&& sentAttachResponse.Items.size() <= 0 && !isSentFileExist) {
			ToastUtils.showToast("暂无数据");
		}
		boolean isHistoralPostExist = sentAttachResponse != null && sentAttachResponse.Items != null && sentAttachResponse.Items.size() > 0;

		if (isHistoralPostExist) {
			isSentFileExist = true;
			if (this.sentAttachResponse == null) {
				this.sentAttachResponse = sentAttachResponse;
			} else {
				if (this.sentAttachResponse.Items == null) {
					this.sentAttachResponse.Items = sentAttachResponse.Items;
				} else {
					this.sentAttachResponse.Items.addAll(this.sentAttachResponse.Items.size(),
							sentAttachResponse.Items);
				}
			}
			int index = this.sentAttachResponse.Items.size() - 1;
			setSentHistoralIndex(this.sentAttachResponse.Items.get(index).AttachID);
		}
		Calendar c = Calendar.getInstance();
		String refreshTimeText = null;
		if (serverCurrentTime != null) {
			c.setTime(serverCurrentTime);
			refreshTimeText = String.format("%2$d月%3$d日 %1$tH:%1$tM", serverCurrentTime, c.get(Calendar.MONTH) + 1,
					c.get(Calendar.DATE));
		}
		msgListview.stopRefresh();
		if (!isHistoralPostExist) {
			msgListview.setNoMoreData();
		} else {
			msgListview.stopLoadMore();
		}
		msgListview.setRefreshTime(refreshTimeText);

		return isHistoralPostExist;
	}

	private void setReceivedHistoralIndex(String receivedHistoralIndex) {
		this.receivedHistoralIndex = receivedHistoralIndex;
	}

	private void setSentHistoralIndex(String sentHistoralIndex) {
		this.sentHistoralIndex = sentHistoralIndex;
	}

	/**
	 * Builds a new dialog on each call; endPross dismisses only the most recent one and needs
	 * beginPross to have run first, otherwise progressBar is null.
	 */
	public void beginPross() {
		progressBar = LoadingProDialog.createLoadingDialog(context);
		progressBar.show();

	}

	public void endPross() {
		progressBar.dismiss();
	}

	/**
	 * Runs the received handler with no data and the current time, which stops the refresh, marks
	 * no more data and stamps the time. The failure callbacks of both tabs call it.
	 */
	final void failHandle() {
		receivedLoadMoreHandle(null, new Date());
	}

	private void myReceivedStartFromServer() {
		// type 1 requests received files, type 2 sent files; always starts from page 1
		QixinAttachService.getSessionAttachFilesHistory(1, 1,
				10, new WebApiExecutionCallback<GetSessionAttachFilesHistoryResult>() {
					@Override
					public Class<GetSessionAttachFilesHistoryResult> getResultClass() {
						return GetSessionAttachFilesHistoryResult.class;
					}

					@Override
					public void onSuccess(Date time, GetSessionAttachFilesHistoryResult result) {
						// Drops the reply if the user has switched to the sent tab while the
						// request was running.
						if (isSent)
							return;
						endPross();
						// Cleared before the merge, so page 1 becomes the new list instead of
						// being added to old items; a new adapter likewise restarts the displayed
						// list.
						receivedAttachResponse = null;
						msgFileReceivedAdapter = new MsgFileAdapter(context);
						msgListview.setAdapter(msgFileReceivedAdapter);
						if (receivedLoadMoreHandle(result, time))
							msgFileReceivedAdapter.setHistoryResult(receivedAttachResponse);
					}

					@Override
					public void onFailure(WebApiFailureType failureType, int httpStatusCode, String errorMessage) {
						endPross();
						failHandle();
					}
				});
	}

	/**
	 * Sent counterpart of myReceivedStartFromServer; its adapter hides the sender name.
	 */
	private void mySentStartFromServer() {
		QixinAttachService.getSessionAttachFilesHistory(2, 1, 10,
				new WebApiExecutionCallback<GetSessionAttachFilesHistoryResult>() {
					@Override
					public Class<GetSessionAttachFilesHistoryResult> getResultClass() {
						return GetSessionAttachFilesHistoryResult.class;
					}

					@Override
					public void onSuccess(Date time, GetSessionAttachFilesHistoryResult result) {
						if (!isSent)
							return;
						endPross();
						sentAttachResponse = null;
						msgFileSentAdapter = new MsgFileAdapter(context);
						msgFileSentAdapter.setShowSenderName(false);
						msgListview.setAdapter(msgFileSentAdapter);
						if (sentLoadMoreHandle(result, time))
							msgFileSentAdapter.setHistoryResult(sentAttachResponse);
					}

					@Override
					public void onFailure(WebApiFailureType failureType, int httpStatusCode, String errorMessage) {

						endPross();
						failHandle();
					}
				});
	}

	private void myReceivedMoreFromServer() {
		// Raised before the request, so the first load-more after a refresh asks for page 2.
		currentReceivedPage++;
		QixinAttachService.getSessionAttachFilesHistory(1, currentReceivedPage, 10, new WebApiExecutionCallback<GetSessionAttachFilesHistoryResult>() {

			@Override
			public Class<GetSessionAttachFilesHistoryResult> getResultClass() {
				return GetSessionAttachFilesHistoryResult.class;
			}

			@Override
			public void onSuccess(Date time, GetSessionAttachFilesHistoryResult result) {
				// Merges into the received list whatever tab is shown when the reply arrives.
				if (receivedLoadMoreHandle(result, time))
					msgFileReceivedAdapter.setHistoryResult(receivedAttachResponse);
			}

			@Override
			public void onFailure(WebApiFailureType failureType, int httpStatusCode, String errorMessage) {
				endPross();
				failHandle();
			}
		});
	}

	private void mySentMoreFromServer() {
		currentSentPage++;
		QixinAttachService.getSessionAttachFilesHistory(2, currentSentPage, 10,
				new WebApiExecutionCallback<GetSessionAttachFilesHistoryResult>() {
					@Override
					public Class<GetSessionAttachFilesHistoryResult> getResultClass() {
						return GetSessionAttachFilesHistoryResult.class;
					}

					@Override
					public void onSuccess(Date time, GetSessionAttachFilesHistoryResult result) {
						// Merges the reply into the sent list and hands the enlarged result to the
						// sent adapter.
						if (sentLoadMoreHandle(result, time))
							msgFileSentAdapter.setHistoryResult(sentAttachResponse);
					}

					@Override
					public void onFailure(WebApiFailureType failureType, int httpStatusCode, String errorMessage) {
						endPross();
						failHandle();
					}
				});
	}

	/**
	 * Centres the indicator in the left half of the screen. With screen width 720 and bitmap width
	 * 120, the offset is (360 - 120) / 2 = 120.
	 */
	private void at_InitImageView() {
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.workfile_nav);
		msgNav_bmpW = bmp.getWidth();
		int screenW = App.intScreenWidth;
		msg_offset = (screenW / 2 - msgNav_bmpW) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(msg_offset, 0);
		iv_workFile_nav.setImageMatrix(matrix);// 设置动画初始位置
	}

	/**
	 * Tab click handler; type 0 is the received tab, type 1 the sent tab. endOffset is the
	 * indicator position under the second tab.
	 */
	public class MyAtOnClickListener implements View.OnClickListener {
		private int clickType = 0;
		int endOffset;

		public MyAtOnClickListener(int type) {
			endOffset = msg_offset * 2 + msgNav_bmpW;
			this.clickType = type;
		}

		@Override
		public void onClick(View view) {
			msgNavAnimation = null;
			switch (clickType) {
			case 0:
				// BooleanUtils.enabled is a static flag that is true while the sent tab is
				// showing. Each tab reacts only when the other tab is active, so repeated clicks
				// on the current tab do nothing.
				if (BooleanUtils.enabled) {
					msgNavAnimation = new TranslateAnimation(endOffset, 0, 0, 0);
					BooleanUtils.setEnabled(false);
					msgNavAnimation.setFillAfter(true);
					msgNavAnimation.setDuration(300);
					iv_workFile_nav.startAnimation(msgNavAnimation);

					// Marks received as active and clears its list, so the page-1 reply from
					// onRefresh replaces it.
					MsgFileActivity.currentAttachType = MsgFileActivity.AttachType_Received;
					receivedAttachResponse = null;
					currentSentPage = 1;
					isSent = false;
					beginPross();
					onRefresh();
				}
				break;
			case 1:
				if (!BooleanUtils.enabled) {
					msgNavAnimation = new TranslateAnimation(msg_offset, endOffset, 0, 0);
					BooleanUtils.setEnabled(true);
					msgNavAnimation.setFillAfter(true);
					msgNavAnimation.setDuration(300);
					iv_workFile_nav.startAnimation(msgNavAnimation);

					// Marks sent as active and clears its list before loading page 1 through
					// onRefresh.
					MsgFileActivity.currentAttachType = MsgFileActivity.AttachType_Sent;
					sentAttachResponse = null;
					currentReceivedPage = 1;
					isSent = true;
					beginPross();
					onRefresh();
				}
				break;

			default:
				break;
			}

		}
	}

	/**
	 * Back key presses call close() and consume the event; every other key goes to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = true;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			close();
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}
}
