/*
 * Two package-private string fields, key and value, and no behaviour.
 */
package com.mibetra.baichuan.network;

public class Data {
    String key;
    String value;
}
