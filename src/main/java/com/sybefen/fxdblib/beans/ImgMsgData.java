package com.sybefen.fxdblib.beans;

import java.io.Serializable;

/**
 * An image message's content: server names of its thumbnail, image and HD image, the HD size,
 * the thumbnail's size, and IsSendingSrc 1 when the original is sent.
 */
public class ImgMsgData implements Serializable {
	private static final long serialVersionUID = 1L;

	// field names are the JSON keys read by fastjson
	public String Thumbnail;
	public String Image;
	public String HDImg;
	public int HDSize;
	public int IsSendingSrc;
	public int ThumbW;
	public int ThumbH;

	public String getThumbnail() {
		return Thumbnail;
	}

	public String getImage() {
		return Image;
	}

	public String getHDImg() {
		return HDImg;
	}

	public int getHDSize() {
		return HDSize;
	}

	public int getIsSendingSrc() {
		return IsSendingSrc;
	}

	public int getThumbW() {
		return ThumbW;
	}

	public int getThumbH() {
		return ThumbH;
	}
}
