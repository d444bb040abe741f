package com.mibetra.baichuan.qixin.beans;

import java.util.Date;

/**
 * A chat session as the session screens pass it around: id, name, avatar, participants (ids
 * joined by commas) and whether it is a discussion.
 */
public class AShortMessageSession {
    public int sessionID;
    public String name;
    public String profileImage;
    public boolean isDefaultName;
    public boolean isDiscussion;
    public String participantsIDs;
    public Date lastCreateTime;

    public AShortMessageSession() {
    }

    /**
     * Callers pass the whole session row; only the fields above are kept.
     */
    public AShortMessageSession(int sessionID, String name, String profileImage, String lastContent,
            String lastSenderName, boolean isDefaultName, String lastSenderID, int notReadCount,
            boolean isDiscussion, String participantsIDs, boolean isSticky, boolean isNew,
            boolean isNoStrongNotification, boolean isHidden, Date lastCreateTime) {
        this.sessionID = sessionID;
        this.name = name;
        this.profileImage = profileImage;
        this.isDefaultName = isDefaultName;
        this.isDiscussion = isDiscussion;
        this.participantsIDs = participantsIDs;
        this.lastCreateTime = lastCreateTime;
    }
}
