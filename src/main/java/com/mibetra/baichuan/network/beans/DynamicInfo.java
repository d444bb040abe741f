/*
 * Represents one net-disk activity or log entry: tenant, entry and file ids, operator, operation
 * type and time, root id, file name, extension, size and a delete flag. Jackson fills it through
 * the annotated constructor. The empty constructor plus copyFrom let code overwrite an existing
 * instance in place with another's values, and toString prints every field for logs.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 类描述：百川动态信息
 */
public class DynamicInfo {
	
	@JsonProperty("M1")
	public int EI;// 租户id

	@JsonProperty("M2")
	public String DynamicID;// 百川动态或者日志ID

	@JsonProperty("M3")
	public String FileID;// 文件ID

	@JsonProperty("M4")
	public long OperateTime;// 操作日志/动态时间

	@JsonProperty("M5")
	public int OperatorID;// 操作人Id

	@JsonProperty("M6")
	public int OperateType;// 操作类型

	@JsonProperty("M7")
	public String RootID;// 根目录ID

	@JsonProperty("M8")
	public String FileName;// 文件名

	@JsonProperty("M9")
	public String FileExtension;// 后缀名

	@JsonProperty("M10")
	public int FileSize;// 文件大小
	
	@JsonProperty("M11")
	public boolean IsDelete;
	
	@JsonCreator
	public DynamicInfo(@JsonProperty("M1") int EI,
			@JsonProperty("M2") String DynamicID,
			@JsonProperty("M3") String FileID,
			@JsonProperty("M4") long OperateTime,
			@JsonProperty("M5") int OperatorID,
			@JsonProperty("M6") int OperateType,
			@JsonProperty("M7") String RootID,
			@JsonProperty("M8") String FileName,
			@JsonProperty("M9") String FileExtension,
			@JsonProperty("M10") int FileSize,
			@JsonProperty("M11") boolean IsDelete) {
		super();
		this.EI = EI;
		this.DynamicID = DynamicID;
		this.FileID = FileID;
		this.OperateTime = OperateTime;
		this.OperatorID = OperatorID;
		this.OperateType = OperateType;
		this.RootID = RootID;
		this.FileName = FileName;
		this.FileExtension = FileExtension;
		this.FileSize = FileSize;
		this.IsDelete = IsDelete;
	}

	/**
	 * Leaves every field null, 0 or false, ready to be filled by copyFrom or direct assignment.
	 */
	public DynamicInfo() {
		
	}
	
	/**
	 * Copies all eleven fields by assignment. A null argument leaves this instance unchanged
	 * rather than clearing it. Strings are shared rather than copied, which does no harm because
	 * strings are immutable.
	 */
	public void copyFrom(DynamicInfo dynamicInfo) {
		if (dynamicInfo != null) {
			EI = dynamicInfo.EI;

			DynamicID = dynamicInfo.DynamicID;

			FileID = dynamicInfo.FileID;

			OperateTime = dynamicInfo.OperateTime;

			OperatorID = dynamicInfo.OperatorID;

			OperateType = dynamicInfo.OperateType;

			RootID = dynamicInfo.RootID;

			FileName = dynamicInfo.FileName;

			FileExtension = dynamicInfo.FileExtension;

			FileSize = dynamicInfo.FileSize;

			IsDelete = dynamicInfo.IsDelete;
		}
	}
	
	@Override
	public String toString() {
		// The string is built by hand, so any field added to the class must also be added here to
		// appear in logs.
		return "DynamicInfo [EI=" + EI + ", DynamicID=" + DynamicID
				+ ", FileID=" + FileID + ", OperateTime=" + OperateTime
				+ ", OperatorID=" + OperatorID + ", OperateType=" + OperateType
				+ ", RootID=" + RootID + ", FileName=" + FileName
				+ ", FileExtension=" + FileExtension + ", FileSize=" + FileSize
				+ ", IsDelete=" + IsDelete + "]";
	}
}
