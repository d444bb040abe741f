/*
 * Builds the attachment area of a notice inside a LinearLayout. A fill method clears the layout,
 * then appends in order a picture grid, a voice row, and file and rich-text rows or their one-line
 * summaries. Each row is inflated straight into the layout and found again as its last child.
 * Every row gets a click listener holding a back reference to this controller, which gives it the
 * context and the single AmrPlayer. A voice tap downloads the audio through MsgDataController and
 * plays it, and player events are posted to the voice icon to swap its drawable; picture taps open
 * MultiImageLookActivity with a comma-joined path list and a start index.
 */
package com.mibetra.baichuan.notice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.adapter.SyncBaseAdapter;
import com.mibetra.baichuan.adapter.SyncGridViewLoader;
import com.mibetra.baichuan.adapter.SyncImageLoader;
import com.mibetra.baichuan.fw.audio.Player;
import com.mibetra.baichuan.fw.audio.amr.AmrPlayer;
import com.mibetra.baichuan.office.AttachAdapter;
import com.mibetra.baichuan.office.AttachDialog;
import com.mibetra.baichuan.office.FsUtils;
import com.mibetra.baichuan.photo.MultiImageLookActivity;
import com.mibetra.baichuan.qixin.beans.AttachInfo;
import com.mibetra.baichuan.qixin.beans.RichtextInfo;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.utils.FileStorageUtils;
import com.mibetra.baichuan.utils.StringUtils;
import com.mibetra.baichuan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedAttatchViewContrlerBC
{
	Context context;
	/**
	 * Holds the last started player. stopPlayer checks it and playVoice replaces it, so this
	 * controller never starts a second clip while one is playing.
	 */
	AmrPlayer player = null;

	public FeedAttatchViewContrlerBC(Context context)
	{
		super();
		this.context = context;
	}

	/*** 图片，文件，动态的附件处理
	 * @param viewGroup
	 * @param imageList
	 * @param voiceList
	 * @param fileList
	 */
	public void fillAttachments(LinearLayout viewGroup, List<AttachInfo> imageList, List<AttachInfo> voiceList,
			List<AttachInfo> fileList)
	{

		// Clearing first means repeated calls on the same layout replace the attachment rows
		// rather than stacking them.
		viewGroup.removeAllViews();
		// 处理图片
		addPicGrid(viewGroup, imageList);
		// Here both the voice and file rows get the selector background; the other fill methods
		// pass 0 to keep the layout's own background.
		addVoiceItem(viewGroup, voiceList, R.drawable.feed_attachment_item_bg_selector);
		addFileItems(viewGroup, fileList, R.drawable.feed_attachment_item_bg_selector);
	}

	public void fillAttachmentsAndRichtext(LinearLayout viewGroup, List<AttachInfo> imageList,
			List<AttachInfo> voiceList, List<AttachInfo> fileList, List<RichtextInfo> richtextList)
	{

		viewGroup.removeAllViews();
		// 处理图片

		addPicGrid(viewGroup, imageList);
		addVoiceItem(viewGroup, voiceList, 0);
		addFileItems(viewGroup, fileList, 0);
		addRichtextItems(viewGroup, richtextList);
	}

	public void fillAttachmentsAndNews(LinearLayout viewGroup, List<AttachInfo> imageList, List<AttachInfo> voiceList,
			List<AttachInfo> fileList, List<RichtextInfo> richtextList)
	{

		viewGroup.removeAllViews();
		// 处理图片

		addPicGrid(viewGroup, imageList);
		addVoiceItem(viewGroup, voiceList, 0);
		// Files and rich text collapse into single summary rows here instead of one row each.
		addAttachSummary(viewGroup, fileList);
		addRichtextSummary(viewGroup, richtextList);
	}

	/*** 处理语音附件
	 * @param viewGroup
	 * @param mp3List
	 */
	public void addVoiceItem(LinearLayout viewGroup, List<AttachInfo> mp3List, int bgResId)
	{
		// Only the first voice attachment gets a row; any others in the list are ignored.
		if (mp3List != null && mp3List.size() > 0)
		{
			final AttachInfo info = mp3List.get(0);
			LayoutInflater inflater = LayoutInflater.from(context);
			// inflate with a root attaches the new layout to viewGroup and returns viewGroup
			// itself, so the new row has to be fetched as the last child.
			inflater.inflate(R.layout.feed_attachment_mp3_item, viewGroup);
			View view = viewGroup.getChildAt(viewGroup.getChildCount() - 1);
			TextView txtSize = (TextView) view.findViewById(R.id.txtSecond);
			final ImageView imgState = (ImageView) view.findViewById(R.id.imgVoice);
			// AttachSize is shown as seconds followed by a double-quote mark, e.g. 12 gives the
			// text 12".
			txtSize.setText(info.AttachSize + "\"");

			// Widens the voice bubble in steps with the clip length; computeWidth picks the width.
			FeedAttatchViewContrlerBC.setWidthByCount(view.findViewById(R.id.layoutVoice), info.AttachSize);

			// 0 means the background from the layout is left in place.
			if (bgResId != 0)
				view.findViewById(R.id.layoutVoice).setBackgroundResource(bgResId);

			view.findViewById(R.id.layoutVoice).setOnClickListener(new VoiceClickListener(this, info, imgState));
		}
	}

	public void addRichtextItems(LinearLayout viewGroup, List<RichtextInfo> richtextList)
	{
		if (richtextList != null && richtextList.size() > 0)
		{
			for (final RichtextInfo info : richtextList)
			{
				// One clickable row per rich-text item, titled with its Title.
				View view = addItemView(viewGroup, R.layout.feed_attatchment_richtext_item, info.Title,
						R.drawable.attach_icon_richtext);
				view.setOnClickListener(new RichtextClickListener(this, info));

			}

		}
	}

	public void addRichtextSummary(LinearLayout viewGroup, List<RichtextInfo> richtextList)
	{
		if (richtextList != null && richtextList.size() > 0)
		{
			// A single item shows a fixed prefix plus its title and is clickable; several show the
			// prefix and a count and get no click listener.
			if (richtextList.size() == 1)
			{
				final RichtextInfo info = richtextList.get(0);
				View view = addItemView(viewGroup, R.layout.feed_attatchment_richtext_item, "\u56fe\u6587\uff1a" + info.Title,
						R.drawable.attach_icon_richtext);
				view.setOnClickListener(new RichtextSummaryClickListener(this, info));
			}
			else
			{
				addItemView(viewGroup, R.layout.feed_attatchment_richtext_item, "\u56fe\u6587\uff1a"
						+ richtextList.size() + "\u4e2a", R.drawable.attach_icon_richtext);
			}

		}
	}

	public void addAttachSummary(LinearLayout viewGroup, final List<AttachInfo> attachList)
	{
		if (attachList != null && attachList.size() > 0)
		{

			// One attachment is labelled with its name, several with their count, e.g. three files
			// show the prefix, 3 and a count suffix.
			View view = addItemView(viewGroup, R.layout.feed_attatchment_richtext_item,
					"\u9644\u4ef6\uff1a" + (attachList.size() == 1 ? attachList.get(0).AttachName : attachList.size() + "\u4e2a"),
					R.drawable.attach_icon_other);
			// The listener gets the whole list and decides at click time whether to open the file
			// or a list dialog.
			view.setOnClickListener(new AttachSummaryClickListener(this, attachList));

		}
	}

	/*** 处理文件
	 * @param viewGroup
	 * @param fileList
	 */
	void addFileItems(LinearLayout viewGroup, final List<AttachInfo> fileList, int bgResId)
	{
		if (fileList != null && fileList.size() > 0)
		{
			for (final AttachInfo info : fileList)
			{
				// The icon is chosen from the file name by AttachAdapter.getFileIconResId.
				View view = addItemView(viewGroup, R.layout.feed_attachment_file_item_2, info.AttachName,
						AttachAdapter.getFileIconResId(info.AttachName));
				TextView txtFilesSize = (TextView) view.findViewById(R.id.txtFilesSizes);
				txtFilesSize.setText(FileStorageUtils.formatSize(info.AttachSize));
				// The row's tag carries its AttachInfo.
				view.setTag(info);

				// A nonzero bgResId turns on the item selector background.
				if (bgResId != 0)
					view.setBackgroundResource(R.drawable.feed_attachment_item_bg_selector);

				view.setOnClickListener(new FileClickListener(this, info));

			}
		}
	}

	/*** 增加图片会九宫格附件
	 * @param viewGroup
	 * @param picList
	 */
	public void addPicGrid(LinearLayout viewGroup, final List<AttachInfo> picList)
	{

		if (picList != null && picList.size() > 0)
		{
			LayoutInflater inflater = LayoutInflater.from(context);
			inflater.inflate(R.layout.feed_attachment_pic_grid, viewGroup);
			View view = viewGroup.getChildAt(viewGroup.getChildCount() - 1);

			GridView gridView = (GridView) view.findViewById(R.id.gridSketch);
			TextView txtCount = (TextView) view.findViewById(R.id.txtCount);

			// Example: 12 pictures show nine thumbnails plus a label holding the total 12; nine or
			// fewer hide the label.
			if (picList.size() > 9)
			{
				txtCount.setText("\u5171" + picList.size() + "\u5f20 >");
				txtCount.setVisibility(View.VISIBLE);
			}
			else
			{
				txtCount.setVisibility(View.GONE);
			}

			// Only the first nine go to the grid as shown items; the full list is passed too, so a
			// tap can open every picture.
			List<AttachInfo> showList = new ArrayList<AttachInfo>();
			for (int i = 0; i < picList.size() && i < 9; i++)
			{
				showList.add(picList.get(i));
			}
			AttachPicAdapter picAdapter = new AttachPicAdapter(this,
					viewGroup.getContext(), gridView, showList, picList);

			gridView.setAdapter(picAdapter);
			// Clicks are handled by listeners on each thumbnail image inside the adapter, so the
			// grid itself has none.
			gridView.setOnItemClickListener(null);
		}
	}

	/*** 增加一个通过格式和布局的条目
	 * @param viewGroup 增加到的viewGroup
	 * @param layoutResId 布局Id
	 * @param title 条目标题
	 * @param iconResId 条目左边Icon
	 * @return
	 */
	private View addItemView(LinearLayout viewGroup, int layoutResId, String title, int iconResId)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(layoutResId, viewGroup);
		View itemView = viewGroup.getChildAt(viewGroup.getChildCount() - 1);

		ImageView imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
		TextView txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);

		// -1 keeps whatever icon the layout defines.
		if (iconResId != -1)
			imgIcon.setImageResource(iconResId);
		txtTitle.setText(title);
		return itemView;
	}

	/*** 处理输入数量与最小宽度的关系
	 * @param viewForSetWidth
	 * @param length
	 */
	public static void setWidthByCount(View viewForSetWidth, int length)
	{

		// The height stays WRAP_CONTENT; only the width scales.
		ViewGroup.LayoutParams lp = viewForSetWidth.getLayoutParams();
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// Writes the shared static fields before computeWidth reads them. Calling computeWidth on
		// its own first would use zero or values left from an earlier view.
		minWidth = viewForSetWidth.getContext().getResources().getDimensionPixelSize(R.dimen.voice_background_width);
		// A step of 2 dp in pixels, e.g. density 3.0 gives 6 px.
		stepWidth = (int) (viewForSetWidth.getContext().getResources().getDisplayMetrics().density * 2);
		lp.width = computeWidth(length);
		viewForSetWidth.setLayoutParams(lp);
	}

	/**
	 * Shared by all instances and set by the most recent setWidthByCount call.
	 */
	static int minWidth;
	static int stepWidth;

	/**
	 * Width is minWidth plus a count of steps. Below 10 the count is the length itself; 10–20 uses
	 * 12, 21–30 uses 14, 31–40 uses 16, 41–50 uses 18, and above 50 uses 20 minus 3 px. Each count
	 * passes through StringUtils.toInt first. Boundaries fall into the lower bucket because the
	 * first matching branch wins, e.g. 20 takes 12. Negative lengths take the first branch.
	 */
	static int computeWidth(int length)
	{
		int width = 0;
		if (length < 10)
		{
			int charCount = StringUtils.toInt(length);
			width = minWidth + charCount * stepWidth;
		}
		else if (length >= 10 && length <= 20)
		{
			int charCount = StringUtils.toInt(12);
			width = minWidth + charCount * stepWidth;
		}
		else if (length >= 20 && length <= 30)
		{
			int charCount = StringUtils.toInt(14);
			width = minWidth + charCount * stepWidth;
		}
		else if (length >= 30 && length <= 40)
		{
			int charCount = StringUtils.toInt(16);
			width = minWidth + charCount * stepWidth;
		}
		else if (length >= 40 && length <= 50)
		{
			int charCount = StringUtils.toInt(18);
			width = minWidth + charCount * stepWidth;
		}
		else if (length >= 50)
		{
			int charCount = StringUtils.toInt(20);
			width = minWidth + charCount * stepWidth - 3;
		}

		return width;
	}

	public boolean stopPlayer()
	{
		// Returns true only when a clip was playing and has just been stopped.
		boolean b = false;
		// 判断是否在播放
		if (player != null && player.isPlaying())
		{
			player.stop();
			b = true;
		}
		return b;
	}

	/*** 播放语音
	 * @param path
	 * @param icon
	 */
	public void playVoice(String path, final ImageView icon)
	{
		// A tap while audio plays only stops it; a new clip starts only when nothing was playing.
		if(!stopPlayer())
		{
		// 播放
		player = new AmrPlayer(path);
		// The listener swaps the tapped icon between idle and playing states.
		player.setListener(new VoicePlayListener(this, icon));

		player.play();
		}
	}

	public interface IImageLoader
	{
	}

	/**
	 * Keeps the controller, attachment and voice icon so a tap can fetch the audio and animate the
	 * icon.
	 */
	static class VoiceClickListener implements View.OnClickListener
	{
		final FeedAttatchViewContrlerBC owner;
		final AttachInfo info;
		final ImageView view;

		VoiceClickListener(FeedAttatchViewContrlerBC feedattatchviewcontrolerbc, AttachInfo attachinfo,
				ImageView imageview)
		{
			super();
			this.owner = feedattatchviewcontrolerbc;
			this.info = attachinfo;
			this.view = imageview;
		}

		@Override
		public void onClick(View v)
		{
			// Fetches the file at AttachPath; playback starts from the download listener's
			// callback, not here.
			MsgDataController.getInstance(owner.context).downloadNotice(info.AttachPath,
					new VoiceDownloadListener(this));
		}

		static class VoiceDownloadListener implements ITaskListener
		{
			final VoiceClickListener parent;

			VoiceDownloadListener(VoiceClickListener owner)
			{
				super();
				this.parent = owner;
			}

			@Override
			public void onTaskStart(Object result)
			{
				// The onTaskStart result is taken as the local file path; null skips playback.
				if (result != null)
				{
					parent.owner.playVoice(result.toString(), parent.view);
				}
			}

			@Override
			public void onTaskProgress(Object arg0, int arg1, int arg2)
			{

			}

			@Override
			public void onTaskComplete(Object arg0)
			{

			}
		}
	}

	static class RichtextClickListener implements View.OnClickListener
	{
		final FeedAttatchViewContrlerBC owner;
		final RichtextInfo info;

		RichtextClickListener(FeedAttatchViewContrlerBC bc, RichtextInfo richtextinfo)
		{
			super();
			owner = bc;
			info = richtextinfo;
		}

		@Override
		public void onClick(View arg0)
		{
			// Opens the rich-text page with the title and a relative path built from RichtextID,
			// e.g. ID 42 gives sourceId=42&type=1 in the query.
			Intent intent = new Intent(owner.context, RichTextWebViewActivity.class);
			intent.putExtra("title", info.Title);
			String path = "/mob/partnerNoticeRichText.html?sourceId=" + info.RichtextID + "&type=1";
			Log.e("", (new StringBuilder()).append(path).toString());
			intent.putExtra("webUrl", path);
			owner.context.startActivity(intent);
		}
	}

	/**
	 * Behaves exactly like RichtextClickListener and is attached to the single-item summary row.
	 */
	static class RichtextSummaryClickListener implements View.OnClickListener
	{
		final FeedAttatchViewContrlerBC owner;
		final RichtextInfo info;

		RichtextSummaryClickListener(FeedAttatchViewContrlerBC bc, RichtextInfo richtextinfo)
		{
			super();
			owner = bc;
			info = richtextinfo;
		}

		@Override
		public void onClick(View arg0)
		{
			Intent intent = new Intent(owner.context, RichTextWebViewActivity.class);
			intent.putExtra("title", info.Title);
			String path = "/mob/partnerNoticeRichText.html?sourceId=" + info.RichtextID + "&type=1";
			Log.e("", (new StringBuilder()).append(path).toString());
			intent.putExtra("webUrl", path);
			owner.context.startActivity(intent);
		}
	}

	static class AttachSummaryClickListener implements View.OnClickListener
	{
		final FeedAttatchViewContrlerBC owner;
		final List attachs;

		AttachSummaryClickListener(FeedAttatchViewContrlerBC bc, List list)
		{
			super();
			owner = bc;
			attachs = list;
		}

		@Override
		public void onClick(View arg0)
		{
			// Several attachments open a list dialog, exactly one opens directly, and a null or
			// empty list does nothing.
			if (attachs != null && !attachs.isEmpty())
				if (attachs.size() > 1)
					(new AttachDialog(owner.context, R.layout.attach_list, attachs, 0)).show();
				else
					FsUtils.openAttachment(owner.context, (AttachInfo) attachs.get(0));
		}
	}

	static class FileClickListener implements View.OnClickListener
	{
		final FeedAttatchViewContrlerBC owner;
		final AttachInfo info;

		FileClickListener(FeedAttatchViewContrlerBC bc, AttachInfo attachinfo)
		{
			super();
			owner = bc;
			info = attachinfo;
		}

		@Override
		public void onClick(View v)
		{
			FsUtils.openAttachment(owner.context, info);
		}
	}

	/**
	 * Player callbacks are posted to the icon view, so the drawable changes run on the UI thread.
	 */
	static class VoicePlayListener implements Player.OnPlayListener
	{
		final FeedAttatchViewContrlerBC owner;
		final ImageView view;

		VoicePlayListener(FeedAttatchViewContrlerBC bc, ImageView imageview)
		{
			super();
			owner = bc;
			view = imageview;
		}

		@Override
		public void onPlayStop()
		{

		}

		@Override
		public void onPlayComplete()
		{
			view.post(new PlayCompleteRunnable(this));
		}

		@Override
		public void onPlayStart(int arg0)
		{
			view.post(new PlayStartRunnable(this));
		}

		@Override
		public void onPlayError()
		{
			view.post(new PlayErrorRunnable(this));
		}

		static class PlayCompleteRunnable implements Runnable
		{
			final VoicePlayListener parent;

			PlayCompleteRunnable(VoicePlayListener listener)
			{
				super();
				this.parent = listener;
			}

			@Override
			public void run()
			{
				// Completion puts the idle icon back, which also ends the playing animation.
				parent.view.setImageResource(R.drawable.feed_voice_idle);
			}
		}

		static class PlayStartRunnable implements Runnable
		{
			final VoicePlayListener parent;

			PlayStartRunnable(VoicePlayListener listener)
			{
				super();
				this.parent = listener;
			}

			@Override
			public void run()
			{
				parent.view.setImageResource(R.drawable.feed_voice_playing);
				// The playing drawable is cast to AnimationDrawable and started, so that resource
				// must be an animation list or the cast fails.
				AnimationDrawable anim = (AnimationDrawable) parent.view.getDrawable();
				anim.start();
			}
		}

		static class PlayErrorRunnable implements Runnable
		{
			final VoicePlayListener parent;

			PlayErrorRunnable(VoicePlayListener listener)
			{
				super();
				this.parent = listener;
			}

			@Override
			public void run()
			{
				// Decoding or playback failures show a fixed toast message.
				ToastUtils.show("\u8BFB\u53D6\u5F55\u97F3\u9519\u8BEF!");
			}
		}
	}

	/**
	 * Grid adapter over at most nine shown thumbnails (picItems) that also keeps the full list
	 * (allPics) for the viewer.
	 */
	static class AttachPicAdapter extends SyncBaseAdapter
	{

		final FeedAttatchViewContrlerBC owner;
		List<AttachInfo> allPics;
		List<AttachInfo> picItems;
		 Context context2;

		// lets the click listeners reach the private startImageActivity
		static void launchImageActivity(AttachPicAdapter adapter, String pathList, String index)
		{
			adapter.startImageActivity(pathList, index);
		}

		public AttachPicAdapter(FeedAttatchViewContrlerBC bc, Context context,
				AbsListView gridView, List<AttachInfo> picList, List<AttachInfo> allPicList)
		{
			super(context, gridView, picList, R.drawable.photo_placeholder, R.id.read_avatar);
			owner = bc;
			allPics = allPicList;
			picItems = picList;
			context2 = context;
			// Replaces the inherited loader with a grid loader and sets up the inherited listener:
			// RGB_565 uses 2 bytes per pixel instead of 4, inSampleSize 1 decodes at full size,
			// and loads retry up to 3 times.
			imageLoader = new SyncGridViewLoader();
			BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
			bitmapOptions.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;
			bitmapOptions.inSampleSize = 1;
			imageLoadListener.setDecodeOptions(bitmapOptions);
			imageLoadListener.enabled = true;
			imageLoadListener.setMaxRetries(3);
			setUseImageView(true);
		}

		@Override
		public int getCount()
		{
			// A null list gives an empty grid.
			return picItems == null ? 0 : picItems.size();
		}

		@Override
		public Object getItem(int position)
		{
			return picItems.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return (long) position;
		}

		private void startImageActivity(String pathList, String index)
		{
			// The intent is built with the inherited context but started with context2, the one
			// passed to this adapter.
			Intent intent = new Intent(context, com.mibetra.baichuan.photo.MultiImageLookActivity.class);
			intent.putExtra(MultiImageLookActivity.picPathList, pathList);
			intent.putExtra(MultiImageLookActivity.currentIndex, index);
			context2.startActivity(intent);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			ImageView imageView2 = null;
			// New cells inflate the item layout once; recycled cells reuse the ImageView stored in
			// their tag.
			if (convertView == null)
			{
				convertView = LayoutInflater.from(context2).inflate(R.layout.work_inc_attach_pic_item, null);
				imageView2 = (ImageView) convertView.findViewById(R.id.attach_pic_image);
				convertView.setTag(imageView2);
			}
			else
			{
				imageView2 = (ImageView) convertView.getTag();
			}
			AttachInfo itemData = picItems.get(position);
			String url = itemData.ThumbnailPath;
			// The key is ThumbnailPath plus -tag, e.g. a/b.jpg gives a/b.jpg-tag, and it is also
			// set as the image view's tag.
			String imageKey = (new StringBuilder()).append(itemData.ThumbnailPath).append("-tag").toString();
			SyncImageLoader.DownLoadMessage downLoadMessage = new SyncImageLoader.DownLoadMessage(
					url, position, imageKey);
			imageView2.setTag(imageKey);
			displayImage(imageView2, imageLoadListener, downLoadMessage);
			imageView2.setOnClickListener(new ShownPicsClickListener(this, position));
			// This replaces the listener set just above, so a tap sends every path from allPics
			// with the tapped grid position as the index.
			imageView2.setOnClickListener(new AllPicsClickListener(this, position));
			return convertView;
		}

		static class ShownPicsClickListener implements View.OnClickListener
		{
			final AttachPicAdapter adapter;
			final int position;

			ShownPicsClickListener(AttachPicAdapter feedattatchviewcontrolerbc_attachpicadapter,
					int i)
			{
				super();
				this.adapter = feedattatchviewcontrolerbc_attachpicadapter;
				this.position = i;
			}

			@Override
			public void onClick(View v)
			{
				if (adapter.picItems != null)
				{
					// Joins the shown items' AttachPath values with commas, e.g. paths a, b, c and
					// position 1 send a,b,c and the string 1.
					StringBuffer pathList = new StringBuffer();
					for (AttachInfo item : adapter.picItems)
					{
						if (pathList.length() > 0)
							pathList.append(",");
						pathList.append(item.AttachPath);
					}
					AttachPicAdapter.launchImageActivity(adapter, pathList.toString(),
							(new StringBuilder()).append(position).append("").toString());
				}
			}
		}

		static class AllPicsClickListener implements View.OnClickListener
		{
			final AttachPicAdapter adapter;
			final int position;

			AllPicsClickListener(AttachPicAdapter feedattatchviewcontrolerbc_attachpicadapter,
					int i)
			{
				super();
				this.adapter = feedattatchviewcontrolerbc_attachpicadapter;
				this.position = i;
			}

			@Override
			public void onClick(View v)
			{
				// Checks picItems but iterates allPics. The grid shows the first nine in order, so
				// a grid position is also a valid index into the full list.
				if (adapter.picItems != null)
				{
					StringBuffer pathList = new StringBuffer();
					for (AttachInfo item : adapter.allPics)
					{
						if (pathList.length() > 0)
							pathList.append(",");
						pathList.append(item.AttachPath);
					}
					AttachPicAdapter.launchImageActivity(adapter, pathList.toString(),
							(new StringBuilder()).append(position).append("").toString());
				}
			}
		}
	}
}
