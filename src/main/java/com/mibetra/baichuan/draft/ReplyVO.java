/*
 * Reply draft that stores its people lists as ID-to-name maps and persists them as typed ranges.
 * saveDraft lets the base save run, then saves each non-null map as a range of type 7 to 12 before
 * saveSelf. On load, setRange routes ranges by the same codes to setters, which also derive the
 * single int ID from each map. The reply remark travels as JSON through ReplyRemarkJson1. validate
 * and getDefatulContent both check which attachment types are present, and the take methods turn
 * upLoadFiles into FeedAttachEntity lists by type.
 */
package com.mibetra.baichuan.draft;

import com.mibetra.baichuan.network.JsonHelper;
import com.mibetra.baichuan.qixin.beans.EnumDef.FeedAttachmentType;
import com.mibetra.baichuan.qixin.beans.FeedAttachEntity;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ReplyVO extends BaseVO {

    @SuppressWarnings("serial")
    public static class ReplyRemarkJson1 implements Serializable {
        @JsonProperty("replyToName")
        public String replyToName;

        private static final long serialVersionUID = 1L;

        @JsonProperty("replyRange")
        public String replyRange;

        @JsonProperty("noticeID")
        public String noticeID;

        @JsonProperty("replyToReplyID")
        public String replyToReplyID;

        public ReplyRemarkJson1(@JsonProperty("replyToName") String replyToName,
                                @JsonProperty("replyRange") String replyRange, @JsonProperty("noticeID") String noticeID,
                                @JsonProperty("replyToReplyID") String replyToReplyID) {
            super();
            this.replyToName = replyToName;
            this.replyRange = replyRange;
            this.noticeID = noticeID;
            this.replyToReplyID = replyToReplyID;
        }
    }

    private static final long serialVersionUID = -7665412413298386772L;
    public int feedID;
    public int feedType;

    public int replyToReplyID;

    /**
     * Each map below is paired with an int ID that only its setter keeps in step via mapToInt, so
     * assigning the map field directly leaves the int as it was.
     */
    public HashMap<Integer, String> replyToEmployeeIDMap;
    public int replyToEmployeeID;

    public HashMap<Integer, String> employeeIDMap;
    public int employeeID;

    public HashMap<Integer, String> feedSenderIDMap;
    public int feedSenderID;

    public HashMap<Integer, String> feedReceiverIDMap;
    public int feedReceiverID;

    /**
     * setAtEmployeeIDsMap does not derive this list from the map, so the two are set separately.
     */
    public List<Integer> atEmployeeIDs;
    public HashMap<Integer, String> atEmployeeIDsMap;
    public boolean isAgree;
    public int approverID;
    public HashMap<Integer, String> approverIDMap;
    public ReplyRemarkJson1 remarkJson1 = null;
    public int rate = 3;//默认为3

    /**
     * Defaults to draftType 4, the type IDraftDaoImpl.findReply matches against stored replies.
     */
    public ReplyVO() {
        draftType = 4;
    }

    public ReplyVO(int type) {
        draftType = type;
    }


    /**
     * A null string, or one that fails to parse, leaves the current remark unchanged, and the
     * parse error is only printed.
     */
    public void setReplyRemarkJson(String json) {
        if (null != json) {
            try {
                remarkJson1 = JsonHelper.fromJson(json, ReplyRemarkJson1.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when there is no remark or serialization fails.
     */
    public String getReplyRemarkJson1() {
        String json = null;
        if (null != remarkJson1) {
            try {
                json = JsonHelper.toJson(remarkJson1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    @Override
    public int saveDraft() {
        super.saveDraft();
        // draftID is read after the base save, and a value of 0 returns at once before any range
        // is written or saveSelf is called.
        int id = draftID;
        if (id == 0)
            return id;

        // range types: 7 reply-to, 8 feed sender, 9 feed receiver, 10 @, 11 employee, 12 approver
        if (replyToEmployeeIDMap != null)
            saveRanges(7, replyToEmployeeIDMap);
        if (atEmployeeIDsMap != null)
            saveRanges(10, atEmployeeIDsMap);

        if (feedReceiverIDMap != null)
            saveRanges(9, feedReceiverIDMap);
        if (feedSenderIDMap != null)
            saveRanges(8, feedSenderIDMap);

        if (employeeIDMap != null)
            saveRanges(11, employeeIDMap);
        if (approverIDMap != null)
            saveRanges(12, approverIDMap);
        // Ranges are written before saveSelf, and draftID is read again after it for the return
        // value.
        saveSelf();

        return draftID;
    }

    @Override
    protected void setRange(Range range) {
        // The base class sees every range first. The codes here must match those used in
        // saveDraft, and other codes fall through unchanged.
        super.setRange(range);
        switch (range.rangeType) {
            case 7:
                setReplyToEmployeeIDMap(range.rangeMap);
                break;
            case 8:
                setFeedSenderIDMap(range.rangeMap);
                break;
            case 9:
                setFeedReceiverIDMap(range.rangeMap);
                break;
            case 10:
                setAtEmployeeIDsMap(range.rangeMap);
                break;
            case 11:
                setEmployeeIDMap(range.rangeMap);
                break;
            case 12:
                setApproverIDMap(range.rangeMap);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isOld() {
        // A stored reply with the same draftID must exist and equal this one before the base check
        // runs; otherwise the draft counts as not old.
        ReplyVO old = createDBProvider().queryReply(draftID);
        if (old != null && equals(old)) {
            return super.isOld();
        }
        return false;
    }

    @Override
    public boolean validate() {
        // Null or empty content is allowed only if at least one image, audio or attach file is
        // present, and the base validate still applies after that.
        if (content == null || content.length() == 0) {
            if (!containsFileType(FeedAttachmentType.ImageFile.value)
                    && !containsFileType(FeedAttachmentType.AudioFile.value)
                    && !containsFileType(FeedAttachmentType.AttachFile.value))
                return false;
        }
        return super.validate();
    }

    public List<FeedAttachEntity> takeAudioFiles() {
        // Audio entries use the stored attachPath and attachSize and get no local flag.
        Iterator<Attach> iter = upLoadFiles.iterator();
        Attach file;
        List<FeedAttachEntity> audios = new ArrayList<FeedAttachEntity>(0);
        while (iter.hasNext()) {
            file = iter.next();
            if (file.getFileType() == FeedAttachmentType.AudioFile.value) {
                audios.add(new FeedAttachEntity(FeedAttachmentType.AudioFile.value, file.attachPath, file
                    .attachSize, file.attachName));
            }
        }
        return audios;
    }

    public List<FeedAttachEntity> takeImageFiles() {
        Iterator<Attach> iter = upLoadFiles.iterator();
        Attach file;
        List<FeedAttachEntity> images = new ArrayList<FeedAttachEntity>();
        while (iter.hasNext()) {
            file = iter.next();
            if (file.getFileType() == FeedAttachmentType.ImageFile.value) {
                // Images use getOriginalPath with size 0 and are flagged local through isLocat.
                FeedAttachEntity feedAttachEntity = new FeedAttachEntity(FeedAttachmentType.ImageFile.value, file.getOriginalPath(),
                    0, file.attachName);
                feedAttachEntity.isLocat = true;
                images.add(feedAttachEntity);
            }
        }
        return images;
    }

    public List<FeedAttachEntity> takeAttachFiles() {
        Iterator<Attach> iter = upLoadFiles.iterator();
        Attach file;
        List<FeedAttachEntity> attachs = new ArrayList<FeedAttachEntity>();
        while (iter.hasNext()) {
            file = iter.next();
            if (file.getFileType() == FeedAttachmentType.AttachFile.value) {
                // The size is read from the file at attachLocalPath at call time, and File.length
                // gives 0 for a missing file.
                FeedAttachEntity feedAttachEntity =
                    new FeedAttachEntity(FeedAttachmentType.AttachFile.value, file.attachLocalPath,
                        (int) new File(file.attachLocalPath).length(), file.attachName);
                feedAttachEntity.isLocat = true;
                attachs.add(feedAttachEntity);
            }
        }
        return attachs;
    }

    @Override
    public String getDefatulContent() {
        // Non-empty content wins. Otherwise a label is built from the reply prefix plus each
        // present type followed by a separator, and the last separator is cut off.
        if (content != null && content.length() != 0)
            return content;

        StringBuffer name = new StringBuffer("回复");
        boolean bImage = false;
        if (containsFileType(FeedAttachmentType.ImageFile.value)) {
            name.append("图片、");
            bImage = true;
        }
        if (containsFileType(FeedAttachmentType.AudioFile.value)) {
            name.append("录音、");
            bImage = true;
        }
        // bImage marks image or audio, so with neither and no attach file the result is the empty
        // string. For image plus attach the built text is 回复图片、附件、 and the cut yields 回复图片、附件.
        if (containsFileType(FeedAttachmentType.AttachFile.value)) {
            name.append("附件、");
        } else if (!bImage)
            return "";
        return name.subSequence(0, name.length() - 1).toString();
    }

    public String getEmployeeName() {
        // With several entries, the name returned belongs to whichever key HashMap iteration
        // yields first, which is not insertion order; an empty or null map gives null.
        if (employeeIDMap != null && !employeeIDMap.isEmpty()) {
            Iterator<Integer> ids = employeeIDMap.keySet().iterator();
            if (ids.hasNext()) {
                Integer id = ids.next();
                return employeeIDMap.get(id);
            }
        }
        return null;
    }

    /**
     * 对于单人
     */
    public HashMap<Integer, String> createHashMap(int id, String name) {
        // Builds a one-entry map from a single ID and name, suitable for the map setters.
        HashMap<Integer, String> map = new HashMap<Integer, String>();
        map.put(id, name);
        return map;
    }

    public HashMap<Integer, String> getEmployeeIDMap() {
        return employeeIDMap;
    }

    public void setEmployeeIDMap(HashMap<Integer, String> employeeIDMap) {
        this.employeeIDMap = employeeIDMap;
        // employeeID is recomputed from the new map on every call, and each other map setter
        // except setAtEmployeeIDsMap does the same for its ID.
        employeeID = mapToInt(employeeIDMap);
    }

    public HashMap<Integer, String> getReplyToEmployeeIDMap() {
        return replyToEmployeeIDMap;
    }

    public void setReplyToEmployeeIDMap(HashMap<Integer, String> replyToEmployeeIDMap) {
        this.replyToEmployeeIDMap = replyToEmployeeIDMap;
        replyToEmployeeID = mapToInt(replyToEmployeeIDMap);
    }

    public HashMap<Integer, String> getFeedSenderIDMap() {
        return feedSenderIDMap;
    }

    public void setFeedSenderIDMap(HashMap<Integer, String> feedSenderIDMap) {
        this.feedSenderIDMap = feedSenderIDMap;
        feedSenderID = mapToInt(feedSenderIDMap);
    }

    public HashMap<Integer, String> getFeedReceiverIDMap() {
        return feedReceiverIDMap;
    }

    public void setFeedReceiverIDMap(HashMap<Integer, String> feedReceiverIDMap) {
        this.feedReceiverIDMap = feedReceiverIDMap;
        feedReceiverID = mapToInt(feedReceiverIDMap);
    }

    public void setApproverIDMap(HashMap<Integer, String> approverIDMap) {
        this.approverIDMap = approverIDMap;
        approverID = mapToInt(approverIDMap);
    }

    public HashMap<Integer, String> getApproverIDMap() {
        return approverIDMap;
    }

    public HashMap<Integer, String> getAtEmployeeIDsMap() {
        return atEmployeeIDsMap;
    }

    public void setAtEmployeeIDsMap(HashMap<Integer, String> atEmployeeIDsMap) {
        this.atEmployeeIDsMap = atEmployeeIDsMap;
    }

    @Override
    public String toString() {
        // Leaves out the approver, the remark and the BaseVO fields.
        return "ReplyVO [feedID=" + feedID + ", feedType=" + feedType + ", replyToReplyID=" + replyToReplyID
            + ", replyToEmployeeID=" + replyToEmployeeID + ", replyToEmployeeIDMap=" + replyToEmployeeIDMap
            + ", employeeID=" + employeeID + ", employeeIDMap=" + employeeIDMap + ", feedSenderID=" + feedSenderID
            + ", feedSenderIDMap=" + feedSenderIDMap + ", feedReceiverID=" + feedReceiverID + ", feedReceiverIDMap="
            + feedReceiverIDMap + ", atEmployeeIDs=" + atEmployeeIDs + ", atEmployeeIDsMap=" + atEmployeeIDsMap
            + ", isAgree=" + isAgree + ", rate=" + rate + "]";
    }

}
