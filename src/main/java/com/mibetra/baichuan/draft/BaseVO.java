package com.mibetra.baichuan.draft;

import com.mibetra.baichuan.qixin.beans.EnumDef;
import com.mibetra.baichuan.qixin.beans.ParamValue3;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 草稿内容对象基类：正文、附件与发送范围
 * */
public class BaseVO extends Draft {
    private static final long serialVersionUID = 1L;

    /**
     * A location attachment older than this is expired and must be taken again before sending.
     */
    public static final long LOCATION_VALID_MILLIS = 30 * 60 * 1000L;

    public String content;
    public boolean sendSms;
    public boolean isEncrypted;
    public String encryptTitle;
    public String password;
    public String remark2;
    public String remark3;
    public String remark4;
    /** 待上传的附件 */
    public LinkedList<Attach> upLoadFiles = new LinkedList<Attach>();
    /** 上传后的附件信息：类型、服务器路径、大小、名称 */
    public List<ParamValue3<Integer, String, Integer, String>> fileInfos;
    /** 拍照时相片的保存路径 */
    public String path;
    public long lastOperationTime;

    /**
     * Saves the draft row, then its attachments under the draft's id.
     */
    @Override
    public int saveDraft() {
        super.saveDraft();
        if (draftID > 0)
            saveAttachs(upLoadFiles);
        return draftID;
    }

    /** 从数据库读出的附件 */
    public void addAttach(Attach attach) {
        upLoadFiles.add(attach);
    }

    public void addUpLoadFile(Attach attach) {
        upLoadFiles.add(attach);
    }

    /**
     * Takes over the stored row of the same file, if this draft holds one, so an already uploaded
     * file keeps its server name and is not sent again.
     */
    public void copyFromDBAttach(Attach attach) {
        if (draftID <= 0 || attach.attachLocalPath == null)
            return;
        for (Attach old : createDBProvider().queryDraftAttaches(draftID)) {
            if (attach.attachLocalPath.equals(old.attachLocalPath)) {
                attach.attachID = old.attachID;
                attach.draftID = old.draftID;
                attach.attachLocalState = old.attachLocalState;
                attach.attachPath = old.attachPath;
                return;
            }
        }
    }

    public void removeRecordAttach() {
        removeAttaches(EnumDef.FeedAttachmentType.AudioFile.value);
    }

    public void removeLocationAttach() {
        removeAttaches(EnumDef.FeedAttachmentType.location.value);
        removeAttaches(EnumDef.FeedAttachmentType.SignIn.value);
    }

    private void removeAttaches(int type) {
        Iterator<Attach> iter = upLoadFiles.iterator();
        while (iter.hasNext()) {
            if (iter.next().attachType == type)
                iter.remove();
        }
    }

    public boolean isOverdueLocation() {
        long now = System.currentTimeMillis();
        for (Attach attach : upLoadFiles) {
            if ((attach.attachType == EnumDef.FeedAttachmentType.location.value
                    || attach.attachType == EnumDef.FeedAttachmentType.SignIn.value)
                    && attach.createDateTime != null
                    && now - attach.createDateTime.getTime() > LOCATION_VALID_MILLIS)
                return true;
        }
        return false;
    }

    /**
     * Text put after the date in the draft box; null when nothing is to be said.
     */
    public String getLocationState() {
        return isOverdueLocation() ? " 定位已过期" : null;
    }

    public String showContent() {
        return getDefatulContent();
    }

    public String getDefatulContent() {
        return content;
    }

    /**
     * Applies the ranges stored for this draft.
     */
    public void extractRange(List<Range> ranges) {
        for (Range range : ranges) {
            if (range.draftID == draftID)
                setRange(range);
        }
    }

    protected void setRange(Range range) {
    }

    public boolean validate() {
        return true;
    }

    public boolean containsFileType(int type) {
        for (Attach attach : upLoadFiles) {
            if (attach.attachType == type)
                return true;
        }
        return false;
    }

    /**
     * The first id of a one-person map; 0 for none.
     */
    public int mapToInt(HashMap<Integer, String> map) {
        if (map == null || map.isEmpty())
            return 0;
        return map.keySet().iterator().next();
    }
}
