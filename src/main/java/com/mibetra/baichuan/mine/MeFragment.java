/*
 * Builds the profile tab: a header with the signed-in identity's name, post and avatar, plus menu
 * rows for drafts, password and enterprise switching, settings and downloads. Setup runs in
 * onActivityCreated only when a current identity exists. Badge and dot counts come from
 * ReminderManager and are refreshed on resume, on becoming visible, and on RemindEvent posts from
 * EventBus. Becoming visible also fetches the account's users and rebuilds the enterprise menu
 * from the updated identities. A profile change event only sets a flag; the avatar reloads on the
 * next resume.
 */
package com.mibetra.baichuan.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.ReminderManager;
import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.fw.account.BaichuanIdentitySignedIn;
import com.mibetra.baichuan.fw.account.BaichuanProfileChangeEvent;
import com.mibetra.baichuan.fw.account.PartnerSelectionActivity;
import com.mibetra.baichuan.draft.DraftActivity;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.GeneralAccountService;
import com.mibetra.baichuan.network.beans.GetBaichuanUsersOfCurrentAccountResult;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import com.mibetra.baichuan.widget.SecondEditionCustomerView;
import com.mibetra.baichuan.widget.SecondEditionCustomerViewData;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;

public class MeFragment extends Fragment {
    private ImgLoaderWithFcp imageLoader;
    private String avatarUrl;
    private TextView nameText;
    private TextView subtitleText;
    private ImageView avatarView;
    private RelativeLayout profileLayout;
    private SecondEditionCustomerView settingView;
    TextView taskBadge;
    View redDot;
    int noticeCount = 0;
    /**
     * Starts at 2 and is replaced by ReminderManager.getRemindCount(3) on resume or on becoming
     * visible; setupMenus, which runs before the first onResume, writes whatever value is current
     * then.
     */
    int taskCount = 2;
    boolean showChangeEnterprise;
    private View rootView;
    /**
     * Identity count from the last setupEnterpriseMenu call; handleUsers compares the server's
     * user count with it.
     */
    private int enterpriseCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps events arriving while the fragment
        // is off screen, so counts and the profile flag stay current.
        EventBus.getDefault().register(this);
    }

    BaichuanIdentitySignedIn identity;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast fails if the root of fragment_me is not a LinearLayout. Only the header views
        // are found here; menu rows are built later in setupMenus.
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_me, container, false);
        avatarView = (ImageView) rootView.findViewById(R.id.me_header_img);
        nameText = (TextView) rootView.findViewById(R.id.me_header_name);
        subtitleText = (TextView) rootView.findViewById(R.id.me_header_department);
        profileLayout = (RelativeLayout) rootView.findViewById(R.id.me_header_profile);


        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a signed-in identity nothing below runs: menus are not built, the header stays
        // blank and the profile row has no click action.
        identity = BaichuanAccountSignedIn.getCurrentIdentity();
        if (identity != null) {
            setupMenus(rootView);
            refreshProfile();
            // A null image becomes the empty string, and the loader is called only for a non-empty
            // URL.
            avatarUrl = identity.getProfileImage() == null ? "" : identity.getProfileImage();
            if(!TextUtils.isEmpty(avatarUrl)){
                loadAvatar(avatarUrl, avatarView);
            }
            profileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().startActivity(new Intent(getActivity(), XPersonDetailEditActivity.class));
                }
            });
        }
    }

    /**
     * Only a count of exactly 1 shows the dot; 0 or any other count hides it. redDot stays null
     * until setupMenus finds it in the settings row.
     */
    private void refreshDot() {
        noticeCount = ReminderManager.getRemindCount(4);
        if (redDot != null) {
            if (noticeCount == 1) {
                redDot.setVisibility(View.VISIBLE);
            } else {
                redDot.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//Fragment 也是回调这个函数
        super.setUserVisibleHint(isVisibleToUser);
        // Each call with true starts a new users request and rereads the task count; the false
        // case does nothing.
        if (isVisibleToUser) {
            GeneralAccountService.getBaichuanUsersOfCurrentAccount(new WebApiExecutionCallback<GetBaichuanUsersOfCurrentAccountResult>() {
                @Override
                public Class<GetBaichuanUsersOfCurrentAccountResult> getResultClass() {
                    return GetBaichuanUsersOfCurrentAccountResult.class;
                }

                @Override
                public void onSuccess(Date time, GetBaichuanUsersOfCurrentAccountResult result) {
                    handleUsers(result);
                }

                @Override
                public void onFailure(WebApiFailureType failureType, int errorCode, String errorMessage) {
                    super.onFailure(failureType, errorCode, errorMessage);
                }
            });

            taskCount = ReminderManager.getRemindCount(3);
            refreshTaskBadge();

        }
    }

    private void handleUsers(GetBaichuanUsersOfCurrentAccountResult result) {
        // A null result counts as zero users, and identities are updated only for a non-empty
        // list, so an empty or failed fetch keeps the old identities. The enterprise menu is
        // rebuilt in every case from whatever identities are current.
        int userCount = result == null ? 0 : result.BaichuanUsers.size();
        if (result != null && userCount != enterpriseCount) {
            if (userCount > 0) {//多企业变更
            }
        }

        if (result != null && userCount == enterpriseCount) {
        }

        if (userCount > 0) {
            BaichuanAccountSignedIn.getCurrent().updateIdentities(result.BaichuanUsers);
        }
        setupEnterpriseMenu(new ArrayList<SecondEditionCustomerViewData>());
    }

    @Override
    public void onResume() {
        super.onResume();
        taskCount = ReminderManager.getRemindCount(3);
        refreshTaskBadge();
        refreshProfile();
        // Set by a BaichuanProfileChangeEvent; the avatar is reloaded once and the flag cleared,
        // so later resumes skip the reload.
        if (profileChanged) {
            avatarUrl = identity.getProfileImage() == null ? "" : identity.getProfileImage();
            loadAvatar(avatarUrl, avatarView);
            profileChanged = false;
        }
    }

    /**
     * Null name or post show as empty text; avatarUrl takes the raw image value, which may be
     * null.
     */
    private void refreshProfile() {
        if (identity != null) {
            nameText.setText(identity.getName() == null ? "" : identity.getName());
            subtitleText.setText(identity.getPost() == null ? "" : identity.getPost());
            avatarUrl = identity.getProfileImage();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    boolean profileChanged = false;

    /**
     * EventBus calls methods with this name on the main thread for the matching event type.
     */
    public void onEventMainThread(BaichuanProfileChangeEvent event) {
        profileChanged = true;
    }

    public void onEventMainThread(ReminderManager.RemindEvent event) {
        // Type 3 is the same count the draft badge reads and type 4 the one the settings dot
        // reads; other types are ignored.
        switch (event.getType()) {
            case 3:
                taskCount = ReminderManager.getRemindCount(3);
                refreshTaskBadge();
                break;
            case 4:
                refreshDot();
                break;
        }


    }

    private void setupEnterpriseMenu(ArrayList<SecondEditionCustomerViewData> customerViewDatas) {

        // Each call starts a new list, so rebuilds from handleUsers do not add duplicate rows: the
        // password row always, the switch row only with more than one identity.
        customerViewDatas = new ArrayList<>();
        customerViewDatas.add(new SecondEditionCustomerViewData(R.drawable.ic_mine_change_password, getString(R.string.fs_change_password), 0, true, null, R.id.ll_content_change_password));
        // A null identity list counts as zero; e.g. two identities give 2 and add the switch row,
        // one gives 1 and leaves it out.
        enterpriseCount = BaichuanAccountSignedIn.getCurrent().getIdentities()==null?0:BaichuanAccountSignedIn.getCurrent().getIdentities().size();
        if (enterpriseCount > 1) {
            showChangeEnterprise = true;
            Log.e("MeFragment",showChangeEnterprise+"isshowChangeEnterprise");
            customerViewDatas.add(new SecondEditionCustomerViewData(R.drawable.ic_mine_change_enterprise, getString(R.string.fs_change_enterprise), 0, true, null, R.id.ll_content_change_enterprise));
        }
        // The rows are placed into rl_list_enterprise_menu; the row ids carried in the data are
        // then looked up in rootView to attach click handlers, the switch row only under the same
        // count test that added it.
        enterpriseView = new SecondEditionCustomerView(getActivity(), rootView, R.id.rl_list_enterprise_menu, customerViewDatas);

        View changePas = rootView.findViewById(R.id.ll_content_change_password);
        if(enterpriseCount>1){
            Log.e("MeFragment",showChangeEnterprise+"isshowChangeEnterprise"+enterpriseView.getItemCount());
            View isChange = rootView.findViewById(R.id.ll_content_change_enterprise);
            isChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), PartnerSelectionActivity.class);
                    intent.putExtra("com.mibetra.baichuan.fw.account.type", 1);
                    getActivity().startActivity(intent);

                }
            });
        }
        changePas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(),MyChangePasswordActivity.class));
            }
        });
    }

    private SecondEditionCustomerView enterpriseView;

    private void setupMenus(View rootView) {
        ArrayList<SecondEditionCustomerViewData> customerDatas = new ArrayList<>();
        // Each section follows one pattern: a one-row data list, a SecondEditionCustomerView
        // placed into a container id, then a lookup of the row id to attach behavior.
        customerDatas.add(new SecondEditionCustomerViewData(R.drawable.ic_mine_draftbox, getString(R.string.fs_fragment_me_draft_item_title), 0, true, null, R.id.ll_content_draft_box));
        SecondEditionCustomerView customerView = new SecondEditionCustomerView(getActivity(), rootView, R.id.rl_list_draft_menu, customerDatas);
        View disableView = rootView.findViewById(R.id.ll_content_draft_box);
        disableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DraftActivity.class));
            }
        });


        if (disableView != null) {
            // The badge text is empty for a count of 0 and the number otherwise, e.g. 2 shows "2";
            // refreshTaskBadge later also sets its visibility.
            taskBadge = (TextView) disableView.findViewById(R.id.fragment_message_list_item_unread);
            taskBadge.setTextColor(Color.parseColor("#ffffff"));
            taskBadge.setText("" + (taskCount == 0 ? "" : taskCount + ""));
        }
        // The enterprise menu is built here on first setup, and again from handleUsers after
        // server data arrives.
        setupEnterpriseMenu(customerDatas);

        customerDatas = new ArrayList<>();
        customerDatas.add(new SecondEditionCustomerViewData(R.drawable.ic_mine_setting, getString(R.string.fs_setting), 0, true, null, R.id.ll_content_setting));
        settingView = new SecondEditionCustomerView(getActivity(), rootView, R.id.rl_list_setting_menu, customerDatas);

        View disableView2 = rootView.findViewById(R.id.ll_content_setting);
        if (disableView2 != null) {
            redDot = disableView2.findViewById(R.id.view_mine_red_dot);
            refreshDot();
        }

        customerDatas = new ArrayList<>();
        customerDatas.add(new SecondEditionCustomerViewData(R.drawable.ic_mine_filedown, getString(R.string.fs_fragment_me_download), 0, true, null, R.id.ll_content_filedown));
        customerView = new SecondEditionCustomerView(getActivity(), rootView, R.id.rl_list_filedown_menu, customerDatas);

        View disableView3 = rootView.findViewById(R.id.ll_content_filedown);
        disableView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), UserDownFileActivity.class));
            }
        });
        disableView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });


    }


    private void refreshTaskBadge() {
        if (taskBadge != null) {
            // Counts above the flag_max_num integer resource show the limit_max_flag string
            // instead of digits, while a count equal to the limit still shows its number. A count
            // of 0 keeps the text "0" but hides the badge and keeps its space.
            taskBadge.setText(taskCount > getResources().getInteger(R.integer.flag_max_num) ? getString(R.string.limit_max_flag) : String.valueOf(taskCount));
            taskBadge.setVisibility(taskCount > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void loadAvatar(String avatarUrl, ImageView avatarIcon) {
        // The loader is created once on first use and reused for later avatar loads;
        // default_icon_avatar is passed along with the URL as the default drawable.
        if (imageLoader == null) {
            imageLoader = ImgLoaderWithFcp.create(getActivity());
        }
        imageLoader.loadThumbnail(avatarIcon, avatarUrl, null,
                R.drawable.default_icon_avatar);
    }
}
