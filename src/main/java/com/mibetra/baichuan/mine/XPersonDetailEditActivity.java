/*
 * Shows a profile screen, either for the signed-in user or for another contact picked by the
 * launching intent. For the user's own profile it also allows editing the name, position and
 * email, changing the phone number and replacing the head image. onCreate reads the current
 * identity, then getBundleData sets mIsMyID or loads the contact, initbiz fills the m* strings,
 * and initview puts them into the TextViews and loads the head image. Field edits go to
 * XPersonInfoEditActivity with request code 3, and mRequestType records which field to update when
 * the result returns. New head images come from the album through onNewIntent or from the camera
 * through request code 1, pass through ScreenshotZoomActivity, and the reload runs on request code
 * 5.
 */
package com.mibetra.baichuan.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.fw.account.BaichuanIdentitySignedIn;
import com.mibetra.baichuan.fw.contact.BaichuanContact;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.network.LogcatUtil;
import com.mibetra.baichuan.photo.AlbumActivity;
import com.mibetra.baichuan.photo.BasePhotoActivity;
import com.mibetra.baichuan.qixin.datacontroller.IImgloadListenerFromFcp;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import com.mibetra.baichuan.qixin.draft.ImageObjectVO;
import com.mibetra.baichuan.utils.DialogUtils;
import com.mibetra.baichuan.utils.IOUtils;
import com.mibetra.baichuan.utils.PhotoUtils;
import com.mibetra.baichuan.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 我的 界面
 *
 */
public class XPersonDetailEditActivity extends BaseActivity  {

	private TextView mPersonNameTv;
	private TextView mPersonPostTv;
	private TextView mPersonPhoneTv;
	private TextView mPersonEmailTv;
	private ImageView mHeadImg;

	TextView test;

	private String mPersonName = "";
	private String mPersonPost = "";
	private String mPersonPhone = "";
	private String mPersonEmail = "";
	/**
	 * Field that the pending edit targets: 1 is the name, 2 the position, 3 the email, and -1
	 * means none yet. onActivityResult reads it to decide which field the returned text updates.
	 */
	private int mRequestType = -1;

	private String mMyID = null;
	/**
	 * True when the screen shows the signed-in user's own data. Every edit action in doClick
	 * checks it.
	 */
	private boolean mIsMyID = false;
	private String mEmployeeID = null;
	private BaichuanContact mBaichuanContact;
	private Handler handler;

	BaichuanIdentitySignedIn mBaichuanIdentitySignedIn;

