/*
 * Adds a third value under JSON key v2 to the two-value holder, and normalizes it when it is a
 * String.
 */
package com.mibetra.baichuan.qixin.beans;

import com.mibetra.baichuan.utils.StringUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ParamValue2<TValue, TValue1, TValue2> extends ParamValue1<TValue, TValue1> {

    private static final long serialVersionUID = 7110493399940889795L;
    @JsonProperty("v2")
    public TValue2 value2;

    @JsonCreator
    public ParamValue2(@JsonProperty("v") TValue value, @JsonProperty("v1") TValue1 value1, @JsonProperty("v2") TValue2 value2) {
        // Normalization runs in constructor order, v then v1 then v2. The no-argument constructor
        // skips normalization entirely, so fields assigned directly are stored as given.
        super(value, value1);
        if (value2 != null && value2 instanceof String)
            this.value2 = (TValue2) StringUtils.normalize((String) value2);
        else
            this.value2 = value2;
    }

    public ParamValue2() {
    }
}
