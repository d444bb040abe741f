/*
 * Adds a fourth value under JSON key v3 to the three-value holder. A String value is normalized,
 * and any other type is stored unchanged.
 */
package com.mibetra.baichuan.qixin.beans;

import com.mibetra.baichuan.utils.StringUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ParamValue3<TValue, TValue1, TValue2, TValue3> extends ParamValue2<TValue, TValue1, TValue2> {

    private static final long serialVersionUID = 8195485533470939817L;
    @JsonProperty("v3")
    public TValue3 value3;


    @JsonCreator
    public ParamValue3(@JsonProperty("v") TValue value, @JsonProperty("v1") TValue1 value1, @JsonProperty("v2") TValue2 value2, @JsonProperty("v3") TValue3 value3) {
        // The chained super calls normalize v, v1 and v2 before v3 is handled here. A null v3
        // stays null, and the key is still taken from v alone.
        super(value, value1, value2);
        if (value3 != null && value3 instanceof String)
            this.value3 = (TValue3) StringUtils.normalize((String) value3);
        else
            this.value3 = value3;
    }

    public ParamValue3() {
    }
}
