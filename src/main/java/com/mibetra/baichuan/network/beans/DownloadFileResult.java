/*
 * Holds the single token id that a download request returns under key M1; the value is fixed once
 * the constructor sets it.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class DownloadFileResult {
    @JsonProperty("M1")
    public final String TokenID;

    @JsonCreator
    public DownloadFileResult(@JsonProperty("M1") String tokenID) {
        this.TokenID = tokenID;
    }
}
