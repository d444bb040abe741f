/*
 * Wraps notice, reply and label actions as static calls. Most post to the "/BA1ABaichuan/Notice"
 * controller; getExistingTempFiles goes to "/BA1ABaichuan/File". Arguments go into a
 * WebApiParameterList as M1, M2, and so on in argument order, and the caller's callback is passed
 * through to WebApiUtils.post. getExistingTempFiles is the only method that can answer without a
 * request: it reports success straight away when given no IDs.
 */
package com.mibetra.baichuan.network.api;

import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiParameterList;
import com.mibetra.baichuan.network.WebApiUtils;
import com.mibetra.baichuan.network.beans.DeleteNoticeReplyResult;
import com.mibetra.baichuan.network.beans.GetNoticeByIDResult;
import com.mibetra.baichuan.network.beans.GetNoticeListResult;
import com.mibetra.baichuan.network.beans.GetNoticeRangeListResult;
import com.mibetra.baichuan.network.beans.GetNoticeReadStatusListByIDOfBCResult;
import com.mibetra.baichuan.network.beans.GetNoticeReplysByNoticeIDResult;
import com.mibetra.baichuan.network.beans.GetNoticeReplysOfIReceiveResult;
import com.mibetra.baichuan.network.beans.GetRecentUsedNoticeTypesForSettingResult;
import com.mibetra.baichuan.network.beans.SendNoticeReplyResult;
import com.mibetra.baichuan.network.beans.UploadAttachInfo;
import com.mibetra.baichuan.qixin.beans.GetExistingTempFilesResult;

import java.util.List;

public class NoticeService {

    /**
     * 获取消息列表
     *
     * @param type     消息类型
     * @param lastID   分页用
     * @param key      搜索关键字
     * @param callback 回调
     */
    public static final void
    getNoticeList(int type, long lastID, String key, String label, WebApiExecutionCallback<GetNoticeListResult>
            callback) {
        // Type, lastID, search key and label fill M1 to M4. lastID carries the paging position
        // from the previous page.
        WebApiUtils.post("/BA1ABaichuan/Notice", "GetNoticeList",
                WebApiParameterList.create().with("M1", type).with("M2", lastID).with("M3", key).with("M4", label),
                callback);
    }

    /**
     * 获取消息详情
     *
     * @param noticeID 消息ID
     */
    public static final void
    getNoticeByID(String noticeID, WebApiExecutionCallback<GetNoticeByIDResult> callback) {
        // The notice ID is the only parameter, in M1.
        WebApiUtils.post("/BA1ABaichuan/Notice", "GetNoticeByID",
                WebApiParameterList.create().with("M1", noticeID), callback);
    }

    /**
     * 获取消息接收范围列表
     */
    public static final void getNoticeRangeList(String noticeID, WebApiExecutionCallback<GetNoticeRangeListResult> callback) {
        // This sends the same single noticeID parameter as getNoticeByID.
        WebApiUtils.post("/BA1ABaichuan/Notice", "GetNoticeRangeList",
                WebApiParameterList.create().with("M1", noticeID),
                callback);
    }

    /**
     * 获取公告接收人详情
     */
    public static final void getNoticeReadStatusListByID(String noticeID, WebApiExecutionCallback<GetNoticeReadStatusListByIDOfBCResult> callback) {
        WebApiUtils.post("/BA1ABaichuan/Notice", "GetNoticeReadStatusListByIDOfBC",
                WebApiParameterList.create().with("M1", noticeID),
                callback);
    }

    /**
     * 根据NoticeID获取评论
     *
     * @param lastID   分页用
     * @param count    页大小
     */
    public static final void getNoticeReplysByNoticeID(String noticeID, long lastID, int count, WebApiExecutionCallback<GetNoticeReplysByNoticeIDResult> callback) {
        // Replies for one notice page by lastID in M2, with the page size in M3.
        WebApiUtils.post("/BA1ABaichuan/Notice", "GetNoticeReplysByNoticeID",
                WebApiParameterList.create().with("M1", noticeID).with("M2", lastID).with("M3", count),
                callback);
    }

