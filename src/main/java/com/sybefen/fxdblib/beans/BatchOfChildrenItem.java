/*
 * Serializable tree node of counts. Key picks the kind (at the top level, the
 * SessionListRec.BatchItemKeyType values 1 and 2), NotReadCount and RemindCount hold that kind's
 * counts, and ChildrenItems nests further nodes. SessionListRec stores a list of these as JSON
 * text, which fastjson fills through the bean setters.
 */
package com.sybefen.fxdblib.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unread and remind counts of one kind (Key) of a session's children, with nested kinds.
 */
public class BatchOfChildrenItem implements Serializable {
	private static final long serialVersionUID = 1L;
	int Key;
	int NotReadCount;
	int RemindCount;
	/**
	 * Stays null when the JSON had no nested kinds, so check it before iterating.
	 */
	ArrayList<BatchOfChildrenItem> ChildrenItems;

	public int getKey() {
		return Key;
	}

	public void setKey(int key) {
		Key = key;
	}

	public int getNotReadCount() {
		return NotReadCount;
	}

	public void setNotReadCount(int notReadCount) {
		NotReadCount = notReadCount;
	}

	public int getRemindCount() {
		return RemindCount;
	}

	public void setRemindCount(int remindCount) {
		RemindCount = remindCount;
	}

	public ArrayList<BatchOfChildrenItem> getChildrenItems() {
		return ChildrenItems;
	}

	public void setChildrenItems(ArrayList<BatchOfChildrenItem> childrenItems) {
		ChildrenItems = childrenItems;
	}
}
