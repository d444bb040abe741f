package com.mibetra.baichuan.network;

/**
 * 该类用于封装请求到的数据。
 * @param <T> 请求到的数据类型。
 */
public class WebApiResponse<T>
{
}
