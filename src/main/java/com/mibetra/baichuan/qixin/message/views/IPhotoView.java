package com.mibetra.baichuan.qixin.message.views;

/**
 * An empty interface that declares no methods.
 */
public interface IPhotoView {
}
