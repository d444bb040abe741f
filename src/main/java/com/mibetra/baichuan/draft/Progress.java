/*
 * Single shared counter of total and current steps. resetIfDone zeroes both once current reaches
 * total, and copyFrom copies both.
 */
package com.mibetra.baichuan.draft;

public class Progress {

	private final static Progress instance = new Progress();

	public int total;
	public int current;

	private Progress() {
	};

	public static Progress getInstance() {
		return instance;
	}

	public boolean resetIfDone() {
		if (current >= total) {
			total = current = 0;
			return true;
		}
		return false;
	}

	public void copyFrom(Progress p) {
		total = p.total;
		current = p.current;
	}

}
