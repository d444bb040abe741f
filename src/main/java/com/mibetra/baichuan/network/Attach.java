/*
 * Plain holder for a file's name, local path and download URL.
 */
package com.mibetra.baichuan.network;

public class Attach {
    /**
     * 文件名
     */
    public String fileName;
    /**
     * 文件路径
     */
    public String filePath;
    /**
     * 文件下载地址
     */
    public String fileUrl;
}
