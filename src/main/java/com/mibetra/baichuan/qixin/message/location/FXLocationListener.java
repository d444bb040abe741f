/*
 * Receives each fix: the SDK's raw result plus its FSAddress.
 */
package com.mibetra.baichuan.qixin.message.location;

/**
 * 
 * 定位成功时接口
 */
public interface FXLocationListener {

    void onLocationSuccess(Object obj, FSAddress fsAddress);

}
