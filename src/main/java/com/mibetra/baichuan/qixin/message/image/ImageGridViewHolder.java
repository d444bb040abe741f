/*
 * Caches a grid row's thumbnail, checkbox and selection-mask views, stored as the row's tag.
 */
package com.mibetra.baichuan.qixin.message.image;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

/**
 * GridView里的item的view holder
 */
class ImageGridViewHolder {
    ImageView thumbnail;
    CheckBox checkBox;
    View selectedMark;
}
