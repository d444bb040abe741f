package com.mibetra.baichuan.network;

/**
 * 下载文件回调类。
 */
public interface WebApiDownloadFileCallback {
    
    /**
     * 文件下载后的回调方法。
     * @param fullPath 文件的全路径。
     */
    void onFileDownloaded(byte[] content, String fullPath);
}
