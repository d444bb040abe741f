/*
 * Immutable request argument carrying one timestamp, which Jackson reads and writes under key M1
 * through the annotated constructor.
 */
package com.mibetra.baichuan.fw.contact.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GetContactsArg {
    @JsonProperty("M1")
    public final long LastUpdateTimeStamp;

    @JsonCreator
    public GetContactsArg(@JsonProperty("M1") long lastUpdateTimeStamp) {
        this.LastUpdateTimeStamp = lastUpdateTimeStamp;
    }
}
