/*
 * Holds a single token string read from JSON key M1; the field is final and is set only by the
 * annotated constructor.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class PreviewNetDiskFileResult {

    @JsonProperty("M1")
    public final String TokenID;

    @JsonCreator
    public PreviewNetDiskFileResult(@JsonProperty("M1") String tokenID) {

        this.TokenID = tokenID;
    }
}
