package com.mibetra.baichuan.network;

import java.util.ArrayList;

/**
 * 标识需要上传的文件的集合。
 */
public final class WebApiFileList extends ArrayList<WebApiFile>
{
    private static final long serialVersionUID = 2610306944986064579L;

    /**
     * Private so that lists are only obtained through create or createWith.
     */
    private WebApiFileList() {}

    /**
     * 追加一个元素。
     * @param paramName 文件表单字段名称。
     * @param fileAddress 文件的本地地址。
     * @return 追加成功时返回TRUE。
     */
    public final Boolean add(String paramName, String fileAddress) {
        // With a single WebApiFile argument this call resolves to ArrayList.add, not back into
        // this overload. ArrayList.add always returns true, boxed here as Boolean.
        return this.add(new WebApiFile(paramName, fileAddress));
    }

    /**
     * 追加一个元素。
     * @param paramName 文件表单字段名称。
     * @param fileName 传输到服务器的文件名称。
     * @param fileContent 文件内容。
     * @return 追加成功时返回TRUE。
     */
    public final Boolean add(String paramName, String fileName, byte[] fileContent) {
        return this.add(new WebApiFile(paramName, fileName, fileContent));
    }

    /**
     * 追加一个文件描述信息项目。
     * @param paramName 文件表单字段名称。
     * @param fileAddress 文件的本地地址。
     * @return 返回当前实例，以便继续追加新项目。
     */
    public final WebApiFileList with(String paramName, String fileAddress) {
        // The Boolean result is dropped so the call can return this. For example,
        // create().with("a", p1).with("b", p2) holds two items, in that order.
        this.add(paramName, fileAddress);
        return this;
    }

    /**
     * 追加一个文件描述信息项目。
     * @param paramName 文件表单字段名称。
     * @param fileName 传输到服务器的文件名称。
     * @param fileContent 文件内容。
     * @return 返回当前实例，以便继续追加新项目。
     */
    public final WebApiFileList with(String paramName, String fileName, byte[] fileContent) {
        this.add(paramName, fileName, fileContent);
        return this;
    }

    /**
     * 创建一个空的文件列表。
     * @return 返回新创建的空列表。
     */
    public final static WebApiFileList create() {
        return new WebApiFileList();
    }

    /**
     * 创建一个只包含首个元素的文件列表。
     * @param paramName 文件表单字段名称。
     * @param fileAddress 文件的本地地址。
     * @return 返回新创建的列表。
     */
    public final static WebApiFileList createWith(String paramName, String fileAddress) {
        return new WebApiFileList().with(paramName, fileAddress);
    }

    /**
     * 创建一个只包含首个元素的文件列表。
     * @param paramName 文件表单字段名称。
     * @param fileName 传输到服务器的文件名称。
     * @param fileContent 文件内容。
     * @return 返回新创建的列表。
     */
    public final static WebApiFileList createWith(String paramName, String fileName, byte[] fileContent) {
        return new WebApiFileList().with(paramName, fileName, fileContent);
    }
}
