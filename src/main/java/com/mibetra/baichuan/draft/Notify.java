/*
 * Message carrying an int type, optional data, and an extra object that is only set directly.
 */
package com.mibetra.baichuan.draft;

public class Notify {
	public int type;
	public Object data;
	public Object extra;
	
	public Notify(int type) {
		this.type = type;
	}

	public Notify(int type, Object data) {
		this.type = type;
		this.data = data;
	}
}
