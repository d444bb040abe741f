/*
 * Shows the device's images in a grid and lets the user pick up to nine, take a photo, preview and
 * send. On first creation it resets the shared ImageUtils and scans media on a worker thread. When
 * the handler receives SCAN_OK on the main thread, it builds the adapter and album spinner. After
 * recreation it reuses what ImageUtils holds and reopens the saved album. Album changes replace
 * mImageBeans, which the adapter reads directly, and updateViews redraws the selection counts;
 * ImageUtils is reset when the page finishes.
 */
package com.mibetra.baichuan.qixin.message.image;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.message.image.ImageUtils.ImagesSet;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.mibetra.baichuan.utils.IOUtils;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 图片选择网格页面，可启动{@link ImagePagerActivity}预览图片
 */
public class ImageGridActivity extends BaseActivity {
	
	/**
	 * Bundle keys for the pending camera file path and the album shown in the spinner, so both
	 * survive recreation.
	 */
	private static final String KEY_PHOTO_PATH = "key_photo_path";
	private static final String KEY_IMAGE_ALBUM = "key_image_album";

	protected Toolbar mToolbar;
	/**
	 * Selection cap checked by ImageAdapter's checkbox handler and shown as the denominator in the
	 * send label.
	 */
	static final int MAX_NUM_OF_IMAGES_SELECTED = 9;
	private TextView mSendTextView;

	ImageAdapter	mImageAdapter	= null;
	/**
	 * Current grid contents. ImageAdapter reads this field on every call, so reassigning it and
	 * notifying the adapter switches albums.
	 */
	List<ImageBean> mImageBeans	= null;
	ImageUtils mImageUtils = ImageUtils.getInstance();

	CustomSpinner mSpinner;

