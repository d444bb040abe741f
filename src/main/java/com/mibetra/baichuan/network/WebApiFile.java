/*
 * Describes one file to upload, given either as a path on disk or as bytes in memory; each
 * instance holds exactly one of path and content, with the other set to null.
 */
package com.mibetra.baichuan.network;

import java.io.File;

/**
 * 需要上载的文件对象。
 */
public final class WebApiFile {
    
    /**
     * The name is trimmed before the blank check, so " x " is stored as "x". fileName must denote
     * an existing regular file, and only its last path segment is kept as fileName.
     */
    WebApiFile(String name, String fileName) {
        
        if (name != null) {
            name = name.trim();
        }
        if (name == null || name.length() <= 0) {
            throw new IllegalArgumentException("The argument 'name' can NOT be NULL or BLANK.");
        }
        
        File file = new File(fileName);
        if (!file.isFile()) {
            throw new IllegalArgumentException("The file specified by the argument 'fileName' Can NOT be found.");
        }
        
        this.name = name;
        this.path = fileName;
        this.fileName = file.getName();
        this.content = null;
    }
    
    WebApiFile(String name, String fileName, byte[] content) {
        if (name != null) {
            name = name.trim();
        }
        if (name == null || name.length() <= 0) {
            throw new IllegalArgumentException("The argument 'name' can NOT be NULL or BLANK.");
        }
        
        if (name != null) {
            name = name.trim();
        }
        if (name == null || name.length() <= 0) {
            throw new IllegalArgumentException("The argument 'fileName' can NOT be NULL or BLANK.");
        }

        // Empty content is rejected as well as null, so a stored content array always has at least
        // one byte.
        if (content == null || content.length <= 0) {
            throw new IllegalArgumentException("The argument 'content' can NOT be NULL or EMPTY.");
        }
        
        this.name = name;
        this.path = null;
        this.fileName = fileName;
        this.content = content;
    }

    public final String name;
    public final String path;
    public final String fileName;
    public final byte[] content;
}
