package com.mibetra.baichuan.notice;

/**
 * Declares no methods, so implementing it adds no behaviour.
 */
public interface FeedAttatchViewContrlerBC$IImageLoader
{
}
