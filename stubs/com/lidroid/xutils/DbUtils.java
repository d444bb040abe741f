// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: only what the project calls.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Object storage over SQLite. Each entity class is a table (its @Table name, else the simple class
 * name) made on first use; each field of a plain type (numbers, boolean, String, byte[], Date) that
 * is not @Transient or @Finder is a column named as the field. Values are always bound as
 * parameters. Methods without _noTransaction run in their own transaction when
 * configAllowTransaction(true) was set.
 */
public class DbUtils {
    static final String TAG = "DbUtils";

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    public static class DaoConfig {
        final Context context;
        String dbName = "xUtils.db";
        int dbVersion = 1;
        String dbDir;
        DbUpgradeListener dbUpgradeListener;

        public DaoConfig(Context context) {
            this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }

        /**
         * The folder that holds the database file; without it the context's database folder.
         */
        public void setDbDir(String dbDir) {
            this.dbDir = dbDir;
        }

        public void setDbUpgradeListener(DbUpgradeListener listener) {
            this.dbUpgradeListener = listener;
        }
    }

    final SQLiteDatabase database;
    boolean allowTransaction;
    boolean debug;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Opens (or creates) the database. An existing database of another version is handed to the
     * upgrade listener; a new one just takes the configured version.
     */
    public static DbUtils create(DaoConfig config) {
        SQLiteDatabase db;
        if (config.dbDir != null) {
            File dir = new File(config.dbDir);
            dir.mkdirs();
            db = SQLiteDatabase.openOrCreateDatabase(new File(dir, config.dbName), null);
        } else {
            db = config.context.openOrCreateDatabase(config.dbName, Context.MODE_PRIVATE, null);
        }
        // A new DbUtils is made on each call here, unlike xUtils, which keeps one instance per
        // database name and returns it again.
        DbUtils utils = new DbUtils(db);
        int oldVersion = db.getVersion();
        if (oldVersion != config.dbVersion) {
            // Without an upgrade listener, an older database here keeps its tables and only takes
            // the new version number, unlike xUtils, which then drops every table.
            if (oldVersion != 0 && config.dbUpgradeListener != null) {
                config.dbUpgradeListener.onUpgrade(utils, oldVersion, config.dbVersion);
            }
            db.setVersion(config.dbVersion);
        }
        return utils;
    }

    public DbUtils configAllowTransaction(boolean allow) {
        allowTransaction = allow;
        return this;
    }

    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public void close() {
        database.close();
    }

