/*
 * Shows one contact's details, found from an "employeeID" intent extra whose "B." and "E."
 * prefixes are stripped before the lookup in ContactsHelper. onCreate must get this data first,
 * and it finishes the activity when the extra is missing or empty, so the view setup never runs.
 * Name, post, phone and email are copied into fields that drive the labels and actions. The phone
 * row opens a dial/SMS/add-contact sheet, the email row starts an email, the button opens a chat
 * session and the head image opens a viewer. Temporary contacts get these rows and the button
 * hidden and a tip shown.
 */
package com.mibetra.baichuan.fw.contact;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.mine.SingleImageLookActivity;
import com.mibetra.baichuan.qixin.datacontroller.IImgloadListenerFromFcp;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import com.mibetra.baichuan.qixin.message.views.CustomContextMenu;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.mibetra.baichuan.utils.StringUtils;

public class ContactDetailActivity extends BaseActivity {
    public static final String EMPLOYEEID = "EmployeeID";
    /**
     * These stay "" when the contact lookup returns null, so the screen shows blank labels instead
     * of failing.
     */
    String mPersonName = "", mPersonPost = "", mPersonPhone = "", mPersonEmail = "";
    private ImageView mUserHeadIV;
    private TextView mNameTV, mPositionTV, mPhoneTV, mMailTV;
    private RelativeLayout mPhoneLayout, mMailLayout;
    private Button mSendQXBT;
    private LinearLayout mTemporaryUserTipLayout;
    private String mEmployeeID = null;
    BaichuanContact mBaichuanContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_detail);
        ActionBarHelper.setupToolbar(this,(Toolbar) findViewById(R.id.tb_navigationbar),
                getString(R.string.title_activity_contact_detail));
        // The return stops findViews and initViews from running on a finishing activity.
        if (!getBundleData()) {
            finish();
            return;
        }
        findViews();
        initViews();
    }

    private void findViews() {
        mUserHeadIV = (ImageView) findViewById(R.id.head_view);
        mNameTV = (TextView) findViewById(R.id.name_tv);
        mPositionTV = (TextView) findViewById(R.id.position_tv);
        mPhoneLayout = (RelativeLayout) findViewById(R.id.phone_layout);
        mPhoneTV = (TextView) findViewById(R.id.phone_tv);
        mMailLayout = (RelativeLayout) findViewById(R.id.mail_layout);
        mMailTV = (TextView) findViewById(R.id.mail_tv);
        mSendQXBT = (Button) findViewById(R.id.send_qixin_bt);
        mTemporaryUserTipLayout = (LinearLayout) findViewById(R.id.temporary_tip_layout);
    }

    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("employeeID")
                    && !TextUtils.isEmpty(intent.getStringExtra("employeeID"))) {
                // replace removes every occurrence of either prefix, e.g. "B.42" and "E.42" both
                // become "42".
                this.mEmployeeID = intent.getStringExtra("employeeID").replace("B.", "").replace("E.", "");
                if (this.mEmployeeID != null) {
                    mBaichuanContact = ContactsHelper.getContact((Context) this, this.mEmployeeID);
                    if (mBaichuanContact != null) {
                        mPersonName = mBaichuanContact.getName();
                        mPersonPost = mBaichuanContact.getPosition();
                        mPersonPhone = mBaichuanContact.getMobile();
                        mPersonEmail = mBaichuanContact.getEmail();
                    }
                    // Returns true even when no contact was found, so the screen still opens with
                    // the default empty fields.
                    return true;
                }
            }
        }
        return false;
    }

    private void initViews() {
        // Load the head image with a short delay
        final BaichuanContact contact = ContactsHelper.getContact((Context) this, this.mEmployeeID);
        if(contact != null){
            final String s = contact.getProfileImage();
            if(!TextUtils.isEmpty(s)){
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        updateheadImg(s);
                    }
                }, 500L);
            }
        }

        mNameTV.setText(mPersonName);
        mPositionTV.setText(mPersonPost);
        mPhoneLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The sheet appears only when the phone is non-null and not blank after trimming;
                // otherwise a tap does nothing.
                if (ContactDetailActivity.this.mPersonPhone != null
                        && !StringUtils.isEmpty(ContactDetailActivity.this.mPersonPhone.trim())) {
                    CustomContextMenu actionSheet = new CustomContextMenu(
                            view.getContext());
                    actionSheet.setHeaderText(ContactDetailActivity.this.mPersonName);
                    String[] items = getResources().getStringArray(
                            R.array.contact_long_phone_menu_items);
                    // The first two array entries are format strings that receive the phone
                    // number; indices 0, 1 and 2 in the switch below must match the order of
                    // contact_long_phone_menu_items.
                    items[0] = String.format(items[0],
                            ContactDetailActivity.this.mPersonPhone);
                    items[1] = String.format(items[1],
                            ContactDetailActivity.this.mPersonPhone);
                    actionSheet.setMenuItems(items,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int i) {
                                    switch (i) {
                                        case 0:
                                            ContactsHelper.dialPhone(ContactDetailActivity.this,
                                                    ContactDetailActivity.this.mPersonPhone);
                                            break;
                                        case 1:
                                            ContactsHelper.sendSms(ContactDetailActivity.this,
                                                    ContactDetailActivity.this.mPersonPhone);
                                            break;
                                        case 2:
                                            ContactsHelper.insertContact(
                                                    ContactDetailActivity.this,
                                                    ContactDetailActivity.this.mPersonPhone,
                                                    ContactDetailActivity.this.mPersonName,
                                                    ContactDetailActivity.this.mPersonEmail,
                                                    ContactDetailActivity.this.mPersonPost);
                                            break;
                                    }

                                }
                            });
                    actionSheet.show();
                }
            }

        });
        // Dashes are shown as spaces, e.g. "12-34" displays as "12 34", while the dial and SMS
        // actions keep the original string.
        mPhoneTV.setText(mPersonPhone == null ? "" : mPersonPhone.replace("-", " "));

        // With no email, the arrow and address are hidden and the mail row gets no click listener.
        if (TextUtils.isEmpty(mPersonEmail)) {
            findViewById(R.id.mine_personal_info_email_arrow).setVisibility(View.GONE);
            findViewById(R.id.mail_tv).setVisibility(View.GONE);
        } else {
            mMailTV.setText(mPersonEmail);
            mMailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactsHelper.sendEmail(ContactDetailActivity.this, mPersonEmail);
                }
            });
        }

        mSendQXBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mBaichuanContact is null when the lookup failed, and it is passed on as is.
                ContactsHelper.openSingleSession(ContactDetailActivity.this
                        , mBaichuanContact);
            }
        });

        mUserHeadIV.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipImg();
            }
        });

        handleTemporaryUserLayout();
    }

    /**
     * Only Temporary contacts are changed; for others the tip layout keeps its layout-defined
     * visibility.
     */
    private void handleTemporaryUserLayout() {
        if (mBaichuanContact != null
                && mBaichuanContact.getContactType().equals(BaichuanContact.ContactType.Temporary)) {
            mPhoneLayout.setVisibility(View.GONE);
            mMailLayout.setVisibility(View.GONE);
            mSendQXBT.setVisibility(View.GONE);
            // Centers the tip roughly: with a view height of 1920 px and 140 dp equal to 420 px,
            // the top padding is 960 - 420 = 540; a result of zero or less leaves the padding
            // unchanged.
            int heightLimit = App.mViewHeight / 2 - StringUtils.dpToPx(140.0F);
            if (heightLimit > 0) {
                mTemporaryUserTipLayout.setPadding(0, heightLimit, 0, 0);
            }
            mTemporaryUserTipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty image path asks the viewer for the default head, otherwise it passes the path;
     * showHead is set in both cases.
     */
    final void skipImg() {
        String s = (mBaichuanContact == null) ? "" : mBaichuanContact.getProfileImage();
        Intent intent = new Intent(this, SingleImageLookActivity.class);
        if (StringUtils.isEmpty(s)) {
            intent.putExtra(com.mibetra.baichuan.mine.SingleImageLookActivity.showDefaultHead, true);
        } else {
            intent.putExtra(com.mibetra.baichuan.mine.SingleImageLookActivity.picPathList, s);
        }
        intent.putExtra(com.mibetra.baichuan.mine.SingleImageLookActivity.showHead, true);
        startActivity(intent);
    }

    /**
     * The listener callbacks are empty, so load progress and completion are not acted on;
     * profile_image_default is passed to the loader with the path.
     */
    final void updateheadImg(String imagePath) {

        ImgLoaderWithFcp imgLoader = ImgLoaderWithFcp.create(this);
        imgLoader.loadThumbnail(mUserHeadIV, imagePath, new IImgloadListenerFromFcp() {

            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadProgress(Object imageView, int progress,
                                       int maxProgress) {
            }

            @Override
            public void onLoadFinish() {
            }
        }, R.drawable.profile_image_default);
    }

}
