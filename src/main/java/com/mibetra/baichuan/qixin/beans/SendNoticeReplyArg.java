/*
 * Immutable argument object for replying to a notice, with its five fields bound to JSON keys M1
 * to M5 through the annotated constructor.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SendNoticeReplyArg {
    @JsonProperty("M1")
    public final String NoticeID;
    @JsonProperty("M2")
    public final String ReplyContent;
    @JsonProperty("M3")
    public final String ReplyToReplyID;
    @JsonProperty("M4")
    public final int ReplyToEmployeeID;
    /**
     * Because the List is raw, Jackson fills it with untyped values, for example a map for each
     * JSON object.
     */
    @JsonProperty("M5")
    public final List AttachList;

    /**
     * Stores each argument exactly as given, so a null reply-to id or attachment list stays null.
     */
    @JsonCreator
    public SendNoticeReplyArg(@JsonProperty("M1") String NoticeID,
                              @JsonProperty("M2") String ReplyContent,
                              @JsonProperty("M3") String ReplyToReplyID,
                              @JsonProperty("M4") int ReplyToEmployeeID,
                              @JsonProperty("M5") List AttachList) {

        this.NoticeID = NoticeID;
        this.ReplyContent = ReplyContent;
        this.ReplyToReplyID = ReplyToReplyID;
        this.ReplyToEmployeeID = ReplyToEmployeeID;
        this.AttachList = AttachList;
    }

}