	private TextView mPreviewButton;

	
	private GridView mGridView;
	/**
	 * Target file of the capture in progress. It is saved in the instance state because this
	 * activity can be recreated while the camera app is in front.
	 */
	String mPhotoPath;
	private final static int ACTIVITY_REQ_CODE_Capture = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_image_grid);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		ActionBarHelper.setupToolbar(this, mToolbar, getString(R.string.image_album_title));
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_normal);
		mGridView = (GridView)findViewById(R.id.image_grid_view);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(mImageBeans.get(position).getType()==ImageBeanType.CAMERA){
					// Here kk is the 1-24 hour field, so names take a date_time.jpg form inside
					// the camera directory, and EXTRA_OUTPUT makes the camera write the photo to
					// that path.
					String fileName = DateFormat.format("yyyyMMdd_kkmmss",
							Calendar.getInstance(Locale.CHINA))+".jpg";
					mPhotoPath = IOUtils.getInstance().getCameraDirPath()+fileName;
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mPhotoPath)));
					intent.putExtra("android.intent.extra.screenOrientation", -1);
					startActivityForResult(intent, ACTIVITY_REQ_CODE_Capture);
				}else{
                    Bundle bundle = new Bundle();
                    int posX;
                    // In the all-images list the pager index is one less than the grid position,
                    // skipping a leading grid entry that the pager's set lacks. Album lists map
                    // one to one.
                    if(mSpinner.getText().equals( getString(R.string.all_images))){
                        posX = position - 1;
                    }else {
                        posX = position;
                    }
                    bundle.putInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", posX);
                    bundle.putString("com.nostra13.example.universalimageloader.IMAGE_ALBUM", mSpinner.getText().toString());
					startImagePagerActivity(ImagesSet.ALBUM, bundle);
				}
			}
		});
		
		mPreviewButton = (TextView) findViewById(R.id.preview_button);
		mPreviewButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The preview opens only when something is selected, and the pager then shows the
				// SELECTED set.
				if(mImageUtils.getSelectedCount() != 0) {
					startImagePagerActivity(ImagesSet.SELECTED,null);
				}
			}
			
		});
		mSpinner = (CustomSpinner)findViewById(R.id.image_grid_title_spinner);
		
		mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The album name comes from the chosen row's label, so the all-images entry is
				// recognised by comparing it with the all_images string.
				String albumName = ((TextView)view.findViewById(R.id.image_spinner_bucket_name)).getText().toString();
				mSpinner.setText(albumName);
				if(albumName.equals( getString(R.string.all_images))){
					mImageBeans = mImageUtils.getAllImages();
				}else{
					mImageBeans = mImageUtils.getImagesInAlbum(ImageGridActivity.this, albumName);
				}
				mImageAdapter.notifyDataSetChanged();

			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// After recreation the scan is skipped and ImageUtils's current data is used.
		// initAdapterAndSpinner must run first because it creates the adapter notified below.
		if(savedInstanceState!=null){
			final String albumName = savedInstanceState.getString(KEY_IMAGE_ALBUM);
			initAdapterAndSpinner();
			if(albumName.equals( getString(R.string.all_images))){
				mImageBeans = mImageUtils.getAllImages();
			}else{
				mImageBeans = mImageUtils.getImagesInAlbum(ImageGridActivity.this, albumName);
			}
			mImageAdapter.notifyDataSetChanged();
			mSpinner.setCurrentItem(albumName);
		}
		else{
			getImages();
		}


    }



	@SuppressLint("NewApi")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem send = menu.add(0, 0, 1, R.string.send);
		MenuItemCompat.setActionView(send, R.layout.send_counter_menu);
		MenuItemCompat.setShowAsAction(send, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
		// The send counter view exists only once the menu is built, which is why updateViews
		// checks mSendTextView for null.
		mSendTextView = (TextView) MenuItemCompat.getActionView(send).findViewById(
                R.id.menu_send_textview);
		mSendTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mImageUtils.sendSelectedImages(ImageGridActivity.this);
			}
		});
		return super.onCreateOptionsMenu(menu);
	}


	final void initAdapterAndSpinner(){
		// Creating the adapter also sets mImageBeans to all images, so the grid starts on that
		// list.
		mImageAdapter = new ImageAdapter(ImageGridActivity.this,ImageGridActivity.this,mGridView, mImageUtils.getAllImages());
		mGridView.setAdapter(mImageAdapter);
		
		// With no albums found, the spinner is disabled and gets no data.
		if(mImageUtils.getBucketMap().size() == 0){
			mSpinner.setEnabled(false);
		}else{
			mSpinner.setEnabled(true);
			mSpinner.setData( mImageUtils.getBucketMap());
		}
	}
	
    @Override
    protected void onResume() {
    	super.onResume();
    	// Refreshes the counts and checkboxes after returning from the pager, where the selection
    	// may have changed.
    	updateViews();
		if(mImageAdapter!=null){
			mImageAdapter.notifyDataSetChanged();
		}
    }
    
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mPhotoPath = savedInstanceState.getString(KEY_PHOTO_PATH);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KEY_PHOTO_PATH, mPhotoPath);
		outState.putString(KEY_IMAGE_ALBUM, mSpinner.getText().toString());
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==ACTIVITY_REQ_CODE_Capture && resultCode==RESULT_OK){
			// A captured photo replaces any earlier selection. It becomes the only selected image,
			// and the pager opens on the CAPTURED set.
			ImageBean newBean = ImageUtils.createImageBean(this, mPhotoPath);
			mImageUtils.clearSelected();
			mImageUtils.setImageSelected(newBean, true);
			startImagePagerActivity(ImagesSet.CAPTURED, null);
		}
		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Resets the shared ImageUtils state when leaving, both here and in finish, so the next
		// opening of the picker does not inherit this page's data.
		mImageUtils.reset();
	}
    @Override
    public void finish() {
    	super.finish();
        mImageUtils.reset();
    }


    private static final int SCAN_OK = 1;
	private static final int ID_SEND = 0;

	/**
	 * 启动{@link ImagePagerActivity}，传递图片集合类型与bundle
	 */
	final void startImagePagerActivity(ImagesSet which, Bundle bundle){
        Intent intent = new Intent(ImageGridActivity.this, ImagePagerActivity.class);
        // The bundle extra is null for the SELECTED and CAPTURED sets. Only the album path passes
        // a position and an album name.
        intent.putExtra("com.mibetra.fs.ui.message.IMAGES", which);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_BUNDLE", bundle);
        startActivity(intent);
	}
	
	ProgressDialog	mProgressDialog;

	/**
	 * 在子线程中扫描手机中的图片，完成后通过handler通知
	 */
	private void getImages() {
		// 判断是否有SD卡
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// Without mounted external storage no scan runs, and the adapter is built from
			// whatever ImageUtils currently holds.
			initAdapterAndSpinner();
			Toast.makeText(this, "无法检测到手机存储卡，请检查存储卡是否插好或损坏", Toast.LENGTH_SHORT).show();
			return;
		}
		mImageUtils.reset();
		// 显示进度条
		mProgressDialog = ProgressDialog.show(this, null, "正在加载...");

		new Thread(new Runnable() {
			@Override
			public void run() {
				// Runs off the main thread. Its results reach the UI only after SCAN_OK is handled
				// by mHandler.
				mImageUtils.loadImages(getApplicationContext());
				mHandler.sendEmptyMessage(SCAN_OK);
			}
		}).start();
	}
	
	void updateViews() {
		final int selectedCount = mImageUtils.getSelectedCount();
        // Example: with 3 selected, the preview label reads the preview text plus "(3)" and the
        // send label the send text plus "(3/9)". At 0, both are disabled and show their plain
        // labels.
        mPreviewButton.setEnabled(selectedCount > 0);

        if(mSendTextView!=null){
            mSendTextView.setEnabled(selectedCount>0);
        }

        if(selectedCount > 0){
            mPreviewButton.setText(getString(R.string.preview)+"("+selectedCount+")");
            if(mSendTextView!=null) {
                mSendTextView.setText(getString(R.string.send) + "(" + selectedCount + "/" + MAX_NUM_OF_IMAGES_SELECTED + ")");
            }
        }else{
            mPreviewButton.setText(getString(R.string.preview));
            if(mSendTextView!=null){
                mSendTextView.setText(getString(R.string.send));
            }
        }
	}
	
	/**
	 * 扫描手机的图片结束后，在主线程中更新界面
	 */
	Handler	mHandler	= new Handler(){
							@Override
							public void handleMessage(Message msg) {
								super.handleMessage(msg);
								switch (msg.what) {
									case SCAN_OK:
										// Runs on the main thread because this no-argument Handler
										// is created with the activity. The dialog is checked
										// because it may be missing or already closed.
										if (mProgressDialog != null && mProgressDialog.isShowing()) {
											mProgressDialog.dismiss();
										}
										initAdapterAndSpinner();
										break;

									default:
										break;
								}
							}
						};
}
