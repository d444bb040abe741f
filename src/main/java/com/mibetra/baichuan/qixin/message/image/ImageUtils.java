/*
 * Process-wide store for the image picker: a lazily created singleton holding every device image,
 * newest first with a camera entry at the front. It also holds the images grouped by album name,
 * the current selection and the send-original flag. loadImages fills the lists from MediaStore,
 * the picker screens read and change the selection, and sendSelectedImages hands the selection to
 * the chat screen before reset empties everything. The lists are returned directly rather than
 * copied, so callers see later changes.
 */
package com.mibetra.baichuan.qixin.message.image;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.draft.ImageObjectVO;
import com.mibetra.baichuan.qixin.message.SessionMsgActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ImageUtils {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built object.
     */
    private static volatile ImageUtils instance;

    //相册名称 -> 相册中的图片
    private HashMap<String, List<ImageBean>> bucketMap = new HashMap<String, List<ImageBean>>();
    //所有的图片，包括拍照所产生的
    private ArrayList<ImageBean> allImages = new ArrayList<ImageBean>();
    //被选中的图片
    private ArrayList<ImageBean> selectedImages = new ArrayList<ImageBean>();
    //是否发送原图
    private boolean sendUnzipped = false;
    //是否已加载
    private boolean loaded = false;

    private ImageUtils() {
    }

    public static ImageUtils getInstance() {
        if (instance == null) {
            synchronized (ImageUtils.class) {
                if (instance == null) {
                    instance = new ImageUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Appends to the existing lists without clearing them, so reset must run between loads. Each
     * load also switches the send-original flag off.
     */
    void loadImages(Context context) {
        setSendUnzipped(false);
        Uri mUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(mUri, new String[]{MediaStore.Images.Media._ID, // 照片ID
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,// 所在文件夹名称(相册名称)
                MediaStore.Images.Media.DISPLAY_NAME, // 图片名称
                MediaStore.Images.Media.DATA,// 绝对路径
                MediaStore.Images.Media.BUCKET_ID // 相册Id
        }, null, null, MediaStore.Images.Media.DATE_ADDED + " desc ");
        try {
            while (cursor.moveToNext()) {
                int idIdx = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                int bucketDisplayNameIdx = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int nameIdx = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                int dataIdx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int bucketIdIdx = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);

                String pathName = cursor.getString(dataIdx);
                // Rows with no path, or whose file no longer exists, are skipped, so the lists
                // hold only files present at load time.
                if (pathName == null || !new File(pathName).exists())
                    continue;

                ImageObjectVO imageObject = new ImageObjectVO();
                imageObject.id = cursor.getString(idIdx);
                imageObject.bucket_display_name = cursor.getString(bucketDisplayNameIdx);
                imageObject.display_name = cursor.getString(nameIdx);
                imageObject.data = pathName;
                imageObject.bucket_id = cursor.getString(bucketIdIdx);
                // The media id becomes the bean's first argument and the file path its second.
                String uri = imageObject.id;

                ImageBean imageBean = new ImageBean(uri, pathName, imageObject);

                allImages.add(imageBean);
                //加载bucketMap
                String bucketName = imageObject.bucket_display_name;
                // The same bean object goes into both allImages and its album's list, keeping the
                // query's newest-first order in each.
                if (!bucketMap.containsKey(bucketName)) {
                    List<ImageBean> temp = new ArrayList<ImageBean>();
                    temp.add(imageBean);
                    bucketMap.put(bucketName, temp);
                } else {
                    bucketMap.get(bucketName).add(imageBean);
                }
            }
            // Added after the loop so the camera entry sits at index 0, ahead of the newest image;
            // getImagesInAlbum skips it.
            allImages.add(0, ImageBean.createCamera());
            loaded = true;
        } finally {
            cursor.close();
        }
    }

    //根据图片路径创建imageBean
    static ImageBean createImageBean(Context context, String pathName) {
        ImageObjectVO imageObject = new ImageObjectVO();
        imageObject.data = pathName;
        // The album name is the parent folder, so "/sdcard/DCIM/a.jpg" gives "DCIM"; the path must
        // have a parent folder.
        imageObject.bucket_display_name = new File(pathName).getParentFile().getName();
        // The arguments follow loadImages' order. The id field is never set here, so whatever
        // ImageObjectVO starts with is passed first.
        String uri = "file://" + imageObject.data;
        String uri2 = imageObject.id;
        ImageBean imageBean = new ImageBean(uri2, uri, imageObject);
        return imageBean;
    }

    HashMap<String, List<ImageBean>> getBucketMap() {
        return bucketMap;
    }

    void sendSelectedImages(Context context) {
        ArrayList<ImageBean> selectedImages = getSelectedImages();
        //如果勾选了原图,标记为发送原图
        if (sendUnzipped) {
            for (ImageBean imageBean : selectedImages) {
                // Flagging marks each selected image to be sent as the original file.
                imageBean.setFlagged(true);
            }
        }
        Intent intent = new Intent(context, SessionMsgActivity.class);
        intent.setAction(Intent.ACTION_SEND);
        //多图发送
        intent.putParcelableArrayListExtra("com.mibetra.fs.ui.message.IMAGES", selectedImages);
        //设置Activity启动模式
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        // Empties the selection and album data and clears loaded, so the next picker session must
        // call loadImages again.
        reset();
    }

    //重置所有图片及选中状态
    void reset() {
        allImages.clear();
        clearSelected();
        // Each album list is emptied before the map is dropped. getImagesInAlbum hands these lists
        // out directly, so screens still holding them see them empty.
        for (Map.Entry<String, List<ImageBean>> entry : bucketMap.entrySet()) {
            entry.getValue().clear();
        }
        bucketMap.clear();
        loaded = false;
    }

    void setImageSelected(ImageBean imageBean, boolean selected) {
        if (selected) {
            // Keeps the selection free of duplicates; removing an image that is not selected
            // changes nothing.
            if (!selectedImages.contains(imageBean)) {
                selectedImages.add(imageBean);
            }
        } else {
            if (selectedImages.contains(imageBean)) {
                selectedImages.remove(imageBean);
            }
        }
    }

    int getSelectedCount(){
        return selectedImages.size();
    }

    boolean isSelected(ImageBean imageBean) {
        return selectedImages.contains(imageBean);
    }

    boolean isSendUnzipped() {
        return sendUnzipped;
    }

    void setSendUnzipped(boolean sendUnzipped) {
        this.sendUnzipped = sendUnzipped;
    }

    //包括拍照
    ArrayList<ImageBean> getAllImages() {
        return allImages;
    }

    ArrayList<ImageBean> getSelectedImages() {
        return selectedImages;
    }

    //清除已选中的图片
    void clearSelected() {
        selectedImages.clear();
    }

    List<ImageBean> getImagesInAlbum(Context context, String album) {
        List<ImageBean> imageBeans = null;
        // The album name is matched, ignoring case, against the localised "all images" name. That
        // case returns a view of allImages from index 1, skipping the camera entry, so 6 entries
        // give images 1 to 5. Null is returned when nothing is loaded or the album name is
        // unknown.
        if (context.getString(R.string.all_images).equalsIgnoreCase(album)) {
            if (allImages.size() > 0) {
                imageBeans = allImages.subList(1, allImages.size());
            }
        } else {
            imageBeans = bucketMap.get(album);
        }
        return imageBeans;
    }

    enum ImagesSet {
        ALBUM,//图库根据图片Adapter位置浏览图片
        SELECTED,//图库根据选中状态浏览
        CAPTURED//仅浏览当前拍摄照片
    }
}
