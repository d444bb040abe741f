/*
 * Shows every image file in a four-column grid, lets the user toggle images on and off, and hands
 * the chosen list back to the activity named in the intent. onCreate loads the image files, copies
 * in thumbnail data matched by image id, and builds the adapter. The adapter owns the selected
 * list and updates the count and total-size views after each change. A global layout listener sets
 * the thumbnail size once the grid has a width. The selection leaves through clickOK/saveClose,
 * which restart the source activity, or through close, which sets it as the result before
 * finishing.
 */
package com.mibetra.baichuan.files;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.draft.ImageObjectVO;
import com.mibetra.baichuan.qixin.draft.ThumbnailVO;
import com.mibetra.baichuan.qixin.message.adapter.SyncPhotoBaseAdapter;
import com.mibetra.baichuan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  所有图片预览
 */
public class FilePreviewAllImageActivity extends BasePhotoActivity {
  
  
  GridView imageGridView = null;
  FileAllPicGridViewAdpter adapter = null;
  
  
  private TextView mTxtDisplayInfo = null;
  private Button buttonDisplayInfo = null;
  private TextView txtCenter = null;  
  
  /**
   * Activity to return to, read from the "source_activity_key" extra. saveClose and the cancel
   * listener build their intents from it, so it must be set before either runs.
   */
  protected Class<?> actClass = null;
  
  
  /**
   * Pixel gap taken off each quarter of the grid width to get the thumbnail side.
   */
  int mImageThumbSpacing;
  public static final String CHOOSEDIMAGE_KEY = "CHOOSEDIMAGE_KEY";
  
  /**
   * Selection passed in under CHOOSEDIMAGE_KEY. When it is non-null, the adapter adopts this same
   * list, so later toggles change it directly.
   */
  ArrayList<FileInfo> hasChoosedList;
  List<FileInfo> listdatas ;
  
  @SuppressWarnings("unchecked")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    setContentView(R.layout.file_preview_alami);
    
    initGestureDetector();
    
    // Views must be found before initData, because the adapter constructor attaches its click
    // listener to imageGridView. initView then uses the adapter that initData created.
    findViewAndInitTitle();
    
    // The adapter is built only when an intent exists, and initView dereferences it
    // unconditionally.
    initData();
    
    initView();
    
