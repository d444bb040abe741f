package com.mibetra.baichuan.fw.contact;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Created once per inflated row in newView and stored as the view's tag. bindView and
 * onListItemClick read it back.
 */
class MultipleContactsPickerFragment$ViewHolder {
    View headerContainer;
    TextView typeLabel;
    CheckBox checkBox;
    ImageView avatar;
    TextView nameView;
    TextView positionView;
    /**
     * Shown in place of the header when the row starts no new group
     */
    View plainSpacer;
    View groupDivider;
    final MultipleContactsPickerFragment fragment;

    MultipleContactsPickerFragment$ViewHolder(MultipleContactsPickerFragment fragment) {
        this.fragment = fragment;
    }
}
