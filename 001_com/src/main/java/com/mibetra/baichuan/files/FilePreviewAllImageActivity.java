package com.mibetra.baichuan.files;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.draft.ImageObjectVO;
import com.mibetra.baichuan.qixin.draft.ThumbnailVO;
import com.mibetra.baichuan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  所有图片预览
 */
public class FilePreviewAllImageActivity extends BasePhotoActivity {
  
  
  /**
   * Grid of every image file. Tapping a cell toggles its selection through the adapter's item
   * click listener.
   */
  GridView imageGridView = null;
  FilePreviewAllImageActivity$FileAllPicGridViewAdpter adapter = null;
  
  
  private TextView mTxtDisplayInfo = null;
  private Button buttonDisplayInfo = null;
  private TextView txtCenter = null;  
  
  protected Class<?> actClass = null;
  
  
  int mImageThumbSpacing;
  public static final String CHOOSEDIMAGE_KEY = "CHOOSEDIMAGE_KEY";
  
  /**
   * Selection passed in under CHOOSEDIMAGE_KEY. When present, the adapter adopts this same list
   * object as its selection.
   */
  ArrayList<FileInfo> hasChoosedList;
  List<FileInfo> listdatas ;
  
  @SuppressWarnings("unchecked")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    setContentView(R.layout.file_preview_alami);
    
    initGestureDetector();
    
    findViewAndInitTitle();
    
    // Must come after findViewAndInitTitle, because the adapter built here registers its item
    // click listener on imageGridView. initView then needs this adapter.
    initData();
    
    initView();
    
    Intent intent = getIntent();
    if (intent != null) {
      // Activity that saveClose and the title's cancel button send the user back to.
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
	    backView.setOnClickListener(new FilePreviewAllImageActivity$1(this));
	    
		txtCenter.setText("图片");

	    txtRight.setText("取消");
	    txtRight.setOnClickListener(new FilePreviewAllImageActivity$2(this));
	  
  }
  
  @SuppressWarnings("unchecked")
  private void initData() {	  
    Intent intent = getIntent();
    if(intent != null){
    	readIntent(getIntent());
        // Subtracted from each column's width when the grid is laid out.
        mImageThumbSpacing = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
        hasChoosedList = (ArrayList<FileInfo>) intent.getSerializableExtra(CHOOSEDIMAGE_KEY);
        
	    ArrayList<ThumbnailVO> thumbnails = ImageObjectVO.loadThumbnail(this);
		ArrayList<FileInfo> imgfiles = FileUtil.getFilesByType(12);
		ArrayList<FileInfo> filevos = setAThumbnailToFileInfoList(imgfiles, thumbnails);
	    
		adapter = new FilePreviewAllImageActivity$FileAllPicGridViewAdpter(this,this,imageGridView,filevos);
		
	    
    }
  }
  
  private void initView() {
    setAdapter(adapter);
    adapter.setSummaryViews(mTxtDisplayInfo, buttonDisplayInfo);
    adapter.setSelectedList(hasChoosedList);
    imageGridView.setAdapter(adapter);
    imageGridView.getViewTreeObserver().addOnGlobalLayoutListener(new FilePreviewAllImageActivity$3(this));
  }
  
  
  
  /**
   * For each file, copies the data of the first thumbnail whose imageId equals the file's imageId.
   * Files with no match keep their existing thumbnail_data. The same list is changed in place and
   * returned. The cost is files times thumbnails comparisons.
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
	  // The toast appears only when a selection list exists and is empty. Every other case goes on
	  // to saveClose.
	  if (adapter!=null && adapter.getSelectedList()!=null && adapter.getSelectedList().isEmpty()) {
		  ToastUtils.show("请选择一张图片!");
	  }else {
		saveClose();  
	  }
	  
  }
  
  
  public void saveClose()
  {
	// With CLEAR_TOP plus SINGLE_TOP, activities above an existing actClass instance are finished,
	// and that instance receives this intent in onNewIntent instead of being recreated.
	Intent intent = new Intent(this,actClass);
	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	// The cancel button sends the same FILEINFOTYPE value, but without the selection.
	intent.putExtra(FileMainActivity.FILEINFOTYPE, 1);
	intent.putExtra(FileBrowserActivity.FILEINFOKEY, adapter.getSelectedList());
	startActivity(intent);
  }
  
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Back sets the result and finishes through close, then still passes the key on to super.
	if(keyCode== KeyEvent.KEYCODE_BACK)
	{
		close();
	}
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void close() {
	// Result 9 carries the selection only when the adapter exists. The activity finishes either
	// way.
	if(adapter != null){
	  Intent intent = new Intent();
	  intent.putExtra(FileBrowserActivity.FILEINFOKEY, adapter.getSelectedList());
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
		adapter.stopLoading();
	}
  }
  
}
