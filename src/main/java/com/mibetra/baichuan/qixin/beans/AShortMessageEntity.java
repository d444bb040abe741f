package com.mibetra.baichuan.qixin.beans;

/**
 * A short message with its attachment; isRecalled is set once the attachment has been fetched.
 */
public class AShortMessageEntity {
    public FeedAttachEntity attach;
    public boolean isRecalled;
}
