package com.mibetra.baichuan.qixin.beans;

/**
 * An object with an int key.
 */
public interface KeyedObject
{
    int getKey();
}
