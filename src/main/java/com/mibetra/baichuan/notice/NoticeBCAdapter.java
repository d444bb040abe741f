/*
 * Binds a list of NoticeInfo items to rows of the notice list, filling each recycled row through a
 * ViewHolder kept in the row's tag and wiring its taps to the notice detail, reply, contact and
 * search screens. The adapter registers itself with the default EventBus when built and
 * unregisters in cancelLoading, so events stop reaching it after that call. Between the two,
 * Notify events arriving on the main thread update the matching item in place (a new reply raises
 * its ReplyCount, a reloaded notice has its fields copied in) and then redraw the list. The
 * noticeIds list, replaceable through setNoticeIds, decides which rows show the unread mark.
 */
package com.mibetra.baichuan.notice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.adapter.SyncBaseAdapter;
import com.mibetra.baichuan.draft.Notify;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.network.beans.GetNoticeByIDResult;
import com.mibetra.baichuan.network.beans.NoticeInfo;
import com.mibetra.baichuan.network.beans.SendNoticeReplyResult;
import com.mibetra.baichuan.qixin.beans.EnumDef;
import com.mibetra.baichuan.qixin.beans.EnumDef.Source;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import com.mibetra.baichuan.utils.DateTimeUtils;
import com.mibetra.baichuan.utils.ImageUtil;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

public class NoticeBCAdapter extends SyncBaseAdapter {

	ImgLoaderWithFcp imageLoader2;
	FeedAttatchViewContrlerBC attachViewController;

	/**
	 * IDs whose rows show the unread mark; null or empty means no row is marked.
	 */
	List<String> noticeIds;

	public NoticeBCAdapter(Context c, AbsListView lv, List list,
			List<String> noticeIds) {
		super(c, lv, list);
		// The context is cast to Activity here and again in the reply click, so the adapter must
		// be built with an Activity.
		imageLoader2 = ImgLoaderWithFcp.create((Activity) c);
		spacing = context.getResources().getDimensionPixelSize(
				R.dimen.attachment_spacing);
		// Worked example: a 1080px screen, 120dp converting to 360px and a spacing of 10px give
		// (1080 - 360 - 20) / 3 = 233px, the integer division dropping the remainder.
		imageWidth = (App.intScreenWidth - ImageUtil.dipToPx(context, 120.0F) - spacing
				* 2)
				/ columnCount;
		this.noticeIds = noticeIds;

		attachViewController = new FeedAttatchViewContrlerBC(context);

		// Paired with the unregister in cancelLoading; until that call the bus keeps a reference
		// to this adapter.
		EventBus.getDefault().register(this);
	}

