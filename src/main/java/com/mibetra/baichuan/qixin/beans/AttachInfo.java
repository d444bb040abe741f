package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One attachment of a notice or reply: its server path, thumbnail path, file name and size (the
 * length in seconds for a voice clip).
 */
public class AttachInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    @JsonProperty("M1")
    public String AttachPath;
    @JsonProperty("M2")
    public String ThumbnailPath;
    @JsonProperty("M3")
    public String AttachName;
    @JsonProperty("M4")
    public int AttachSize;
}
