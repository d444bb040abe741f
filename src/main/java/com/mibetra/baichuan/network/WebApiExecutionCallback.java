package com.mibetra.baichuan.network;

import java.util.Date;

/**
 * 响应结果回调类。
 *
 * @param <T> 结果类型。
 */
public abstract class WebApiExecutionCallback<T> {

    /**
     * 执行成功时的回调处理。
     */
    public abstract void onSuccess(Date time, T result);

    /**
     * 执行失败时的回调处理。
     */
    public void onFailure(WebApiFailureType failureType, int statusCode, String reasonPhrase){
        
    }
    
    /**
     * 执行失败时的回调处理。
     */
    public void onFailureDetail(WebApiFailureType failureType, int statusCode, String reasonPhrase,int Code){
        
    }

    /**
     * 获取结果的类型。
     */
    public abstract Class<T> getResultClass();

}
