package com.mibetra.baichuan.qixin.message.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a row's child views so recycled rows skip findViewById.
 */
public class SelectSessionAdapter$ViewHolder {

    ImageView avatar;
    TextView title;
    TextView memberCount;
}
