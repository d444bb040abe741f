/*
 * Serializable pair of a rich-text id and a title, read from JSON keys M1 and M2. Both fields are
 * final and are set only by the annotated constructor.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class RichtextInfo implements Serializable {


    private static final long serialVersionUID = 1L;
    @JsonProperty("M1")
    public final String RichtextID;
    @JsonProperty("M2")
    public final String Title;

    @JsonCreator
    public RichtextInfo(
            @JsonProperty("M1") String richtextId,
            @JsonProperty("M2") String title) {
        this.RichtextID = richtextId;
        this.Title = title;

    }
}
