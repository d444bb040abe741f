package com.tencent.tauth;

/**
 * Stand-in for the QQ share SDK's error value.
 */
public class UiError {
}
