package com.mibetra.baichuan.netdisk;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's child views so recycled rows skip findViewById.
 */
class NetDiskFileFragment$ViewHolder {
    TextView nameView;
    TextView dateView;
    TextView infoView;
    ImageView iconView;
    ImageView moreIcon;
}
