/*
 * Runs the sign-in flow and reports each outcome through a LoginCallback. loginWithPhone checks
 * the input and the network, stores the phone number, calls GeneralAccountService.login and, on
 * success, saves the returned user list. With exactly one identity it goes straight on to
 * loginWithPartner; otherwise it asks the caller to show a selection. loginWithPartner and
 * switchPartner both set login step B, save the chosen enterprise and its user info, update
 * BaichuanAccountSignedIn, then hand off to syncContactsThenNotify. That method downloads contacts
 * only when PartnerConfig holds no timestamp yet, and reports success afterwards. getErrorMessage
 * separately maps numeric codes to string resources.
 */
package com.mibetra.baichuan.fw.account;

import android.content.Context;
import android.text.TextUtils;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.contact.ContactSynchronizer;
import com.mibetra.baichuan.fw.contact.beans.GetContactsResult;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.GeneralAccountService;
import com.mibetra.baichuan.network.api.UserinfoService;
import com.mibetra.baichuan.network.beans.GetBaichuanUsersResult;
import com.mibetra.baichuan.network.beans.LoginAsBaichuanUserResult;
import com.mibetra.baichuan.network.beans.SimpleBaichuanUserInfo;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.datacontroller.SocketDataController;
import com.mibetra.baichuan.utils.IOUtils;
import com.mibetra.baichuan.utils.NetworkStatusWatcher;
import com.mibetra.baichuan.utils.SharedPreferencesUtil;
import com.mibetra.baichuan.utils.SpConfig;
import com.mibetra.baichuan.utils.StringUtils;
import com.igexin.sdk.PushManager;

import java.util.Date;

/**
 * Static entry points for the two-step sign-in: a phone login (step A), then login as one partner
 * identity (step B). Outcomes are reported through LoginCallback.
 */
public class LoginHolder {
    /**
     * Step A. The local checks run first and each failure returns at once, so no request is sent.
     * Their order decides which failure a caller sees when several apply: an empty phone with no
     * network reports PHONE_CHECK_FAILED.
     */
    public static void loginWithPhone(final Context context, String countryCode, String phoneNumberString,
                                      String password,String vcode,
                                      final LoginCallback callback)
    {
        if (StringUtils.isEmpty((CharSequence) phoneNumberString))
        {
            callback.onLoginFailure(LoginFailureType.PHONE_CHECK_FAILED);
            return;
        }

        // Surrounding whitespace doesn't count toward the minimum: "  abc12  " has a trimmed
        // length of 5 and fails, while "abc123" passes.
        if (TextUtils.getTrimmedLength(password) < 6)
        {
            callback.onLoginFailure(LoginFailureType.PASSWORD_CHECK_FAILED);
            return;
        }
        if (!NetworkStatusWatcher.isNetworkAvailable())
        {
            callback.onLoginFailure(LoginFailureType.NET_NOT_CONNECT);
            return;
        }

        // Written before the request, so the entered country code and number stay stored even if
        // the login then fails.
        SharedPreferencesUtil.putString2("LoginEditPhoneNumberInfo", "PhoneCode", countryCode);
        SharedPreferencesUtil.putString2("LoginEditPhoneNumberInfo", "PhoneNumber", phoneNumberString);

        // Only the first 20 characters are sent: a 25-character password is cut to 20, while one
        // of 6 to 20 characters goes unchanged.
        String truncatedPassword = password.length() > 20 ? password.substring(0, 20) : password;
        String pushToken = UserInfoFileUtil.getGeTuiToken();
        // Joins code and number with a hyphen, so "86" and "5551234" give "86-5551234".
        String account = countryCode+"-"+phoneNumberString;
        GeneralAccountService.login(account, truncatedPassword, pushToken,vcode+"", new WebApiExecutionCallback<GetBaichuanUsersResult>()
        {
            public Class<GetBaichuanUsersResult> getResultClass()
            {
                return GetBaichuanUsersResult.class;
            }

            // Only errorCode picks the failure type; failureType, the HTTP status and the message
            // are not used.
            public void onFailureDetail(WebApiFailureType failureType, int httpStatusCode, String errorMessage, int errorCode)
            {

                switch (errorCode) {
                    // errorCode 10005 is the one code reported as CHECK_CODE_FAILED; every other
                    // code becomes LOGIN_FAILED.
                    case 10005: callback.onLoginFailure(LoginFailureType.CHECK_CODE_FAILED);
                               break;
                    default:
                        callback.onLoginFailure(LoginFailureType.LOGIN_FAILED);
                        break;
                }
            }

            public void onSuccess(Date timestamp, GetBaichuanUsersResult result)
            {
                // These two run before the null check, so they also happen for a null result. That
                // path then reports LOGIN_FAILED and returns.
                SpConfig.saveConfigVersionCode();
                MsgDataController.destroy();

                if (result == null) {
                    callback.onLoginFailure(LoginFailureType.LOGIN_FAILED);
                    return;
                }
                // From here step A counts as done: push is initialised, the flag and the user list
                // are persisted, and BaichuanAccountSignedIn is built from the result, which
                // loginWithPartner later reads through getCurrent().
                initPushService();
                UserInfoFileUtil.setLoginStepA(true);
                UserInfoFileUtil.saveBaichuanUsers(result);
                BaichuanAccountSignedIn.fromUsersResult(result);

                // Only a single identity is logged into automatically. Zero or several (for
                // example 3) make the caller show the selection screen, and the code treats both
                // cases alike.
                if ((result.BaichuanUsers.size() > 1) || (result.BaichuanUsers.size() == 0))
                {
                    callback.onPartnerSelectionRequired();
                    return;
                }
                if (result.BaichuanUsers.size() == 1)
                {
                    SimpleBaichuanUserInfo userInfo = result.BaichuanUsers.get(0);
                    loginWithPartner(context, userInfo, callback);
                }
            }
        });
    }

