/*
 * Login outcomes, each with a numeric code and a user-facing description. Four constants start
 * with empty descriptions, which the static block fills from string resources through
 * App.getInstance() when the enum is first loaded, so the App instance must exist by then.
 * getError maps a code to its description and returns null when no constant has that code.
 */
package com.mibetra.baichuan.fw.account;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.R;

public enum LoginFailureType {

    SUCCESS("登陆成功", 0),

    NET_NOT_CONNECT("网络未连接", 1),

    PHONE_CHECK_FAILED("", 2),

    PASSWORD_CHECK_FAILED("", 3),

    PARTNER_NULL("", 4),

    LOGIN_FAILED("", 5),

    DOWNLOAD_CONTACTS_FAILED("下载通讯录失败", 6),

    CHECK_CODE_FAILED("验证码不正确", 7);

    private LoginFailureType(String pv, int code) {
        this.description = pv;
        this.code = code;
    }

    public static String getError(int code) {
        for (LoginFailureType type : LoginFailureType.values()) {
            if (type.getCode() == code) {
                return type.description;
            }
        }
        return null;
    }

    private int code;

    private String description;

    static {
        PHONE_CHECK_FAILED.setDescription(App.getInstance().getString(R.string.fw_phone_check_failed));
        PASSWORD_CHECK_FAILED.setDescription(App.getInstance().getString(R.string.fw_password_check_failed));
        PARTNER_NULL.setDescription(App.getInstance().getString(R.string.fw_partner_null));
        LOGIN_FAILED.setDescription(App.getInstance().getString(R.string.cloud_login_failure));
    }

    public String description() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    /**
     * Codes are mutable, and getError searches the current codes, so changing a code changes its
     * lookup.
     */
    public void setCode(int code) {
        this.code = code;
    }

}
