/*
 * Serializable holder for one participant id string, with a fixed serialVersionUID that does not
 * change when the class changes.
 */
package com.sybefen.fxdblib.beans;

import java.io.Serializable;

public class SessionParticipantSLR implements Serializable {
	private static final long serialVersionUID = 1L;
	String ParticipantId;

	public String getParticipantId() {
		return ParticipantId;
	}

	public void setParticipantId(String participantId) {
		ParticipantId = participantId;
	}
}
