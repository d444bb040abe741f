/*
 * Serializable holder for an insertion-ordered map from integer keys to contact entries. data
 * stays null unless a map is passed in.
 */
package com.mibetra.baichuan.qixin.beans;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class SelectContact implements Serializable {
	private static final long serialVersionUID = 3033488419297621990L;
	public LinkedHashMap<Integer, ContactCutEntity> data = null;

	public SelectContact() {

	}

	public SelectContact(LinkedHashMap<Integer, ContactCutEntity> data) {
		this.data = data;

	}

}
