/*
 * Pairs an account set id (M1, a long) with the Baichuan users in that account (M2). Both fields
 * are final, but the list is kept as the reference passed in, so it can still be changed through
 * that reference.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 类描述：获取百川用户列表返回结果
 */
public class GetBaichuanUsersResult {

    /**
     * 账套ID
     */
    @JsonProperty("M1")
    public final long GeneralAccountId;

    /**
     * 百川用户列表
     */
    @JsonProperty("M2")
    public final List<SimpleBaichuanUserInfo> BaichuanUsers;

    @JsonCreator
    public GetBaichuanUsersResult(@JsonProperty("M1") long generalAccountId, @JsonProperty("M2") List<SimpleBaichuanUserInfo> baichuanUsers) {
        this.GeneralAccountId = generalAccountId;
        this.BaichuanUsers = baichuanUsers;
    }
}
