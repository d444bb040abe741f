package com.sybefen.fxdblib;

import android.content.Context;

import com.sybefen.fxlog.FCLog;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 *
 *
 *	DBHelperBase is the Base Class of DB_Classes. use DB_Ctrl to instance it.
 * getChatDBHelper is recommended.
 *
 * 	DBHelperBase 是 数据库操作类的基类，需要通过DB_ctrl进行new，并进行init调用
 * 否则无法使用
 * 推荐使用DB_Ctrl.getChatDBHelper(ctx, dbname).
 */
public abstract class DBHelperBase implements DbUtils.DbUpgradeListener {
	/**
	 * Every object method checks utils for null and returns false when it is null, so calls made
	 * before init or after close() do nothing.
	 */
	final static String TAG = "BaseDB";
	/**
	 * Stays null in this class, because init here is empty; a subclass has to set it before any
	 * save or delete can succeed.
	 */
	DbUtils utils;
	OnDBChangeListener mChangelis;

	/**
	 *
	 * must call init first
	 *  必须先执行 init
	 *
	 */
	public DBHelperBase() {

	}


	/**
	 * DB_Ctrl.onUpgrade forwards each upgrade to every helper it holds.
	 */
	abstract public void onUpgrade(DbUtils db, int oldVersion, int newVersion);

	/**
	 * Does nothing here; a subclass is expected to open the database and set utils.
	 */
	public void init(Context ctx) {

	}

	/**
	 * Clears utils and the listener, then unregisters this helper from DB_Ctrl, so the helper
	 * cannot be reused and later calls return false.
	 */
	public synchronized void close() {
		if (utils != null) {
			utils.close();
		}
		utils = null;
		mChangelis = null;
		DB_Ctrl.getInstance().deleteHelper(this);
	}

	public void setChangeListener(OnDBChangeListener lis) {
		mChangelis = lis;
	}

	/**
	 * 
	 * delete record in database
	 * 
	 * @param msg
	 * @return true if the delete call succeeded
	 */

	public boolean deleteObject(Object msg) {
		// False means either utils was null or a DbException was caught and logged; callers cannot
		// tell which.
		boolean ret = false;
		try {
			if (utils != null) {
				utils.delete(msg);
				ret = true;
			}
		} catch (DbException e) {
			FCLog.i(TAG, FCLog.getCurMethodName() + " "
					+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
		return ret;
	}

	/**
	 * 
	 * delete record in database without opening a transaction
	 * 
	 * @param msg
	 * @return true if the delete call succeeded
	 */

	public boolean deleteObject_noTransaction(Object msg) {
		// The caller owns the transaction and brackets this call with beginTransaction,
		// setTransactionSuccessful and endTransaction.
		boolean ret = false;
		try {
			if (utils != null) {
				utils.delete_noTransaction(msg);
				ret = true;
			}
		} catch (DbException e) {
			FCLog.i(TAG, FCLog.getCurMethodName() + " "
					+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
		return ret;
	}

	/**
	 * 
	 * delete records in database inside one transaction
	 * 
	 * @param msgs
	 * @return true if at least one delete call succeeded
	 */

	public boolean deleteObjects(List<Object> msgs) {
		// An empty list returns false with nothing deleted.
		boolean ret = false;
		if (utils == null) {
			return false;
		}
		utils.beginTransaction();
		try {
			for (Object msg : msgs) {
				if (utils != null) {
					utils.delete_noTransaction(msg);
					ret = true;
				}
			}
			utils.setTransactionSuccessful();
		} catch (DbException e) {
			ret = false;
			FCLog.i(TAG, FCLog.getCurMethodName() + " "
					+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
		utils.endTransaction();
		return ret;
	}

	/**
	 *
	 * delete records in database without opening a transaction
	 *
	 * @param msgs
	 * @return true if at least one delete call succeeded
	 */

	public boolean deleteObjects_noTransaction(List<Object> msgs) {
		boolean ret = false;
		try {
			for (Object msg : msgs) {
				if (utils != null) {
					utils.delete_noTransaction(msg);
					ret = true;
				}
			}
		} catch (DbException e) {
			FCLog.i(TAG, FCLog.getCurMethodName() + " "
					+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
		return ret;
	}

	/**
	 * 将对象保存到数据库
	 * save object to DB
	 * 
	 * @param msg
	 * @return true if the object save successfully
	 */
	public boolean insertObject(Object msg) {
		boolean ret = false;
		try {
			if (utils != null) {
				// The list methods use save_noTransaction instead, so only single saves go through
				// saveBindingId.
				utils.saveBindingId(msg);
				ret = true;
			}
		} catch (DbException e) {
			FCLog.i(TAG, FCLog.getCurMethodName() + " "
					+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}

		return ret;
	}

	/**
	 * 将对象保存到数据库，不开启事务
	 * save object to DB without opening a transaction
	 * 
	 * @param msg
	 * @return true if the object save successfully
	 */
	public boolean insertObject_noTransaction(Object msg) {
		boolean ret = false;
		try {
			if (utils != null) {
				utils.saveBindingId_noTransaction(msg);
				ret = true;
			}
		} catch (DbException e) {
			FCLog.i(TAG, FCLog.getCurMethodName() + " "
					+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
		return ret;
	}

	/**
	 * Unlike the object methods, the three transaction methods have no null check and need an open
	 * utils.
	 */
	public void beginTransaction() {
		utils.beginTransaction();
	}

	public void endTransaction() {
		utils.endTransaction();
	}

	public void setTransactionSuccessful() {
		utils.setTransactionSuccessful();
	}

	/**
	 * 将对象列表内容在一个事务中保存到数据库。
	 * save object list to DB inside one transaction
	 * 
	 * @param msges
	 * @return true if at least one object was saved
	 */
	public boolean insertObjects(List<?> msges) {
		boolean ret = false;
		if (utils == null) {
			return false;
		}
		try {
			utils.beginTransaction();
			for (Object msg : msges) {
				if (utils != null) {
					utils.save_noTransaction(msg);
					ret = true;
				}
			}
			// Reached only if every save succeeds; on a DbException the transaction ends in
			// finally without being marked successful.
			utils.setTransactionSuccessful();
		} catch (DbException e) {
			FCLog.i(TAG, FCLog.getCurMethodName() + " "
					+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		} finally {
			utils.endTransaction();
		}
		return ret;
	}

	/**
	 * 将对象列表内容保存到数据库，不开启事务。
	 * save object list to DB without opening a transaction
	 *
	 * @param msges
	 * @return true if at least one object was saved
	 */
	public boolean insertObjects_noTransaction(List<?> msges) {
		boolean ret = false;
		try {

			for (Object msg : msges) {
				if (utils != null) {
					utils.save_noTransaction(msg);
					ret = true;
				}
			}
		} catch (DbException e) {
			FCLog.i(TAG, FCLog.getCurMethodName() + " "
					+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
		return ret;
	}

}
