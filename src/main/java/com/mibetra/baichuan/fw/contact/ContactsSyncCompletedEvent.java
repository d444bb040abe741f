/*
 * Carries a sync timestamp and whether a contact sync succeeded.
 */
package com.mibetra.baichuan.fw.contact;

public class ContactsSyncCompletedEvent {
    private boolean success;
    private long timestamp;

    public ContactsSyncCompletedEvent(long timestamp, boolean success) {
        this.success = success;
        this.timestamp = timestamp;
    }
}
