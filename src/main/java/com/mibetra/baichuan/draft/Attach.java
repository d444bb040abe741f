package com.mibetra.baichuan.draft;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.qixin.beans.EnumDef;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

/**
 * One row of the Attach table: a file of a draft. attachLocalState 1 means attachPath holds the
 * server's temp name of the uploaded file; originalPath keeps the file the user picked, while
 * attachLocalPath may be switched to a compressed copy before upload.
 */
public class Attach implements Serializable {
    private static final long serialVersionUID = 1L;

    public int attachID;
    public int draftID;
    public int attachLocalState;
    public String attachLocalPath;
    public int attachType;
    public String attachPath;
    public int attachSize;
    public String attachName;
    public Date createDateTime;
    public String originalPath;

    public Attach(String name, String path, int type) {
        this.attachName = name;
        this.attachLocalPath = path;
        this.originalPath = path;
        this.attachType = type;
        this.attachSize = (int) new File(path).length();
        this.createDateTime = new Date();
    }

    /**
     * A recording: its size is its length in seconds.
     */
    public Attach(String name, String path, int type, int seconds) {
        this(name, path, type);
        this.attachSize = seconds;
    }

    /**
     * A stored row, in the Attach table's column order.
     */
    public Attach(int attachID, int draftID, int attachLocalState, String attachLocalPath, int attachType,
            String attachPath, int attachSize, String attachName, Date createDateTime) {
        this.attachID = attachID;
        this.draftID = draftID;
        this.attachLocalState = attachLocalState;
        this.attachLocalPath = attachLocalPath;
        this.attachType = attachType;
        this.attachPath = attachPath;
        this.attachSize = attachSize;
        this.attachName = attachName;
        this.createDateTime = createDateTime;
    }

    public int getFileType() {
        return attachType;
    }

    public String getFilePath() {
        return attachLocalPath;
    }

    public void setFilePath(String path) {
        this.attachLocalPath = path;
    }

    public String getFileName() {
        return attachName;
    }

    /**
     * Seconds for a recording, otherwise the bytes of the file that is sent.
     */
    public int getSize() {
        if (attachType == EnumDef.FeedAttachmentType.AudioFile.value || attachLocalPath == null)
            return attachSize;
        return (int) new File(attachLocalPath).length();
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    /**
     * Records the server's name for the file (null when the server no longer has it) and the
     * upload state, in memory and in the draft database.
     */
    public void updateToDB(String serverPath, int state) {
        this.attachPath = serverPath;
        this.attachLocalState = state;
        DB_Provider3.getInstance(App.getInstance()).updateAttach(this);
    }
}
