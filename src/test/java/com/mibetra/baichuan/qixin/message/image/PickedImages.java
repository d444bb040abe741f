package com.mibetra.baichuan.qixin.message.image;

import java.util.ArrayList;

/** The picker's selection, copied as the system parcels it when the picker starts the chat. */
public class PickedImages {
    public static ArrayList<ImageBean> selected() {
        return new ArrayList<ImageBean>(ImageUtils.getInstance().getSelectedImages());
    }
}
