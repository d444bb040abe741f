/*
 * Holds one media-store image, or an album when the query is grouped, as read from a cursor by
 * readCursor. loadThumbnail reads the media store's thumbnail table; passing that list to
 * readCursor attaches each image's thumbnail path by matching image ids. Equality and the hash
 * code use only the data path, so indexOf and contains treat two objects for the same file as one
 * picture. getThumbnail names a file in this app's own thumbnail directory.
 */
package com.mibetra.baichuan.qixin.draft;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.mibetra.baichuan.utils.IOUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图库中的一张图片（或一个相册）。Two images are equal when their paths (data) are.
 */
public class ImageObjectVO implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String bucket_id;
    public String bucket_display_name;
    public String display_name;
    /** 图片路径 */
    public String data;
    /** 系统缩略图路径，可为空 */
    public String thumbnail_data;
    /** 相册中的图片数 */
    public String count;
    /**
     * Index of the row in the list readCursor built, counted from 0 in cursor order.
     */
    public int position;

    /**
     * Where this app keeps its own thumbnail of the image.
     */
    public String getThumbnail() {
        // Without an id, the file name is the hex hash of the path; String.valueOf keeps a null
        // path from throwing.
        String name = id != null ? id : Integer.toHexString(String.valueOf(data).hashCode());
        return new File(IOUtils.getInstance().getThumbnailDir(), name + ".jpg").getAbsolutePath();
    }

    public boolean isThumbnail() {
        return new File(getThumbnail()).exists();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ImageObjectVO))
            return false;
        String other = ((ImageObjectVO) o).data;
        return data == null ? other == null : data.equals(other);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which looks only at data, so objects equal by path get the same
        // hash.
        return data == null ? 0 : data.hashCode();
    }

    /**
     * Reads the rows of a media-store image query, closing the cursor. Columns the query left out
     * stay null; "_count" fills count for a query grouped by album.
     */
    public static List<ImageObjectVO> readCursor(Cursor cursor) {
        return readCursor(cursor, null);
    }

    /**
     * As readCursor(Cursor), and each image takes the path of its media-store thumbnail.
     */
    public static List<ImageObjectVO> readCursor(Cursor cursor, List<ThumbnailVO> thumbnails) {
        List<ImageObjectVO> list = new ArrayList<ImageObjectVO>();
        if (cursor == null)
            return list;
        try {
            while (cursor.moveToNext()) {
                ImageObjectVO vo = new ImageObjectVO();
                vo.id = getString(cursor, MediaStore.Images.Media._ID);
                vo.bucket_id = getString(cursor, MediaStore.Images.Media.BUCKET_ID);
                vo.bucket_display_name = getString(cursor, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                vo.display_name = getString(cursor, MediaStore.Images.Media.DISPLAY_NAME);
                vo.data = getString(cursor, MediaStore.Images.Media.DATA);
                // Only a grouped query has a "_count" column; otherwise getString finds none and
                // count stays null.
                vo.count = getString(cursor, "_count");
                vo.position = list.size();
                if (thumbnails != null) {
                    // Scans the whole thumbnail list for each row, so n images against m
                    // thumbnails cost up to n times m comparisons; the first thumbnail with a
                    // matching imageId wins.
                    for (ThumbnailVO thumbnail : thumbnails) {
                        if (thumbnail.imageId != null && thumbnail.imageId.equals(vo.id)) {
                            vo.thumbnail_data = thumbnail.data;
                            break;
                        }
                    }
                }
                list.add(vo);
            }
        } finally {
            // Closed in finally, so the cursor is released even when a read throws; callers must
            // not use it afterwards.
            cursor.close();
        }
        return list;
    }

    /**
     * The media store's image thumbnails; an empty list when they can't be read.
     */
    public static ArrayList<ThumbnailVO> loadThumbnail(Context context) {
        ArrayList<ThumbnailVO> list = new ArrayList<ThumbnailVO>();
        // No selection or sort order, so every external thumbnail row comes back in the provider's
        // order; indexes 0 and 1 below follow this projection.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA}, null, null, null);
        if (cursor == null)
            return list;
        try {
            while (cursor.moveToNext()) {
                ThumbnailVO vo = new ThumbnailVO();
                vo.imageId = cursor.getString(0);
                vo.data = cursor.getString(1);
                list.add(vo);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // getColumnIndex returns -1 for a column the projection left out, which maps to null
        // instead of a read at a bad index.
        return index < 0 ? null : cursor.getString(index);
    }
}
