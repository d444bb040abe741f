package com.mibetra.baichuan.qixin.beans;

/**
 * Marker only: it declares no methods, so getKey cannot be called through it.
 */
public interface KeyedObject
{
}
