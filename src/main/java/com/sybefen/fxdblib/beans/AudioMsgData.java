package com.sybefen.fxdblib.beans;

import java.io.Serializable;

/**
 * A voice message's content: server file name and length in seconds.
 */
public class AudioMsgData implements Serializable {
	private static final long serialVersionUID = 1L;

	// field names are the JSON keys read by fastjson
	public String File;
	public int Duration;

	public String getFile() {
		return File;
	}

	public int getDuration() {
		return Duration;
	}
}
