/*
 * Stores drafts and their attachments, share ranges and replies in a per-account SQLite database,
 * through one shared instance. getInstance creates the instance, or recreates it after
 * resetRequested is set, and the constructor builds the helper from the signed-in account's
 * signature or a fallback file name. Every read or write first calls openDatabase, which gets a
 * writable database on first use and keeps it in the static database field until closeDatabase
 * runs or needReopen forces a new one. Save methods check whether a row keyed by draft ID (and
 * range type, for ranges) exists, then insert or update. Query methods build column lists through
 * TableColumnManager and hand the cursor to a private reader that fills model objects.
 */
package com.mibetra.baichuan.draft;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.network.JsonHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DB_Provider3 {
	/**
	 * Last context passed to the constructor or getInstance; openDatabase uses it to rebuild the
	 * helper when dbHelper is null.
	 */
	private static Context context;

	/**
	 * When true, the next openDatabase call fetches a fresh writable database even if one is held,
	 * then clears this flag.
	 */
	public static boolean needReopen = false;
	/**
	 * Shared by all instances; it supplies column names by index, so every SQL string and every
	 * cursor reader here depends on its column order.
	 */
	private static TableColumnManager columnManager = new TableColumnManager();
	private static MsgDBHelper dbHelper;
	private static DB_Provider3 instance = null;
	/**
	 * Connection shared by all instances; null until openDatabase succeeds, and null again after
	 * closeDatabase.
	 */
	public static SQLiteDatabase database;
	public static String dbName;
	/**
	 * Setting this makes the next getInstance drop the current instance and build a new one, which
	 * re-runs initDbHelper with the current account signature.
	 */
	public static AtomicBoolean resetRequested = new AtomicBoolean(false);
	/**
	 * Guards instance replacement in getInstance; database work uses the class lock instead.
	 */
	private static final Object lock = new Object();
	/**
	 * Each construction replaces the shared context and dbHelper, so a new instance switches the
	 * database file if the signature changed. The cached database field is not touched, so an open
	 * connection stays in use until it is closed or needReopen is set.
	 */
	public DB_Provider3(Context context)
	{
		DB_Provider3.context = context;
		initDbHelper(DB_Provider3.context);
	}

	/**
	 * Overwrites the shared context on every call, even when the instance is reused. The reset
	 * check runs before the null check, so a requested reset clears the instance and it is rebuilt
	 * in the same call. Both checks repeat inside the lock so that only one thread clears or
	 * creates the instance.
	 */
	public static DB_Provider3 getInstance(Context c) {
		context = c;
		if (resetRequested.get()) {
			synchronized (lock) {
				if (resetRequested.get()) {
					// Create a new DB connection
					instance = null;
					// Set the flag to false so that we don't create more new
					// connections
					resetRequested.set(false);
				}
			}

		}
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new DB_Provider3(c);
				}
			}
		}
		return instance;
	}

	public synchronized static void initDbHelper(Context ctx)
	{
		// The signed-in account's signature names the file, giving each account its own database;
		// a null or empty signature falls back to a shared base file name.
		DB_Provider3.dbName = BaichuanAccountSignedIn.getSignature();
		if (null == dbName || dbName.length()<=0)
		{
			dbName = "fs_base.db";
		}
		// Only the helper is created here; no database is opened until openDatabase runs.
		dbHelper = new MsgDBHelper(ctx, DB_Provider3.dbName, null, 34);
	}

	/**
	 * On an exception it tries getWritableDatabase once more. If that also fails, it logs the
	 * first error and leaves database as it was, so callers must check database for null before
	 * using it.
	 */
	public synchronized static void openDatabase()
	{
		try
		{
			if (null == dbHelper)
			{
				initDbHelper(context);
			}

			if (null == database|| needReopen) {
				database = dbHelper.getWritableDatabase();
				// Cleared only after a successful open, so a reopen that fails is tried again on
				// the next call.
				needReopen = false;
			}
		}
		catch (Exception e)
		{
			try
			{
				if (null == database|| needReopen) {
					database = dbHelper.getWritableDatabase();
					needReopen = false;
				}
			}
			catch (Exception ee)
			{
				// Logs the message of the first exception, not the one from the retry.
				Log.e("draft db", "FS数据库("+dbName+")打开失败.Err:" + e.getMessage());
			}
		}
	}

	/**
	 * Clears the field after closing so that the next openDatabase opens a new connection; a
	 * failed close is logged and the field is still cleared.
	 */
	public synchronized static void closeDatabase()
	{
		if (null != database && database.isOpen())
		{
			try
			{
				database.close();
			}
			catch (Exception e)
			{
				Log.e("draft db", "DB.close.Err:" + e.getMessage());
			}
			database = null;
		}
	}

	/**
	 * Expected columns are 0 range ID, 1 draft ID, 2 range type, 3 range string, 4 JSON map. Each
	 * row yields a Range whose rangeMap stays empty unless both the range string and the JSON are
	 * non-empty. The range string is only checked, never stored, and a row whose JSON fails to
	 * parse is still added with the empty map.
	 */
	private synchronized void readRanges(List<Range> ranges, Cursor cursor)
	{
		Range r = null;
		int rangeID = 0;
		int draftID = 0;
		int rangeType = 0;
		HashMap<Integer, String> map = null;
		String iMapJson = "";
		String rangeStr = "";
		if (null != cursor && cursor.getCount() > 0)
		{
			while (cursor.moveToNext())
			{
				r = new Range();
				rangeID = cursor.getInt(0);
				draftID = cursor.getInt(1);
				rangeType = cursor.getInt(2);

				r.rangeID = rangeID;
				r.draftID = draftID;
				r.rangeType = rangeType;
				r.rangeMap = new HashMap<Integer, String>();

				rangeStr = cursor.getString(3);
				iMapJson = cursor.getString(4);
				if (null != rangeStr && null != iMapJson && rangeStr.length() > 0 && iMapJson.length() > 0)
				{
					try
					{
						// Keys are parsed back to Integer through their string form and values
						// become strings; e.g. {"5":"abc"} gives key 5 and value "abc". A key such
						// as "x" throws NumberFormatException, which is caught, so that row keeps
						// its empty map.
						HashMap<?, ?> sMap = JsonHelper.fromJson(iMapJson, HashMap.class);
						HashMap<Integer, String> rmap = new HashMap<Integer, String>(sMap.size());
						Iterator<?> it = sMap.keySet().iterator();
						while (it.hasNext())
						{
							Object key = it.next();
							String value = String.valueOf(sMap.get(key));
							rmap.put(Integer.parseInt(String.valueOf(key)), String.valueOf(value));
						}
						r.rangeMap = rmap;
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				ranges.add(r);
			}

		}
	}

	/**
	 * Expected columns 0 to 9 are attach ID, draft ID, relate ID, path, length, title, lkStatus,
	 * lkKey, creation time in milliseconds and original path. With a null list the cursor is still
	 * walked, but nothing is collected.
	 */
	private synchronized void readAttaches(List<Attach> attaches, Cursor cursor) 
	{
		int attachID = 0;
		int draftID = 0;
		int relateID = 0;
		String path = "";
		int length = 0;
		String title = "";
		int lkStatus = 0;
		String lkKey = "";
		Date createTime;
		String originalPath = "";
		if (null != cursor && cursor.getCount() > 0)
		{
			while (cursor.moveToNext()) {
				attachID = cursor.getInt(0);
				draftID = cursor.getInt(1);
				relateID = cursor.getInt(2);
				path = cursor.getString(3);
				length = cursor.getInt(4);
				title = cursor.getString(5);
				lkStatus = cursor.getInt(6);
				lkKey = cursor.getString(7);
				createTime = new Date(cursor.getLong(8));
				originalPath = cursor.getString(9);
				if (null != attaches)
				{
					Attach a = new Attach(attachID, draftID, relateID, path, length, title, lkStatus, lkKey, createTime);
					a.setOriginalPath(originalPath);
					attaches.add(a);
				}
			}
		}
	}

	/**
	 * Copies columns 0 to 3 (ID, type, creation time in milliseconds, state) into the given draft.
	 * With several rows the last row wins, and with a null draft nothing is written.
	 */
	private synchronized void readDraftHeader(Draft draft, Cursor cursor)
	{
		int draftID = 0;
		int draftType = 0;
		Date createTime;
		int draftState = 0;

		if (null != cursor && cursor.getCount() > 0) 
		{
			while (cursor.moveToNext()) 
			{
				draftID = cursor.getInt(0);
				draftType = cursor.getInt(1);
				createTime = new Date(cursor.getLong(2));
				draftState = cursor.getInt(3);
				if (null != draft)
				{
					draft.draftID = draftID;
					draft.draftType =draftType;
					draft.createDate = createTime;
					draft.state = draftState;
				}
			}
		}
	}

	/**
	 * Uses the same first four columns as readDraftHeader and stores column 4 in draft.error; it
	 * builds one new Draft per row.
	 */
	private synchronized void readDrafts(List<Draft> drafts, Cursor cursor)
	{
		int draftID = 0;
		int draftType = 0;
		Date createTime;
		int draftState = 0;
		String content = "";
		if(null != cursor && cursor.getCount() > 0)
		{
			while(cursor.moveToNext())
			{
				Draft draft = new Draft();
				draftID = cursor.getInt(0);
				draftType = cursor.getInt(1);
				createTime = new Date(cursor.getLong(2));
				draftState = cursor.getInt(3);
				content = cursor.getString(4);
				draft.draftID = draftID;
				draft.draftType = draftType;
				draft.createDate = createTime;
				draft.state = draftState;
				draft.error = content;
				drafts.add(draft);
			}
		}
	}

	/**
	 * Column 0 is skipped and columns 1 to 15 map onto the ReplyVO in order. Integer flags become
	 * true when greater than zero, so 2 reads as true and 0 or -1 as false. Column 12 goes through
	 * setReplyRemarkJson, while columns 13 to 15 are copied as plain strings.
	 */
	private synchronized void readReplies(List<ReplyVO> replies, Cursor cursor)
	{
		int draftID = 0;
		String content = "";
		boolean sendSMS = false;
		int isEncrypt = 0;
		String encryptTitle = "";
		String password = "";
		int feedID = 0;
		int feedType = 0;
		int replyToReplyID =0;
		int rate =0;
		boolean isAgree = false;
		String replyRemark = "";

		String replyRemark2 = "";
		String replyRemark3 = "";
		String replyRemark4 = "";
		if (null != cursor && cursor.getCount() > 0)
		{
			while (cursor.moveToNext()) 
			{
				ReplyVO vo = new ReplyVO();
				draftID = cursor.getInt(1);
				content = cursor.getString(2);
				sendSMS = cursor.getInt(3) > 0;
				isEncrypt = cursor.getInt(4);
				encryptTitle = cursor.getString(5);
				password = cursor.getString(6);
				feedID = cursor.getInt(7);
				feedType = cursor.getInt(8);
				replyToReplyID = cursor.getInt(9);
				rate = cursor.getInt(10);
				isAgree = cursor.getInt(11) > 0;
				replyRemark = cursor.getString(12);

				replyRemark2 = cursor.getString(13);
				replyRemark3 = cursor.getString(14);
				replyRemark4 = cursor.getString(15);

				vo.draftID = draftID;
				vo.content = content;
				vo.sendSms = sendSMS;
				vo.isEncrypted = isEncrypt > 0 ? true:false;
				vo.encryptTitle = encryptTitle;
				vo.password = password;
				vo.feedID = feedID;
				vo.feedType = feedType;
				vo.replyToReplyID = replyToReplyID;
				vo.rate = rate;
				vo.isAgree = isAgree;
				vo.setReplyRemarkJson(replyRemark);
				vo.remark2 = replyRemark2;
				vo.remark3 = replyRemark3;
				vo.remark4 = replyRemark4;

				replies.add(vo);
			}
		}
	}

	/**
	 * 返回插入操作插入的记录值。如果插入成功，返回>0的值
	 */
	private synchronized long insertRow(String table, ContentValues cv)
	{
		// The class lock serialises inserts from different instances with the static open and
		// close methods. Returns the row ID from SQLiteDatabase.insert, which is -1 on an insert
		// error, and also returns -1 when the database is unavailable or an exception was thrown.
		synchronized (DB_Provider3.class) {
		try
		{
			openDatabase();
			if (null != database && database.isOpen())
			{
				long insertRowsID = database.insert(table, null, cv);
				return insertRowsID;
			}
		}
		catch (Exception e)
		{
			Log.e("draft db", "DB_Provider3.insertOper.Err(" + table + "):" + e.getMessage());
		}
		return -1;
		}
	}

	/**
	 * 返回更新的记录数，失败时返回-1
	 */
	private synchronized long updateRow(String table, ContentValues cv, String update_conditionstr, String[] update_paramters)
	{
		// Returns the affected row count, so 0 means no row matched the condition; -1 means the
		// database was unavailable or the update threw.
		synchronized (DB_Provider3.class) {
		try
		{
			openDatabase();
			if (null != database && database.isOpen())
			{
				long upDateId = database.update(table, cv, update_conditionstr, update_paramters);
				return upDateId;
			}
		}
		catch (Exception e)
		{
			Log.e("draft db", "updateOper.Err.table(" + table + "):" + e.getMessage());

		} 
		return -1;
		}
	}

	/**
	 * Matches draft ID and range type together. Returns true when the database could not be
	 * opened, so callers go on to insert. The try has no catch, so query exceptions reach the
	 * caller.
	 */
	public boolean isRangeAbsent(int draftID, int rangeType)
	{
		synchronized (DB_Provider3.class) {
		Cursor cursor = null;
		try
		{
			openDatabase();
			String colName = columnManager.getRangeColumn(1);
			String rangeTypeColName = columnManager.getRangeColumn(2);
			// Column names come from columnManager and are concatenated into the SQL; only the
			// values go through ? placeholders.
			String sql = "select " + colName + " from Range where " + colName + "=? AND " + rangeTypeColName + "=?";
			if (null != database)
			{
				cursor = database.rawQuery(sql, new String[] { draftID + "", rangeType + "" });

				if (null != cursor && cursor.getCount() > 0)
				{
					return false;
				}
			}
		}
		finally
		{
			if (null != cursor)
			{
				cursor.close();
				cursor = null;
			}
		}
		return true;
		}
	}

	/**
	 * Keys a reply by its draft ID alone; saveReply uses this to keep one reply row per draft.
	 * Null handling and exception handling are the same as in isRangeAbsent.
	 */
	public boolean isReplyAbsent(int draftID)
	{
		synchronized (DB_Provider3.class) {
		Cursor cursor = null;
		try
		{
			openDatabase();
			String colName = columnManager.getReplyColumn(1);
			String sql = "select " + colName + " from Reply where " + colName + "=?";
			if (null != database)
			{
				cursor = database.rawQuery(sql, new String[] { draftID + "" });

				if (null != cursor && cursor.getCount() > 0)
				{
					return false;
				}
			}
		}
		finally
		{
			if (null != cursor)
			{
				cursor.close();
				cursor = null;
			}
		}
		return true;
		}
	}

	/**
	 * Looks up the draft ID column (index 0), with the same null handling and exception handling
	 * as isRangeAbsent.
	 */
	public boolean isDraftAbsent(int draftID)
	{
		synchronized (DB_Provider3.class) {
		Cursor cursor = null;
		try
		{
			openDatabase();
			String idColumn = columnManager.getDraftColumn(0);
			String sql = "select " + idColumn + " from Draft where " + idColumn + "=?";
			if (null != database)
			{
				cursor = database.rawQuery(sql, new String[] { draftID + "" });
				if (null != cursor && cursor.getCount() > 0)
				{
					return false;
				}
			}
		}
		finally
		{
			if (null != cursor)
			{
				cursor.close();
				cursor = null;
			}
		}
		return true;
		}
	}

	/**
	 * Reads every value of the column and returns the one on the last cursor row; the SELECT has
	 * no ORDER BY, so this is whichever row SQLite returns last. An empty table and an unavailable
	 * database both give -1.
	 */
	public int queryLastInt(String table, String columnName)
	{
		synchronized (DB_Provider3.class) {
		Cursor cursor = null;
		try
		{
			openDatabase();
			String sql = "SELECT " + columnName + " FROM " + table;

			if (null != database)
			{
				cursor = database.rawQuery(sql, new String[] {});

				if (null != cursor && cursor.getCount() > 0 && cursor.moveToLast())
				{
					int _id = cursor.getInt(0);
					// E.g. a last value of 12 returns 12, while 0 or a negative value returns -1.
					return _id > 0 ? _id : -1;
				}
			}
		}
		finally
		{
			if (null != cursor)
			{
				cursor.close();
				cursor = null;
			}
		}
		return -1;
		}
	}

	/**
	 * 保存分享范围同步方法
	 */
	public synchronized long saveRange(int draftID, int rangeType, HashMap<Integer, String> iMap, boolean updateWhenOldExist)
	{
		// Returns the new row ID when the range was absent, the updated row count when it existed
		// and updateWhenOldExist is true, or 0 when it existed and no update was asked for; -1
		// from either path signals failure.
		long saveRows = 0;
		// Built before the existence check so that the same values serve both the insert and the
		// update.
		ContentValues cv = ContentValuesProvider.buildRangeValues(columnManager, draftID, rangeType, iMap);
		if (isRangeAbsent(draftID, rangeType))
		{
			long insertRangeID = insertRow("Range", cv);
			saveRows += insertRangeID;
		}
		else
		{
			if (updateWhenOldExist)
			{
				String colName = columnManager.getRangeColumn(1);
				String colNameRangeType = columnManager.getRangeColumn(2);
				long updateRangeID = updateRow("Range", cv, colName + "=? AND " + colNameRangeType + "=?", new String[] { draftID + "",
						rangeType + "" });
				saveRows += updateRangeID;
			}
		}
		return saveRows;
	}

	/**
	 * 保存分享范围同步方法（更新已有范围）
	 */
	public synchronized long saveRange(int draftID, int rangeType, HashMap<Integer, String> iMap)
	{
		return saveRange(draftID, rangeType, iMap, true);
	}

	/**
	 * Selects only Range columns 3 and 4 for the draft and type and lets readRangeMap parse the
	 * first row. Returns null instead of an empty map when nothing is found or parsing fails.
	 */
	public synchronized HashMap<Integer, String> queryRangeMap(int draftID, int rangeType)
	{
		synchronized (DB_Provider3.class) {
		HashMap<Integer, String> map = new HashMap<Integer, String>();
		Cursor cursor = null;
		try
		{
			String fullColNames = columnManager.getColumnNamesAt("Range", new int[] { 3, 4 });
			String draftRangesSQL = "SELECT " + fullColNames + " FROM Range WHERE " + columnManager.getRangeColumn(1) + "=? AND "
					+ columnManager.getRangeColumn(2) + "=?";
			openDatabase();
			if (null != database)
			{
				cursor = database.rawQuery(draftRangesSQL, new String[] { draftID + "", rangeType + "" });
				if (null != cursor)
				{
					if (cursor.getCount() > 0)
					{
						readRangeMap(map, cursor);
					}
				}
			}
		}
		catch (Exception e)
		{
			Log.e("draft db", "rangesQuery.Err:" + e.getMessage());

		}
		finally
		{
			if (null != cursor)
			{
				cursor.close();
				cursor = null;
			}
		}
		return map != null && map.size() > 0 ? map : null;
		}
	}

	/**
	 * Returns all attachments of one draft, or null when there are none; a logged exception also
	 * yields null.
	 */
	public synchronized List<Attach> queryDraftAttaches(int draftID)
	{
		synchronized (DB_Provider3.class) {
		List<Attach> attaches = new ArrayList<Attach>();
		Cursor cursor = null;
		try
		{
			String fullColNames = columnManager.getColumnNames("Attach");
			String draftAttachSQL = "SELECT " + fullColNames + " FROM Attach WHERE " + columnManager.getAttachColumn(1) + "=?";
			openDatabase();
			if (null != database) {
				cursor = database.rawQuery(draftAttachSQL, new String[] { draftID + "" });
				if (null != cursor)
				{
					if (cursor.getCount() > 0)
					{
						readAttaches(attaches, cursor);
					}
				}
			}
		}
		catch (Exception e) 
		{
			Log.e("draft db", "draftAttachQuery.Err:" + e.getMessage());
		}
		finally
		{
			if (null != cursor)
			{
				cursor.close();
				cursor = null;
			}
		}
		return attaches != null && (attaches.size() > 0) ? attaches : null;
		}
	}

	/**
	 * 保存附件列表（批量）
	 */
	public synchronized long saveAttaches(int draftID, List<? extends Attach> attaches, boolean deleteAllFirst)
	{
		// With deleteAllFirst, the draft's existing attachments are removed so the list replaces
		// them; the delete result is ignored, so the inserts go ahead even if the delete failed.
		if (deleteAllFirst) 
		{
			deleteDraftAttaches(draftID);
		}
		long saveRows = 0;

		// attaches must not be null; an empty list inserts nothing and returns 0.
		for (int i = 0, count = attaches.size(); i < count; i++) 
		{
			ContentValues cv = ContentValuesProvider.buildAttachValuesWithId(columnManager, draftID, attaches.get(i));
			long rowID = insertRow("Attach", cv);
			// After each successful insert, the new ID is read back and written into the Attach,
			// so callers see database IDs in their list. saveRows adds row IDs, not a count; e.g.
			// inserts giving IDs 7 and 8 return 15, and a -1 failure lowers the sum.
			if (rowID > 0)
			{
				int lastAttachID = queryLastAttachId();
				attaches.get(i).attachID = lastAttachID;
			}
			saveRows += rowID;
		}

		return saveRows;
	}

	/**
	 * Returns the attach ID column (index 0) of the last row returned, or -1 when there is none.
	 */
	public synchronized int queryLastAttachId()
	{
		return queryLastInt("Attach", columnManager.getAttachColumn(0));
	}

	/**
	 * 保存附件列表（批量）（删除已有附件）
	 */
	public synchronized long saveAttaches(int draftID, List<? extends Attach> attaches)
	{
		return saveAttaches(draftID, attaches, true);
	}

	/**
	 * Deletes every Attach row whose draft ID column (index 1) matches and returns the deleted
	 * count. Returns -1 when the database is unavailable or an SQLiteException occurs; other
	 * exceptions are not caught.
	 */
	public synchronized long deleteDraftAttaches(int draftID)
	{
		synchronized (DB_Provider3.class) {
		try 
		{
			openDatabase();
			if (null != database && database.isOpen()) 
			{
				long delDraftAttachID = database.delete("Attach", columnManager.getAttachColumn(1) + "=?",
						new String[] { draftID + "" });
				return delDraftAttachID;
			}
		}
		catch (SQLiteException e) 
		{
			Log.e("draft db", "delDraftAttach.Err:" + e.getMessage());
		}
		return -1;
		}
	}

	/**
	 * Removes all ranges of the draft whatever their range type; returns values the same way as
	 * deleteDraftAttaches.
	 */
	public synchronized long deleteDraftRanges(int draftID) 
	{
		synchronized (DB_Provider3.class) {
		try 
		{
			openDatabase();
			if (null != database && database.isOpen())
			{
				long delDraftRangeID = database.delete("Range", columnManager.getRangeColumn(1) + "=?",
						new String[] { draftID + "" });
				return delDraftRangeID;
			}
		}
		catch (SQLiteException e)
		{
			Log.e("draft db", "delDraftRange.Err:" + e.getMessage());
		}
		return -1;
		}
	}

	/**
	 * Removes the draft's reply rows; returns values the same way as deleteDraftAttaches.
	 */
	public synchronized long deleteDraftReplies(int draftID)
	{
		synchronized (DB_Provider3.class) {
		try 
		{
			openDatabase();
			if (null != database && database.isOpen()) 
			{
				long delDraftReplyID = database.delete("Reply", columnManager.getReplyColumn(1) + "=?",
						new String[] { draftID + "" });
				return delDraftReplyID;
			}
		}
		catch (SQLiteException e)
		{
			Log.e("draft db", "delDraftReply.Err:" + e.getMessage());
		}
		return -1;
		}
	}

	/**
	 * Removes only the Draft row; its attachments, ranges and replies stay unless their own delete
	 * methods are also called.
	 */
	public synchronized long deleteDraft(int draftID)
	{
		synchronized (DB_Provider3.class) {
		try {
			openDatabase();
			if (null != database && database.isOpen()) 
			{
				long delDraftID = database.delete("Draft", columnManager.getDraftColumn(0) + "=?",
						new String[] { draftID + "" });
				return delDraftID;
			}
		}
		catch (SQLiteException e) 
		{
			Log.e("draft db", "delDraft.Err:" + e.getMessage());
		}
		return -1;
		}
	}

	/**
	 * Matches by attach ID (column 0), so attach.attachID must already hold the database ID, as
	 * saveAttaches sets it; returns 0 if no row matched.
	 */
	public synchronized long updateAttach(Attach attach)
	{
		ContentValues cv = ContentValuesProvider.buildAttachValues(columnManager, attach);
		long rowID = updateRow("Attach", cv, columnManager.getAttachColumn(0) + "=?", new String[] { String
				.valueOf(attach.attachID) });

		return rowID;
	}

	/**
	 * Always returns a Draft, never null. When no row exists or the query fails, it is a new Draft
	 * with default fields, so absence must be detected from those fields.
	 */
	public synchronized Draft queryDraft(int draftID)
	{
		synchronized (DB_Provider3.class) {
		Draft resultDraft = new Draft(); 
		Cursor cursor = null;

		try 
		{
			String fullColNames = columnManager.getColumnNames("Draft");
			String draftSql = "SELECT " + fullColNames + " FROM Draft WHERE " + columnManager.getDraftColumn(0) + "=?";
			openDatabase();
			if (null != database) {
				cursor = database.rawQuery(draftSql, new String[] { draftID + "" });
				if (null != cursor) 
				{
					if (cursor.getCount() > 0)
					{
						readDraftHeader(resultDraft, cursor);
					}
				}
			}
		}
		catch (Exception e) 
		{
			Log.e("draft db", "draftQuery.Err:" + e.getMessage());
		}
		finally
		{
			if (null != cursor) 
			{
				cursor.close();
				cursor = null;
			}
		}
		return resultDraft;
		}
	}

	/**
	 * Inserts when no row has this draft ID, reads the new ID back with queryLastDraftId and
	 * stores it in the draft; otherwise it delegates to updateDraft and returns the updated count.
	 * draft.draftID is read before any null check, so draft must not be null.
	 */
	public synchronized long saveDraft(Draft draft)
	{
		ContentValues cv = ContentValuesProvider.buildDraftValues(columnManager, draft);
		long saveRows = 0;
		if ( isDraftAbsent(draft.draftID)) 
		{
			long insertDraftResult = insertRow("Draft", cv);
			saveRows += insertDraftResult;
			if (saveRows > 0 && null != draft) 
			{
				int lastInsertID = queryLastDraftId();
				// E.g. a lookup that yields -1 for an empty table leaves draftID as 0.
				if (lastInsertID <= 0)
				{
					lastInsertID = 0;
				}
				draft.draftID = lastInsertID;
			}
		}
		else
		{
			long updateRows = updateDraft(draft);
			saveRows += updateRows;
		}
		return saveRows;
	}

	/**
	 * Updates the row with this draft ID and returns the affected count; updateRow takes the
	 * locks.
	 */
	public long updateDraft(Draft draft) 
	{
		ContentValues cv = ContentValuesProvider.buildDraftValues(columnManager, draft);
		long updateResult = updateRow("Draft", cv, columnManager.getDraftColumn(0)
				+ "=?", new String[] { draft.draftID + "" });

		return updateResult;
	}

	/**
	 * Keyed by draft ID only, so a second reply saved for the same draft overwrites the first
	 * through updateReply. Returns the new row ID on insert or the updated count on update.
	 */
	public synchronized long saveReply(ReplyVO vo)
	{
		ContentValues cv = ContentValuesProvider.buildReplyValues(columnManager, vo);
		long saveRows = 0;

		if (isReplyAbsent(vo.draftID))
		{
			long insertResult = insertRow("Reply", cv);
			saveRows += insertResult;
		}

		else
		{
			long updateResult = updateReply(vo);
			saveRows += updateResult;
		}
		return saveRows;
	}

	public long updateReply(ReplyVO vo)
	{
		ContentValues cv = ContentValuesProvider.buildReplyValues(columnManager, vo);
		long updateResult = updateRow("Reply", cv, columnManager.getReplyColumn(1) + "=?",
				new String[] { vo.draftID + "" });

		return updateResult;
	}

	/**
	 * Returns null instead of an empty list when the table is empty or the query fails.
	 */
	public synchronized List<Range> queryAllRanges()
	{
		synchronized (DB_Provider3.class) {
		List<Range> ranges = new ArrayList<Range>();
		Cursor cursor = null;

		try
		{
			String fullColNames = columnManager.getColumnNames("Range");
			String draftRangesAllSQL = "SELECT " + fullColNames + " FROM Range";
			openDatabase();
			if (null != database) {
				cursor = database.rawQuery(draftRangesAllSQL, new String[] {});
				if (null != cursor) {
					if (cursor.getCount() > 0)
					{
						readRanges(ranges, cursor);
					}
				}
			}
		}
		catch (Exception e)
		{
			Log.e("draft db", "draftRangesAllQuery.Err:" + e.getMessage());
		}
		finally
		{
			if (null != cursor)
			{
				cursor.close();
				cursor = null;
			}
		}
		return ranges != null && ranges.size() > 0 ? ranges : null;
		}
	}

	/**
	 * Returns every attachment across all drafts, or null when there are none or the query fails.
	 */
	public synchronized List<Attach> queryAllAttaches()
	{
		synchronized (DB_Provider3.class) {
		List<Attach> attaches = new ArrayList<Attach>();
		Cursor cursor = null;

		try {
			String fullColNames = columnManager.getColumnNames("Attach");
			String draftAttachSQL = "SELECT " + fullColNames + " FROM Attach";
			openDatabase();
			if (null != database) {
				cursor = database.rawQuery(draftAttachSQL, new String[] {});
				if (null != cursor)
				{
					if (cursor.getCount() > 0) {
						readAttaches(attaches, cursor);
					}
				}
			}
		}
		catch (Exception e) {
			Log.e("draft db", "draftAttachQuery.Err:" + e.getMessage());
		}
		finally
		{
			if (null != cursor)
			{
				cursor.close();
				cursor = null;
			}
		}
		return attaches != null && (attaches.size() > 0) ? attaches : null;
		}
	}

	/**
	 * Reads all matching rows into a list but returns only the first, or null when none match or
	 * the query fails.
	 */
	public synchronized ReplyVO queryReply(int draftID)
	{
		synchronized (DB_Provider3.class) {
		List<ReplyVO> replies = new ArrayList<ReplyVO>();
		Cursor cursor = null;

		try
		{
			String fullColNames = columnManager.getColumnNames("Reply");
			String draftReplySQL = "SELECT " + fullColNames + " FROM Reply WHERE " + columnManager.getReplyColumn(1) + "=?";
			openDatabase();
			if (null != database)
			{
				cursor = database.rawQuery(draftReplySQL, new String[] { draftID + "" });
				if (null != cursor)
				{
					if (cursor.getCount() > 0) {
						readReplies(replies, cursor);
					}
				}
			}
		}
		catch (Exception e)
		{
			Log.e("draft db", "draftShareQuery.Err:" + e.getMessage());
		}
		finally 
		{
			if (null != cursor)
			{
				cursor.close();
				cursor = null;
			}
		}
		return replies != null && !(replies.isEmpty()) ? replies.get(0) : null;
		}
	}

	/**
	 * Unlike the range and attach queries, returns an empty list, not null, when there are no rows
	 * or the query fails.
	 */
	public synchronized List<ReplyVO> queryAllReplies()
	{
		synchronized (DB_Provider3.class) {
		List<ReplyVO> replies = new ArrayList<ReplyVO>();
		Cursor cursor = null;

		try 
		{
			String fullColNames = columnManager.getColumnNames("Reply");
			String draftSql = "SELECT " + fullColNames + " FROM Reply";
			openDatabase();
			if (null != database) 
			{
				cursor = database.rawQuery(draftSql, new String[] {});
				if (null != cursor) 
				{
					if (cursor.getCount() > 0)
					{
						readReplies(replies, cursor);
					}
				}
			}
		}
		catch (Exception e) 
		{
			Log.e("draft db", "draftReplyVOAllQuery.Err:" + e.getMessage());
		}
		finally
		{
			if (null != cursor)
			{
				cursor.close();
				cursor = null;
			}
		}
		return replies;
		}
	}

	/**
	 * Also returns an empty list, never null. Each draft holds only header fields plus column 4 in
	 * error; attachments, ranges and replies are loaded by their own queries.
	 */
	public synchronized List<Draft> queryAllDrafts()
	{
		synchronized (DB_Provider3.class) {
		List<Draft> drafts = new ArrayList<Draft>();
		Cursor cursor = null;

		try
		{
			String fullColNames = columnManager.getColumnNames("Draft");
			String draftSql = "SELECT " + fullColNames + " FROM Draft";
			openDatabase();
			if (null != database)
			{
				cursor = database.rawQuery(draftSql, new String[] {});
				if (null != cursor)
				{
					if (cursor.getCount() > 0)
					{
						readDrafts(drafts, cursor);
					}
				}
			}
		}
		catch (Exception e) 
		{
			Log.e("draft db", "draftAllQuery.Err:" + e.getMessage());
		}
		finally 
		{
			if (null != cursor) 
			{
				cursor.close();
				cursor = null;
			}
		}
		return drafts;
		}
	}

	/**
	 * 仅当进程中还有“最后一天草稿”存在的情况下调用此方法，才能取得合适的自增ID。
	 */
	public synchronized int queryLastDraftId() 
	{
		// Delegates to queryLastInt on the draft ID column, so it gives the draft ID of the last
		// row returned, or -1.
		return queryLastInt("Draft", columnManager.getDraftColumn(0));
	}

	/**
	 * Uses only the first row. An empty or null range string in column 0 leaves the map untouched;
	 * otherwise the JSON in column 1 is parsed as in readRanges and merged into rangeMap. Any
	 * exception from parsing or key conversion is printed and leaves rangeMap unchanged.
	 */
	private synchronized  void readRangeMap(HashMap<Integer, String> rangeMap, Cursor cursor)
	{
		if (null != cursor && cursor.getCount()>0)
		{
			if (cursor.moveToFirst()) 
			{
				String rangeStr = cursor.getString(0);
				String iMapJson = cursor.getString(1);
				if (null == rangeStr || rangeStr.length() == 0)
				{
					return;
				}
				try 
				{
					HashMap<?, ?> sMap = JsonHelper.fromJson(iMapJson, HashMap.class);
					HashMap<Integer, String> rmap = new HashMap<Integer, String>(sMap.size());

					Iterator<?> it = sMap.keySet().iterator();
					while( it.hasNext()) {
						Object key = it.next();
						String value = String.valueOf(sMap.get(key));
						rmap.put(Integer.parseInt(String.valueOf(key)), String.valueOf(value));
					}

					// The entries go into a separate map first, so a failure partway through adds
					// no partial entries.
					rangeMap.putAll(rmap);
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}

			}
		}
	}
}
