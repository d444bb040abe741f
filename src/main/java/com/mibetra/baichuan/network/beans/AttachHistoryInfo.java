/*
 * Holds one attachment-history record decoded from a JSON response whose keys are the short codes
 * M1 to M15, each mapped to a public mutable field. Jackson builds it through the annotated
 * all-argument constructor, which copies each parameter straight into its field. The empty
 * constructor leaves every field at null, 0 or false, for code that fills the fields itself. The
 * sender appears in two forms side by side: an employee id with its SimpleEmployeeInfo, and a
 * Baichuan user id with its ShortBaichuanUserInfo. Implementing Serializable lets instances pass
 * through Java serialization.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class AttachHistoryInfo implements Serializable {

    /**
     * Kept fixed so that Java serialization can still read earlier serialized instances after
     * fields are added; changing it makes those earlier forms fail to load.
     */
    private static final long serialVersionUID = -8719488158237456133L;

    /*附件ID*/
    @JsonProperty("M1")
    public String AttachID;
    /*接收者ID*/
    @JsonProperty("M2")
    public String ReceiverId;
    /*附件类型*/
    @JsonProperty("M3")
    public int AttachType;
    /*附件地址*/
    @JsonProperty("M4")
    public String AttachPath;
    /*附件大小*/
    @JsonProperty("M5")
    public long AttachSize;
    /*附件名称*/
    @JsonProperty("M6")
    public String AttachName;

    /**
     * 公司员工发送方ID
     */
    @JsonProperty("M7")
    public int SenderEmployeeID;


    /**
     * 非公司员工（百川用户）发送方ID
     */
    @JsonProperty("M8")
    public String SenderBaichuanUserID;

    /**
     * 公司员工发送方信息
     */
    @JsonProperty("M9")
    public SimpleEmployeeInfo SenderEmployee;

    /**
     * 非公司员工（百川用户）发送方
     */
    @JsonProperty("M10")
    public ShortBaichuanUserInfo SenderBaichuanUser;


    /**
     * 接收者
     */
    @JsonProperty("M11")
    public ShortBaichuanUserInfo Receiver;


    /*附件创建时间*/
    @JsonProperty("M12")
    public long CreateTime;


    /**
     * 预览格式
     */
    @JsonProperty("M13")
    public int PreviewFormat;
    /*是否可预览*/
    @JsonProperty("M14")
    public boolean CanPreview;

    /**
     * 附件来源
     */
    @JsonProperty("M15")
    public int SourceType;

    @JsonCreator
    public AttachHistoryInfo(@JsonProperty("M1") String attachId,
                             @JsonProperty("M2") String receiverId,
                             @JsonProperty("M3") int attachType,
                             @JsonProperty("M4") String attachPath,
                             @JsonProperty("M5") long attachSize,
                             @JsonProperty("M6") String attachName,
                             @JsonProperty("M7") int senderEmployeeID,
                             @JsonProperty("M8") String senderBaichuanUserID,
                             @JsonProperty("M9") SimpleEmployeeInfo senderEmployee,
                             @JsonProperty("M10") ShortBaichuanUserInfo senderBaichuanUser,
                             @JsonProperty("M11") ShortBaichuanUserInfo receiver,
                             @JsonProperty("M12") long createTime,
                             @JsonProperty("M13") int previewFormat,
                             @JsonProperty("M14") boolean canPreview,
                             @JsonProperty("M15") int sourceType) {
        AttachID = attachId;
        ReceiverId = receiverId;
        AttachType = attachType;
        AttachPath = attachPath;
        AttachSize = attachSize;
        AttachName = attachName;
        SenderEmployeeID = senderEmployeeID;
        SenderBaichuanUserID = senderBaichuanUserID;
        SenderEmployee = senderEmployee;
        SenderBaichuanUser = senderBaichuanUser;
        Receiver = receiver;
        CreateTime = createTime;
        PreviewFormat = previewFormat;
        CanPreview = canPreview;
        SourceType = sourceType;
    }

    /**
     * For building an instance without JSON; nested objects such as SenderEmployee and Receiver
     * stay null until assigned.
     */
    public AttachHistoryInfo() {
    }
}