	@Override
	public void cancelLoading() {
		super.cancelLoading();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Instance initializers run right after super(), before the rest of the constructor body, so
	 * these defaults do not overwrite spacing and imageWidth, and columnCount is already 3 when
	 * imageWidth is divided.
	 */
	int imageWidth = 0;
	int gridOffset = 0;
	int spacing = 0;
	int columnCount = 3;

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled view with no tag is treated as new and re-inflated, so every bound row has a
		// ViewHolder.
		if (contentView == null || contentView.getTag() == null) {
			holder = new ViewHolder();
			contentView = inflater.inflate(R.layout.notice_list_item_view, null);
			contentView.setTag(holder);

			holder.avatar = (ImageView) contentView
					.findViewById(R.id.notice_avatar);
			holder.nameText = (TextView) contentView
					.findViewById(R.id.notice_name);

			holder.contentText = (TextView) contentView
					.findViewById(R.id.notice_item_Content);

			holder.detailsArea = contentView
					.findViewById(R.id.notice_item_layout);

			holder.replyArea = contentView.findViewById(R.id.notice_btnReply);
			holder.replyCountText = (TextView) contentView
					.findViewById(R.id.notice_reply_count);
			holder.typeText = (TextView) contentView
					.findViewById(R.id.notice_item_type_text);

			holder.cancelLabel = (TextView) contentView
					.findViewById(R.id.notice_canceled_layout);

			holder.readStatusText = (TextView) contentView
					.findViewById(R.id.notice_read_status_text);
			holder.attachmentContainer = (LinearLayout) contentView
					.findViewById(R.id.ll_attachs_container);
			holder.unreadMark = (TextView) contentView
					.findViewById(R.id.notice_unread_mark);

			holder.sourceText = (TextView) contentView
					.findViewById(R.id.notice_source);

			holder.timeText = (TextView) contentView
					.findViewById(R.id.notice_send_time);

			holder.searchBar = contentView.findViewById(R.id.search_relativeLayout);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}

		// Items must be NoticeInfo; any other element type makes this cast throw.
		final NoticeInfo item = (NoticeInfo) getItem(position);

		if (item.IsCancel) {
			holder.cancelLabel.setVisibility(View.VISIBLE);
		} else {
			holder.cancelLabel.setVisibility(View.GONE);
		}

		holder.typeText.setText(item.NoticeTypeContent);

		View.OnClickListener btnReplyClick = new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Notices that already have replies open the detail screen for a result; those
				// with none go straight to the reply composer. The live ReplyCount is read at
				// click time, so a type-3 event can switch the branch for the same row.
				if (item.ReplyCount != 0) {
					Intent intent = new Intent(context,
							NoticeDetailBCActivity.class);
					intent.putExtra("notice_id_key", item.NoticeID);
					intent.putExtra("top_key", true);
					intent.putExtra("notice_key", item);
					((Activity) context).startActivityForResult(intent, 0);
				} else {
					SendNoticeReplyActivity.startNoticeReply(context,
							item.NoticeID, item.EmployeeID, "", "",
							item.EmployeeName, false);
				}
			}
		};
		holder.replyArea.setOnClickListener(btnReplyClick);
		holder.detailsArea.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,
						NoticeDetailBCActivity.class);
				intent.putExtra("notice_id_key", item.NoticeID);
				intent.putExtra("top_key", true);
				intent.putExtra("notice_key", item);
				intent.putExtra("current_tab_key", R.id.reply_tab);
				context.startActivity(intent);
			}
		});

		holder.nameText.setText(item.EmployeeName);

		holder.sourceText.setText("来自" + Source.getDescription(EnumDef.BaiChuanSource, item.Source));
		holder.timeText
				.setText(DateTimeUtils.formatRelative(new Date(item.CreateTime)));

		// Example: a 250-character body shows its first 200 characters plus "...", while a null
		// body is passed through unchanged.
		if (item.NoticeContent != null && item.NoticeContent.length() > 200) {
			holder.contentText.setText(item.NoticeContent.substring(0, 200)
					+ "...");
		} else {
			holder.contentText.setText(item.NoticeContent);
		}

		// Reset before the check because rows are recycled; without it a reused row would keep a
		// previous item's mark.
		holder.unreadMark.setVisibility(View.GONE);

		if (noticeIds != null && noticeIds.size() > 0) {
			if (noticeIds.contains(item.NoticeID)) {
				holder.unreadMark.setVisibility(View.VISIBLE);
			}
		}

		holder.avatar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ContactsHelper.openContactDetail(context,
						String.valueOf(item.EmployeeID));
			}
		});

		holder.replyCountText.setText(item.ReplyCount + "");

		holder.readStatusText.setText("已读 " + item.ReadedCount + "/"
				+ item.NoticeBCCount);

		// A null image URL is passed as an empty string.
		imageLoader2.loadThumbnail(holder.avatar,
				item.ProfileImage == null ? "" : item.ProfileImage, null,R.drawable.useravatar);

		attachViewController.fillAttachmentsAndNews(holder.attachmentContainer,
				item.ImageFiles, item.AudioFiles, item.AttachFiles,
				item.Richtexts);

		// Taps on parts of the row without their own listener open the detail screen without the
		// top and tab extras.
		contentView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,
						NoticeDetailBCActivity.class);
				intent.putExtra("notice_key", item);
				intent.putExtra("notice_id_key", item.NoticeID);
				context.startActivity(intent);
			}
		});

		// Hidden first and shown only for position 0, so the search entry stays on the top row
		// alone even when that row's view is recycled for another position.
		holder.searchBar.setVisibility(View.GONE);
		if (position == 0) {
			holder.searchBar.setVisibility(View.VISIBLE);
			holder.searchBar.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(context, NoticeBCSearchActivity.class);
					context.startActivity(intent);
				}
			});
		}
		return contentView;
	}

	public void setNoticeIds(List<String> noticeIds) {
		this.noticeIds = noticeIds;
	}

	/**
	 * The method name asks EventBus for main-thread delivery, so item changes and
	 * notifyDataSetChanged run on the UI thread.
	 */
	public void onEventMainThread(Notify notify) {
		if (notify == null) {
			return;
		}

		// 3: a reply to a notice was sent
		if (notify.type == 3) {
			SendNoticeReplyResult replyNoticeResult = (SendNoticeReplyResult) notify.extra;
			if (replyNoticeResult != null) {
				// Linear scan that stops at the first item with the same NoticeID; later
				// duplicates are left as they were.
				for (int i = 0; i < getCount(); i++) {
					NoticeInfo item = (NoticeInfo) getItem(i);
					if (replyNoticeResult.NoticeReply.NoticeID
							.equals(item.NoticeID)) {
						item.ReplyCount++;
						notifyDataSetChanged();
						break;
					}
				}
			}
		}

		// 2000: a notice was reloaded by its id
		if (notify.type == 2000) {
			GetNoticeByIDResult result = (GetNoticeByIDResult) notify.extra;

			if (result != null && result.NoticeInfo != null) {
				for (int i = 0; i < getCount(); i++) {
					NoticeInfo item = (NoticeInfo) getItem(i);
					if (result.NoticeInfo.NoticeID.equals(item.NoticeID)) {
						// The matching item keeps its position and takes the reloaded notice's
						// data through copy before the list is redrawn.
						item.copy(result.NoticeInfo);
						notifyDataSetChanged();
						break;
					}
				}
			}
		}
	}

}
