/*
 * Holds a response that Jackson builds from the JSON keys a to d. The four final fields carry the
 * ids of online employees, session entries keyed by int, pairs for new messages, and the ids of
 * employees online on mobile.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

public class GetOnlineInfoAndNewMessagesResponse
{
    @JsonCreator
    public GetOnlineInfoAndNewMessagesResponse(
            @JsonProperty("a")
            List<Integer> onlineEmployeeIDs
            , @JsonProperty("b")
            Map<Integer, ParamValue1<Boolean, List<Integer>>> sessions
            , @JsonProperty("c")
            List<ParamValue1<Integer, Integer>> newMessages
            , @JsonProperty("d")
            List<Integer> mobileOnlineEmployeeIDs
            )
    {
        // Stores the collections as passed, without copying, so a later change to a passed list or
        // map also changes what this response holds.
        this.onlineEmployeeIDs = onlineEmployeeIDs;
        this.sessions = sessions;
        this.newMessages = newMessages;
        this.mobileOnlineEmployeeIDs = mobileOnlineEmployeeIDs;
    }
    
    @JsonProperty("a")
    public final List<Integer> onlineEmployeeIDs;
    @JsonProperty("b")
    public final Map<Integer, ParamValue1<Boolean, List<Integer>>> sessions;
    @JsonProperty("c")
    public final List<ParamValue1<Integer, Integer>> newMessages;
    @JsonProperty("d")
    public final List<Integer> mobileOnlineEmployeeIDs;
}
