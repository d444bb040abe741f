package com.mibetra.baichuan.qixin.message.adapter;

// MsgFileAdapter.ViewHolder is declared inside MsgFileAdapter.java.
