/*
 * Wraps the BaichuanProxyEntry returned under key M1, so the proxy fields sit one level down in
 * the JSON and are reached through ProxyEntry.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 类描述：获取BaichuanProxyEntry 返回结果
 */
public class GetBaichuanProxyEntryResult {

    /**
     * 获取BaichuanProxyEntry 返回结果
     */
    @JsonProperty("M1")
    public final BaichuanProxyEntry ProxyEntry;

    @JsonCreator
    public GetBaichuanProxyEntryResult(@JsonProperty("M1") BaichuanProxyEntry proxyEntry) {
        this.ProxyEntry = proxyEntry;
    }
}
