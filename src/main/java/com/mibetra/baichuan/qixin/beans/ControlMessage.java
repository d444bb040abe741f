/*
 * Carries a participant ID string, a session name, message text, a profile image and a
 * default-name flag. The fields are final, so values come only from the annotated constructor,
 * which Jackson calls with keys "a" to "e". The participant IDs stay one unparsed string, and
 * toString prints all five values.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ControlMessage {

    @JsonCreator
    public ControlMessage(@JsonProperty("a") String participantsIDs,
            @JsonProperty("b") String sessionName,
            @JsonProperty("c") String message,
            @JsonProperty("d") String profileImage,
            @JsonProperty("e") boolean isDefautName) {
        super();
        this.participantsIDs = participantsIDs;
        this.sessionName = sessionName;
        this.message = message;
        this.profileImage = profileImage;
        // The parameter spelling differs from the field, but both use key "e".
        this.isDefaultName = isDefautName;
    }
    
    @Override
    public String toString() {
        return "ControlMessage [participantsIDs=" + participantsIDs
                + ", sessionName=" + sessionName + ", message=" + message
                + ", profileImage=" + profileImage + ", isDefaultName="
                + isDefaultName + "]";
    }

    @JsonProperty("a")
    public final String participantsIDs;
    
    @JsonProperty("b")
    public final String sessionName;
    
    @JsonProperty("c")
    public final String message;
    
    @JsonProperty("d")
    public final String profileImage;
    
    @JsonProperty("e")
    public final boolean isDefaultName;
}
