/*
 * Content provider that exposes the employees table under two URI forms: the whole list, and the
 * rows whose partner_signature equals the last path segment. Query, insert, update and delete
 * accept only these two forms and throw IllegalArgumentException for any other URI. They run
 * against the database from the helper created in onCreate. Single writes notify observers of the
 * affected URI. applyBatch instead runs every operation in one transaction and sets a per-thread
 * flag that silences those notifications, then sends one notification on the root URI once all
 * operations succeed.
 */
package com.mibetra.baichuan.fw.contact.provider;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;

public class BaichuanContactProvider extends ContentProvider {
    private static final int EMPLOYEE_LIST = 1;
    private static final int EMPLOYEE_LIST_BY_PARTNER = 2;

    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    private BaichuanContactOpenHelper mHelper = null;
    /**
     * Set only on the thread running applyBatch, so a batch on one thread does not silence
     * notifications from writes on another thread.
     */
    private final ThreadLocal<Boolean> mIsInBatchMode = new ThreadLocal<Boolean>();

    static {
        URI_MATCHER.addURI("com.mibetra.baichuan.contact",
                "employees", EMPLOYEE_LIST);
        // "*" matches exactly one path segment of any text, so employees/abc yields code 2 while
        // deeper paths match neither pattern.
        URI_MATCHER.addURI("com.mibetra.baichuan.contact",
                "employees/*", EMPLOYEE_LIST_BY_PARTNER);
    }

