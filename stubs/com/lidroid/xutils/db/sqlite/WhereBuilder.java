// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: only what the project calls.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * A WHERE clause of column/operator/value terms joined by AND; the values are bound as parameters.
 */
public class WhereBuilder {
    final StringBuilder sql = new StringBuilder();
    final List<Object> args = new ArrayList<Object>();

    public static WhereBuilder b(String column, String op, Object value) {
        return new WhereBuilder().and(column, op, value);
    }

    public WhereBuilder and(String column, String op, Object value) {
        if (sql.length() > 0) {
            sql.append(" AND ");
        }
        sql.append('"').append(column).append("\" ").append(op).append(" ?");
        args.add(value);
        return this;
    }

    public WhereBuilder and(WhereBuilder where) {
        if (sql.length() > 0) {
            sql.append(" AND ");
        }
        sql.append('(').append(where.sql).append(')');
        args.addAll(where.args);
        return this;
    }

    public String getSql() {
        return sql.toString();
    }

    public List<Object> getArgs() {
        return args;
    }
}
