/*
 * Recreates ImageBean objects from a Parcel through the package-private ImageBean(Parcel)
 * constructor and allocates ImageBean arrays; the raw Creator methods delegate to the typed ones.
 */
package com.mibetra.baichuan.qixin.message.image;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link Parcelable.Creator} for {@link ImageBean}.
 */
final class ImageBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return readBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newBeanArray(size);
    }

    public ImageBean readBean(Parcel source){
        return new ImageBean(source);
    }

    public ImageBean[] newBeanArray(int size){
        return new ImageBean[size];
    }
}
