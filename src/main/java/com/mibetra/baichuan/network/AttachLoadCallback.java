/*
 * Receives a download's outcome: the file path, or null on failure.
 */
package com.mibetra.baichuan.network;

public interface AttachLoadCallback {
    /**
     * 附件下载回调接口
     */
    void onLoaded(String filePath, String fileName);
}
