package com.mibetra.baichuan.draft;

/**
 * Has no members beyond a public no-argument constructor.
 */
public class DbTable {
	public DbTable() {
	}
}
