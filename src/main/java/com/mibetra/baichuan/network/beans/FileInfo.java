/*
 * Describes one cloud-disk file as decoded from keys M1 to M11: tenant id, file, root and folder
 * ids, name, path, extension, size, separate read counts for employees and Baichuan users, and
 * last update time. All fields are final, so an instance never changes after Jackson builds it
 * through the constructor. A changed file therefore means a new instance.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 类描述：云盘文件信息
 */
public class FileInfo {

    //租户id
    @JsonProperty("M1")
    public final int EI;

    //百川文件ID
    @JsonProperty("M2")
    public final String FileID;

    //百川文件对象的根Id
    @JsonProperty("M3")
    public final String RootID;

    //文件夹ID
    @JsonProperty("M4")
    public final String FolderID;

    //文件名
    @JsonProperty("M5")
    public final String FileName;

    //文件路径
    @JsonProperty("M6")
    public final String FilePath;

	//后缀名
    @JsonProperty("M7")
    public final String FileExtension;

    //文件大小
    @JsonProperty("M8")
    public final int FileSize;

    //员工阅读次数
    @JsonProperty("M9")
    public final int EmployeeReadCount;

    //百川用户阅读次数
    @JsonProperty("M10")
    public final int BaichuanUserReadCount;

    //最后更新时间
    @JsonProperty("M11")
    public final long UpdateTime;

    /**
     * Each parameter binds through its M key, and the values are stored without checks; under
     * Jackson's default settings, a missing string key leaves its field null and a missing number
     * leaves 0.
     */
    @JsonCreator
    public FileInfo(@JsonProperty("M1")int EI,
                    @JsonProperty("M2")String FileID,
                    @JsonProperty("M3")String RootID,
                    @JsonProperty("M4")String FolderID,
                    @JsonProperty("M5")String FileName,
                    @JsonProperty("M6")String FilePath,
                    @JsonProperty("M7")String FileExtension,
                    @JsonProperty("M8")int FileSize,
                    @JsonProperty("M9")int EmployeeReadCount,
                    @JsonProperty("M10")int BaichuanUserReadCount,
                    @JsonProperty("M11")long UpdateTime) {

        this.EI = EI;
        this.FileID = FileID;
        this.RootID = RootID;
        this.FolderID = FolderID;
        this.FileName = FileName;
        this.FilePath = FilePath;
        this.FileExtension = FileExtension;
        this.FileSize = FileSize;
        this.EmployeeReadCount = EmployeeReadCount;
        this.BaichuanUserReadCount = BaichuanUserReadCount;
        this.UpdateTime = UpdateTime;
    }
}
