/*
 * Full-screen pager over a list of images from the shared ImageUtils singleton, chosen by the
 * ImagesSet extra: one album, the current selection, or the capture view. Page changes, the pick
 * checkbox and the send-original checkbox read and write the singleton's selection and
 * send-original flag. They also keep the toolbar counter, the send button label and the
 * original-size label in step. The send action view is built in onCreateOptionsMenu and hands the
 * selection to ImageUtils.sendSelectedImages. Leaving the capture view clears the selection.
 */
package com.mibetra.baichuan.qixin.message.image;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.files.FileUtil;
import com.mibetra.baichuan.qixin.message.image.ImageUtils.ImagesSet;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.mibetra.baichuan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片
 */
public class ImagePagerActivity extends BaseActivity {
    /**
     * Upper bound on selected images. It is used both to refuse a further pick and as the
     * denominator in the send label, such as "(3/9)".
     */
    private static final int MAX_NUM_OF_IMAGES_SELECTED = 9;
    /**
     * Screen size in pixels, which ImageLoadTask reads as its decode budget.
     */
    int mDisplayWidth;
    int mDisplayHeight;
    ViewPager mPager;
    ImagesSet mImageSet;
    //是否发送原图
    CheckBox mSendByUnzippedCheckBox;
    //当前图片是否选中
    CheckBox mPickToSendCheckBox;
    TextView mSendTextView;
    protected Toolbar mToolbar;
    ImageUtils mImageUtils = ImageUtils.getInstance();
    /**
     * Pages shown by the pager. In album mode this is the singleton's own album list, or a subList
     * view of it; in selected and capture modes it is a separate copy.
     */
    List<ImageBean> mImageBeans = null;
    int mCurrentPosition = 0;
    //初始选中的图片个数
    private int mInitialImageSelected = 0;
    private static final int ID_SEND = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        mSendByUnzippedCheckBox = (CheckBox) findViewById(R.id.send_unzipped);
        mPickToSendCheckBox = (CheckBox) findViewById(R.id.checkBox);

