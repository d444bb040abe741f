package com.sybefen.fxdblib.beans;

import java.io.Serializable;

/**
 * A vote message's content: T title, C content, F feed id.
 */
public class VoteMsgData implements Serializable {
	private static final long serialVersionUID = 1L;

	// field names are the JSON keys read by fastjson
	public String T;
	public String C;
	public int F;

	public String getT() {
		return T;
	}

	public String getC() {
		return C;
	}

	public int getF() {
		return F;
	}
}
