package com.mibetra.baichuan.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.audio.amr.AmrPlayer;
import com.mibetra.baichuan.office.AttachAdapter;
import com.mibetra.baichuan.qixin.beans.AttachInfo;
import com.mibetra.baichuan.qixin.beans.RichtextInfo;
import com.mibetra.baichuan.utils.FileStorageUtils;
import com.mibetra.baichuan.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds attachment rows (picture grid, one voice clip, files, rich text) into a LinearLayout and
 * owns the single AmrPlayer used for voice playback.
 */
public class FeedAttatchViewContrlerBC
{
	Context context;
	/**
	 * Only one player is kept: playVoice replaces it and stopPlayer stops it.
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

		// Clears earlier rows so that refilling the same container does not duplicate items. The
		// order of the calls below sets the on-screen order.
		viewGroup.removeAllViews();
		// 处理图片
		addPicGrid(viewGroup, imageList);
		// Voice and file rows get this selector here. The other fill methods pass 0 so the layouts
		// keep their own background.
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
		// Files and rich text collapse into one summary row each instead of one row per item.
		addAttachSummary(viewGroup, fileList);
		addRichtextSummary(viewGroup, richtextList);
	}

	/*** 处理语音附件
	 * @param viewGroup
	 * @param mp3List
	 */
	public void addVoiceItem(LinearLayout viewGroup, List<AttachInfo> mp3List, int bgResId)
	{
		// A null or empty list adds nothing. Only the first clip is shown and any further entries
		// are ignored.
		if (mp3List != null && mp3List.size() > 0)
		{
			final AttachInfo info = mp3List.get(0);
			LayoutInflater inflater = LayoutInflater.from(context);
			inflater.inflate(R.layout.feed_attachment_mp3_item, viewGroup);
			// Inflating with a root attaches the row to the group and returns the group, so the
			// new row is its last child.
			View view = viewGroup.getChildAt(viewGroup.getChildCount() - 1);
			TextView txtSize = (TextView) view.findViewById(R.id.txtSecond);
			final ImageView imgState = (ImageView) view.findViewById(R.id.imgVoice);
			// The value is followed by a double quote mark, e.g. 12 shows as 12".
			txtSize.setText(info.AttachSize + "\"");

			// Longer clips get a wider bubble; see computeWidth.
			FeedAttatchViewContrlerBC.setWidthByCount(view.findViewById(R.id.layoutVoice), info.AttachSize);

			if (bgResId != 0)
				view.findViewById(R.id.layoutVoice).setBackgroundResource(bgResId);

			// A tap first downloads the clip, then plays it from the task listener.
			view.findViewById(R.id.layoutVoice).setOnClickListener(new FeedAttatchViewContrlerBC$1(this, info, imgState));
		}
	}

	/**
	 * One clickable row per rich text item. Each row opens its own page.
	 */
	public void addRichtextItems(LinearLayout viewGroup, List<RichtextInfo> richtextList)
	{
		if (richtextList != null && richtextList.size() > 0)
		{
			for (final RichtextInfo info : richtextList)
			{
				View view = addItemView(viewGroup, R.layout.feed_attatchment_richtext_item, info.Title,
						R.drawable.attach_icon_richtext);
				view.setOnClickListener(new FeedAttatchViewContrlerBC$2(this, info));

			}

		}
	}

