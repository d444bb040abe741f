/*
 * Exposes network-disk actions, all posted through WebApiUtils.post to the "/BA1ABaichuan/NetDisk"
 * controller. Each method builds a WebApiParameterList from its arguments in order, starting at
 * M1, and passes the caller's typed callback through unchanged. getRemindInfo sends an empty list.
 */
package com.mibetra.baichuan.network.api;

import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiParameterList;
import com.mibetra.baichuan.network.WebApiUtils;
import com.mibetra.baichuan.network.beans.DownloadFileResult;
import com.mibetra.baichuan.network.beans.GetFolderAndFileListOfBCResult;
import com.mibetra.baichuan.network.beans.GetNetDiskDynamicListOfBCResult;
import com.mibetra.baichuan.network.beans.RemindInfoOfBCResult;
import com.mibetra.baichuan.network.beans.ShareFileResult;
import com.mibetra.baichuan.qixin.beans.PreviewNetDiskFileResult;

public class NetDiskService {

    /**
     * 根据给定的文件夹，获取该文件夹的子文件夹和文件列表
     *
     * @param folderID 该文件夹的FolderID
     */
    public static final void getFolderAndFileList(String folderID, WebApiExecutionCallback<GetFolderAndFileListOfBCResult> callback) {
        // The folder ID is the only parameter, in M1.
        WebApiUtils.post("/BA1ABaichuan/NetDisk", "GetFolderAndFileListOfBC",
                WebApiParameterList.create().with("M1", folderID), callback);
    }

    /**
     * 获取网络硬盘的动态列表
     *
     * @param lastID 上次获取的最后一条动态ID
     * @param startTime 起始时间
     * @param count 要求返回的条数
     * @param diskType 网络硬盘类型
     * @param callback 回调
     */
    public static final void getNetDiskDynamicList(long lastID, long startTime, int count, long diskType, WebApiExecutionCallback<GetNetDiskDynamicListOfBCResult> callback) {
        // lastID and startTime are boxed explicitly with Long.valueOf. count autoboxes to Integer
        // and diskType to Long, so M1 to M4 carry Long, Long, Integer and Long.
        WebApiUtils.post("/BA1ABaichuan/NetDisk", "GetNetDiskDynamicListOfBC",
                WebApiParameterList.create().with("M1", Long.valueOf(lastID)).with("M2", Long.valueOf(startTime)).with("M3", count).with("M4", diskType), callback);
    }

    /**
     * 从指定文件夹搜索子文件夹和文件
     * @param folderID 该文件夹的FolderID
     */
    public static final void getQueryFolderAndFileList(String folderID, WebApiExecutionCallback<GetFolderAndFileListOfBCResult> callback) {
        // This sends the same single folderID parameter and expects the same result type as
        // getFolderAndFileList; only the action name differs.
        WebApiUtils.post("/BA1ABaichuan/NetDisk", "GetQueryFolderAndFileListOfBC",
                WebApiParameterList.create().with("M1", folderID), callback);
    }

    /**
     * 下载文件
     *
     * @param fileID 文件的 fileID
     */
    public static final void downloadFile(String fileID, WebApiExecutionCallback<DownloadFileResult> callback) {
        // Nothing is written locally here, unlike DocService.downloadDocPage; the callback gets a
        // DownloadFileResult bean from the post.
        WebApiUtils.post("/BA1ABaichuan/NetDisk", "DownloadFile",
                WebApiParameterList.create().with("M1", fileID), callback);
    }

    /**
     * 预览网络硬盘文件.
     *
     * @param npath 在网络硬盘中文件的 NPath
     */
    public static final void
    previewNetDiskFile(String npath, WebApiExecutionCallback<PreviewNetDiskFileResult> callback) {
        // The NPath goes in M1, and the result type comes from the qixin beans package rather than
        // network.beans.
        WebApiUtils.post("/BA1ABaichuan/NetDisk",
                "PreviewNetDiskFile", WebApiParameterList.create().with("M1", npath),
                callback);
    }
    
    /**
     * 获取百川网络硬盘新的信息
     */
    public static final void getRemindInfo(WebApiExecutionCallback<RemindInfoOfBCResult> callback) {
        // This action takes no arguments, but it still uses post with an empty list rather than
        // postSimple.
        WebApiUtils.post("/BA1ABaichuan/NetDisk", "GetRemindInfoOfBC",
                WebApiParameterList.create(), callback);
    }


    /**
     * 获取文件的分享链接 (TrendsFragment's share)
     *
     * @param fileID 文件的 fileID
     */
    public static final void shareFile(String fileID, WebApiExecutionCallback<ShareFileResult> callback) {
        // The file ID is the only parameter, in M1.
        WebApiUtils.post("/BA1ABaichuan/NetDisk", "ShareFile",
                WebApiParameterList.create().with("M1", fileID), callback);
    }
}