	/**
	 * File that the camera writes to. It is set before the capture intent starts and read back by
	 * handleCameraPhoto.
	 */
	String mPhotoPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_single_info);

		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("详细资料");

		mBaichuanIdentitySignedIn = BaichuanAccountSignedIn
				.getCurrentIdentity();
		// mMyID must be set before getBundleData, which compares the requested employee id against
		// it. It is empty when nobody is signed in.
		mMyID = mBaichuanIdentitySignedIn == null ? ""
				: mBaichuanIdentitySignedIn.getBaichuanUserId();

		// The order matters: getBundleData sets mIsMyID and mBaichuanContact, initbiz copies their
		// values into the m* strings, and initview displays them.
		getBundleData();

		initbiz();
		
		initview();
	}

	  private Toolbar mToolbar;

	/**
	 * @Title: getBundleData
	 * @Description: 主要是区分是我的资料 还是 员工资料
	 */
	private void getBundleData() {
		Intent intent = getIntent();
		if (intent != null) {
			// Extras without an "employeeID" key leave mIsMyID false and no contact loaded, so
			// every field stays empty.
			Bundle bundle = intent.getExtras();
			// An intent with no extras at all shows the user's own profile.
			if (bundle == null) {
				mIsMyID = true;
			} else if (bundle != null
					&& bundle.containsKey("employeeID")) {
				// String.replace removes every occurrence, not just a leading one: "E.1024"
				// becomes "1024", and "B.E.7" becomes "7".
				mEmployeeID = intent.getStringExtra(
						"employeeID").replace("B.", "")
						.replace("E.", "");
				if (mEmployeeID != null) {
					// A link to the user's own id is treated like no extras, so the profile stays
					// editable.
					if (mEmployeeID.equals(mMyID)) {
						mIsMyID = true;
					} else {
						mBaichuanContact = ContactsHelper.getContact(
								(Context) XPersonDetailEditActivity.this, mEmployeeID);
					}
				}
			}
		}
	}

	/**
	 * @Title: initbiz
	 * @Description: 设置是 我的资料 还是 员工资料
	 */
	private void initbiz() {
		// The handler is created here and used later by onActivityResult to post the delayed
		// head-image reload.
		handler = new Handler();
		if (mIsMyID) {
			initmyInfo();
		} else {
			if (mBaichuanContact != null) {
				// For another person's contact the five title views become invisible, but their
				// layout space is kept.
				this.findViewById(R.id.tv_title1).setVisibility(View.INVISIBLE);
				this.findViewById(R.id.tv_title2).setVisibility(View.INVISIBLE);
				this.findViewById(R.id.tv_title3).setVisibility(View.INVISIBLE);
				this.findViewById(R.id.tv_title4).setVisibility(View.INVISIBLE);
				this.findViewById(R.id.tv_title5).setVisibility(View.INVISIBLE);
				mPersonName = mBaichuanContact.getName();
				mPersonPost = mBaichuanContact.getPosition();
				mPersonPhone = mBaichuanContact.getMobile();
				mPersonEmail = mBaichuanContact.getEmail();
			}
		}
	}

	/**
	 * @Title: initmyInfo
	 * @Description: 初始化数据 从当前登录身份中获取
	 */
	private void initmyInfo() {
		// With no signed-in identity the strings keep their previous values, which are empty at
		// start.
		if (mBaichuanIdentitySignedIn != null) {
			mPersonName = mBaichuanIdentitySignedIn.getName();
			mPersonPost = mBaichuanIdentitySignedIn.getPost();
			mPersonPhone = mBaichuanIdentitySignedIn.getMobile();
			mPersonEmail = mBaichuanIdentitySignedIn.getEmail();
		}
	}

	/**
	 * @Title: initview
	 * @Description: 初始化布局数据
	 */
	private void initview() {
		mPersonNameTv = (TextView) findViewById(R.id.tv_realname);
		mPersonPostTv = (TextView) findViewById(R.id.tv_position);
		mPersonPhoneTv = (TextView) findViewById(R.id.tv_phone);
		mPersonEmailTv = (TextView) findViewById(R.id.tv_email);
		mHeadImg = (ImageView) findViewById(R.id.single_head_img);
		mPersonNameTv.setText(mPersonName);
		mPersonPostTv.setText(mPersonPost);
		// Dashes become spaces, so "138-0000-1111" shows as "138 0000 1111". A null phone shows as
		// empty.
		mPersonPhoneTv.setText(mPersonPhone == null ? "" : mPersonPhone
				.replace("-", " "));// 这里在加一层处理
		mPersonEmailTv.setText(mPersonEmail);

		String picPath = "";
		if (mIsMyID) {
			if (mBaichuanIdentitySignedIn == null
					|| mBaichuanIdentitySignedIn.getProfileImage() == null) {
				picPath = "";
			} else {
				picPath = mBaichuanIdentitySignedIn.getProfileImage();
			}

		} else {
			// The contact is looked up again by mEmployeeID. A missing contact leaves picPath
			// empty.
			BaichuanContact contact = ContactsHelper.getContact(
					(Context) XPersonDetailEditActivity.this, mEmployeeID);
			picPath = contact == null ? "" : contact.getProfileImage();

		}
		// With no path, the image defined in the layout stays in place.
		if (!StringUtils.isNullOrEmpty(picPath)) {
			updateheadImg(picPath);
		}

	}

	/**
	 * 布局点击事件
	 */
	public void doClick(View v) {
		// Refreshes the strings from the current identity before each click, so an edit screen
		// starts from the latest saved value.
		if (mIsMyID) {
			initmyInfo();
		}

		// Two separate switches run on every click: the first handles the camera button, and the
		// second handles the editable rows and the head image.
		switch (v.getId()) {
		case R.id.camera_img:// 选择图片来源
			if (mIsMyID) {
				selectMethodOfImgSource();
			}
			break;

		default:
			break;
		}
		switch (v.getId()) {
		case R.id.rl_name:// 姓名
			if (mIsMyID) {
				// mRequestType must be set before the edit screen opens, because the returned text
				// carries no field type.
				mRequestType = 1;
				putIntentExtra(1, mPersonName);
			}
			break;
		case R.id.rl_position:// 职位
			if (mIsMyID) {
				mRequestType = 2;
				putIntentExtra(2,
						mPersonPost);
			}
			break;
		case R.id.rl_phone:// 手机

			if (mIsMyID) {
				// The phone number changes in its own screen, not through request code 3, so no
				// result comes back here for it.
				startActivity(new Intent(this,
						MyChangePhoneNumberActivity.class));
			}

			break;
		case R.id.rl_email:// 邮箱
			if (mIsMyID) {
				mRequestType = 3;
				putIntentExtra(3, mPersonEmail);
			}
			break;
		case R.id.single_head_img:// 点击头像

			// Opening the large image works for both own and other profiles.
			skipImg();
			break;
		default:
			break;
		}
	}

	/**
	 * @Title: skipImg
	 * @Description: 进入大图展示
	 */
	private void skipImg() {
		BaichuanAccountSignedIn.getCurrent();
		BaichuanIdentitySignedIn identitySignedIn = BaichuanAccountSignedIn
				.getCurrentIdentity();
		String picpath;
		if (mIsMyID) {
			picpath = identitySignedIn == null ? null : identitySignedIn.getProfileImage();
		} else {
			picpath = mBaichuanContact == null ? null : mBaichuanContact.getProfileImage();
		}
		Intent intent = new Intent(this, SingleImageLookActivity.class);

		// An empty or missing path makes SingleImageLookActivity show the default head instead of
		// a picture.
		if (StringUtils.isNullOrEmpty(picpath)) {// 显示默认图
			intent.putExtra(SingleImageLookActivity.showDefaultHead, true);
		} else {
			intent.putExtra(SingleImageLookActivity.picPathList, picpath);
		}
		intent.putExtra(SingleImageLookActivity.showHead, true);
		startActivity(intent);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// Expects the album picker, which was given this class as "to_key", to deliver the
			// chosen images under "upload_picture_key". Only the first image goes to
			// ScreenshotZoomActivity with tag "1", and its result comes back as request code 5.
			ArrayList<ImageObjectVO> list = (ArrayList<ImageObjectVO>) intent
					.getSerializableExtra("upload_picture_key");
			if (list != null && list.size() > 0) {
				Intent it = new Intent(XPersonDetailEditActivity.this,
						ScreenshotZoomActivity.class);
				it.putExtra(ScreenshotZoomActivity.ScreenshotZoomImgPath,
						list.get(0).data);
				it.putExtra("tag", "1");
				this.startActivityForResult(it, 5);
				LogcatUtil.logVerbose("PersonInfoDetailEditActivity.EditImage.path:"
						+ list.get(0).data);
			} else {
				LogcatUtil.logDebug("onNewIntent.图片路径异常 list = null");
			}
		} else {
			LogcatUtil.logDebug("onNewIntent.图片路径异常 intent = null");
		}
	}

	/**
	 * 打开编辑界面
	 *
	 * @param type 编辑类型
	 * @param msg 当前内容
	 */
	private void putIntentExtra(int type, String msg) {
		// Request code 3 sends the result to the text-field branch of onActivityResult.
		Intent intent = new Intent(this, XPersonInfoEditActivity.class);
		intent.putExtra(XPersonInfoEditActivity.EDIT_TYPE, type);
		intent.putExtra(XPersonInfoEditActivity.EDIT_MSG, msg);
		startActivityForResult(intent, 3);
	}

	/**
	 * 选择照相机或者相册
	 */
	public void selectMethodOfImgSource() {
		DialogUtils.createDialog(
				XPersonDetailEditActivity.this, new String[]{"本地相册",
						"照相机"}, "请选择操作方式", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Case 0 is the album option and case 1 the camera option, in the order of
						// the strings passed to the dialog.
						switch (v.getId()) {
						case 0:// 本地相册

							ArrayList<ImageObjectVO> list = new ArrayList<ImageObjectVO>();
							Intent intent = new Intent(mContext,
									AlbumActivity.class);
							intent.putExtra(
									"upload_picture_key", list);
							intent.putExtra("from_activity",
									XPersonDetailEditActivity.class);
							intent.putExtra("to_key",
									XPersonDetailEditActivity.class);
							// Single-select mode with a limit of one image, since the head image
							// uses only one.
							intent.putExtra("max_key", 1);
							intent.putExtra("select_mode_key",
									BasePhotoActivity.single_select_mode);
							startActivity(intent);
							break;
						case 1:// 照相机

							if (Environment.getExternalStorageState().equals(
									Environment.MEDIA_MOUNTED)) {
								// Named by the current time in milliseconds plus ".jpg", so each
								// capture gets its own file in the camera directory.
								mPhotoPath = IOUtils.getInstance().getCameraDirPath()
										+ System.currentTimeMillis() + ".jpg";
								Intent takePhotoIntent = new Intent(
										MediaStore.ACTION_IMAGE_CAPTURE);

								// EXTRA_OUTPUT makes the camera write the image to mPhotoPath, so
								// handleCameraPhoto reads the file from there and not from the
								// result intent.
								Uri uri = Uri.fromFile(new File(mPhotoPath));
								takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
										uri);

								takePhotoIntent
										.putExtra(
												"android.intent.extra.screenOrientation",
												ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

								// Request code 1 routes the result to handleCameraPhoto.
								startActivityForResult(takePhotoIntent,
										1);
							} else {
								showtips("无相机");
							}

							break;
						default:
							break;
						}
					}
				}).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not examined in any branch; each branch reacts to the request code alone.
		if (requestCode == 1) {//修改头像
			handleCameraPhoto();// 处理拍照后的图片
		}

		if (requestCode == 3) {
			String result = "";
			if (data == null) {
				result = "";
			} else {
				result = data
						.getStringExtra("PersonInfo");
			}

			// Missing result data maps to "" and leaves every field unchanged.
			if ("".equals(result)) {
				return;
			}

			// mRequestType, set in doClick before the edit screen opened, picks which field,
			// TextView and identity setter get the text.
			switch (mRequestType) {
			case 1:// 姓名
				mPersonName = result;
				mPersonNameTv.setText(result);

				mBaichuanIdentitySignedIn.setName(mContext, result);
				break;
			case 2:// 职位
				mPersonPost = result;
				mPersonPostTv.setText(result);
				mBaichuanIdentitySignedIn.setPost(mContext, result);
				break;
			case 3:// 邮箱
				mPersonEmail = result;
				mPersonEmailTv.setText(result);
				mBaichuanIdentitySignedIn.setEmail(mContext, result);
				break;
			}
		}

		if (requestCode == 5) {
			String picPath = "";

			if (data == null) {
				picPath = "";
			} else {
				picPath = data
						.getStringExtra("headurl");// path为你保存的处理后的头像路径
			}

			// Copied into a final local so the Runnable can capture it.
			final String url = picPath;
			handler.postDelayed(new Runnable() {
				public void run() {
					updateheadImg(url);
				}
			}, 500L);// 延时500毫秒加载头像
		}
	}

	/**
	 * @Title: updateheadImg
	 * @Description: 更新头像
	 */
	final void updateheadImg(String picPath) {
		// Loads a thumbnail of picPath into mHeadImg, passing R.drawable.defaulthead_icon as the
		// last argument. The listener callbacks do nothing.
		ImgLoaderWithFcp.create(this).loadThumbnail(mHeadImg, picPath,
				new IImgloadListenerFromFcp() {
					@Override
					public void onLoadStart() {

					}

					@Override
					public void onLoadProgress(Object obj, int l, int i) {

					}

					@Override
					public void onLoadFinish() {

					}
				}, R.drawable.defaulthead_icon);
	}

	/**
	 * Description: 解析图片数据
	 */
	private void handleCameraPhoto() {
		String path = "";
		try {
			if (mPhotoPath != null && mPhotoPath.length() > 0) {

				int orientation = PhotoUtils.readExifOrientation(mPhotoPath);
				// A negative EXIF reading is clamped to 0 before resizing.
				if (orientation < 0) {
					orientation = 0;
				}

				try {
					// If resizing throws, the method ends without opening the crop screen.
					path = PhotoUtils
							.resizeAndSave(mPhotoPath, orientation);
				} catch (Exception e) {
					return;
				}

				// On success the crop screen opens and this activity finishes. An empty result
				// path does nothing further.
				if (path.length() > 0) {
					intentScreenshotZoomActivity(path);

					XPersonDetailEditActivity.this.finish();
				}

			} else {
				return;
			}
		} catch (Exception e) {

		} finally {

		}
	}

	/**
	 * 调起 裁剪界面
	 *
	 * @param path
	 */
	private void intentScreenshotZoomActivity(String path) {
		Intent intent = new Intent(XPersonDetailEditActivity.this,
				ScreenshotZoomActivity.class);
		intent.putExtra(ScreenshotZoomActivity.ScreenshotZoomImgPath, path);
		// Started without a result, with tag "2" where the album path uses "1".
		intent.putExtra("tag", "2");
		startActivity(intent);
	}

}