	public void addRichtextSummary(LinearLayout viewGroup, List<RichtextInfo> richtextList)
	{
		if (richtextList != null && richtextList.size() > 0)
		{
			// A single item shows its title and opens on tap. Several items show only a count and
			// get no click listener.
			if (richtextList.size() == 1)
			{
				final RichtextInfo info = richtextList.get(0);
				View view = addItemView(viewGroup, R.layout.feed_attatchment_richtext_item, "\u56fe\u6587\uff1a" + info.Title,
						R.drawable.attach_icon_richtext);
				view.setOnClickListener(new FeedAttatchViewContrlerBC$3(this, info));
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

			// One attachment shows its name and several show a count. The tap handler picks a
			// dialog or a direct open by list size.
			View view = addItemView(viewGroup, R.layout.feed_attatchment_richtext_item,
					"\u9644\u4ef6\uff1a" + (attachList.size() == 1 ? attachList.get(0).AttachName : attachList.size() + "\u4e2a"),
					R.drawable.attach_icon_other);
			view.setOnClickListener(new FeedAttatchViewContrlerBC$4(this, attachList));

		}
	}

	/*** 处理文件
	 * @param viewGroup
	 * @param fileList
	 */
	void addFileItems(LinearLayout viewGroup, final List<AttachInfo> fileList, int bgResId)
	{
		// One row per file, with an icon chosen from the file name and a formatted size. The row
		// tag holds the AttachInfo.
		if (fileList != null && fileList.size() > 0)
		{
			for (final AttachInfo info : fileList)
			{
				View view = addItemView(viewGroup, R.layout.feed_attachment_file_item_2, info.AttachName,
						AttachAdapter.getFileIconResId(info.AttachName));
				TextView txtFilesSize = (TextView) view.findViewById(R.id.txtFilesSizes);
				txtFilesSize.setText(FileStorageUtils.formatSize(info.AttachSize));
				view.setTag(info);

				if (bgResId != 0)
					view.setBackgroundResource(R.drawable.feed_attachment_item_bg_selector);

				view.setOnClickListener(new FeedAttatchViewContrlerBC$5(this, info));

			}
		}
	}

	/*** 增加图片会九宫格附件
	 * @param viewGroup
	 * @param picList
	 */
	public void addPicGrid(LinearLayout viewGroup, final List<AttachInfo> picList)
	{

		// The grid shows at most nine thumbnails. The total label appears only above nine, e.g. 12
		// pictures show 9 cells plus a total of 12.
		if (picList != null && picList.size() > 0)
		{
			LayoutInflater inflater = LayoutInflater.from(context);
			inflater.inflate(R.layout.feed_attachment_pic_grid, viewGroup);
			View view = viewGroup.getChildAt(viewGroup.getChildCount() - 1);

			GridView gridView = (GridView) view.findViewById(R.id.gridSketch);
			TextView txtCount = (TextView) view.findViewById(R.id.txtCount);

			if (picList.size() > 9)
			{
				txtCount.setText("\u5171" + picList.size() + "\u5f20 >");
				txtCount.setVisibility(View.VISIBLE);
			}
			else
			{
				txtCount.setVisibility(View.GONE);
			}

			List<AttachInfo> showList = new ArrayList<AttachInfo>();
			for (int i = 0; i < picList.size() && i < 9; i++)
			{
				showList.add(picList.get(i));
			}
			// The adapter gets the nine shown items and the full list, so a tap can open every
			// picture.
			FeedAttatchViewContrlerBC$AttachPicAdapter picAdapter = new FeedAttatchViewContrlerBC$AttachPicAdapter(this,
					viewGroup.getContext(), gridView, showList, picList);

			gridView.setAdapter(picAdapter);
			// Clicks are handled by listeners on each cell, not by the grid.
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
		// The layout must contain imgIcon and txtTitle. An iconResId of -1 keeps the icon from the
		// layout.
		View itemView = viewGroup.getChildAt(viewGroup.getChildCount() - 1);

		ImageView imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
		TextView txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);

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

		// The view must already have layout params, e.g. from its parent, or lp is null.
		ViewGroup.LayoutParams lp = viewForSetWidth.getLayoutParams();
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// These statics are refreshed on every call, and computeWidth reads them. computeWidth is
		// only meaningful after this has run.
		minWidth = viewForSetWidth.getContext().getResources().getDimensionPixelSize(R.dimen.voice_background_width);
		// The step is 2 dp in pixels, e.g. 6 px at density 3.0.
		stepWidth = (int) (viewForSetWidth.getContext().getResources().getDisplayMetrics().density * 2);
		lp.width = computeWidth(length);
		viewForSetWidth.setLayoutParams(lp);
	}

	static int minWidth;
	static int stepWidth;

	/**
	 * width = minWidth + n * stepWidth. Below 10, n comes from StringUtils.toInt of the length;
	 * for 10–20, 20–30, 30–40 and 40–50, n comes from 12, 14, 16 and 18; at 50 and above it comes
	 * from 20, minus 3 px. A shared boundary such as 20 falls in the lower band because the first
	 * matching branch wins.
	 */
	static int computeWidth(int length)
	{
		int width = 0;
		if (length < 10)
		{
			int charCount = (int) (StringUtils.toInt(length));
			width = minWidth + charCount * stepWidth;
		}
		else if (length >= 10 && length <= 20)
		{
			int charCount = (int) (StringUtils.toInt(12));
			width = minWidth + charCount * stepWidth;
		}
		else if (length >= 20 && length <= 30)
		{
			int charCount = (int) (StringUtils.toInt(14));
			width = minWidth + charCount * stepWidth;
		}
		else if (length >= 30 && length <= 40)
		{
			int charCount = (int) (StringUtils.toInt(16));
			width = minWidth + charCount * stepWidth;
		}
		else if (length >= 40 && length <= 50)
		{
			int charCount = (int) (StringUtils.toInt(18));
			width = minWidth + charCount * stepWidth;
		}
		else if (length >= 50)
		{
			int charCount = (int) (StringUtils.toInt(20));
			width = minWidth + charCount * stepWidth - 3;
		}

		return width;
	}

	/**
	 * Returns true only when a clip was playing and has been stopped.
	 */
	public boolean stopPlayer()
	{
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
		// A tap while a clip plays only stops it and starts nothing new, so taps toggle playback.
		if(!stopPlayer())
		{
		// 播放
		player = new AmrPlayer(path);
		// Listener callbacks post their UI work to the icon view.
		player.setListener(new FeedAttatchViewContrlerBC$6(this, icon));

		player.play();
		}
	}

}
