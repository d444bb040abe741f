package com.mibetra.baichuan.draft;

// notify msg type
public class NotifTypeId {
}
