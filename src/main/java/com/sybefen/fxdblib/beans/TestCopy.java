/*
 * Holds a single session id string behind a getter and setter.
 */
package com.sybefen.fxdblib.beans;

public class TestCopy {
	String Sessionid;

	public String getSessionid() {
		return Sessionid;
	}

	public void setSessionid(String sessionid) {
		Sessionid = sessionid;
	}
}
