package com.mibetra.baichuan.qixin.beans;

/**
 * A discussion session as the group screens describe it.
 */
public class AShortMessageSessionInfo {
    public int sessionID;
    public String name;
    public boolean isDefaultName;
    public String participantsIDs;
    public String profileImage;
}
