/*
 * Decodes image files into downsampled Bitmaps, rotated from EXIF data or by a given angle, and
 * writes Bitmaps back out as PNG or JPEG files. Each decoder first reads only the bounds with
 * inJustDecodeBounds, then asks calculateInSampleSize to turn a pixel budget into a sample size,
 * then decodes at that size. Most save methods follow one pattern: create the file, compress the
 * Bitmap into a FileOutputStream, return the absolute path, or null for a null bitmap or an
 * IOException. Cache files go to IOUtils' record directory. Entry points taking a source path
 * first check that external storage is mounted.
 */
package com.mibetra.baichuan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Log;

import com.mibetra.baichuan.network.LogcatUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class PhotoUtils {
    private static int maxFileBytes = 200 * 1024; // 200k
    /**
     * Cap on the longer side of the Bitmap that decodeScaledBitmap returns.
     */
    private static int maxImageSize = 1600;
    
    /**
     * JPEG quality used by compressFileWithDefaultQuality.
     */
    private static int jpegQuality = 75;
    /**
     * Pixel budget passed to calculateInSampleSize by decodeSampledBitmap and decodeScaledBitmap.
     */
    private static int maxPixelCount = 2880000; // 宽*高允许的最大像素数
    
    /**
     * The name parameter is used only as a suffix after a random UUID, so ".jpg" gives a random
     * UUID followed by ".jpg" in the record directory.
     */
    public static String saveBitmapWithRandomName(Bitmap bitmap, String name) {
        String ext = name;
        String newName = UUID.randomUUID().toString() + ext;
        return PhotoUtils.saveBitmapToCache(bitmap, newName);
    }
    
    /**
     * 保存Bitmap对象到cachedir目录下.
     */
    public static String saveBitmapToCacheDir(Bitmap bm) {
        String path = null;
        // A recycled Bitmap cannot be compressed, so it is turned away up front along with null.
        if (bm == null || bm.isRecycled()) {
            return path;
        }
        long l = System.currentTimeMillis();
        // The file name is a bare UUID with no extension.
        File file = new File(IOUtils.getInstance().getRecordDir(), UUID.randomUUID().toString());
        FileOutputStream fOut = null;
        try {
            // If the file already exists, createNewFile returns false and the stream below
            // overwrites it.
            file.createNewFile();
            fOut = new FileOutputStream(file);
            
            bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            // Set only after compress and flush have succeeded, so an IOException leaves the
            // result null.
            path = file.getAbsolutePath();
        }
        catch (IOException e) {

        }
        finally {
            if (fOut != null) {
                try {
                    fOut.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                
            }
        }
        return path;
    }
    
   
     /**
     * 写Bitmap对象到文件.
     */
    public static String saveBitmapToCache(Bitmap bm, String fileName) {
        String path = null;
        if (bm == null) {
            return path;
        }
        FileOutputStream fOut = null;
        try {
            IOUtils.getInstance();
            File recordDir = IOUtils.getInstance().getRecordDir();
            File file = new File(recordDir, fileName);
            // An existing file with the same name is truncated and overwritten.
            file.createNewFile();
            fOut = new FileOutputStream(file);
            
            bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            path = file.getAbsolutePath();
        }
        catch (IOException e) {

        }
        finally {
            if (fOut != null) {
                try {
                    fOut.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                
            }
        }
        return path;
    }
     
    /**
     * 保存为.jpg文件名（内容为PNG），不覆盖已有文件，文件已存在时返回"0"
     */
    public static String saveBitmapAsJpgIfAbsent(Bitmap bm, String fileName) {
        String path = null;
        
        if (bm == null) {
            return path;
        }
        FileOutputStream fOut = null;
        try {
            IOUtils ioUtil = IOUtils.getInstance();
            File recordDir = ioUtil.getRecordDir();
            // The ".jpg" suffix is added here, so callers pass a name without an extension.
            File file = new File(recordDir, fileName + ".jpg");
            if (file.exists()) {
                return "0";
            }
            
            file.createNewFile();
            fOut = new FileOutputStream(file);
            
            bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            path = file.getAbsolutePath();
        }
        catch (IOException e) {

        }
        finally {
            if (fOut != null) {
                try {
                    fOut.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                
            }
        }
        return path; 
    }
     
    /** 
     * @return 判断sd卡是否已挂载
     */
    public static boolean isSdCardMounted() {
        // A read-only mount is not MEDIA_MOUNTED, so it counts as not mounted here.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    
    /**
     * 保存图片到文件.
     */
    public static String saveBitmapToPath(Bitmap bm, String filePath) {
        String path = null;
        if (!PhotoUtils.isSdCardMounted()) {
            LogcatUtil.logDebug("SD卡未挂载或不存在");
            return path;
        }
        
        if (bm == null) {
            return path;
        }
        FileOutputStream fOut = null;
        try {
            // The path is used as given and parent directories are not created, so a missing
            // parent makes createNewFile throw and the method returns null.
            File file = new File(filePath);
            file.createNewFile();
            fOut = new FileOutputStream(file);
            
            bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            path = file.getAbsolutePath();
        }
        catch (IOException e) {

        }
        finally {
            if (fOut != null) {
                try {
                    fOut.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                
            }
        }
        return path;
    }

    
    /**
     * 加载、旋转、缩放图片.
     */
    public static Bitmap loadBitmap(String filePath) {
        Bitmap bitmap = null;
        
        if (!PhotoUtils.isSdCardMounted()) {
            LogcatUtil.logDebug("SD卡未挂载或不存在");
            return bitmap;
        }
       
        // The EXIF angle is read before decoding so that decodeSampledBitmap can rotate in the
        // same pass.
        int exifRotation = PhotoUtils.readExifOrientation(filePath);
        bitmap = decodeSampledBitmap(filePath, exifRotation);
        
        return bitmap;
    }
    
    /**
     * 读取图片文件exif属性值，主要是orientation
     * @param path 图片路径
     * @return 旋转角度
     */
    public static int readExifOrientation(String path) {
        
        int degree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
            if (exif != null) {
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
                // A missing tag reads as -1. Any value other than the three rotations, including
                // the flips and transposes, leaves degree at 0.
                if (orientation != -1) {
                    // We only recognize a subset of orientation tag values.
                    switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                    }
                }
            }
            return degree;
        }
        catch (IOException e) {
            LogcatUtil.logDebug("ExifOrientation.err(cannot read exif) : " + e.getMessage());
            // An unreadable file is treated as unrotated rather than as an error.
            return 0;
        }
    }
    
    
    /**
     * 根据源图片生成按指定角度旋转的缩略图并保存.
     */
    public static String resizeAndSave(String filePath, int rotation) {
        String thumbnailPath = null;
        if (!PhotoUtils.isSdCardMounted()) {
            LogcatUtil.logDebug("SD卡未挂载或不存在");
            return thumbnailPath;
        }
        
        // The angle comes from the caller, not from the file's EXIF data.
        Bitmap bitmap = PhotoUtils.decodeSampledBitmap(filePath, rotation);
        thumbnailPath = PhotoUtils.saveBitmapToCacheDir(bitmap);
        
        // 使用完毕，手动回收图片
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return thumbnailPath;
    }
    
    /**
     * 根据源图片路径生成压缩后图片并保存到缓存目录.
     */
    public static String compressAndSave(String filePath) {
        String thumbnailPath = null;
        if (!PhotoUtils.isSdCardMounted()) {
            LogcatUtil.logDebug("SD卡未挂载或不存在");
            return thumbnailPath;
        }
        
        int exifRotation = PhotoUtils.readExifOrientation(filePath);
        Bitmap bitmap = PhotoUtils.decodeSampledBitmap(filePath, exifRotation);
        // The suffix runs from the last dot of the file name to the end, dot included:
        // "/sd/IMG_1.jpeg" gives ".jpeg". A name without a dot gives an empty suffix.
        String name = filePath.substring(filePath.lastIndexOf(".") > filePath.lastIndexOf("/") ? filePath.lastIndexOf(".") : filePath.length(), filePath.length());
        
        // The content is written as PNG whatever the suffix says.
        thumbnailPath = PhotoUtils.saveBitmapWithRandomName(bitmap, name);
        
        // 使用完毕，手动回收图片
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return thumbnailPath;
    }
    
    /**
     * 压缩本地图片
     */
    public static String compressImage(String filePath) {
        if (!PhotoUtils.isSdCardMounted()) {
            LogcatUtil.logDebug("SD卡未挂载或不存在");
            return filePath;
        }
        
        // Uses a budget of 1,920,000 pixels rather than maxPixelCount. If decoding fails, the null
        // Bitmap makes saveBitmapToCacheDir return null.
        Bitmap bitmap = PhotoUtils.decodeWithSampleSize(filePath, 1920000);
        String newFilePath = PhotoUtils.saveBitmapToCacheDir(bitmap);
        
        return newFilePath;
    }
    
    /**
     * 根据图片文件生成目标像素的缩略图.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int rotation) {
        Bitmap bitmap = null;
        long l = System.currentTimeMillis();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel and has no alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        
        try {
            options.inJustDecodeBounds = true;
            FileInputStream fileStream = new FileInputStream(filePath);
            // In bounds-only mode this returns null and only fills outWidth and outHeight.
            bitmap = BitmapFactory.decodeStream(fileStream, null, options);
            closeQuietly(fileStream);
            LogcatUtil.logVerbose("options.outWidth=" + options.outWidth);
            LogcatUtil.logVerbose("options.outHeight=" + options.outHeight);
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
            // No bitmap has been decoded yet, so this returns null.
            return bitmap;
        }
        
        int width = options.outWidth;
        int height = options.outHeight;
        
        // Only the pixel budget applies here. For example, 4000x3000 against 2,880,000 gives
        // ceil(sqrt(4.17)) = 3, which rounds up to 4.
        options.inSampleSize = PhotoUtils.calculateInSampleSize(options, -1, PhotoUtils.maxPixelCount);
        // Integer estimate of the decoded size, used as the region for the rotation below; for
        // example, 4000/4 = 1000 and 3000/4 = 750.
        int scaleWidth = width / options.inSampleSize;
        int scaleHeight = height / options.inSampleSize;
        
        try {
            options.inJustDecodeBounds = false;
            FileInputStream fileStream = new FileInputStream(filePath);
            bitmap = BitmapFactory.decodeStream(fileStream, null, options);
            closeQuietly(fileStream);
            
            if (rotation == 0) {
                // With no rotation, the sampled decode is returned as is.
                return bitmap;
            }
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
            return bitmap;
        }
       
        // 图片旋转
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        
        // Filtering set to true smooths the rotated pixels.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, scaleWidth, scaleHeight, matrix, true);
        // createBitmap can hand back the source itself, so the old Bitmap is recycled only when a
        // distinct copy was made.
        if (bitmap != null && newBitmap != bitmap) {
            bitmap.recycle();
        }
        bitmap = newBitmap;
        return bitmap;
    }
    
    
    /**
     * Decodes through decodeScaledBitmap, so the longer side is at most 1600 and the EXIF rotation
     * is applied, then writes JPEG at the given quality, replacing any file at outPath.
     */
    public static void compressFileToJpeg(String inputPath, String outPath, int quality) {
        Bitmap bm = decodeScaledBitmap(inputPath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outPath);
            bm.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            bm.recycle();
            fos.flush();
            fos.close();
        }
        catch (IOException ioe) {
            // sneakyThrow itself throws the IOException unchecked, so callers need not declare it.
            // The throw keyword here only tells the compiler that the method ends.
            throw PhotoUtils.<RuntimeException>sneakyThrow(ioe);
        }
        
    }
    
    private static Bitmap decodeScaledBitmap(String filePath) {
        FileInputStream fileStream = null;
        Bitmap bitmap = null;
        float maxImageSize = PhotoUtils.maxImageSize;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = true;
        // Bounds only, which fills outWidth and outHeight for the sample-size calculation.
        bitmap = BitmapFactory.decodeFile(filePath, options);
        
        options.inSampleSize = PhotoUtils.calculateInSampleSize(options, -1, PhotoUtils.maxPixelCount);
        options.inJustDecodeBounds = false;
        try {
            fileStream = new FileInputStream(filePath);
            bitmap = BitmapFactory.decodeStream(fileStream, null, options);
        }
        catch (OutOfMemoryError e) {
            // One retry after running out of memory, with the sample size raised by one.
            ++options.inSampleSize;
            bitmap = BitmapFactory.decodeFile(filePath, options);
        }
        catch (Exception e) {
        }
        finally {
            closeQuietly(fileStream);
        }
        
        // After a full decode, outWidth and outHeight hold the sampled size, not the source size.
        float height = options.outHeight;
        float width = options.outWidth;
        float scale = 1;
        Matrix matrix = new Matrix();
        // Portrait images are scaled by height. For example, a 1500x2000 decode gives 1600/2000 =
        // 0.8, which yields 1200x1600.
        if (width < height && height > maxImageSize) {
            scale = maxImageSize / height;
        }
        // Equal width and height are scaled by the width.
        if (width >= height && width > maxImageSize) {
            scale = (maxImageSize / width);
        }
        // A failed decode leaves the bounds at -1, which is reported as a damaged image.
        if (height < 0 || width < 0) {
            throw new RuntimeException(filePath + "图片已损坏");
        }
        matrix.postScale(scale, scale);
        // A non-zero EXIF angle is added after the scale, so one createBitmap call does both.
        int degree = PhotoThumbnailUtils.getExifRotation(filePath);
        if (degree != 0) {
            matrix.postRotate(degree);
        }
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        
        return bitmap;
    }
    
    public static void compressFileWithDefaultQuality(String inputPath, String outPath) {
        File f = new File(inputPath);
        // The existence check makes a missing input fail with a message naming the path, before
        // any decode.
        if (!f.exists()) {
            throw new RuntimeException("文件[" + inputPath + "]不存在");
        }
        compressFileToJpeg(inputPath, outPath, PhotoUtils.jpegQuality);
    }
    
    public static boolean isPathValid(String path) {
        return true;
    }
    
    public static Bitmap decodeFileAndSave(String path, String outPath) {
        Bitmap bmp = null;
        Bitmap decoded = null;
        int mh = 100, mw = 100;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            decoded = BitmapFactory.decodeFile(path, opts);
            opts.inJustDecodeBounds = false;
            
            System.out.println("mh-->" + mh + "\t mw-->" + mw);
            
            // The sample size is then halved by integer division, so 1 becomes 0, which the
            // decoder treats as no subsampling.
            opts.inSampleSize = PhotoThumbnailUtils.calculateInSampleSize(opts, 100, 10000);
            
            opts.inSampleSize = opts.inSampleSize / 2;
            
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            decoded = BitmapFactory.decodeFile(path, opts);
            
            // 缩放后角度调整
            bmp = PhotoThumbnailUtils.rotateByExif(path, PhotoThumbnailUtils.scaleAndCrop(decoded, 100, 100, 2));
            PhotoUtils.writeJpegToFile(bmp, outPath);
        }
        // 图片不可用
        catch (OutOfMemoryError ex) {
            // After running out of memory, the last decoded Bitmap is returned, which may be null
            // or unscaled, and the output file may not have been written.
            bmp = decoded;
            Log.e("", "Unable to decode file " + path + ". OutOfMemoryError.", ex);
        }
        
        return bmp;
    }
    
    /**
     * 按照指定大小解码bitmap
     */
    public static Bitmap decodeBitmapScaled(String path, int mh, int mw) {
        Bitmap bmp = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = false;
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            // Decodes at full size; the size limit comes only from scaleAndCrop below.
            bmp = BitmapFactory.decodeFile(path, opts);
            
            bmp = PhotoThumbnailUtils.scaleAndCrop(bmp, mh, mw, 2);
            // 角度调整
            bmp = PhotoThumbnailUtils.rotateByExif(path, bmp);
        }
        // 图片不可用
        catch (Exception ex) {
            // Any exception during decode, scale or rotation yields null.
            bmp = null;
            LogcatUtil.logDebug("Unable to decode file " + path + ". Exception:" + ex.getMessage());
        }
        
        return bmp;
    }
    
    public static void writeJpegToFile(Bitmap bitmap, String path) {
        // A null Bitmap writes no file at all.
        if (bitmap == null) {
            return;
        }
        
        FileOutputStream tempOut = null;
        try {
            tempOut = new FileOutputStream(path);
            // JPEG at a fixed quality of 80, replacing any existing file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, tempOut);
            
        }
        catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        finally {
            if (tempOut != null) {
                try {
                    // Flush and close run in finally, so the stream is released even if compress
                    // throws.
                    tempOut.flush();
                    tempOut.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * 按照最大像素数解码图片，并根据exif信息旋转
     */
    public static Bitmap decodeWithSampleSize(String filePath, int maxPixelCount) {
        // 获取图片的宽和高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // For example, compressImage's budget of 1,920,000 on a 4000x3000 image gives
        // ceil(sqrt(6.25)) = 3, which rounds up to 4.
        options.inSampleSize = PhotoUtils.calculateInSampleSize(options, -1, maxPixelCount);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;
        int width = 0;
        int height = 0;
        try {
            bitmap = BitmapFactory.decodeFile(filePath, options);
            // These are read after the full decode, so they are the sampled dimensions and the
            // createBitmap calls below cover the whole Bitmap.
            width = options.outWidth;
            height = options.outHeight;
        }
        catch(Exception e) {
            
        }
        
        if (bitmap != null) {
            int degree = PhotoThumbnailUtils.getExifRotation(filePath);
            
            Bitmap newBm = null;
            if (degree != 0) {
                // 图片旋转
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                newBm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            }
            else {
                // With no rotation, this can return the same object, which the check below guards
                // against recycling.
                newBm = Bitmap.createBitmap(bitmap, 0, 0, width, height);
            }
            if (newBm != null && newBm != bitmap) {
                bitmap.recycle();
            }
            bitmap = newBm;
        }
        return bitmap;
    }
    
    /**
     * Either budget can be disabled with -1. When both are given, reqWidth wins over pixelCount.
     * If both are -1, the result is 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int pixelCount) {
        // 源图片的高度和宽度
        double width = options.outWidth;
        double height = options.outHeight;
        
        int inSampleSize = 1;
        int scale1 = 1;
        int scale2 = 1;
        if (pixelCount == -1) {
            scale1 = 1;
        }
        else {
            // Sampling divides each side, so area shrinks by the square of the factor, hence the
            // square root. For example, 12,000,000 pixels against 3,000,000 gives 2.
            scale1 = (int) Math.ceil(Math.sqrt(width * height / pixelCount));
        }
        
        if (reqWidth == -1) {
            scale2 = 128;
        }
        else {
            // Takes the smaller whole ratio of the two sides, so 1000x800 with reqWidth 100 gives
            // 8. An image narrower than reqWidth gives 0, which the rounding below turns into 1.
            scale2 = (int) Math.min(Math.floor(width / reqWidth), Math.floor(height / reqWidth));
        }
        
        if (pixelCount == -1 && reqWidth == -1) {
            inSampleSize = 1;
        }
        else if (reqWidth == -1) {
            inSampleSize = scale1;
        }
        else {
            inSampleSize = scale2;
        }
        
        // Rounding up to a power of two maps 3 to 4, 5 to 8, and 0 or less to 1.
        if (inSampleSize <= 8) {
            // 向上取到2的幂
            int roundedSize = 1;
            while (roundedSize < inSampleSize) {
                roundedSize <<= 1;
            }
            inSampleSize = roundedSize;
        }
        else {
            // Rounds up to a multiple of 8, so 10 becomes 16 and 17 becomes 24.
            inSampleSize = (inSampleSize + 7) / 8 * 8;
        }
        
        return inSampleSize;
    }

    private static void closeQuietly(FileInputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 不经包装地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked Throwable leaves without being
        // wrapped or declared.
        throw (T) thrown;
    }
}
