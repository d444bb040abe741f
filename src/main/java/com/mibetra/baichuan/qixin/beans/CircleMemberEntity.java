/*
 * Pairs one group ID with one member ID, read and written as JSON keys "a" and "b"; the empty
 * constructor leaves both IDs at 0.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class CircleMemberEntity {
    /**
     * 成员所在的圈子ID
     */
    @JsonProperty("a")
    public int circleID;
    /**
     * 成员的ID
     */
    @JsonProperty("b")
    public int employeeID;

    public CircleMemberEntity() {
    }

    @JsonCreator
    public CircleMemberEntity(
            @JsonProperty("a") int circleID,
            @JsonProperty("b") int employeeID) {
        this.circleID = circleID;
        this.employeeID = employeeID;
    }


}