    /**
     * Exceptions from the push SDK are caught and printed, so a push setup failure doesn't abort
     * the login that called this.
     */
    static void initPushService()
    {
        try
        {
            PushManager.getInstance().initialize(App.getInstance());
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Step B for one chosen identity. The network is checked before a null userInfo, so being
     * offline with null input reports NET_NOT_CONNECT.
     */
    public static void loginWithPartner(final Context context, final SimpleBaichuanUserInfo userInfo, final LoginCallback callback)
    {
        if (!NetworkStatusWatcher.isNetworkAvailable())
        {
            callback.onLoginFailure(LoginFailureType.NET_NOT_CONNECT);
            return;
        }
        if (userInfo == null)
        {
            callback.onLoginFailure(LoginFailureType.PARTNER_NULL);
            return;
        }
        GeneralAccountService.loginAsBaichuanUser(userInfo.BaichuanUserId, UserInfoFileUtil.getGeTuiToken(), new WebApiExecutionCallback<LoginAsBaichuanUserResult>() {
            public Class<LoginAsBaichuanUserResult> getResultClass() {
                return LoginAsBaichuanUserResult.class;
            }

            // Every server failure here maps to LOGIN_FAILED; no error code is examined.
            public void onFailure(WebApiFailureType failureType, int errorCode, String errorMessage) {
                callback.onLoginFailure(LoginFailureType.LOGIN_FAILED);
            }

            public void onSuccess(Date timestamp, LoginAsBaichuanUserResult result) {

                if (result != null) {
                    // Step B is marked and the enterprise data saved before selectIdentity runs.
                    // They stay written even when it returns null and LOGIN_FAILED is reported.
                    UserInfoFileUtil.setLoginStepB(true);
                    UserInfoFileUtil.saveLoginedEnterpriseInfo(userInfo);
                    UserInfoFileUtil.saveLoginedEnterpriseUserInfo(result);

                    // Relies on the account that step A built through fromUsersResult, or that
                    // PartnerSelectionActivity restored from file.
                    BaichuanIdentitySignedIn identity = BaichuanAccountSignedIn.getCurrent().selectIdentity(context, result.UserInfo);
                    if (identity != null) {
                        syncContactsThenNotify(callback);
                    } else {
                        callback.onLoginFailure(LoginFailureType.LOGIN_FAILED);
                    }
                } else {
                    callback.onLoginFailure(LoginFailureType.LOGIN_FAILED);
                }

            }
        });
    }

    /**
     * Shared tail of loginWithPartner and switchPartner. It creates the storage directories, then
     * either downloads the contact list or, if a timestamp is already stored, reports success at
     * once without refreshing.
     */
    static void syncContactsThenNotify(final LoginCallback callback) {
        //First make sure all files are prepared.
        final IOUtils iou = IOUtils.getInstance();
        iou.initDirs();

        // sync enterprise contact
        final long timestamp = PartnerConfig.getContactUpdateTimeStamp();
        // A stored value of 0, which is also the default when none is saved for this account,
        // means contacts were never synced; any other value skips the download.
        if (timestamp == 0) {
            ContactSynchronizer.requestContacts(0l, new WebApiExecutionCallback<GetContactsResult>() {

                @Override
                public Class<GetContactsResult> getResultClass() {
                    return GetContactsResult.class;
                }

                @Override
                public void onFailure(WebApiFailureType failureType, int errorCode, String errorMessage) {
                    callback.onLoginFailure(LoginFailureType.DOWNLOAD_CONTACTS_FAILED);
                }

                @Override
                public void onSuccess(Date timestamp, GetContactsResult result) {
                    if (result == null) {
                        callback.onLoginFailure(LoginFailureType.DOWNLOAD_CONTACTS_FAILED);
                        return;
                    }
                    // Saving the server timestamp makes later logins skip the download, as long
                    // as it is nonzero, so it is saved only once the contacts are stored.
                    if (ContactSynchronizer.applyContactsResult(App.getInstance(), result, true)) {
                        PartnerConfig.setContactUpdateTimeStamp(result.UpdateTimeStamp);
                    }
                    // Success is reported even when applyContactsResult returns false. The
                    // timestamp then stays 0, so the next login downloads again.
                    callback.onLoginSuccess();
                }
            });
        } else {
            callback.onLoginSuccess();
        }

    }

    /**
     * 不同的错误代码解析返回错误
     *
     * @param code 错误代码
     * @return 返回对应错误信息
     */
    public static String getErrorMessage(Context context, int code) {
        // Codes outside 10001 to 10009 fall to default and return this empty string.
        String result = "";
        switch (code) {
            case 10001:
                result = context.getString(R.string.cloud_login_failure);
                break;
            case 10002:
                result = context.getString(R.string.err_reset_pwd_invalid_phone_number);
                break;
            case 10003:
                result = context.getString(R.string.enterprise_array_request_failed);
               break;
            case 10004:
                result = context.getString(R.string.enterprise_not_register);
               break;
            case 10005:
                result = context.getString(R.string.cloud_login_verify_code_failure);
                break;
            case 10006:
                result = context.getString(R.string.cloud_login_verify_empty_failure);
                break;
            case 10007:
                result = context.getString(R.string.err_reset_pwd_verification_code_expired);
              break;
            case 10008:
                result = context.getString(R.string.err_reset_pwd_phone_number_exists);
                break;
            case 10009:
                result = context.getString(R.string.err_reset_pwd_unregistered_account);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * @Description 切换企业
     */
    public static void switchPartner(final Context context, final SimpleBaichuanUserInfo userInfo, final LoginCallback callback) {
        // userInfo must be non-null, because its BaichuanUserId is read before any request. A
        // failure of any kind reports LOGIN_FAILED.
        UserinfoService.switchBaichuanUser(userInfo.BaichuanUserId, UserInfoFileUtil.getGeTuiToken(), new WebApiExecutionCallback<LoginAsBaichuanUserResult>() {
            @Override
            public Class<LoginAsBaichuanUserResult> getResultClass() {
                return LoginAsBaichuanUserResult.class;
            }

            @Override
            public void onFailure(WebApiFailureType failureType, int errorCode, String errorMessage) {
                callback.onLoginFailure(LoginFailureType.LOGIN_FAILED);
            }

            @Override
            public void onSuccess(Date timestamp, LoginAsBaichuanUserResult result) {
                if (result != null) {
                    UserInfoFileUtil.setLoginStepB(true);
                    UserInfoFileUtil.saveLoginedEnterpriseInfo(userInfo);
                    UserInfoFileUtil.saveLoginedEnterpriseUserInfo(result);

                    // The socket is logged out and MsgDataController reset whatever switchIdentity
                    // returns, and before state is tested. The old connection and message state
                    // are therefore dropped even when the switch reports failure.
                    boolean state = BaichuanAccountSignedIn.getCurrent().switchIdentity(context, result.UserInfo);
                    // disconnect Socket
                    SocketDataController.getInstance(context).logout2();
                    // reset MessageController
                    MsgDataController.destroy();
                    if (state) {
                        syncContactsThenNotify(callback);
                    } else {
                        callback.onLoginFailure(LoginFailureType.LOGIN_FAILED);
                    }
                } else {
                    callback.onLoginFailure(LoginFailureType.LOGIN_FAILED);
                }
            }
        });
    }

    /**
     * Receives the result of the methods above. onPartnerSelectionRequired is called only from
     * loginWithPhone, when the account doesn't have exactly one identity.
     */
    public interface LoginCallback {
        void onLoginSuccess();
        void onLoginFailure(LoginFailureType failType);
        void onPartnerSelectionRequired();
    }
}
