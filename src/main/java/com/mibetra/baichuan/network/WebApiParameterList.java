package com.mibetra.baichuan.network;

import java.util.ArrayList;

/**
 * 标识纯文本参数的集合。
 */
public final class WebApiParameterList extends ArrayList<WebApiParameter>
{
    private static final long serialVersionUID = 3668948424416187047L;

    /**
     * Private so that instances only come from create or createWith.
     */
    private WebApiParameterList() {}

    /**
     * 追加一个参数信息项目。
     * @param name 参数名称。
     * @param value 参数值。
     * @return 追加成功返回TRUE。
     */
    public final Boolean add(String name, Object value) {
        // On a null or blank name the WebApiParameter constructor throws IllegalArgumentException,
        // so nothing is appended. Otherwise ArrayList.add returns true.
        return super.add(new WebApiParameter(name, value));
    }

    /**
     * 追加一个参数信息项目。
     * @param name 参数名称。
     * @param value 参数值。
     * @return 返回当前实例，以便继续追加新项目。
     */
    public final WebApiParameterList with(String name, Object value) {
        this.add(name, value);
        return this;
    }

    /**
     * 创建一个空的纯文本信息列表。
     * @return 返回新创建的空列表。
     */
    public final static WebApiParameterList create() {
        return new WebApiParameterList();
    }

    /**
     * 创建一个只包含首个元素的纯文本信息列表。
     * @param name 参数名称。
     * @param value 参数值。
     * @return 返回新创建的列表。
     */
    public final static WebApiParameterList createWith(String name, Object value) {
        return new WebApiParameterList().with(name, value);
    }
}
