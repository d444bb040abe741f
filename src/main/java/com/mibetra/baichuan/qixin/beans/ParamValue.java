/*
 * Carries one generic value under JSON key v. A String value is normalized when the object is
 * built, and an Integer value also serves as the object's key.
 */
package com.mibetra.baichuan.qixin.beans;

import com.mibetra.baichuan.utils.StringUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ParamValue<TValue> implements KeyedObject, Serializable {
    private static final long serialVersionUID = -1402622509540473903L;
    @JsonProperty("v")//value
    public TValue value;

    @JsonCreator
    public ParamValue(@JsonProperty("v") TValue value) {
        // Only this constructor normalizes strings. The cast back to TValue is unchecked after
        // erasure, so nothing verifies at runtime what normalize returned.
        if (value != null && value instanceof String)
            this.value = (TValue) StringUtils.normalize((String) value);
        else
            this.value = value;
    }

    public ParamValue() {
    }

    @Override
    public int getKey() {
        // A null or non-Integer value gives key 0. For example, value 7 gives key 7, while the
        // string "7" gives 0.
        return value != null && value instanceof Integer ? (Integer) value : 0;
    }
}
