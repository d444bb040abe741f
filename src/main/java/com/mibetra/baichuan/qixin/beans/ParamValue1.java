/*
 * Extends the one-value holder with a second value under JSON key v1, and normalizes it in the
 * same way when it is a String.
 */
package com.mibetra.baichuan.qixin.beans;

import com.mibetra.baichuan.utils.StringUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ParamValue1<TValue, TValue1> extends ParamValue<TValue> {

    private static final long serialVersionUID = 9019168640474984482L;
    @JsonProperty("v1")
    public TValue1 value1;

    @JsonCreator
    public ParamValue1(@JsonProperty("v") TValue value, @JsonProperty("v1") TValue1 value1) {
        // The base constructor handles value first, then value1 is handled here. getKey still
        // reads only value, never value1.
        super(value);
        if (value1 != null && value1 instanceof String)
            this.value1 = (TValue1) StringUtils.normalize((String) value1);
        else
            this.value1 = value1;
    }

    public ParamValue1() {
    }
}
