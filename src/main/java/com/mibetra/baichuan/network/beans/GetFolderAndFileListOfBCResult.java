/*
 * Returns the folders (M1) and files (M2) of one listing as two separate lists, so callers that
 * show them together must merge them. Either list is null when its key carries null.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 类描述：获取文件夹和文件
 */
public class GetFolderAndFileListOfBCResult {
    /**
     * 文件夹列表
     */
    @JsonProperty("M1")
    public final List<FolderInfo> Folders;

    /**
     * 文件列表
     */
    @JsonProperty("M2")
    public final List<FileInfo> Files;

    @JsonCreator
    public GetFolderAndFileListOfBCResult(@JsonProperty("M1")List<FolderInfo> folderList,
                                          @JsonProperty("M2")List<FileInfo> fileList) {

        this.Folders = folderList;
        this.Files = fileList;
    }
}
