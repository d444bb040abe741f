package com.sybefen.fxdblib;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 *
 *
 * DB_Ctrl使用单例模式，通过getInstance进行实例化
 *
 * DBHelperBase的实例化需要通过DB_Ctrl进行。
 *
 */
public class DB_Ctrl implements DbUtils.DbUpgradeListener, OnDBChangeListener {
	static String CUR_DB_Name;
	final static int CHAT_DB_VERTION = 5;

	/**
	 * This zero-length array serves only as a lock, guarding _instance, runs and isQuit.
	 */
	static byte[] mlocker = new byte[0];

	/**
	 * The worker thread starts here, so dbtaskQueue is set before any task can be posted.
	 */
	DB_Ctrl() {
		init();
	}

	private static DB_Ctrl _instance = null;
	Handler dbtaskQueue;
	HandlerThread dbtaskThread;

	/**
	 * After closeInstance nulls _instance, the next call builds a new controller with its own
	 * thread.
	 */
	public static DB_Ctrl getInstance() {
		synchronized (mlocker) {
			if (_instance == null) {
				_instance = new DB_Ctrl();
			}
			return _instance;
		}
	}

	public void deleteHelper(DBHelperBase db) {
		mdbhelpers.remove(db);
	}

	/**
	 * Tears down on the calling thread; closeInstance does the same work on the worker thread
	 * instead.
	 */
	public void closeInstance_sync() {
		synchronized (mlocker) {
			_instance = null;
			for (Runnable run : runs) {
				dbtaskQueue.removeCallbacks(run);
			}
			runs.clear();
			isQuit = true;

			mChangelisteners.clear();
			for (DBHelperBase dbh : mdbhelpers) {
				dbh.close();
			}
			mdbhelpers.clear();
			dbtaskThread.quit();
			dbtaskThread = null;
		}
	}

	/**
	 * closeInstance sets the instance to null and removes the pending
	 * runnables that have not executed yet, then closes every DBHelperBase
	 * and quits the worker thread on that thread.
	 */

	public void closeInstance() {
		synchronized (mlocker) {
			// Nulled first so getInstance hands out a fresh controller while this teardown is
			// still queued.
			_instance = null;
			for (Runnable run : runs) {
				dbtaskQueue.removeCallbacks(run);
			}
			runs.clear();
			async_task(new Runnable() {
				@Override
				public void run() {
					isQuit = true;
					mChangelisteners.clear();
					for (DBHelperBase dbh : mdbhelpers) {
						dbh.close();
					}
					mdbhelpers.clear();
					dbtaskThread.quit();
					dbtaskThread = null;
				}
			});
		}
	}

	/**
	 * Same as closeInstance; MsgDataController closes the database with it.
	 */
	public void finish() {
		closeInstance();
	}

	/**
	 * Every posted task is added; entries leave when the task runs or when a close method clears
	 * the list.
	 */
	LinkedList<Runnable> runs = new LinkedList<Runnable>();
	boolean isQuit = false;

	/**
	 * async_task,submit work to the db worker thread.
	 * if the DB_Ctrl is quit, will return false;
	 * 写入数据库任务，将其提交到工作线程中
	 * @param run
	 * @return true if the work was posted
	 *
	 */

	public boolean async_task(final Runnable run) {
		synchronized (mlocker) {
			boolean ret = false;
			// Once isQuit is set, tasks are not posted and the call returns false.
			if (isQuit == false) {
				ret = true;
				Runnable wrapped = new Runnable() {
					@Override
					public void run() {
						synchronized (mlocker) {
							runs.remove(this);
						}
						run.run();
					}
				};
				runs.add(wrapped);
				dbtaskQueue.post(wrapped);
			}
		return ret;
		}
	}

	/**
	 * @param mContext
	 * @param dbname
	 * 初始化，实例化一个ChatDBHelper，并初始化。
	 *
	 */

	public void init(Context mContext, String dbname) {
		// Replaces every helper with one new ChatDBHelper, and keeps the thread already started by
		// the constructor.
		DB_Ctrl.CUR_DB_Name = dbname;
		// close() removes the helper from mdbhelpers, so iterate over a copy
		for (DBHelperBase db : new ArrayList<DBHelperBase>(mdbhelpers)) {
			db.close();
		}
		mdbhelpers.clear();
		ChatDBHelper dbh = new ChatDBHelper();
		mdbhelpers.add(dbh);
		dbh.init(mContext);
		dbh.setChangeListener(this);
		if (dbtaskThread == null) {
			dbtaskThread = new HandlerThread("dbthread:" + dbname);
			dbtaskThread.start();
		}
		dbtaskQueue = new Handler(dbtaskThread.getLooper());
	}

	public void init() {
		if (dbtaskThread == null) {
			dbtaskThread = new HandlerThread("dbthread");
			dbtaskThread.start();
		}
		dbtaskQueue = new Handler(dbtaskThread.getLooper());
	}

	List<DBHelperBase> mdbhelpers = new ArrayList<DBHelperBase>();

	/**
	 * Each call registers a new helper; it never returns an existing one.
	 */
	public synchronized ChatDBHelper getChatDBHelper(Context ctx, String dbname) {
		ChatDBHelper dbh = new ChatDBHelper();
		mdbhelpers.add(dbh);
		dbh.init(ctx, dbname);
		dbh.setChangeListener(this);
		return dbh;
	}

	/**
	 * Returns the first ChatDBHelper registered, or null if there is none.
	 */
	public ChatDBHelper getChatDBHelper() {
		ChatDBHelper ret = null;
		for (DBHelperBase item : mdbhelpers) {
			if (item instanceof ChatDBHelper) {
				ret = (ChatDBHelper) item;
				break;
			}
		}
		return ret;
	}

	@Override
	/**
	 * called when onUpgrade of the database
	 */
	public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
		for (DBHelperBase dbh : mdbhelpers) {
			dbh.onUpgrade(db, oldVersion, newVersion);
		}
	}

	List<OnDBChangeListener> mChangelisteners = new ArrayList<OnDBChangeListener>();

	public void setChangeListener(OnDBChangeListener lis) {
		mChangelisteners.add(lis);
	}

	@Override
	public void onChange(final DataType dataType, final ActionType actionType,
			final Object data) {
		// Listeners run on the worker thread; after quit the notification is dropped.
		async_task(new Runnable() {

			@Override
			public void run() {
				for (OnDBChangeListener lis : mChangelisteners) {
					lis.onChange(dataType, actionType, data);
				}
			}
		});

	}
}