        ImagesSet imagesSet = (ImagesSet) getIntent().getSerializableExtra("com.mibetra.fs.ui.message.IMAGES");
        mImageSet = imagesSet;
        Bundle bundle = getIntent().getBundleExtra("com.nostra13.example.universalimageloader.IMAGE_BUNDLE");
        // Album mode opens at the tapped position and pages through the album's shared list;
        // getCount and the toolbar counter read its size.
        if (imagesSet == ImagesSet.ALBUM) {
            mCurrentPosition = bundle.getInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", 0);
            CharSequence albumName = bundle.getCharSequence("com.nostra13.example.universalimageloader.IMAGE_ALBUM");
            mImageBeans = mImageUtils.getImagesInAlbum(this, albumName.toString());
            mPickToSendCheckBox.setVisibility(View.VISIBLE);
            mInitialImageSelected = mImageUtils.getSelectedCount();
        } else if (imagesSet == ImagesSet.SELECTED) {
            mInitialImageSelected = mImageUtils.getSelectedCount();
            // A separate list, so deselecting an image here changes the shared selection but not
            // the number of pages.
            mImageBeans = new ArrayList<ImageBean>();
            mImageBeans.addAll(mImageUtils.getSelectedImages());
            mPickToSendCheckBox.setVisibility(View.VISIBLE);
        } else if (imagesSet == ImagesSet.CAPTURED) {
            // The capture view starts at the first page, resets original sending to off and hides
            // the pick checkbox; its pages are the current selection.
            mCurrentPosition = 0;
            //默认不发送原图
            mImageUtils.setSendUnzipped(false);
            mImageBeans = new ArrayList<ImageBean>(mImageUtils.getSelectedImages());
            mPickToSendCheckBox.setVisibility(View.INVISIBLE);
        }
        // Filled before the adapter is created, so the load tasks that read these sizes see real
        // values.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mDisplayWidth = metrics.widthPixels;
        mDisplayHeight = metrics.heightPixels;
        final ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this);

        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(imagePagerAdapter);
        mPager.setCurrentItem(mCurrentPosition);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        ActionBarHelper.setupToolbar(this, mToolbar, getString(R.string.image));
        // Integer addition happens before string concatenation: at position 2 of 5 pages, 2 + 1 =
        // 3 and the title is "3/5".
        mToolbar.setTitle(mCurrentPosition + 1 + "/" + mImageBeans.size());
        //自定义返回icon
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_ab_back_normal_teambition);

        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageSelected(int position) {
                mCurrentPosition = position;
                // Syncs the pick checkbox with the new page's own selection state. The
                // original-size label follows the new page only while original sending is on.
                mPickToSendCheckBox.setChecked(mImageBeans.get(mCurrentPosition).isSelected());
                mToolbar.setTitle(position + 1 + "/" + mImageBeans.size());
                if (mSendByUnzippedCheckBox.isChecked()) {
                    displayImageCount(mImageBeans.get(mCurrentPosition).getImageObject().data);
                }
            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Set before the change listener below is attached, so no size is shown here; onResume
        // fills it in afterwards.
        mSendByUnzippedCheckBox.setChecked(mImageUtils.isSendUnzipped());
        mPickToSendCheckBox.setChecked(mImageBeans.get(mCurrentPosition).isSelected());

        mSendByUnzippedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener sees the already toggled state. Turning original on with
                // nothing selected picks the current image through performClick, which toggles
                // that checkbox and runs its listener, so the limit check and send label update
                // still apply.
                boolean checked = ((CompoundButton) v).isChecked();
                mImageUtils.setSendUnzipped(checked);
                int countOfSelectedImages = mImageUtils.getSelectedCount();
                if (checked) {
                    if (countOfSelectedImages == 0 && !mPickToSendCheckBox.isChecked()) {
                        mPickToSendCheckBox.performClick();
                    }
                } else {
                    // Turning original sending off drops the file size from the label.
                    mSendByUnzippedCheckBox.setText(R.string.send_unzipped);
                }
            }
        });

        // Fires on user clicks and on any later setChecked call, showing the current file's size
        // whenever the box becomes checked.
        mSendByUnzippedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean checked) {
                if (checked) {
                    displayImageCount(mImageBeans.get(mCurrentPosition).getImageObject().data);
                }
            }
        });

        mPickToSendCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read before this image is added, so with 9 already selected,
                // checking a tenth is undone and a toast is shown.
                int countOfSelectedImages = mImageUtils.getSelectedCount();
                boolean checked = ((CompoundButton) v).isChecked();
                if (checked && countOfSelectedImages >= MAX_NUM_OF_IMAGES_SELECTED) {
                    ((CompoundButton) v).setChecked(false);
                    ToastUtils.show(getString(R.string.can_no_more_than));
                } else {
                    ImageBean imageBeanSelected = mImageBeans.get(mCurrentPosition);
                    // Acts only on a real state change. A count of 3 gives the send text followed
                    // by "(3/9)"; a count of 0 gives the bare send text.
                    if (imageBeanSelected.isSelected() != checked) {
                        imageBeanSelected.setSelected(checked);
                        int count = mImageUtils.getSelectedCount();
                        if (count > 0)
                            mSendTextView.setText(getString(R.string.send) + "(" + count + "/" + MAX_NUM_OF_IMAGES_SELECTED + ")");
                        else
                            mSendTextView.setText(getString(R.string.send));
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the current file size after onCreate and on each return, because the initial
        // setChecked ran before the change listener existed.
        if (mSendByUnzippedCheckBox.isChecked() && mImageBeans.get(mCurrentPosition) != null) {
            displayImageCount(mImageBeans.get(mCurrentPosition).getImageObject().data);
        }
    }

    //按返回，放弃当前拍摄的照片
    @Override
    public void onBackPressed() {
        // Drops the capture selection on back. finish repeats this, and clearing an already empty
        // list again has no effect.
        if (mImageSet == ImagesSet.CAPTURED) {
            mImageUtils.clearSelected();
        }
        super.onBackPressed();
    }

    //按菜单中返回按钮，放弃当前拍摄的照片
    @Override
    public void finish() {
        // Covers exits that call finish directly, such as the toolbar back button.
        if (mImageSet == ImagesSet.CAPTURED) {
            mImageUtils.clearSelected();
        }
        super.finish();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add(0, ID_SEND, 1, R.string.send);
        MenuItemCompat.setActionView(item, R.layout.toolbar_text);
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

        // The pick checkbox listener writes the send label to this view, so it relies on the menu
        // having been built.
        mSendTextView = (TextView) MenuItemCompat.getActionView(item).findViewById(R.id.tv_send);
        // The button is enabled and given a count only when something was selected at open;
        // otherwise it keeps its layout defaults.
        if (mInitialImageSelected > 0) {
            mSendTextView.setEnabled(true);
            mSendTextView.setText(getString(R.string.send) + "(" + mInitialImageSelected + "/" + MAX_NUM_OF_IMAGES_SELECTED + ")");
        }
        mSendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching comes first because sendSelectedImages ends with a reset that empties
                // the shared lists. In album mode these are the very lists the pager's page count
                // reads.
                mPager.setAdapter(null);
                mImageUtils.sendSelectedImages(ImagePagerActivity.this);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    //显示原图文件大小
    void displayImageCount(String dataPathPath) {
        // Missing paths and directories get the plain label with no size.
        File file = new File(dataPathPath);
        if (file.exists() && !file.isDirectory()) {
            String size = FileUtil.formatFileSizeWithUnit(file.length(), true);
            mSendByUnzippedCheckBox.setText(getString(R.string.send_unzipped) + "(" + size + ")");
        } else {
            mSendByUnzippedCheckBox.setText(R.string.send_unzipped);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
