/*
 * Carries a session ID and the ID of the last cleared short message, read only through the
 * annotated constructor since no empty constructor exists.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ClearDiscussionShortMessagesResponse {

    @JsonCreator
    public ClearDiscussionShortMessagesResponse(@JsonProperty("a") int sessionID,
            @JsonProperty("b") int lastClearMessageID) {
        super();
        this.sessionID = sessionID;
        // The parameter and field names differ, but both use key "b", so JSON maps correctly.
        this.lastClearShortMessageID = lastClearMessageID;
    }

    @JsonProperty("a")
    public int sessionID;
    @JsonProperty("b")
    public int lastClearShortMessageID;
}
