/*
 * Carries no data; posting it makes the net disk file list start refreshing.
 */
package com.mibetra.baichuan.netdisk;

public class BackToDirEvent {

    public BackToDirEvent() {
    }
}