    @Override
    public boolean onCreate() {
        mHelper = new BaichuanContactOpenHelper(getContext());
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        doAnalytics(uri, "delete");
        final SQLiteDatabase db = mHelper.getWritableDatabase();
        int count;
        switch(URI_MATCHER.match(uri)) {
            case EMPLOYEE_LIST:
                count = db.delete("employees", selection, selectionArgs);
                break;
            case EMPLOYEE_LIST_BY_PARTNER: {
                // sqlEscapeString quotes the segment, so abc becomes partner_signature = 'abc',
                // and a quote inside the segment is doubled instead of ending the literal.
                final String partnerSignature = "partner_signature = " + DatabaseUtils.sqlEscapeString(uri.getLastPathSegment());
                // A caller's selection is ANDed after the partner filter; its ? placeholders still
                // bind to selectionArgs in order, since the partner clause adds none.
                final String realSelection = (!TextUtils.isEmpty(selection)) ? partnerSignature + " AND " + selection : partnerSignature;
                count = db.delete("employees", realSelection, selectionArgs);

                break;
            }
            default :
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        // Skipped when nothing changed or when inside a batch, where applyBatch sends a single
        // notification at the end.
        if (count > 0 && !isInBatchMode()) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch(URI_MATCHER.match(uri)) {
            case EMPLOYEE_LIST:
            case EMPLOYEE_LIST_BY_PARTNER:
                return "vnd.android.cursor.dir/vnd.com.mibetra.fs.baichuan_contact";
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        doAnalytics(uri, "insert");
        switch(URI_MATCHER.match(uri)) {
            case EMPLOYEE_LIST:
            // The partner segment of the URI is not applied on insert; the row is stored with
            // whatever partner_signature the values carry.
            case EMPLOYEE_LIST_BY_PARTNER:
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI for insertion: " + uri);
        }

        final SQLiteDatabase db = mHelper.getWritableDatabase();
        // With REPLACE, an existing row with the same _id is deleted before the new one is
        // inserted; insertWithOnConflict returns -1 on failure.
        final long rowId = db.insertWithOnConflict("employees", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return getUriForId(rowId, uri);
    }

    /**
     * Builds uri/rowId, for example employees/7 for row 7, and notifies on it unless in a batch; a
     * non-positive id, such as the -1 from a failed insert, becomes an SQLException.
     */
    private Uri getUriForId(long rowId, Uri uri) {
        if (rowId > 0) {
            Uri newUri = ContentUris.withAppendedId(uri, rowId);
            if (!isInBatchMode()) {
                getContext().getContentResolver().notifyChange(newUri, null);
            }
            return newUri;
        }
        throw new SQLException("Problem while inserting into uri: " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        doAnalytics(uri, "query");
        SQLiteDatabase db = mHelper.getReadableDatabase();
        final SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        switch (URI_MATCHER.match(uri)) {
            case EMPLOYEE_LIST: {
                qb.setTables("employees");
                // The default order puts higher type values first, then sorts by name_spell
                // ascending within each type.
                if (TextUtils.isEmpty(sortOrder)) {
                    sortOrder = "type DESC, name_spell ASC";
                }
                break;
            }
            case EMPLOYEE_LIST_BY_PARTNER: {
                qb.setTables("employees");
                final String partnerSignature = "partner_signature = " + DatabaseUtils.sqlEscapeString(uri.getLastPathSegment());
                // SQLiteQueryBuilder ANDs this clause with the caller's selection when it builds
                // the query.
                qb.appendWhere(partnerSignature);
                if (TextUtils.isEmpty(sortOrder)) {
                    sortOrder = "type DESC, name_spell ASC";
                }
                break;
            }
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            logQuery(qb, projection, selection, sortOrder);
        } else {
            logQueryDeprecated(qb, projection, selection, sortOrder);
        }
        Cursor cursor = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // Later notifyChange calls on this URI now reach the cursor's observers, as do calls on
        // its descendants, such as employees/7 after an insert, and on the root after a batch.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void logQuery(SQLiteQueryBuilder qb, String[] projection, String selection, String sortOrder) {
    }

    private void logQueryDeprecated(SQLiteQueryBuilder qb, String[] projection, String selection, String sortOrder) {
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        doAnalytics(uri, "update");
        final SQLiteDatabase db = mHelper.getWritableDatabase();
        int count;
        switch(URI_MATCHER.match(uri)) {
            case EMPLOYEE_LIST:
                count = db.update("employees", values, selection, selectionArgs);
                break;
            case EMPLOYEE_LIST_BY_PARTNER: {
                final String partnerSignature = "partner_signature = " + DatabaseUtils.sqlEscapeString(uri.getLastPathSegment());
                final String realSelection = (!TextUtils.isEmpty(selection)) ? partnerSignature + " AND " + selection : partnerSignature;
                count = db.update("employees", values, realSelection, selectionArgs);
                break;
            }
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        if (count > 0 && !isInBatchMode()) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /**
     * super.applyBatch calls insert, update and delete on this thread, and the helper hands them
     * the same database, so every operation joins this transaction.
     */
    @Override
    public ContentProviderResult[] applyBatch(
            ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        mIsInBatchMode.set(true);
        // If any operation throws, setTransactionSuccessful is never reached, and endTransaction
        // in the finally block rolls back every change the batch made.
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            getContext().getContentResolver().notifyChange(BaichuanContactContract.CONTENT_URI, null);
            return results;
        } finally {
            // Cleared in finally so that a later call on the same thread, such as a pooled binder
            // thread, sends notifications normally again.
            mIsInBatchMode.remove();
            db.endTransaction();
        }
    }

    private boolean isInBatchMode() {
        // get() returns null on threads where the flag was never set, which counts as not being in
        // batch mode.
        return mIsInBatchMode.get() != null && mIsInBatchMode.get();
    }

    private void doAnalytics(Uri uri, String methodName) {
    }

    /**
     * Binder.getCallingPid gives the process id of the current IPC caller, or this process's own
     * id outside an incoming call, and getProcessNameFromPid maps that id to a name.
     */
    @SuppressWarnings("unused")
    private String detectCaller() {
        return getProcessNameFromPid(Binder.getCallingPid());
    }

    /**
     * Searches running app processes first and then running services, with Integer.MAX_VALUE as
     * the service count limit; returns null when no entry has the pid.
     */
    private String getProcessNameFromPid(int pid) {
        final ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        for (RunningServiceInfo service : am.getRunningServices(Integer.MAX_VALUE)) {
            if (service.pid == pid) {
                return service.process;
            }
        }
        return null;
    }
}
