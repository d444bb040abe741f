package com.mibetra.baichuan.fw.contact;

/**
 * Implemented by the hosting activity, which onAttach picks up by casting.
 */
public interface MultipleContactsPickerFragment$OnContactPickStateChangedListener {
    void onContactPickStatedChanged(BaichuanContact contact, boolean isChecked);

    void onContentChanged();
}
