package com.mibetra.baichuan.qixin.draft;

/**
 * A thumbnail the media store keeps for one image: the image's id and the thumbnail's path.
 */
public class ThumbnailVO {
    public String imageId;
    public String data;
}
