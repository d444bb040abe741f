/*
 * Empty result type; its no-argument creator lets a delete-reply response map to an object.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;

public class DeleteNoticeReplyResult {

	@JsonCreator
	public DeleteNoticeReplyResult() {
	}
}
