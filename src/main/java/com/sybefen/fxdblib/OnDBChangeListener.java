package com.sybefen.fxdblib;

/**
 * Told of a change made through a DBHelperBase; DB_Ctrl forwards it to its own listeners on the db
 * worker thread.
 */
public interface OnDBChangeListener {
	enum DataType {
		Session, Message, TextDraft
	}

	enum ActionType {
		Insert, Update, Delete
	}

	void onChange(DataType dataType, ActionType actionType, Object data);
}
