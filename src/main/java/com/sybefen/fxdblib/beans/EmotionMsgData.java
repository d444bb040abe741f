package com.sybefen.fxdblib.beans;

import java.io.Serializable;

/**
 * An emotion message's content: the emotion's index in its pack.
 */
public class EmotionMsgData implements Serializable {
	private static final long serialVersionUID = 1L;

	// field names are the JSON keys read by fastjson
	public int Index;
	public String PackId;
}
