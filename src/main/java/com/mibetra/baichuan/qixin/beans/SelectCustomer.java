/*
 * Serializable holder for an insertion-ordered map from integer keys to customer entries. data
 * stays null unless a map is passed in.
 */
package com.mibetra.baichuan.qixin.beans;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class SelectCustomer implements Serializable {
	private static final long serialVersionUID = -824584893813898835L;
	public LinkedHashMap<Integer, AShortFCustomer> data = null;

	public SelectCustomer() {

	}

	public SelectCustomer(LinkedHashMap<Integer, AShortFCustomer> data) {
		this.data = data;
	}

}
