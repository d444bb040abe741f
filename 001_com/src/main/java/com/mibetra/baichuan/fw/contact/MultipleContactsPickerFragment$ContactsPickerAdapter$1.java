package com.mibetra.baichuan.fw.contact;

import android.view.View;
import android.widget.CompoundButton;

class MultipleContactsPickerFragment$ContactsPickerAdapter$1 implements View.OnClickListener {
    final MultipleContactsPickerFragment$ContactsPickerAdapter adapter;
    final  BaichuanContact contact;
    MultipleContactsPickerFragment$ContactsPickerAdapter$1(MultipleContactsPickerFragment$ContactsPickerAdapter adapter, BaichuanContact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        // The view has already toggled, so isChecked is the new state. The selection is updated
        // before the listener runs, so the listener sees it current.
        CompoundButton button = (CompoundButton)view;
        if(button.isChecked()) {
            this.adapter.fragment.selectedContacts.add(this.contact);
        } else {
            this.adapter.fragment.selectedContacts.remove(this.contact);
        }

        if(this.adapter.fragment.listener != null) {
            this.adapter.fragment.listener.onContactPickStatedChanged(this.contact, button.isChecked());
        }

    }
}
