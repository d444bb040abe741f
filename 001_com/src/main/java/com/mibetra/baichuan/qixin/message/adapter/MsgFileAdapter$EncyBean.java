package com.mibetra.baichuan.qixin.message.adapter;

// MsgFileAdapter.EncyBean is declared inside MsgFileAdapter.java.
