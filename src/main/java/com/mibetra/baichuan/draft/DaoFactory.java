/*
 * Holds one eagerly created factory whose IDraftDao is built on the first getDraftDao call and
 * then reused.
 */
package com.mibetra.baichuan.draft;

public class DaoFactory {
	private static DaoFactory instance = new DaoFactory();
	private IDraftDao draftDao;

	public IDraftDao getDraftDao() {
		if (draftDao == null) {
			draftDao = new IDraftDaoImpl();
		}
		return draftDao;
	}

	public static DaoFactory getInstance() {
		return instance;
	}

	private DaoFactory() {
	}
}
