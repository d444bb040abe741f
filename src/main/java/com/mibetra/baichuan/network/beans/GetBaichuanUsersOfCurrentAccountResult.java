/*
 * Wraps the list of Baichuan user ids and names for the current account under key M1, keeping the
 * same list reference that Jackson supplies.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GetBaichuanUsersOfCurrentAccountResult {
    /**
     * 百川用户的id和名字列表
     */
    @JsonProperty("M1")
    public final List<SimpleBaichuanUserInfo> BaichuanUsers;

    @JsonCreator
    public GetBaichuanUsersOfCurrentAccountResult(@JsonProperty("M1") List<SimpleBaichuanUserInfo> baichuanUsers) {
        BaichuanUsers = baichuanUsers;
    }
}
