package com.sybefen.fxdblib.beans;

import java.io.Serializable;

/**
 * A location message's content: the position and its address text.
 */
public class LocationMsgData implements Serializable {
	private static final long serialVersionUID = 1L;

	// field names are the JSON keys read by fastjson
	public double Latitude;
	public double Longitude;
	public String Text;

	public double getLatitude() {
		return Latitude;
	}

	public double getLongitude() {
		return Longitude;
	}

	public String getText() {
		return Text;
	}
}