    Intent intent = getIntent();
    if (intent != null) {
      // This is read after setup has finished, so actClass is null during initData and initView.
      // It is only used by later clicks.
      actClass = (Class<?>) intent.getSerializableExtra("source_activity_key");
    }
  }
  
  private void findViewAndInitTitle() {
	imageGridView = (GridView) findViewById(R.id.fileAllImage_gridview);
	mTxtDisplayInfo = (TextView) findViewById(R.id.txt_displayinfo);
    buttonDisplayInfo = (Button) findViewById(R.id.button_showOrgLic);
	
	initTitle();
  }
  
  protected void initTitle() {
	    View backView = findViewById(R.id.title_layout_left_image);
	    backView.setVisibility(View.VISIBLE);
	    TextView txtLeft = (TextView) findViewById(R.id.title_layout_left_text);
	    txtCenter = (TextView) findViewById(R.id.title_txt_center);
	    TextView txtRight = (TextView) findViewById(R.id.title_layout_right_text);

	    txtLeft.setText("");
	    txtLeft.setVisibility(View.GONE);
	    // Back goes through close, which returns the current selection as the activity result.
	    backView.setOnClickListener(new BackClickListener(this));
	    
		txtCenter.setText("图片");

	    txtRight.setText("取消");
	    // Cancel restarts actClass with FILEINFOTYPE 1 but no file list, so the toggles made here
	    // are not passed on.
	    txtRight.setOnClickListener(new CancelClickListener(this));
	  
  }
  
  @SuppressWarnings("unchecked")
  private void initData() {	  
    Intent intent = getIntent();
    if(intent != null){
    	readIntent(getIntent());
        mImageThumbSpacing = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
        // Unchecked cast. The value is null when the extra is absent, and setSelectedList ignores
        // null.
        hasChoosedList = (ArrayList<FileInfo>) intent.getSerializableExtra(CHOOSEDIMAGE_KEY);
        
	    ArrayList<ThumbnailVO> thumbnails = ImageObjectVO.loadThumbnail(this);
		ArrayList<FileInfo> imgfiles = FileUtil.getFilesByType(12);
		// Merges thumbnail data into the file list before the adapter receives it, so each grid
		// cell can pass it to setImage.
		ArrayList<FileInfo> filevos = setAThumbnailToFileInfoList(imgfiles, thumbnails);
	    
		adapter = new FileAllPicGridViewAdpter(this,this,imageGridView,filevos);
		
	    
    }
  }
  
  private void initView() {
    setAdapter(adapter);
    adapter.setSummaryViews(mTxtDisplayInfo, buttonDisplayInfo);
    adapter.setSelectedList(hasChoosedList);
    imageGridView.setAdapter(adapter);
    imageGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ThumbSizeLayoutListener(this));
  }
  
  
  
  /**
   * For each file, this scans the thumbnails in order and copies data from the first one whose
   * imageId equals the file's. A file with no match keeps its current thumbnail_data. The work is
   * files times thumbnails, and it returns the same list it was given, modified in place.
   */
  private ArrayList<FileInfo> setAThumbnailToFileInfoList(ArrayList<FileInfo> infos,ArrayList<ThumbnailVO> thumbnails) {
	  for (FileInfo fileInfo : infos) {
		  Iterator<ThumbnailVO> iterator = thumbnails.iterator();
		  while (iterator.hasNext()) {
			ThumbnailVO thumbnailVO = iterator.next();
			if(thumbnailVO.imageId.equals(fileInfo.imageId)){
				fileInfo.thumbnail_data = thumbnailVO.data;
				break;
			}
			
		  }
	  }
	  
	  return infos;
  }
  
  
  
  
  
  public void clickOK(View v){
	  // Only a selection that exists and is empty is refused with a toast. Anything else goes on
	  // to saveClose.
	  if (adapter!=null && adapter.getSelectedList()!=null && adapter.getSelectedList().isEmpty()) {
		  ToastUtils.show("请选择一张图片!");
	  }else {
		saveClose();  
	  }
	  
  }
  
  
  public void saveClose()
  {
	// CLEAR_TOP with SINGLE_TOP brings an existing actClass instance on the back stack to the
	// front and closes the activities above it, delivering the intent to that instance.
	// FILEINFOTYPE 1 and the selected list ride along.
	Intent intent = new Intent(this,actClass);
	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	intent.putExtra(FileMainActivity.FILEINFOTYPE, 1);
	intent.putExtra(FileBrowserActivity.FILEINFOKEY, adapter.getSelectedList());
	startActivity(intent);
  }
  
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
	if(keyCode== KeyEvent.KEYCODE_BACK)
	{
		// close sets the result and finishes, and the key event is still passed on to super
		// afterwards.
		close();
	}
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void close() {
	if(adapter != null){
	  Intent intent = new Intent();
	  intent.putExtra(FileBrowserActivity.FILEINFOKEY, adapter.getSelectedList());
	  // Result code 9 carries the selected list. With no adapter, the activity finishes without
	  // setting a result.
	  setResult(9, intent);
	}
    finish();
  }
  
  @Override
  protected void onPause() {
    super.onPause();
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    
    if (adapter != null) {
		// Stops the adapter's image loading so it does not continue after the grid is gone.
		adapter.stopLoading();
	}
  }
  
  static class BackClickListener implements View.OnClickListener {
    final FilePreviewAllImageActivity activity;

    BackClickListener(FilePreviewAllImageActivity activity2) {
      activity = activity2;
    }

    public void onClick(View view) {
      activity.close();
    }
  }

  static class CancelClickListener implements View.OnClickListener {
    final FilePreviewAllImageActivity activity;

    CancelClickListener(FilePreviewAllImageActivity activity2) {
      activity = activity2;
    }

    public void onClick(View view) {
      Intent intent = new Intent(activity, activity.actClass);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra(FileMainActivity.FILEINFOTYPE, 1);
      activity.startActivity(intent);
    }
  }

  static class ThumbSizeLayoutListener implements
      ViewTreeObserver.OnGlobalLayoutListener {
    final FilePreviewAllImageActivity activity;

    ThumbSizeLayoutListener(FilePreviewAllImageActivity activity2) {
      activity = activity2;
    }

    public void onGlobalLayout() {
      // This runs on every layout pass and does nothing while the grid is empty. For a 400 px grid
      // with spacing 8, the side is 400/4 - 8 = 92 px. setThumbSize ignores an unchanged value, so
      // repeated layouts do not refresh again.
      if (activity.adapter.getCount() > 0) {
        int i = activity.imageGridView.getWidth() / 4
            - activity.mImageThumbSpacing;
        activity.adapter.setThumbSize(i);
      }
    }
  }

  /**
   * Grid adapter that keeps the selection, binds the check marks, and writes the count and size
   * summary into views supplied by the activity.
   */
  public static class FileAllPicGridViewAdpter extends
      SyncPhotoBaseAdapter {

    /**
     * Starts as an empty list, but setSelectedList can replace it with the caller's own list.
     */
    ArrayList<FileInfo> selectedList;
    private FrameLayout.LayoutParams itemLayoutParams;
    final FilePreviewAllImageActivity activity;
    private Button confirmButton;
    private TextView sizeText;
    private int thumbSize;

    public FileAllPicGridViewAdpter(
        FilePreviewAllImageActivity previewActivity, Context context,
        AbsListView listView, ArrayList list) {
      super(context, listView, list);
      selectedList = new ArrayList<FileInfo>();
      sizeText = null;
      confirmButton = null;
      activity = previewActivity;
      listView
          .setOnItemClickListener(new GridItemClickListener(
              this, previewActivity));
    }

    /**
     * Adds up Size over the list. An empty list gives 0.
     */
    final long computeTotalSize(ArrayList<FileInfo> list) {
      long l = 0L;
      for (Iterator<FileInfo> iterator = list.iterator(); iterator.hasNext();) {
        FileInfo info = iterator.next();
        l += info.Size;
      }

      return l;
    }

    public ArrayList<FileInfo> getSelectedList() {
      return selectedList;
    }

    public void setSelectedList(ArrayList<FileInfo> list) {
      // A null list leaves the current selection as it is. Otherwise the caller's list is adopted
      // as is, and the summary is recomputed from it.
      if (list != null) {
        selectedList = list;
        long l = computeTotalSize(list);
        updateSummary(l);
      }
    }

    public void updateSummary(long l) {
      // Does nothing until setSummaryViews has been called. initView calls that before
      // setSelectedList so the first summary shows. With three items selected, the button text
      // ends in "(3)".
      if (sizeText != null && confirmButton != null) {
        if (selectedList.isEmpty()) {
          confirmButton.setText("\u786E\u5B9A");
          sizeText.setText("\u5171" + "0.00K");
        } else {
          confirmButton
              .setText((new StringBuilder())
                  .append("\u786E\u5B9A(")
                  .append(selectedList.size()).append(")")
                  .toString());
          sizeText.setText((new StringBuilder())
              .append("\u5171")
              .append(FileUtil.formatSize(l)).toString());
        }
      }
    }

    public void setSummaryViews(TextView textView, Button button) {
      sizeText = textView;
      confirmButton = button;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
      Holder holder;
      if (view == null) {
        holder = new Holder(
            this);
        view = LayoutInflater.from(context).inflate(
            R.layout.file_preview_all_image_grid_item, null);
        holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        holder.checkMark = (ImageView) view.findViewById(R.id.check_mark);
        view.setTag(holder);
      } else {
        holder = (Holder) view
            .getTag();
      }
      FileInfo info = (FileInfo) getItem(i);
      ViewGroup.LayoutParams params = holder.thumbnail
          .getLayoutParams();
      // Views may be recycled, so the shared size params are applied only when the height differs
      // and a size has been computed.
      if (params.height != thumbSize && itemLayoutParams != null) {
        holder.thumbnail.setLayoutParams(itemLayoutParams);
        holder.checkMark.setLayoutParams(itemLayoutParams);
      }
      // This both checks whether the item is selected and swaps the grid's own FileInfo into the
      // selection.
      if (replaceSelected(info))
        holder.checkMark.setVisibility(0);
      else
        holder.checkMark.setVisibility(8);
      // Wraps the file for the base class's setImage. The file size is stored in count as a
      // decimal string.
      ImageObjectVO vo = new ImageObjectVO();
      vo.position = i;
      vo.id = info.imageId;
      vo.display_name = info.Name;
      vo.data = info.Path;
      vo.count = (new StringBuilder()).append(info.Size)
          .toString();
      vo.thumbnail_data = info.thumbnail_data;
      setImage(vo, holder.thumbnail, vo.data);
      return view;
    }

    /**
     * Matches by path, ignoring case. Each matching selected entry is replaced with this grid's
     * object, so the list holds the same instances that getItemAtPosition returns to the click
     * listener.
     */
    private boolean replaceSelected(FileInfo info) {
      boolean flag = false;
      for (Iterator<FileInfo> iterator = selectedList.iterator(); iterator.hasNext();) {
        FileInfo selected = iterator.next();
        if (info != null && selected.Path != null
            && selected.Path.equalsIgnoreCase(info.Path)) {
          int i = selectedList.indexOf(selected);
          selectedList.set(i, info);
          flag = true;
        }
      }

      return flag;
    }

    public void setThumbSize(int i) {
      if (thumbSize != i) {
        thumbSize = i;
        if (itemLayoutParams == null)
          itemLayoutParams = new FrameLayout.LayoutParams(
              -1, thumbSize);
        notifyDataSetChanged();
      }
    }

    static class GridItemClickListener implements
        AdapterView.OnItemClickListener {
      final FileAllPicGridViewAdpter adapter;
      final FilePreviewAllImageActivity activity;

      GridItemClickListener(
          FileAllPicGridViewAdpter gridAdapter,
          FilePreviewAllImageActivity previewActivity) {
        adapter = gridAdapter;
        activity = previewActivity;
      }

      public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The checks run in order, and the first one that fails shows its toast and stops. Only
        // the count limit depends on whether this is an add. The size, existence and content
        // checks apply to removals as well.
        FileInfo fileinfo = (FileInfo) adapterview.getItemAtPosition(i);
        boolean flag = false;
        if (!adapter.selectedList.contains(fileinfo))
          flag = true;
        // flag is true when the item is not yet selected. Adding is refused once the selection
        // already holds fileCount items.
        if (flag && adapter.selectedList.size() >= FileMainActivity.fileCount)
          ToastUtils.showFileCountLimit();
        else if (fileinfo.Size >= FileMainActivity.fileSize) {
          ToastUtils.showFileSizeLimit();
        } else if (!FileUtil.fileExists(fileinfo.Path))
          ToastUtils.showFileNotFound();
        else if (!FileUtil.hasContent(fileinfo.Path))
          ToastUtils.showFileEmpty();
        else {
          // The check mark on the clicked cell is updated directly, without refreshing the whole
          // grid.
          Holder holder = (Holder) view
              .getTag();
          if (flag) {
            adapter.selectedList.add(fileinfo);
            holder.checkMark.setVisibility(0);
          } else {
            adapter.selectedList.remove(fileinfo);
            holder.checkMark.setVisibility(8);
          }
          // The total is recomputed from the whole selection rather than adjusted by one file.
          long l1 = adapter.computeTotalSize(adapter.selectedList);
          adapter.updateSummary(l1);
        }
      }
    }

    public static class Holder {

      final FileAllPicGridViewAdpter adapter;

      public ImageView checkMark;
      public ImageView thumbnail;

      public Holder(
          FileAllPicGridViewAdpter owner) {
        adapter = owner;
      }
    }
  }
}
