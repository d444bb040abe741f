/*
 * Wraps a list of locally held short messages; the list stays null until it is assigned.
 */
package com.mibetra.baichuan.qixin.beans;

import java.util.List;

public class MsgLocalEntity {
	public List<AShortMessageLocalEntity> messages;
}
