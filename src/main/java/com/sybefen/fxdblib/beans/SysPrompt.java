package com.sybefen.fxdblib.beans;

import java.io.Serializable;

/**
 * A system message's content: T the kind (Invite, Kick, Exit, Name), U the acting user, A the users
 * acted on, V the new value.
 */
public class SysPrompt implements Serializable {
	private static final long serialVersionUID = 1L;

	// field names are the JSON keys read by fastjson
	public String T;
	public String U;
	public String[] A;
	public String V;

	public String getT() {
		return T;
	}

	public String getU() {
		return U;
	}

	public String[] getA() {
		return A;
	}

	public String getV() {
		return V;
	}
}
