package com.mibetra.baichuan.files;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.utils.BooleanUtils;
import com.mibetra.baichuan.utils.FileStorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * File helpers shared by the download list, the file pickers, attachment downloads and the image
 * viewers.
 */
public class FileUtil {
    /** File type of the pickers' image category, listed from the media store. */
    private static final int TYPE_IMAGE = 12;

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** True for a file holding at least one byte. */
    public static boolean hasContent(String path) {
        return path != null && new File(path).length() > 0;
    }

    /** Sizes as "1.5MB" or "1.47KB". */
    public static String formatSize(long size) {
        return BooleanUtils.formatSize(size);
    }

    /** Sizes with their unit, e.g. "1.5 M"; precise keeps two decimals, otherwise none. */
    public static String formatFileSizeWithUnit(long size, boolean precise) {
        return FileStorageUtils.formatSize(size, null, precise ? 2 : 0);
    }

    /** The whole file, or null when it can't be read. */
    public static byte[] readFileBytes(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try {
            InputStream in = new FileInputStream(file);
            try {
                int read = 0;
                for (int n; read < bytes.length && (n = in.read(bytes, read, bytes.length - read)) != -1; ) {
                    read += n;
                }
            } finally {
                in.close();
            }
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }

    /** Deletes file, and everything under it when it is a folder. */
    public static boolean deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        return file.delete();
    }

    /** Copies a file, or a folder with everything under it, to target; false when any copy fails. */
    public static boolean copyRecursive(File source, File target) throws IOException {
        if (source.isDirectory()) {
            target.mkdirs();
            boolean copied = true;
            for (File child : source.listFiles()) {
                copied &= copyRecursive(child, new File(target, child.getName()));
            }
            return copied;
        }
        if (!source.isFile()) {
            return false;
        }
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return true;
    }

    /** Moves source to target, replacing it; copies then deletes when a rename can't. */
    public static void moveFile(File source, File target) throws IOException {
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        target.delete();
        if (!source.renameTo(target)) {
            if (!copyRecursive(source, target)) {
                throw new IOException("cannot move " + source + " to " + target);
            }
            deleteRecursive(source);
        }
    }

    /** The files whose names hold name, ignoring case, in the order given. */
    public static List<FileInfo> filterFilesByName(String name, List<FileInfo> files) {
        List<FileInfo> found = new ArrayList<FileInfo>();
        if (files != null) {
            String key = name.trim().toLowerCase(Locale.getDefault());
            for (FileInfo info : files) {
                if (info.Name != null && info.Name.toLowerCase(Locale.getDefault()).contains(key)) {
                    found.add(info);
                }
            }
        }
        return found;
    }

    /** Files of a picker category from the media store; null for a category it doesn't list. */
    public static ArrayList<FileInfo> getFilesByType(int type) {
        if (type != TYPE_IMAGE) {
            return null;
        }
        ArrayList<FileInfo> files = new ArrayList<FileInfo>();
        Cursor cursor = App.getInstance().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    FileInfo info = new FileInfo();
                    info.imageId = cursor.getString(0);
                    info.Path = cursor.getString(1);
                    info.Name = new File(info.Path).getName();
                    info.Size = cursor.getLong(2);
                    info.lastModified = cursor.getLong(3) * 1000;
                    files.add(info);
                }
            } finally {
                cursor.close();
            }
        }
        return files;
    }

    /** Opens the file in an app that views its type, through the app's file provider. */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