    public void execNonQuery(String sql) throws DbException {
        log(sql);
        try {
            database.execSQL(sql);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    // ---------------------------------------------------------------- tables

    static String tableName(Class<?> type) {
        Table t = type.getAnnotation(Table.class);
        return t != null && t.name().length() > 0 ? t.name() : type.getSimpleName();
    }

    static boolean isColumnType(Class<?> c) {
        return c.isPrimitive() && c != char.class || c == String.class || c == byte[].class || c == Date.class
                || Number.class.isAssignableFrom(c) || c == Boolean.class;
    }

    static List<Field> columns(Class<?> type) {
        List<Field> list = new ArrayList<Field>();
        for (Field f : type.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && f.getAnnotation(Transient.class) == null
                    && f.getAnnotation(Finder.class) == null && isColumnType(f.getType())) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    static Field idField(Class<?> type) {
        Field byName = null;
        for (Field f : columns(type)) {
            if (f.getAnnotation(Id.class) != null) {
                return f;
            }
            if (byName == null && (f.getName().equals("id") || f.getName().equals("_id"))) {
                byName = f;
            }
        }
        return byName;
    }

    static boolean isAutoIncrement(Field id) {
        Class<?> c = id.getType();
        return c == int.class || c == long.class || c == Integer.class || c == Long.class;
    }

    static String sqlType(Class<?> c) {
        if (c == String.class) {
            return "TEXT";
        } else if (c == byte[].class) {
            return "BLOB";
        } else if (c == float.class || c == double.class || c == Float.class || c == Double.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    public void createTableIfNotExist(Class<?> entityType) throws DbException {
        String table = tableName(entityType);
        Cursor c = database.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        boolean exists;
        try {
            exists = c.moveToFirst() && c.getInt(0) > 0;
        } finally {
            c.close();
        }
        if (exists) {
            return;
        }
        // In xUtils any key column is made a PRIMARY KEY, and a non-numeric key is not left a
        // plain column as it is here.
        Field id = idField(entityType);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table).append("\" (");
        boolean first = true;
        for (Field f : columns(entityType)) {
            sql.append(first ? "" : ", ").append('"').append(f.getName()).append("\" ").append(sqlType(f.getType()));
            // Only a numeric key is the row id; a text key (a session id) stays a plain column, as
            // the callers insert a row again rather than update it.
            if (f.equals(id) && isAutoIncrement(id)) {
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            }
            first = false;
        }
        execNonQuery(sql.append(')').toString());
        Table t = entityType.getAnnotation(Table.class);
        if (t != null) {
            // a ';' that closes the last statement of a trigger body (followed by END) does not split
            for (String stmt : t.execAfterTableCreated().split("(?i);(?!\\s*END\\b)")) {
                if (stmt.trim().length() > 0) {
                    execNonQuery(stmt);
                }
            }
        }
    }

    // ---------------------------------------------------------------- writing

    public void saveBindingId(Object entity) throws DbException {
        begin();
        try {
            insert(entity, true);
            succeed();
        } finally {
            end();
        }
    }

    public void saveBindingId_noTransaction(Object entity) throws DbException {
        insert(entity, true);
    }

    public void save_noTransaction(Object entity) throws DbException {
        insert(entity, false);
    }

    /**
     * INSERT of every column but an autoincrement key; with bindId the new key is set on the entity.
     */
    void insert(Object entity, boolean bindId) throws DbException {
        Class<?> type = entity.getClass();
        createTableIfNotExist(type);
        Field id = idField(type);
        boolean auto = id != null && isAutoIncrement(id);
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> args = new ArrayList<Object>();
        for (Field f : columns(type)) {
            if (auto && f.equals(id)) {
                continue;
            }
            names.append(names.length() > 0 ? ", " : "").append('"').append(f.getName()).append('"');
            marks.append(marks.length() > 0 ? ", ?" : "?");
            args.add(get(f, entity));
        }
        String sql = "INSERT INTO \"" + tableName(type) + "\" (" + names + ") VALUES (" + marks + ")";
        long rowId = (Long) execute(sql, args, true);
        if (bindId && auto) {
            try {
                if (id.getType() == int.class || id.getType() == Integer.class) {
                    id.set(entity, (int) rowId);
                } else {
                    id.set(entity, rowId);
                }
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }
    }

    public void update(Object entity, WhereBuilder where, String... columnNames) throws DbException {
        begin();
        try {
            update_noTransaction(entity, where, columnNames);
            succeed();
        } finally {
            end();
        }
    }

    /**
     * Sets the named columns to the entity's field values in the rows that match where.
     */
    public void update_noTransaction(Object entity, WhereBuilder where, String... columnNames) throws DbException {
        Class<?> type = entity.getClass();
        createTableIfNotExist(type);
        StringBuilder sql = new StringBuilder("UPDATE \"").append(tableName(type)).append("\" SET ");
        List<Object> args = new ArrayList<Object>();
        // With no column names, the SET clause here stays empty and SQLite rejects the statement,
        // unlike xUtils, which then updates every column.
        for (int i = 0; i < columnNames.length; i++) {
            Field f = column(type, columnNames[i]);
            if (f == null) {
                throw new DbException("no column " + columnNames[i] + " in " + type.getName());
            }
            sql.append(i > 0 ? ", " : "").append('"').append(f.getName()).append("\" = ?");
            args.add(get(f, entity));
        }
        if (where != null && where.getSql().length() > 0) {
            sql.append(" WHERE ").append(where.getSql());
            args.addAll(where.getArgs());
        }
        execute(sql.toString(), args, false);
    }

    public void delete(Object entity) throws DbException {
        begin();
        try {
            delete_noTransaction(entity);
            succeed();
        } finally {
            end();
        }
    }

    /**
     * Deletes the entity's row, found by its key.
     */
    public void delete_noTransaction(Object entity) throws DbException {
        Field id = idField(entity.getClass());
        if (id == null) {
            throw new DbException("no key in " + entity.getClass().getName());
        }
        deleteById_noTransaction(entity.getClass(), get(id, entity));
    }

    public void delete(Class<?> entityType, WhereBuilder where) throws DbException {
        begin();
        try {
            delete_noTransaction(entityType, where);
            succeed();
        } finally {
            end();
        }
    }

    public void delete_noTransaction(Class<?> entityType, WhereBuilder where) throws DbException {
        createTableIfNotExist(entityType);
        String sql = "DELETE FROM \"" + tableName(entityType) + "\"";
        List<Object> args = new ArrayList<Object>();
        if (where != null && where.getSql().length() > 0) {
            sql += " WHERE " + where.getSql();
            args.addAll(where.getArgs());
        }
        execute(sql, args, false);
    }

    public void deleteById(Class<?> entityType, Object idValue) throws DbException {
        begin();
        try {
            deleteById_noTransaction(entityType, idValue);
            succeed();
        } finally {
            end();
        }
    }

    public void deleteById_noTransaction(Class<?> entityType, Object idValue) throws DbException {
        Field id = idField(entityType);
        if (id == null) {
            throw new DbException("no key in " + entityType.getName());
        }
        delete_noTransaction(entityType, WhereBuilder.b(id.getName(), "=", idValue));
    }

    // ---------------------------------------------------------------- reading

    /**
     * The matching rows as entities, their @Finder lists filled.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        Class<?> type = selector.getEntityType();
        createTableIfNotExist(type);
        List<T> list = new ArrayList<T>();
        Cursor c = query(selector);
        try {
            while (c.moveToNext()) {
                Object entity = newInstance(type);
                for (int i = 0; i < c.getColumnCount(); i++) {
                    Field f = column(type, c.getColumnName(i));
                    if (f != null && c.getType(i) != Cursor.FIELD_TYPE_NULL) {
                        set(f, entity, c, i);
                    }
                }
                list.add((T) entity);
            }
        } finally {
            c.close();
        }
        for (T entity : list) {
            fillFinders(entity);
        }
        return list;
    }

    public List<DbModel> findDbModelAll(Selector selector) throws DbException {
        createTableIfNotExist(selector.getEntityType());
        List<DbModel> list = new ArrayList<DbModel>();
        Cursor c = query(selector);
        try {
            while (c.moveToNext()) {
                DbModel model = new DbModel();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    model.add(c.getColumnName(i), c.getString(i));
                }
                list.add(model);
            }
        } finally {
            c.close();
        }
        return list;
    }

    void fillFinders(Object entity) throws DbException {
        for (Field f : entity.getClass().getDeclaredFields()) {
            Finder finder = f.getAnnotation(Finder.class);
            if (finder == null || !(f.getGenericType() instanceof ParameterizedType)) {
                continue;
            }
            Class<?> target = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
            Field value = column(entity.getClass(), finder.valueColumn());
            List<Object> found = findAll(Selector.from(target).where(finder.targetColumn(), "=", get(value, entity)));
            try {
                f.setAccessible(true);
                f.set(entity, found);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }
    }

    Cursor query(Selector selector) throws DbException {
        String sql = selector.toSql(tableName(selector.getEntityType()));
        log(sql);
        List<Object> args = selector.getWhere().getArgs();
        String[] texts = new String[args.size()];
        for (int i = 0; i < texts.length; i++) {
            Object v = toDb(args.get(i));
            texts[i] = v == null ? null : String.valueOf(v);
        }
        try {
            return database.rawQuery(sql, texts);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    // ---------------------------------------------------------------- helpers

    void begin() {
        if (allowTransaction) {
            database.beginTransaction();
        }
    }

    void succeed() {
        if (allowTransaction) {
            database.setTransactionSuccessful();
        }
    }

    void end() {
        if (allowTransaction) {
            database.endTransaction();
        }
    }

    /**
     * Runs a statement with bound values; an insert returns its row id, others the changed rows.
     */
    Object execute(String sql, List<Object> args, boolean insert) throws DbException {
        log(sql);
        try {
            SQLiteStatement stmt = database.compileStatement(sql);
            try {
                for (int i = 0; i < args.size(); i++) {
                    DatabaseUtils.bindObjectToProgram(stmt, i + 1, toDb(args.get(i)));
                }
                return insert ? (Object) stmt.executeInsert() : (Object) stmt.executeUpdateDelete();
            } finally {
                stmt.close();
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    static Object toDb(Object v) {
        if (v instanceof Boolean) {
            return ((Boolean) v) ? 1L : 0L;
        } else if (v instanceof Date) {
            return ((Date) v).getTime();
        }
        return v;
    }

    static Field column(Class<?> type, String name) {
        for (Field f : columns(type)) {
            if (f.getName().equalsIgnoreCase(name)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Field f, Object entity) throws DbException {
        try {
            f.setAccessible(true);
            return f.get(entity);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    static void set(Field f, Object entity, Cursor c, int i) throws DbException {
        Class<?> t = f.getType();
        Object v;
        if (t == int.class || t == Integer.class) {
            v = c.getInt(i);
        } else if (t == long.class || t == Long.class) {
            v = c.getLong(i);
        } else if (t == short.class || t == Short.class) {
            v = c.getShort(i);
        } else if (t == byte.class || t == Byte.class) {
            v = (byte) c.getInt(i);
        } else if (t == boolean.class || t == Boolean.class) {
            v = c.getInt(i) != 0;
        } else if (t == float.class || t == Float.class) {
            v = c.getFloat(i);
        } else if (t == double.class || t == Double.class) {
            v = c.getDouble(i);
        } else if (t == byte[].class) {
            v = c.getBlob(i);
        } else if (t == Date.class) {
            v = new Date(c.getLong(i));
        } else {
            v = c.getString(i);
        }
        try {
            // a setter of the field is used where there is one, so a bean can rebuild what it
            // derives from the value
            for (java.lang.reflect.Method m : entity.getClass().getDeclaredMethods()) {
                if (m.getName().equalsIgnoreCase("set" + f.getName()) && m.getParameterTypes().length == 1
                        && m.getParameterTypes()[0] == t) {
                    m.setAccessible(true);
                    m.invoke(entity, v);
                    return;
                }
            }
            f.set(entity, v);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    static Object newInstance(Class<?> type) throws DbException {
        try {
            java.lang.reflect.Constructor<?> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    void log(String sql) {
        if (debug) {
            Log.d(TAG, sql);
        }
    }
}
