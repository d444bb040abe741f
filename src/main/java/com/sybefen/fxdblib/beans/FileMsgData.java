package com.sybefen.fxdblib.beans;

import java.io.Serializable;

/**
 * A document message's content: file (server name, or the local path while sending), name and
 * size in bytes.
 */
public class FileMsgData implements Serializable {
	private static final long serialVersionUID = 1L;

	// field names are the JSON keys read by fastjson
	public String File;
	public String Name;
	public int Size;

	public String getFile() {
		return File;
	}

	public void setFile(String file) {
		File = file;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getSize() {
		return Size;
	}

	public void setSize(int size) {
		Size = size;
	}
}
