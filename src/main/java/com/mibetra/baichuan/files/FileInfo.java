/*
 * Serializable record of one file-system entry that is passed between screens; isSelect tracks
 * whether the browser has picked it.
 */
package com.mibetra.baichuan.files;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.office.AttachAdapter;

import java.io.Serializable;

public class FileInfo implements Serializable {

    private static final long serialVersionUID = 349386687733059501L;

    public String Name;
    public String Path;
    public long Size;
    public long lastModified;
    public boolean IsDirectory = false;
    public int FileCount = 0;
    public int FolderCount = 0;

    public boolean isSelect;

    /**
     * Folders get a fixed icon; for files, AttachAdapter chooses one from the name.
     */
    public int getIconResourceId() {
        return IsDirectory ? R.drawable.folder : AttachAdapter.getFileIconRes(Name);
    }

    public String imageId;
    public String thumbnail_data;
}
