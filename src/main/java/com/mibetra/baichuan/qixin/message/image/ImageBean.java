/*
 * Holds one picker entry: either a normal image with its media id, path, image object and
 * selected/flagged flags, or a typeless placeholder such as the camera tile. Selection goes
 * through setSelected, which keeps the bean's flag and the shared ImageUtils selection in step.
 * getSortTime turns the entry into a long used for ordering and as the adapter id. The Parcelable
 * part carries the path, the image object and the two flags.
 */
package com.mibetra.baichuan.qixin.message.image;

import android.os.Parcel;
import android.os.Parcelable;

import com.mibetra.baichuan.qixin.draft.ImageObjectVO;

/**
 * 图库图片实体，包含图片对象{@link com.mibetra.baichuan.qixin.draft.ImageObjectVO}，以及图片是否被选择等额外信息<br>
 * {@link #getSortTime()}方法返回用于区分与排序的长整型时间
 */
public class ImageBean implements Parcelable{
    private ImageBeanType type;

    private String mediaId;
    private String path;
    private ImageObjectVO imageObject;
    private boolean selected;
    private boolean flagged;


    /**
     * Leaves type UNKNOWN and all data null; createCamera builds on this constructor.
     */
    public ImageBean(){
        this.type = ImageBeanType.UNKNOWN;
    }

    public ImageBean(String mediaId, String path, ImageObjectVO imageObject){
        this.type = ImageBeanType.NORMAL;
        this.mediaId = mediaId;
        this.path= path;
        this.imageObject = imageObject;
        this.selected = false;
        this.flagged = false;
    }

    public ImageBeanType getType() {
        return type;
    }

    public void setType(ImageBeanType type) {
        this.type = type;
    }


    static ImageBean createCamera(){
        ImageBean ret = new ImageBean();
        ret.setType(ImageBeanType.CAMERA);
        return ret;
    }


    public String getPath(){
        return path;
    }

    public long getSortTime(){
        // 普通图片取mediaId，相机项取最大值，其余取最小值
        long ret = Long.MIN_VALUE;
        if(type==ImageBeanType.NORMAL){
            // Long.valueOf parses the id, so "1234" yields 1234, and a non-numeric mediaId throws
            // NumberFormatException.
            ret = Long.valueOf(mediaId);
        }else if(type==ImageBeanType.CAMERA){
            ret = Long.MAX_VALUE;
        }
        return ret;
    }


    public ImageObjectVO getImageObject(){
        return imageObject;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
        // Also updates the ImageUtils singleton, so its selected set and count match this flag.
        ImageUtils.getInstance().setImageSelected(this, selected);
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    ////////////////////////////////////////////////////////////////
    // 以下是Parcelable支持
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
        out.writeSerializable(imageObject);
        // The two booleans are packed as one array. The Parcel constructor must read in the same
        // order: path, image object, then selected and flagged.
        out.writeBooleanArray(new boolean[]{selected, flagged});
    }

    public static final Parcelable.Creator<ImageBean> CREATOR = new ImageBeanCreator();

    ImageBean(Parcel in) {
        path = in.readString();
        imageObject = (ImageObjectVO) in.readSerializable();
        final boolean[] booleans = new boolean[2];
        in.readBooleanArray(booleans);
        selected = booleans[0];
        flagged = booleans[1];
    }
}
