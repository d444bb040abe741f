/*
 * Describes one cloud-disk folder from keys M1 to M13. These cover the tenant and folder ids,
 * whether it is a root, its root and parent ids, name, path and level, two public flags (partner
 * circle and within the enterprise), update time, and counts of child folders and files. Every
 * field is final and set once by the constructor. RootID and ParentID place a folder in its tree.
 * FolderCount and FileCount come from the server, not from any list held here.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 类描述：云盘文件夹信息
 */
public class FolderInfo {
    /**
     * 租户Id
     */
    @JsonProperty("M1")
    public final int EI;

    /**
     * 文件夹ID
     */
    @JsonProperty("M2")
    public final String FolderID;

    /**
     * 是否为根目录
     */
    @JsonProperty("M3")
    public final boolean IsRoot;

    /**
     * 根目录Id
     */
    @JsonProperty("M4")
    public final String RootID;

    /**
     * 父级ID
     */
    @JsonProperty("M5")
    public final String ParentID;

    /**
     * 文件夹名称
     */
    @JsonProperty("M6")
    public final String FolderName;


    /**
     * 文件夹路径
     */
    @JsonProperty("M7")
    public final String FolderPath;

    /**
     * 文件夹级别
     */
    @JsonProperty("M8")
    public final int FolderLevel;

    /**
     * 是否是公共文件夹，伙伴圈
     */
    @JsonProperty("M9")
    public final boolean IsPartnerPublic;

    /**
     * 是否是公共文件夹，企业内
     */
    @JsonProperty("M10")
    public final boolean IsEnterprisePublic;

    /**
     * 最后更新时间
     */
    @JsonProperty("M11")
    public final long UpdateTime;


    /**
     * 文件夹数量
     */
    @JsonProperty("M12")
    public final int FolderCount;

    /**
     * 文件数量
     */
    @JsonProperty("M13")
    public final int FileCount;
    @JsonCreator
    public FolderInfo(@JsonProperty("M1") int EI,
                      @JsonProperty("M2") String FolderID,
                      @JsonProperty("M3") boolean IsRoot,
                      @JsonProperty("M4") String RootID,
                      @JsonProperty("M5") String parentId,
                      @JsonProperty("M6") String folderName,
                      @JsonProperty("M7") String folderPath,
                      @JsonProperty("M8") int FolderLevel,
                      @JsonProperty("M9") boolean IsPartnerPublic,
                      @JsonProperty("M10") boolean IsEnterprisePublic,
                      @JsonProperty("M11") long UpdateTime,
                      @JsonProperty("M12") int FolderCount,
                      @JsonProperty("M13") int FileCount) {

        this.EI = EI;
        this.FolderID = FolderID;
        this.IsRoot = IsRoot;
        this.RootID = RootID;
        this.ParentID = parentId;
        this.FolderName = folderName;
        this.FolderPath = folderPath;
        this.FolderLevel = FolderLevel;
        this.IsPartnerPublic = IsPartnerPublic;
        this.IsEnterprisePublic = IsEnterprisePublic;
        this.UpdateTime = UpdateTime;
        this.FolderCount = FolderCount;
        this.FileCount = FileCount;
    }
}
