/*
 * Wraps account-level web API actions as static calls. Each method that takes arguments packs them
 * into a WebApiParameterList under keys M1, M2, and so on in argument order. Several calls also
 * add a fixed 3 that the caller does not supply. The method then hands the controller path, action
 * name and the caller's callback to WebApiUtils. Methods with no arguments use postSimple, and the
 * code image uses postDownload with a file callback.
 */
package com.mibetra.baichuan.network.api;

import com.mibetra.baichuan.network.WebApiDownloadFileCallback;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiParameterList;
import com.mibetra.baichuan.network.WebApiUtils;
import com.mibetra.baichuan.network.beans.GetBaichuanProxyEntryResult;
import com.mibetra.baichuan.network.beans.GetBaichuanUsersOfCurrentAccountResult;
import com.mibetra.baichuan.network.beans.GetBaichuanUsersResult;
import com.mibetra.baichuan.network.beans.InternationalDialingCodes;
import com.mibetra.baichuan.network.beans.LoginAsBaichuanUserResult;

public class GeneralAccountService {

    /**
     * 获取所有国家的国码
     */
    public static final void getInternationalDialingCodes(WebApiExecutionCallback<InternationalDialingCodes> callback) {
        // postSimple sends only the controller and action, with no parameter list.
        WebApiUtils.postSimple("/RA/GeneralAccount",
                "GetInternationalDialingCodes", callback);
    }

    /**
     * 发送注册验证码
     */
    public static final void sendRegisterCode(String mobile,
                                              WebApiExecutionCallback<Boolean> callback) {
        // The mobile number goes in M1, the same slot register and login use for it.
        WebApiUtils.post("/RA/GeneralAccount", "SendRegisterCode",
                WebApiParameterList.create().with("M1", mobile), callback);
    }

    /**
     * 注册
     *
     * @param mobile   手机号
     * @param code     短信验证码
     * @param password 密码
     */
    public static final void register(String mobile, String code, String password,
                                      WebApiExecutionCallback<Boolean> callback) {
        // Mobile, SMS code and password fill M1 to M3 in that order, so changing the argument
        // order changes what the server receives.
        WebApiUtils.post("/RA/GeneralAccount", "Register",
                WebApiParameterList.create().with("M1", mobile).with("M2", code).with("M3", password),
                callback);
    }

    /**
     * 使用密码或验证码方式登录
     *
     * @param mobile     手机号
     * @param credential 密码或验证码
     * @param CAPTCHA    图片验证码
     */
    public static final void login(String mobile, String credential, String CAPTCHA,
                                   String deviceID,
                                   WebApiExecutionCallback<GetBaichuanUsersResult> callback) {
        // M4 is always the literal 3, not a caller value. logoff and loginAsBaichuanUser send the
        // same constant, and so do several UserinfoService calls. deviceID follows it as M5.
        WebApiUtils.post("/RA/GeneralAccount", "Login",
                WebApiParameterList.create().
                        with("M1", mobile).
                        with("M2", credential).
                        with("M3", CAPTCHA).
                        with("M4", 3).
                        with("M5", deviceID),
                callback);
    }

    /**
     * 获取图片验证码
     */
    public static final void getCodeImage(String mobile, WebApiDownloadFileCallback callback) {
        // This uses the download path with a WebApiDownloadFileCallback instead of an execution
        // callback, so the image comes back as a downloaded file rather than a parsed bean.
        WebApiUtils.postDownload("/RA/GeneralAccount",
                "GetCodeImage", WebApiParameterList.create().with("M1", mobile),
                callback);
    }

    /**
     * 账号主动注销
     */
    public static final void logoff(String token, WebApiExecutionCallback<Boolean> callback) {
        // Unlike the registration and login calls, this goes to the "/BA/GeneralAccount"
        // controller. The token is M1 and the fixed 3 is M2.
        WebApiUtils.post("/BA/GeneralAccount", "Logoff",
                WebApiParameterList.create().with("M1", token).with("M2", 3),
                callback);
    }

    /**
     * 使用指定的百川用户进入百川APP
     */
    public static final void loginAsBaichuanUser(String token, String baichuanUserID,
                                                 WebApiExecutionCallback<LoginAsBaichuanUserResult> callback) {
        // UserinfoService.switchBaichuanUser sends the same token, user ID and 3 layout and gets
        // the same result type, but to the "SwitchBaichuanUser" action.
        WebApiUtils.post("/BA/BaichuanUserAccount", "LoginAsBaichuanUser",
                WebApiParameterList.create().with("M1", token).with("M2", baichuanUserID)
                        .with("M3", 3),
                callback);
    }

    /**
     * 获取百川网关入口点地址
     */
    public static final void getBaichuanProxyEntry(
            WebApiExecutionCallback<GetBaichuanProxyEntryResult> callback) {
        // This takes no arguments, so it uses postSimple like getInternationalDialingCodes.
        WebApiUtils.postSimple("/BA/BaichuanUserAccount",
                "GetBaichuanProxyEntry", callback);
    }

    /**
     * 提交反馈信息
     *
     * @param message 反馈信息
     */
    public static final void sendFeedBack(String message, String phone,
                                          WebApiExecutionCallback<Boolean> callback) {
        // This goes to the "/BA1ABaichuan/Log" controller, with the message in M1 and the phone in
        // M2.
        WebApiUtils.post("/BA1ABaichuan/Log", "SendFeedBack",
                WebApiParameterList.create().with("M1", message).with("M2", phone), callback);
    }

    /**
     * 获取所有绑定同一通用账号的百川用户信息（用于切换百川账号）
     */
    public static final void
    getBaichuanUsersOfCurrentAccount(WebApiExecutionCallback<GetBaichuanUsersOfCurrentAccountResult> callback) {
        // This takes no arguments and goes to the "/RA/GeneralAccount" controller.
        WebApiUtils.postSimple("/RA/GeneralAccount",
                "GetBaichuanUsersOfCurrentAccount", callback);
    }
}
