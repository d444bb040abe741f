/*
 * Carries a proxy entry returned by the server: an account set id, a ticket id and value with its
 * expiry date, a key string and a list of entry addresses. It also carries a localtime value under
 * its own plain key rather than an M code. Jackson fills every field through the annotated
 * constructor, which stores the address list reference as given.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

/**
 * 类描述：代理入口信息
 */
public class BaichuanProxyEntry {
    @JsonProperty("M1")
    public String EA;// 账套
    @JsonProperty("M2")
    public String TicketId;// 票据ID
    @JsonProperty("M3")
    public String TicketValue;// 票据值
    @JsonProperty("M4")
    public Date TicketExpires;// 过期时间
    @JsonProperty("M5")
    public String AesKey;// 加密key
    @JsonProperty("M6")
    public List<String> AddressList;// 入口地址列表
    /**
     * This is the only key here outside the M series, and it binds only to a JSON key literally
     * named localtime.
     */
    @JsonProperty("localtime")
    public long localtime;

    @JsonCreator
    public BaichuanProxyEntry(@JsonProperty("M1") String EA,
                              @JsonProperty("M2") String TicketId,
                              @JsonProperty("M3") String TicketValue,
                              @JsonProperty("M4") Date TicketExpires,
                              @JsonProperty("M5") String AesKey,
                              @JsonProperty("M6") List<String> AddressList,
                              @JsonProperty("localtime") long localtime) {
        super();
        this.EA = EA;
        this.TicketId = TicketId;
        this.TicketValue = TicketValue;
        this.TicketExpires = TicketExpires;
        this.AesKey = AesKey;
        this.AddressList = AddressList;
        this.localtime = localtime;
    }

}
