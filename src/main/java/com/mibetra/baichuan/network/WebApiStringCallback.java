package com.mibetra.baichuan.network;

/**
 * 定义了一个Web请求的完成回调委托。
 */
public interface WebApiStringCallback
{
}