    /**
     * 获取评论列表
     * @param lastID 分页用
     * @param count  页大小
     */
    public static final void getNoticeReplysOfIReceive(long lastID, int count, WebApiExecutionCallback<GetNoticeReplysOfIReceiveResult> callback) {
        // This has the same paging pair as getNoticeReplysByNoticeID, but with no notice ID, so
        // lastID moves up to M1 and count to M2.
        WebApiUtils.post("/BA1ABaichuan/Notice", "GetNoticeReplysOfIReceive",
                WebApiParameterList.create().with("M1", lastID).with("M2", count),
                callback);
    }

    /**
     * 发表评论
     *
     * @param replyContent   评论内容
     * @param beNoticeID     被评论的公告ID
     * @param beReplyID      被评论的回复ID
     * @param beReplyType    被评论的回复类型
     * @param needAddedFiles 附件
     */
    public static final void
    sendNoticeReply(String replyContent, String beNoticeID, String beReplyID, int beReplyType,
                    List<UploadAttachInfo> needAddedFiles,
                    WebApiExecutionCallback<SendNoticeReplyResult> callback) {
        // The five values fill M1 to M5 in argument order. The attachment list is handed over
        // as-is in M5; converting it for sending is left to WebApiParameterList and WebApiUtils.
        WebApiUtils.post("/BA1ABaichuan/Notice", "SendNoticeReply",
                WebApiParameterList.create().with("M1", replyContent).with("M2", beNoticeID).
                        with("M3", beReplyID).with("M4", beReplyType).with("M5", needAddedFiles),
                callback);
    }

    /**
     * 获取临时文件, 列表为空时直接回调空结果
     */
    public static final void getExistingTempFiles(List<String> filesIDs, WebApiExecutionCallback<GetExistingTempFilesResult> callback) {
        // A null list and an empty list are treated the same and send no request.
        if (filesIDs != null && filesIDs.size() > 0) {
            // Unlike the other methods here, this posts to the "/BA1ABaichuan/File" controller,
            // with the whole ID list in M1.
            WebApiUtils.post("/BA1ABaichuan/File", "GetExistingTempFiles",
                    WebApiParameterList.create().with("M1", filesIDs),
                    callback);
        } else {
            // The callback runs right away on the calling thread with both arguments null. The
            // callback must not be null in this branch, because it is invoked directly.
            callback.onSuccess(null, null);
        }
    }

    /**
     * 删除评论
     *
     * @param replyID 回复ID
     */
    public static final void
    deleteNoticeReply(String replyID, WebApiExecutionCallback<DeleteNoticeReplyResult> callback) {
        // The reply ID is the only parameter, in M1.
        WebApiUtils.post("/BA1ABaichuan/Notice", "DeleteNoticeReply",
                WebApiParameterList.create().with("M1", replyID),
                callback);
    }

    /**
     * 标签设置
     *
     * @param labelID label的标识
     */
    public static final void judgeTag(String labelID, String noticeID, boolean setDefaultLabel,
                                      WebApiExecutionCallback<Boolean> callback) {
        // The boolean setDefaultLabel is sent as M3, after the label and notice IDs.
        WebApiUtils.post("/BA1ABaichuan/Notice", "JudgeTag",
                WebApiParameterList.create().with("M1", labelID).with("M2", noticeID).with("M3", setDefaultLabel),
                callback);
    }

    /**
     * 获取最近筛选的NoticeTypes
     */
    public static final void getRecentUsedNoticeTypesForFiltering(WebApiExecutionCallback<GetRecentUsedNoticeTypesForSettingResult> callback) {
        // This action takes no arguments and sends an empty parameter list.
        WebApiUtils.post("/BA1ABaichuan/Notice",
                "GetRecentUsedNoticeTypesForFiltering",
                WebApiParameterList.create(),
                callback);
    }

}
