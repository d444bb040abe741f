/*
 * Carries a session id and a short-message id, read from JSON keys a and b, and sets both in the
 * annotated constructor.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class RemoveSessionFromListResponse {
	@JsonProperty("a")
	public int sessionID;
	@JsonProperty("b")
	public int lastClearShortMessageID;

	@JsonCreator
	public RemoveSessionFromListResponse(@JsonProperty("a") int sessionID,
			@JsonProperty("b") int lastClearShortMessageID) {
		this.sessionID = sessionID;
		this.lastClearShortMessageID = lastClearShortMessageID;
	}
}
