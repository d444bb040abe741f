/*
 * Carries one attachment record through JSON, where every field maps to a one-letter key, and
 * through Java serialization. The Jackson creator constructor rewrites .pcm extensions in the path
 * and name through convert. The four-argument constructor keeps its inputs as given and stamps the
 * current time. getKey groups attachments by the work item they belong to rather than by their own
 * id.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

//附件实体对象
public class FeedAttachEntity implements KeyedObject, Serializable
{
    /**
     * Fixed so that stored serialized instances still deserialize after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -3215536200483944684L;
    
    /**
     * Replaces every occurrence of .pcm, in any letter case, with .amr, anywhere in the string and
     * not only at the end: "voice.PCM" becomes "voice.amr", and "a.pcm.bak" becomes "a.amr.bak".
     */
    public static String convert(String s)
    {
        // Null passes through as null, which avoids calling replaceAll on a null reference.
        if (s != null)
            return s.replaceAll("(?i)\\.pcm", ".amr");
        return null;
    }
    
    /**
     * 附件id
     */
    @JsonProperty("a")
    public int attachID;
    /**
     * 对应的工作编号
     */
    @JsonProperty("b")
    public int dataID;
    /**
     * 来源，1=系统，2=手机网页版，3=桌面版，201=IPhone网页版，202=IPad网页版，203=IPhone客户端，204=IPad客户端，301=Android网页版，302=Android HD网页版，303=Android客户端，304=Android HD客户端，401=Windows Phone
     */
    @JsonProperty("c")
    public int source;
    /**
     * 附件类型
     */
    @JsonProperty("d")
    public int attachType;
    /**
     * 附加路径
     */
    @JsonProperty("e")
    public String attachPath;
    /**
     * 附件大小
     */
    @JsonProperty("f")
    public int attachSize;
    /**
     * 附件名称
     */
    @JsonProperty("g")
    public String attachName;
    /**
     * 上传者
     */
    @JsonProperty("h")
    public int employeeID;
    /**
     * 对应工作类型
     */
    @JsonProperty("i")
    public int feedType;
    /**
     * 上传时间
     */
    @JsonProperty("j")
    public Date createTime;
    /**
     * 是否为公共文档
     */
    @JsonProperty("k")
    public boolean isPublic;
    /**
     * 真实的高度
     */
    @JsonProperty("l")
    public int height;
    /**
     * 真实的宽度
     */
    @JsonProperty("m")
    public int width;
    /**
     * 文档类型
     */
    @JsonProperty("x")
    public int documentFormat;
    /**
     * 文档可以预览的类型
     */
    @JsonProperty("y")
    public int previewFormat;
    /**
     * 是否能预览
     */
    @JsonProperty("z")
    public boolean canPreview;
    
    /**
     * 是否是本地的
     */
    public boolean isLocat;
    
    /**
     * 本地的临时文件Path
     */
    public String locatPath;
    
    /**
     * Jackson builds the object from JSON through this constructor, binding each parameter by the
     * same one-letter key its field carries. isLocat and locatPath are not parameters, so this
     * constructor leaves them false and null.
     */
    @JsonCreator
    public FeedAttachEntity(
            @JsonProperty("a")
            int attachID
            , @JsonProperty("b")
            int dataID
            , @JsonProperty("c")
            int source
            , @JsonProperty("d")
            int attachType
            , @JsonProperty("e")
            String attachPath
            , @JsonProperty("f")
            int attachSize
            , @JsonProperty("g")
            String attachName
            , @JsonProperty("h")
            int employeeID
            , @JsonProperty("i")
            int feedType
            , @JsonProperty("j")
            Date createTime
            , @JsonProperty("k")
            boolean isPublic
            , @JsonProperty("l")
            int height
            , @JsonProperty("m")
            int width
            , @JsonProperty("x")
            int documentFormat
            , @JsonProperty("y")
            int previewFormat
            , @JsonProperty("z")
            boolean canPreview
            )
    {
        this.attachID = attachID;
        this.dataID = dataID;
        this.source = source;
        this.attachType = attachType;
        // Only the path and name go through convert; the other values are stored unchanged.
        this.attachPath = convert(attachPath);
        this.attachSize = attachSize;
        this.attachName = convert(attachName);
        this.employeeID = employeeID;
        this.feedType = feedType;
        this.createTime = createTime;
        this.isPublic = isPublic;
        this.height = height;
        this.width = width;
        this.documentFormat = documentFormat;
        this.previewFormat = previewFormat;
        this.canPreview = canPreview;
    }
    
    /**
     * Sets only the four given values and createTime. The ids, uploader, flags and image size stay
     * 0 or false, and the path and name are not passed through convert.
     */
    public FeedAttachEntity(int attachType, String attachPath, int attachSize, String attachName)
    {
        this.attachType = attachType;
        this.attachPath = attachPath;
        this.attachSize = attachSize;
        this.attachName = attachName;
        this.createTime = new Date();
    }
    
	/**
	 * Leaves every field at its default of 0, false or null.
	 */
	public FeedAttachEntity() {
	}

    /**
     * Returns dataID, not attachID, so all attachments of the same work item share one key.
     */
    public int getKey()
    {
        return this.dataID;
    }
}
