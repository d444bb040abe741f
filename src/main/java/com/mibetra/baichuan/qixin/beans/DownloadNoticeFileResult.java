/*
 * Holds one token string, taken from JSON key "M1" by the annotated constructor and fixed after
 * that.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class DownloadNoticeFileResult {
    @JsonProperty("M1")
    public final String TokenID;

    @JsonCreator
    public DownloadNoticeFileResult(@JsonProperty("M1") String tokenID) {
        super();
        TokenID = tokenID;
    }
}
