// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: only what the project calls.
package com.lidroid.xutils.db.sqlite;

/**
 * A SELECT over an entity's table: optional column list, WHERE terms, GROUP BY, ORDER BY and LIMIT.
 */
public class Selector {
    final Class<?> entityType;
    String columns = "*";
    final WhereBuilder where = new WhereBuilder();
    String groupBy;
    String orderBy;
    int limit = -1;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public Selector select(String... columnExpressions) {
        StringBuilder sb = new StringBuilder();
        for (String c : columnExpressions) {
            sb.append(sb.length() > 0 ? "," : "").append(c);
        }
        columns = sb.toString();
        return this;
    }

    public Selector where(String column, String op, Object value) {
        where.and(column, op, value);
        return this;
    }

    public Selector and(String column, String op, Object value) {
        where.and(column, op, value);
        return this;
    }

    public Selector and(WhereBuilder other) {
        where.and(other);
        return this;
    }

    public Selector groupBy(String column) {
        groupBy = column;
        return this;
    }

    /**
     * @param desc true for descending order
     */
    public Selector orderBy(String column, boolean desc) {
        orderBy = "\"" + column + "\"" + (desc ? " DESC" : " ASC");
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * The statement for the given table name; its parameters are getWhere().getArgs().
     */
    public String toSql(String table) {
        StringBuilder sb = new StringBuilder("SELECT ").append(columns).append(" FROM \"").append(table).append('"');
        if (where.getSql().length() > 0) {
            sb.append(" WHERE ").append(where.getSql());
        }
        if (groupBy != null) {
            sb.append(" GROUP BY \"").append(groupBy).append('"');
        }
        if (orderBy != null) {
            sb.append(" ORDER BY ").append(orderBy);
        }
        if (limit >= 0) {
            sb.append(" LIMIT ").append(limit);
        }
        return sb.toString();
    }

    public WhereBuilder getWhere() {
        return where;
    }
}
