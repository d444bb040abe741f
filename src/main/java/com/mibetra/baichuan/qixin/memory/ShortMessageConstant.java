package com.mibetra.baichuan.qixin.memory;

import com.mibetra.baichuan.qixin.beans.AShortMessageSession;

import java.util.List;

/**
 * Session data shared between the chat screens.
 */
public class ShortMessageConstant {

    /**
     * The session list the chat tab held when it was last paused.
     */
    public static final SessionHolder sessionHolder = new SessionHolder();

    public static class SessionHolder {
        private List<AShortMessageSession> sessions;

        public void setSessions(List<AShortMessageSession> sessions) {
            this.sessions = sessions;
        }
    }

    /**
     * A session as passed between screens.
     */
    public static class SessionObject {
        public int sessionID;
        public String name;
        public String participantsIDs;
        public boolean isDiscussion;
        public String profileImage;
    }
}
