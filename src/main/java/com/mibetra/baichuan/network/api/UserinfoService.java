/*
 * Wraps user-profile, password, phone-binding, device and upgrade actions as static calls to
 * WebApiUtils. Calls go to "/RA/GeneralAccount", "/BA/BaichuanUserAccount" or
 * "/BA1ABaichuan/BaichuanUser", with arguments packed as M1, M2, and so on in argument order. Some
 * calls add the fixed 3 or device values read from MobileUtil at call time. appStart is the only
 * method that passes no callback, so its caller gets no result back.
 */
package com.mibetra.baichuan.network.api;

import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiParameterList;
import com.mibetra.baichuan.network.WebApiUtils;
import com.mibetra.baichuan.network.beans.CheckUpgradeResult;
import com.mibetra.baichuan.network.beans.LoginAsBaichuanUserResult;
import com.mibetra.baichuan.network.beans.UploadAvatarResult;
import com.mibetra.baichuan.utils.MobileUtil;

public class UserinfoService {

    /**
     * 修改登录密码
     *
     * @param oldPassword 老密码
     * @param newPassword 新密码
     */
    public static final void changePassword(String oldPassword, String newPassword,
                                            WebApiExecutionCallback<Boolean> callback) {
        // The old password goes in M1 and the new one in M2, on the same controller as
        // GeneralAccountService's registration and login calls.
        WebApiUtils.post("/RA/GeneralAccount", "ChangePassword",
                WebApiParameterList.create().with("M1", oldPassword).with("M2", newPassword),
                callback);
    }

    /**
     * 切换至指定百川用户
     *
     * @param token          Token
     * @param baichuanUserID 要切换的百川用户ID
     */

    public static final void
    switchBaichuanUser(String token, String baichuanUserID,
                       WebApiExecutionCallback<LoginAsBaichuanUserResult> callback) {
        // This sends the same token, user ID and fixed 3 layout and expects the same result type
        // as GeneralAccountService.loginAsBaichuanUser, but to the "SwitchBaichuanUser" action.
        WebApiUtils.post("/BA/BaichuanUserAccount",
                "SwitchBaichuanUser", WebApiParameterList.create()
                        .with("M1", token).with("M2", baichuanUserID).with("M3",
                                3), callback);
    }

    /**
     * 发送修改绑定手机号的验证码
     */
    public static final void sendChangePhoneNumberCode(String mobile,
                                                       WebApiExecutionCallback<Boolean> callback) {
        // changePhoneNumber takes a code together with the number, and this is the call here that
        // asks for one.
        WebApiUtils.post("/RA/GeneralAccount",
                "SendChangePhoneNumberCode",
                WebApiParameterList.create().with("M1", mobile), callback);
    }

    /**
     * 检测是否需要更新
     */
    public static final void checkUpgrade(WebApiExecutionCallback<CheckUpgradeResult> callback) {
        // This takes no arguments, so it uses postSimple with just the controller and action.
        WebApiUtils.postSimple("/BA/BaichuanUserAccount",
                "CheckUpgrade", callback);
    }

    /**
     * 更新当前百川用户的基础信息
     */
    public static final void updateCurrentBaichuanUserInfo(String userName, String gender,
                                                           String birthday, String signature,
                                                           WebApiExecutionCallback<Boolean> callback) {
        // All four profile fields are plain strings placed in M1 to M4. Gender and birthday are
        // passed unchecked, so any format must be settled by the caller.
        WebApiUtils.post(
                "/BA1ABaichuan/BaichuanUser",
                "UpdateCurrentBaichuanUserInfo",
                WebApiParameterList.create().with("M1", userName).with("M2", gender)
                        .with("M3", birthday).with("M4", signature), callback);
    }

    /**
     * 增加或修改绑定手机号
     */
    public static final void changePhoneNumber(String mobile, String code,
                                               WebApiExecutionCallback<Boolean> callback) {
        // The number goes in M1 and the code in M2.
        WebApiUtils.post("/RA/GeneralAccount",
                "ChangePhoneNumber",
                WebApiParameterList.create().with("M1", mobile).with("M2", code), callback);
    }

    /**
     * 忘记密码时重置密码
     */
    public static final void resetPassword(String mobile, String credential, String password,
                                           WebApiExecutionCallback<Boolean> callback) {
        // The credential sits in M2, between the number and the new password, matching the M1 to
        // M3 order of register.
        WebApiUtils.post("/RA/GeneralAccount",
                "ResetPassword",
                WebApiParameterList.create().with("M1", mobile).with("M2", credential)
                        .with("M3", password), callback);
    }

    /**
     * 发送忘记密码的验证码
     */
    public static final void sendResetPasswordCode(String mobile,
                                                   WebApiExecutionCallback<Boolean> callback) {
        // The number is the only parameter, in M1.
        WebApiUtils.post("/RA/GeneralAccount",
                "SendResetPasswordCode",
                WebApiParameterList.create().with("M1", mobile), callback);
    }

    /**
     * 提交设备信息
     */
    public static final void submitDeviceInfo(String androidDeviceToken,
                                              WebApiExecutionCallback<Boolean> callback) {
        // The device token is M1 and the fixed 3 is M2. The device model is read from MobileUtil
        // at call time and sent as M3.
        WebApiUtils.post("/BA/BaichuanUserAccount",
                "SubmitDeviceInfo",
                WebApiParameterList.create()
                        .with("M1", androidDeviceToken)
                        .with("M2", 3)
                        .with("M3", MobileUtil.getDeviceModel()),
                callback);
    }

    /**
     * 通知服务端应用启动
     */
    public static final void appStart(int type) {
        // The device ID is read from MobileUtil on every call. The null callback is cast so it
        // matches the post overload that takes a WebApiExecutionCallback.
        WebApiUtils.post("/BA/BaichuanUserAccount", "AppStart",
                WebApiParameterList.create().with("M1", MobileUtil.getDeviceId2())
                        .with("M2", type)
                        .with("M3", 3),
                (WebApiExecutionCallback) null);
    }

    /**
     * 更改百川用户头像
     */
    public static final void
    uploadAvatar(String baichuanUserID, String reConfirmErrorIDs,
                 String fileIDFromPreUploadOperation,
                 WebApiExecutionCallback<UploadAvatarResult> callback) {
        // The user ID, the error IDs string and the file ID from an earlier upload step fill M1 to
        // M3.
        WebApiUtils.post("/BA1ABaichuan/BaichuanUser",
                "UploadAvatar",
                WebApiParameterList.create().with("M1", baichuanUserID)
                        .with("M2", reConfirmErrorIDs)
                        .with("M3", fileIDFromPreUploadOperation), callback);
    }

}
