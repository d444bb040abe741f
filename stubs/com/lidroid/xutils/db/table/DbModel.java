// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: only what the project calls.
package com.lidroid.xutils.db.table;

import java.util.HashMap;

/**
 * One result row of DbUtils.findDbModelAll, as text by column name; a missing or null value
 * gives null, or NumberFormatException from the numeric getters.
 */
public class DbModel {
    private final HashMap<String, String> values = new HashMap<String, String>();

    public void add(String column, String value) {
        values.put(column, value);
    }

    public String getString(String column) {
        return values.get(column);
    }

    public int getInt(String column) {
        return Integer.valueOf(values.get(column));
    }

    public long getLong(String column) {
        return Long.valueOf(values.get(column));
    }
}
