// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: only what the project calls.
// The disk LRU itself is com.jakewharton:disklrucache.
package com.lidroid.xutils.cache;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.regex.Pattern;

/**
 * A size-bounded disk cache of files by key. A key DiskLruCache does not take (it allows only
 * [a-z0-9_-], up to 64 characters) is stored under its MD5 in hex; getCacheFile names the same
 * file.
 */
public class LruDiskCache {
    private static final Pattern PLAIN_KEY = Pattern.compile("[a-z0-9_-]{1,64}");

    private final DiskLruCache cache;
    private final File directory;

    private LruDiskCache(DiskLruCache cache, File directory) {
        this.cache = cache;
        this.directory = directory;
    }

    public static LruDiskCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        return new LruDiskCache(DiskLruCache.open(directory, appVersion, valueCount, maxSize), directory);
    }

    /**
     * An editor of the key's entry, or null while another edit of it is open.
     */
    public Editor edit(String key) throws IOException {
        DiskLruCache.Editor editor = cache.edit(diskKey(key));
        return editor == null ? null : new Editor(editor);
    }

    public File getDirectory() {
        return directory;
    }

    /**
     * The file that holds value index of the key once an edit of it is committed.
     */
    public File getCacheFile(String key, int index) {
        return new File(directory, diskKey(key) + "." + index);
    }

    static String diskKey(String key) {
        if (PLAIN_KEY.matcher(key).matches()) {
            return key;
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Editor {
        private final DiskLruCache.Editor editor;

        Editor(DiskLruCache.Editor editor) {
            this.editor = editor;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            return editor.newOutputStream(index);
        }

        public void commit() throws IOException {
            editor.commit();
        }

        public void abort() throws IOException {
            editor.abort();
        }
    }
}
