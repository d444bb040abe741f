/*
 * Posts one paged query for session attachment history to the "/BA1ABaichuan/Attach" controller
 * through WebApiUtils.
 */
package com.mibetra.baichuan.network.api;

import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiParameterList;
import com.mibetra.baichuan.network.WebApiUtils;
import com.mibetra.baichuan.network.beans.GetSessionAttachFilesHistoryResult;

public class QixinAttachService {

    /**
     * 获取当前登录用户的会话附件文件历史记录
     *
     * @param queryType 查询类型
     */
    public static final void getSessionAttachFilesHistory(int queryType, int pageIndex, int pageSize,
                                                          WebApiExecutionCallback<GetSessionAttachFilesHistoryResult> callback) {
        // Query type, page index and page size fill M1 to M3 in that order.
        WebApiUtils.post("/BA1ABaichuan/Attach", "GetSessionAttachFilesHistory",
                WebApiParameterList.create().with("M1", queryType).with("M2", pageIndex).with("M3", pageSize),
                callback);
    }
}
