/*
 * Shows a swipeable full-screen viewer for a list of images that the caller passes through intent
 * extras. The list can arrive as a comma-separated string of network entries, as a list of local
 * paths, or as a serialized list of picture objects; the picture-object list also enables deleting
 * images and is returned as the activity result. Each page the adapter creates calls
 * downloadImage. That method looks for an HD bitmap, then a thumbnail bitmap, in an in-memory map
 * and in the disk cache. If neither is found, it decodes the local file or asks MsgDataController
 * to download it. Cached bitmaps are keyed by a path plus a "_fs" or "_Hd" suffix, and the same
 * keys are used by the view-original button and by long-press saving, which also reads currIndex
 * from the page listener.
 */
package com.mibetra.baichuan.photo;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.adapter.SyncImageLoader;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.draft.ImageObjectVO;
import com.mibetra.baichuan.qixin.message.views.CustomContextMenu;
import com.mibetra.baichuan.qixin.message.views.HackyViewPager;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;
import com.mibetra.baichuan.utils.PhotoUtils;
import com.mibetra.baichuan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 多张图片查看 当前支持本地查看、网络查看
 */
public class MultiImageLookActivity extends BaseActivity {
	/**
	 * Intent extra keys. Callers must put their values under exactly these strings. These fields
	 * are static but not final.
	 */
	public static String picPathList = "picPathList";
	public static String can2Original = "can2Original";
	public static String feedID = "feedID";
	public static String currentIndex = "currentIndex";
	public static String fsnotification = "fsnotification";
	public static String localImagePathList = "lcoalimagepathlist";
	private RelativeLayout layout;
	/**
	 * One entry per page. The adapter's getCount reads this array, so whenever it is replaced the
	 * adapter must be set again for the pager to see the new count.
	 */
	String[] picPartNames = null;
	private String indString = null;
	/**
	 * When this is "1", a page with no cached bitmap is neither decoded nor downloaded. initData
	 * can overwrite it with null.
	 */
	private String isFsnotification = "0";
	Context context;
	HackyViewPager hackyViewPager;
	boolean canViewOriginal;
	int feedIdValue;
	/**
	 * Zero-based index of the shown page. It is written only by onPageSelected, so it stays 0
	 * until a page change is reported.
	 */
	int currIndex;
	TextView txtPostion;
	String imageTag = "_fs";
	String imageTagHd = "_Hd";
	/**
	 * When this list is non-empty, the delete button is shown, long-press saving and the
	 * view-original button are disabled, and close() returns the list to the caller.
	 */
	ArrayList<ImageObjectVO> mImgList;
	private Button btnDelete;
	private List<String> localImagePathLists;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_image_view_2);
		this.setIgnoreMultitouch(false);
		context = this;
		// The order matters. initView creates txtPostion, which initData writes to, and initData
		// fills picPartNames, which the adapter set in initViewPager counts.
		initView();
		initData();
		initViewPager();
	}

	/**
	 * 获取界面控件
	 */
	private void initView() {
		layout = (RelativeLayout) findViewById(R.id.rlLScreen);
		hackyViewPager = new HackyViewPager(context);
		layout.addView(hackyViewPager);
		// The listener is attached before any adapter is set, so every later page selection
		// updates the position text and currIndex.
		hackyViewPager.setOnPageChangeListener(pageChangeListener);
		txtPostion = (TextView) findViewById(R.id.txtPosition);

	}

	/**
	 * 获取意图传递数据
	 */
	private void initData() {
		String picstrings = getIntent().getStringExtra(picPathList);
		canViewOriginal = getIntent().getBooleanExtra(can2Original, false);
		feedIdValue = getIntent().getIntExtra(feedID, 0);
		// Unchecked cast of the serialized extra. close() writes the list back under the same key.
		mImgList = (ArrayList<ImageObjectVO>) getIntent().getSerializableExtra(
				"upload_picture_key");
		indString = getIntent().getStringExtra(currentIndex);
		isFsnotification = getIntent().getStringExtra(fsnotification);
		localImagePathLists = getIntent().getStringArrayListExtra(
				localImagePathList);

		// The three sources are checked in order, and each later one overwrites picPartNames. The
		// picture-object list therefore wins over the comma string, and the comma string wins over
		// the local path list.
		if (localImagePathLists != null && localImagePathLists.size() > 0) {
			picPartNames = new String[localImagePathLists.size()];
			for (int i = 0; i < localImagePathLists.size(); i++) {
				picPartNames[i] = localImagePathLists.get(i);
			}
			txtPostion.setText("1/" + picPartNames.length);
		}

		if (picstrings != null && picstrings.length() > 0) {
			// For example, "a.jpg,b.jpg" gives two entries and the text "1/2". String.split drops
			// trailing empty entries, so a trailing comma adds no page.
			picPartNames = picstrings.split(",");
			txtPostion.setText("1/" + picPartNames.length);
		}

		// 传入了图片集合时，可删除图片
		if (mImgList != null && mImgList.size() > 0) {
			picPartNames = new String[mImgList.size()];
			for (int i = 0; i < mImgList.size(); i++) {
				// Each page shows the data field of its picture object.
				picPartNames[i] = mImgList.get(i).data;
			}

			// 设置删除图片按钮
			btnDelete = (Button) findViewById(R.id.btnControl);
			btnDelete.setVisibility(View.VISIBLE);
			btnDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// 点击删除按钮，将图片从集合中移除
					if (mImgList.size() == 1) {
						mImgList.remove(0);
					} else {
						mImgList.remove(currIndex);
					}

					// 当图片集合中，没有图片时，关闭当前界面
					if (mImgList.size() == 0) {
						// close() returns the now empty list as the result.
						close();
					} else {
						// 重设最新的图片数组
						picPartNames = new String[mImgList.size()];
						for (int i = 0; i < mImgList.size(); i++) {
							picPartNames[i] = mImgList.get(i).data;
						}
						// 重设最新的界面
						hackyViewPager.setAdapter(samplePagerAdapter);

						if (picPartNames.length == 1) {
							hackyViewPager.setCurrentItem(0);
							txtPostion.setText("1/1");
						} else {
							if (currIndex == 0) {
								txtPostion.setText("1/" + picPartNames.length);
							} else {
								txtPostion.setText(currIndex + "/"
										+ picPartNames.length);
								// Worked case: with 3 images and currIndex 2, deleting leaves 2.
								// The text becomes "2/2", setCurrentItem receives 2, and only
								// afterwards is currIndex decremented to 1.
								hackyViewPager.setCurrentItem(currIndex--);
							}
						}

					}
				}
			});
		}
	}

	/**
	 * 初始化ViewPager组件
	 */
	private void initViewPager() {
		// The adapter is created once here and reused by the delete handler.
		if (samplePagerAdapter == null) {
			samplePagerAdapter = new SamplePagerAdapter(this);
		}
		hackyViewPager.setAdapter(samplePagerAdapter);
		if (indString != null && indString.length() > 0) {
			// Integer.valueOf throws NumberFormatException if the extra is not a decimal number.
			int position = Integer.valueOf(indString);
			hackyViewPager.setCurrentItem(position);
			// Only position 0 sets the text here. For other positions the text depends on
			// onPageSelected.
			if (position == 0) {
				txtPostion.setText("1/" + picPartNames.length);
			}
		}
	}

	/**
	 * 加载每个PageView上的图片
	 * 
	 * @param pos
	 *            下标
	 * @param pageView
	 *            初始布局
	 * @param photoView
	 *            显示图片
	 */

	final void downloadImage(final int pos, final View pageView,
			final PhotoView photoView) {
		// 加载进度条
		final ProgressBar progressBar = (ProgressBar) pageView
				.findViewById(R.id.loading);
		// 加载失败布局
		final RelativeLayout dowErrLayout = (RelativeLayout) pageView
				.findViewById(R.id.rlError);
		// Tapping the error layout finishes the activity.
		dowErrLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 点击图片直接退出
				finish();
			}
		});
		// 进度条提示内容
		final TextView txtLoading = (TextView) pageView
				.findViewById(R.id.txtLoading);
		// 加载百分比
		final RelativeLayout dowdstLayout = (RelativeLayout) pageView
				.findViewById(R.id.llRate);
		// 设置为默认
		dowdstLayout.setVisibility(View.GONE);
		// 设置提示内容为默认
		progressBar.setVisibility(View.VISIBLE);
		// The HD area is hidden here. showHdImageButton shows it once a thumbnail is displayed.
		RelativeLayout hdUpload = (RelativeLayout) pageView
				.findViewById(R.id.rlHd);
		hdUpload.setVisibility(View.GONE);

		// 通过传递过来的URL获取缩略图路径
		final String imageUrl = picPartNames[pos];
		final String imagePathString;
		// For local or picture-object entries, the entry itself is the file path. For network
		// entries, everything after the last dot is replaced. For example, "x/pic.jpg" becomes
		// "x/pic.thumb.2.jpg". An entry with no dot gives lastIndexOf -1 + 1 = 0, which leaves
		// just "thumb.2.jpg".
		if ((mImgList != null && mImgList.size() > 0)
				|| (localImagePathLists != null && localImagePathLists.size() > 0)) {
			imagePathString = imageUrl;
		} else {
			imagePathString = imageUrl.substring(0,
					imageUrl.lastIndexOf(".") + 1)
					+ "thumb.2.jpg";
		}
		Bitmap mBitmap = null;
		// 从动态界面缓存中找出原图
		mBitmap = getCache().get(imagePathString + imageTagHd);
		if (mBitmap == null) {
			mBitmap = SyncImageLoader.decodeCachedFile(imagePathString
					+ imageTagHd);
		}
		// 若本地缓存原图存在，先加载本地
		if (mBitmap == null || photoView == null) {
			// 如果动态界面中存在对应URL的bitmap,则直接拿来显示
			if (mBitmap == null) {
				mBitmap = getCache().get(imagePathString + imageTag);
			}
			if (mBitmap == null) {
				mBitmap = SyncImageLoader.decodeCachedFile(imagePathString
						+ imageTag);
			}
			// ----
			// 1、内存缓存或本地SD卡缓存中存在缩略图，则直接显示
			// 2、否则解码本地图片或通过接口获取网络图片
			// -----
			if (mBitmap != null && photoView != null
					&& !mBitmap.isRecycled()) {
				photoView.setImageBitmap(mBitmap);
				// 下载图片完成，进度条隐藏、提示隐藏
				progressBar.setVisibility(View.GONE);
				txtLoading.setVisibility(View.GONE);
				dowErrLayout.setVisibility(View.GONE);
				// This re-puts the bitmap under the thumbnail key, so a bitmap decoded from disk
				// is found in memory next time.
				getCache().put(imagePathString + imageTag, mBitmap);
				/**
				 * 设置点击图片事件
				 */
				setImageOnClick(photoView);
				/**
				 * 设置查看原图片
				 */
				showHdImageButton(imageUrl, pageView, photoView,
						imagePathString);
			} else if (isFsnotification == null
					|| !isFsnotification.equals("1")) {
				if (mImgList != null && mImgList.size() > 0) {
					try {
						// 按最大像素数解码图片
						Bitmap mpBitmap = PhotoUtils.decodeWithSampleSize(
								imagePathString, maxNumPix);
						// 图片展现
						if (mpBitmap != null && photoView != null)
							photoView.setImageBitmap(mpBitmap);
						// 下载图片完成，进度条隐藏、提示隐藏
						progressBar.setVisibility(View.GONE);
						txtLoading.setVisibility(View.GONE);
						dowErrLayout.setVisibility(View.GONE);

						// 内存目录缓存
						getCache().put(imagePathString + imageTag, mpBitmap);
						// 保存图片到SD卡缓存
						SyncImageLoader.saveBitmap(imagePathString + imageTag,
								mpBitmap);

						/**
						 * 设置点击图片事件
						 */
						setImageOnClick(photoView);
						/**
						 * 设置查看原图片
						 */
						showHdImageButton(imageUrl, pageView, photoView,
								imagePathString);
					} catch (Exception e) {
						progressBar.setVisibility(View.GONE);
						txtLoading.setVisibility(View.GONE);
						setNoErrorView(dowErrLayout);
						setImageOnClick(photoView);
					}
				} else if (localImagePathLists != null
						&& localImagePathLists.size() > 0) {
					try {
						// 按最大像素数解码图片
						Bitmap mpBitmap = PhotoUtils.decodeWithSampleSize(
								imagePathString, maxNumPix);
						// 图片展现
						if (mpBitmap != null && photoView != null)
							photoView.setImageBitmap(mpBitmap);
						// 下载图片完成，进度条隐藏、提示隐藏
						progressBar.setVisibility(View.GONE);
						txtLoading.setVisibility(View.GONE);
						dowErrLayout.setVisibility(View.GONE);

						// 内存目录缓存
						getCache().put(imagePathString + imageTag, mpBitmap);
						// 保存图片到SD卡缓存
						SyncImageLoader.saveBitmap(imagePathString + imageTag,
								mpBitmap);

						/**
						 * 设置点击图片事件
						 */
						setImageOnClick(photoView);

						/**
						 * 设置查看原图片
						 */
						showHdImageButton(imageUrl, pageView, photoView,
								imagePathString);
					} catch (Exception e) {
						progressBar.setVisibility(View.GONE);
						txtLoading.setVisibility(View.GONE);
						setNoErrorView(dowErrLayout);
						setImageOnClick(photoView);
					}
				} else {

					// 通过接口下载网络图片
					final ITaskListener listener = new ITaskListener() {
						@Override
						public void onTaskStart(final Object res) {
							photoView.post(new Runnable() {
								@Override
								public void run() {
									// 接口请求完毕，隐藏提示信息
									progressBar.setVisibility(View.GONE);
									txtLoading.setVisibility(View.GONE);
									dowErrLayout.setVisibility(View.GONE);
									// 如果没有下载到的图片，则展示无数据提示
									if (res == null) {
										// 显示无数据提示界面
										setNoErrorView(dowdstLayout);
										// 展示失败图片
										photoView
												.setImageResource(R.drawable.downloadbg);
										txtLoading.setVisibility(View.GONE);
									} else {
										try {
											Bitmap mBitmap = PhotoUtils
													.decodeWithSampleSize(
															res.toString(),
															maxNumPix);
											if (mBitmap != null
													&& photoView != null) {
												photoView
														.setImageBitmap(mBitmap);
												// 将获取到的图片进行缓存记录
												getCache().put(
														imagePathString + imageTag,
														mBitmap);

												// 将图片写入本地缓存文件
												String cachedPath = SyncImageLoader
														.getDiskCachePath(imagePathString
																+ imageTag);
												// The bitmap is written both to the disk cache path
												// and through SyncImageLoader.saveBitmap under the
												// thumbnail key.
												PhotoUtils.saveBitmapToPath(
														mBitmap, cachedPath);
												SyncImageLoader.saveBitmap(
														imagePathString + imageTag,
														mBitmap);
											}

										} catch (Exception e) {

										}
										/**
										 * 设置点击图片事件
										 */
										setImageOnClick(photoView);

										/**
										 * 设置查看原图片
										 */
										showHdImageButton(imageUrl, pageView,
												photoView, imagePathString);
									}
								}
							});
						}

						@Override
						public void onTaskProgress(Object res, int progress,
								int max) {
						}

						@Override
						public void onTaskComplete(Object res) {

						}
					};
					// The derived thumbnail path, not the raw entry, is what gets downloaded.
					MsgDataController.getInstance(context).downloadNotice(
							imagePathString, listener);

				}
			}
		} else {
			// @加载本地图片
			// 下载图片完成，进度条隐藏、提示隐藏
			progressBar.setVisibility(View.GONE);
			txtLoading.setVisibility(View.GONE);
			dowErrLayout.setVisibility(View.GONE);
			photoView.setImageBitmap(mBitmap);
			getCache().put(imagePathString + imageTagHd, mBitmap);
			/**
			 * 设置点击图片事件
			 */
			setImageOnClick(photoView);
		}
	}

	/**
	 * 设置加载错误界面,点击关闭当前页面
	 * 
	 * @param dowErrLayout
	 */
	final void setNoErrorView(View dowErrLayout) {
		// The given layout is made visible, and tapping it finishes the activity.
		dowErrLayout.setVisibility(View.VISIBLE);
		dowErrLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 点击图片直接退出
				finish();
			}
		});
	}

	/**
	 * 设置查看大图按钮事件
	 * 
	 * @param imageUrl
	 *            初始传递过来的原始URL
	 * @param pageView
	 *            每个Page对象
	 * @param photoView
	 *            图片View对象
	 * @param imagePathString
	 *            根据URL生成的本地缓存图片文件路径
	 */
	final void showHdImageButton(final String imageUrl, final View pageView,
			final PhotoView photoView, final String imagePathString) {
		// 传入了图片集合时不显示查看原图按钮
		if (mImgList != null && mImgList.size() > 0) {
			// Picture-object lists never get the view-original button.
			return;
		}
		final RelativeLayout llRlHD = (RelativeLayout) pageView
				.findViewById(R.id.rlHd);
		final TextView txtHD = (TextView) pageView.findViewById(R.id.txtRlHd);
		// The views are hidden and then shown again further down, so both end up visible.
		llRlHD.setVisibility(View.GONE);
		txtHD.setVisibility(View.GONE);

		// 加载百分比
		final ProgressBar dowdsleLayout = (ProgressBar) pageView
				.findViewById(R.id.llRateb);
		// 加载百分比文字显示
		final TextView txtRateb = (TextView) pageView
				.findViewById(R.id.txtRateb);
		// 显示查看原图片按钮
		llRlHD.setVisibility(View.VISIBLE);
		txtHD.setVisibility(View.VISIBLE);

		// 查看原图
		txtHD.setText("查看原图");
		// The click handler is attached only when the can2Original extra was false or absent.
		// Otherwise the label shows with no handler.
		if (!canViewOriginal) {
			txtHD.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Bitmap mBitmap = null;
					// 从动态界面缓存中找出原图
					mBitmap = getCache().get(imagePathString + imageTagHd);
					if (mBitmap == null) {
						mBitmap = SyncImageLoader.decodeCachedFile(imagePathString
								+ imageTagHd);
					}
					// 若本地缓存原图存在，先加载本地
					if (mBitmap == null || photoView == null) {
						dowdsleLayout.setVisibility(View.VISIBLE);
						// 显示百分比
						txtRateb.setVisibility(View.VISIBLE);
						txtHD.setVisibility(View.GONE);
						// 通过接口下载原图
						MsgDataController.getInstance(context).downloadNotice(
								imageUrl, new ITaskListener() {
									@Override
									public void onTaskProgress(Object obj,
											final int progress, final int max) {
									}

									@Override
									public void onTaskStart(final Object res) {
										// Nothing is posted once the activity is finishing.
										if (!isFinishing()) {
											photoView.post(new Runnable() {
												@Override
												public void run() {
													dowdsleLayout
															.setVisibility(View.GONE);
													if (res == null) {
														// 提示下载失败
														txtRateb.setVisibility(View.VISIBLE);
														txtRateb.setText("原图下载失败");
													} else {
														try {
															// 图片展现
															Bitmap mBitmap = PhotoUtils
																	.decodeWithSampleSize(
																			res.toString(),
																			imagePixHd);
															if (mBitmap != null
																	&& photoView != null) {
																photoView
																		.setImageBitmap(mBitmap);
																// 将获取到的图片进行缓存记录
																getCache()
																		.put(imagePathString
																				+ imageTagHd,
																				mBitmap);

																// 保存图片到本地SD卡缓存
																SyncImageLoader
																		.saveBitmap(
																				imagePathString
																						+ imageTagHd,
																				mBitmap);
															}
														} catch (Exception e) {

														}

														/**
														 * 设置点击图片事件
														 */
														setImageOnClick(photoView);
													}
												}
											});
										}
									}

									@Override
									public void onTaskComplete(Object res) {
										// 提示下载失败
										txtRateb.setVisibility(View.VISIBLE);
										txtRateb.setText("原图下载失败");
									}
								});

					} else {
						// 隐藏查看原图
						txtHD.setVisibility(View.GONE);
						photoView.setImageBitmap(mBitmap);
						// This entry is keyed by the raw entry plus "_Hd".
						getCache().put(imageUrl + imageTagHd, mBitmap);

						/**
						 * 设置点击图片事件
						 */
						setImageOnClick(photoView);
					}
				}
			});
		}
	}

	/**
	 * 设置点击图片事件
	 */
	final void setImageOnClick(PhotoView photoView) {
		// 设置点击事件
		photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
				// 点击图片直接退出
				finish();
			}
		});

		// Long press is offered only when there is no picture-object list. Returning false leaves
		// the event unconsumed.
		if (mImgList == null || mImgList.size() <= 0) {
			// 添加长按监听
			photoView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// 长按提供选择，目前支持保存图片到SD卡功能
					setOnLongDialog();
					return false;
				}
			});

		}
	}

	/**
	 * 长按弹出选择框,保存图片
	 */
	final void setOnLongDialog() {
		String[] actions;
		actions = new String[] {

		"保存图片",

		"取消" };

		CustomContextMenu mSharedMenu = new CustomContextMenu(this);
		mSharedMenu.hideHeader();
		mSharedMenu.setMenuItems(actions, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// `which` is the index into actions: 0 saves the image and 1 does nothing.
				switch (which) {
				case 0: {// 被点击的是保存到本地这个选项
					saveImage();
				}
					break;
				case 1: {
					// do nothing...
				}
					break;
				}
			}
		});
		mSharedMenu.show();
	}

	/**
	 * 保存图片到本地
	 * 
	 * @param imgPath
	 *            图片路径
	 * @param b
	 *            图片
	 */
	private void saveImageEx(final String imgPath, final Bitmap b) {
		// An existing file at the target path counts as already saved. eTime is updated, so
		// saveImage ignores presses for the next 500 ms.
		File f = new File(imgPath);
		if (f.exists()) {
			// 已保存提示
			ToastUtils.show("图片已存在", false);
			eTime = System.currentTimeMillis();
		} else {
			/**
			 * 保存图片到本地 imgPath:保存的图片路径 b：图片内容
			 */
			String result = PhotoUtils.saveBitmapAsJpgIfAbsent(b,
					imgPath);
			// 保存成功显示保存路径
			if (result != null && result.length() > 0) {
				// 保存的路径存在，则表示是第一次保存
				if (!result.equals("0")) {
					ToastUtils.show("保存路径:" + result, false);
					// The scanner broadcast and the MediaStore insert make the new JPEG visible to
					// gallery apps.
					Uri uri = Uri.parse("file://" + result);
					// 更新图库
					MultiImageLookActivity.this
							.sendBroadcast(new Intent(
									Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
									uri));

					// 添加数据
					ContentValues newValues = new ContentValues();
					newValues.put(MediaStore.Images.Media.DATA,
							result.toString());
					newValues.put(MediaStore.Images.Media.DESCRIPTION,
							"save image ---");
					newValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
					getContentResolver().insert(
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							newValues);
				} else {
					// 已保存提示
					ToastUtils.show("图片已保存", false);
				}
			} else {
				ToastUtils.show("图片保存失败,请重试", false);
			}

		}
	}

	/**
	 * 保存当前图片，优先保存原图
	 */
	final void saveImage() {
		// 防止短时间内重复保存
		long delta = 500;
		// Presses within 500 ms of eTime are ignored. eTime starts at 0, so the first press always
		// passes.
		if (System.currentTimeMillis() - eTime <= delta) {
			return;
		}
		Bitmap mpbmp = null;
		// Lookup keys use the same path that downloadImage derives from the raw entry.
		final String imageUrl = picPartNames[currIndex];
		final String cacheKey = ((mImgList != null && mImgList.size() > 0)
				|| (localImagePathLists != null && localImagePathLists.size() > 0)) ? imageUrl
				: imageUrl.substring(0, imageUrl.lastIndexOf(".") + 1) + "thumb.2.jpg";

		// 先获取原图
		mpbmp = getCache().get(cacheKey + imageTagHd);
		if (mpbmp == null) {
			mpbmp = SyncImageLoader.decodeCachedFile(cacheKey
					+ imageTagHd);
		}
		// The HD bitmap is preferred. The file written is the raw entry with "_Hd" or "_fs"
		// appended, while the lookup used the derived cache key.
		if (mpbmp != null) {
			saveImageEx((imageUrl + imageTagHd), mpbmp);
		} else {
			// 再获取缩略图
			if (mpbmp == null) {
				mpbmp = getCache().get(cacheKey + imageTag);
			}
			if (mpbmp == null) {
				mpbmp = SyncImageLoader.decodeCachedFile(cacheKey
						+ imageTag);
			}
			if (mpbmp != null) {
				saveImageEx((imageUrl + imageTag), mpbmp);
			} else {
				// Nothing cached was found, so eTime is updated only to throttle the next press.
				eTime = System.currentTimeMillis();
			}

		}
	}

	/**
	 * 加载SD卡缓存图片文件内容，并记录到内存缓存
	 * 
	 * @param cacheUrl
	 *            缓存图片对应的原始网络图片地址
	 * @return
	 */
	public Bitmap getMLocalImage(String cacheUrl) {
		// Returns null unless external storage is mounted and a cached file exists. A failed
		// decode stores null in the map under cacheUrl.
		if (cacheUrl != null
				&& Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
			String cachedPath = SyncImageLoader.getDiskCachePath(cacheUrl); // 获取图片在本地存储的路径
			File file = new File(cachedPath); // 定义文件对象
			if (file.exists()) {
				Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath()); // 从sd中获取文件
				// 将获取到的图片进行缓存记录
				getCache().put(cacheUrl, b);
				return b;
			}
		}
		return null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 关闭当前页面
		if (mImgList != null && mImgList.size() > 0 && keyCode == KeyEvent.KEYCODE_BACK) {
			close();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void close() {
		// 将最新的集合存入intent
		Intent intent = new Intent();
		// The list may be shortened or empty after deletions. Result code 1 carries it back.
		intent.putExtra("upload_picture_key", mImgList);
		setResult(1, intent);
		finish();
	}

	/** 图片缓存 */
	public HashMap<String, Bitmap> imageCache = new HashMap<String, Bitmap>();
	// 缩略图解码的最大像素数
	private final int maxNumPix = 800 * 480;
	// 原图解码的最大像素数
	int imagePixHd = 1600 * 1200;
	/**
	 * Time of the last save attempt that ended without writing a new file. It is used by
	 * saveImage's 500 ms throttle.
	 */
	private long eTime = 0;

	final HashMap<String, Bitmap> getCache() {
		return imageCache;
	}

	@Override
	protected void onDestroy() {
		// 释放缓存
		for (String k : imageCache.keySet()) {
			Bitmap b = imageCache.get(k);
			// The isRecycled check stops a bitmap stored under two keys from being recycled twice.
			if (b != null && !b.isRecycled()) {
				b.recycle();
			}
		}
		imageCache.clear();
		System.gc();
		super.onDestroy();
	}

	SamplePagerAdapter samplePagerAdapter;

	/**
	 * 页面切换时更新当前页码
	 */
	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			// 显示当前是第几张图片
			txtPostion.setText((arg0 + 1) + "/" + picPartNames.length);
			currIndex = arg0;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	class SamplePagerAdapter extends PagerAdapter {
		final MultiImageLookActivity activity;
		private LayoutInflater inflater;

		public SamplePagerAdapter(MultiImageLookActivity activity) {
			this.activity = activity;
			inflater = activity.getLayoutInflater();
		}

		@Override
		public int getCount() {
			// Returns 0 when no source extra was given, so the pager shows no pages.
			return picPartNames != null ? picPartNames.length : 0;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page starts loading its image as the pager instantiates it, not when the
			// adapter is set.
			return createPage(container, position);
		}

		public View createPage(ViewGroup container, int position) {
			View view = inflater.inflate(R.layout.largepicture, container,
					false);
			PhotoView photoview = (PhotoView) view.findViewById(R.id.phApple);
			// 默认背景
			photoview.setImageResource(R.drawable.downloadbg);
			/**
			 * 每个PhotoView上初始传入position,实现滑动一次加载一次
			 */
			downloadImage(position, view, photoview);
			container.addView(view);
			Log.i("pager", "---instantiateItem----  " + position);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Only the view is removed. Its bitmaps stay in imageCache until onDestroy.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
