/*
 * Holds one immutable name/value request parameter; the constructor trims the name and rejects it
 * if null or blank, while the value may be any object, null included.
 */
package com.mibetra.baichuan.network;

/**
 * 封装了一个参数信息。
 */
public final class WebApiParameter
{
    WebApiParameter(String name, final Object value) {
        if (null != name) {
            name = name.trim();
        }

        // A name of only spaces trims to length zero and is rejected here, so "  id " is stored as
        // "id".
        if (null == name || name.length() <= 0) {
            throw new IllegalArgumentException("The argument 'name' can NOT be NULL or BLANK.");
        }

        this.name = name;
        this.value = value;
    }

    /**
     * 获取参数名称。
     */
    public final String name;

    /**
     * 获取参数值。
     */
    public final Object value;
}
