/*
 * Immutable JSON response that pairs a list of employee records and a list of user records with a
 * timestamp, mapped by Jackson under keys M1 to M3.
 */
package com.mibetra.baichuan.fw.contact.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GetContactsResult {
    @JsonProperty("M1")
    public final List<ContactsEmployeeInfo> LiaisonEmployeeList;
    @JsonProperty("M2")
    public final List<ContactsBaichuanUserInfo> BaichuanUserList;
    @JsonProperty("M3")
    public final long UpdateTimeStamp;

    @JsonCreator
    public GetContactsResult(@JsonProperty("M1")List<ContactsEmployeeInfo> liaisonEmployeeList,
                             @JsonProperty("M2") List<ContactsBaichuanUserInfo> baichuanUserList,
                             @JsonProperty("M3") long updateTimeStamp) {
        // The lists are stored as the references passed in, without copying, and are null when
        // their key is absent from the JSON.
        this.LiaisonEmployeeList = liaisonEmployeeList;
        this.BaichuanUserList = baichuanUserList;
        this.UpdateTimeStamp = updateTimeStamp;
    }
}
