/*
 * Holds the schema of the draft store as data. The constructor fills a map from type keys to SQL
 * words, then builds ordered column lists for the Draft, Range, Attach and Reply tables. From
 * those lists it derives a create, a delete-all and a drop statement per table. The statement
 * builds iterate tableColumns, so they must run after every column list is added; a table with no
 * column list gets no statements. A column's position in its list is the index the getXColumn and
 * getColumnNamesAt lookups use, so reordering or inserting columns changes what those indices
 * mean.
 */
package com.mibetra.baichuan.draft;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map.Entry;

public final class TableColumnManager {

    /**
     * Field initializers, including sqlTypeMap and the type keys declared below, run before this
     * body, so the map and keys are ready here.
     */
    public TableColumnManager() {
        // The two multiword keys use underscores while their values use spaces; createTableSql
        // looks up the primary-key text by its key.
        sqlTypeMap.put(typePrimaryKey, "PRIMARY KEY");
        sqlTypeMap.put(typeInteger, "INTEGER");
        sqlTypeMap.put(typeText, "TEXT");
        sqlTypeMap.put(typeSmallInt, "SMALLINT");
        sqlTypeMap.put(typeDouble, "DOUBLE");
        sqlTypeMap.put(typeNotNull, "NOT NULL");

        // Column lists come before the three SQL builds, which see only tables already in
        // tableColumns.
        buildDraftColumns();
        buildRangeColumns();
        buildAttachColumns();
        buildReplyColumns();

        buildCreateSqls();
        buildDeleteSqls();
        buildDropSqls();
    }

    private final Hashtable<String, String> sqlTypeMap = new Hashtable<String, String>();
    /**
     * Maps table name to its ordered columns; the four built tables are its only keys.
     */
    public final Hashtable<String, ArrayList<Column>> tableColumns = new Hashtable<String, ArrayList<Column>>();
    /**
     * The three SQL maps use the same table names as keys as tableColumns.
     */
    public final Hashtable<String, String> createSqls = new Hashtable<String, String>();
    public final Hashtable<String, String> deleteSqls = new Hashtable<String, String>();
    public final Hashtable<String, String> dropSqls = new Hashtable<String, String>();

    private final String typePrimaryKey = "PRIMARY_KEY";
    private final String typeInteger = "INTEGER";
    private final String typeText = "TEXT";
    private final String typeSmallInt = "SMALLINT";
    private final String typeDouble = "DOUBLE";
    private final String typeNotNull = "NOT_NULL";

    /**
     * Public table-name constants; only Draft, Range, Attach and Reply get column lists in this
     * class.
     */
    public final String tableShortMessage = "AShortMessageEntity";
    public final String tableControlMessage = "ControlMessage";
    public final String tableEmpShort = "EmpShortEntity";
    public final String tableFeedAttach = "FeedAttachEntity";
    public final String tableShortLocation = "ShortMessageLocationEntity";
    public final String tableShortSession = "ShortMessageSessionEntity";
    public final String tableShortSessionInfo = "AShortMessageSessionInfo";
    public final String tableShortMessageSession = "AShortMessageSession";
    public final String tableMsgGroupSetting = "MsgGroupSetting";
    public final String tableMsgTextCache = "MsgTextCache";
    public final String tableGetNewMessageResponse = "AGetNewMessageFromOneSessionResponse";
    public final String tableDraft = "Draft";
    public final String tableRange = "Range";
    public final String tableAttach = "Attach";
    public final String tableReply = "Reply";
    public final String tableClientInfo = "ClientInfoEX";
    public final String tableEmpSimple = "AEmpSimpleEntity";
    public final String tableCircle = "CircleEntity";
    public final String tableCircleMember = "CircleMemberEntity";
    public final String tableRealCircleMember = "RealCircleMemberEntity";

    /**
     * Ten columns, indices 0 to 9, with the primary key at 0; getDraftColumn(3) returns
     * draftState, and remark1 to remark6 are TEXT.
     */
    private void buildDraftColumns() {
        ArrayList<Column> columns = new ArrayList<Column>();
        // The trailing true flags the primary key; createTableSql writes PRIMARY KEY after the
        // type.
        columns.add(new Column(this, "draftID", sqlTypeMap.get(typeInteger), true));
        columns.add(new Column(this, "draftType", sqlTypeMap.get(typeInteger)));
        columns.add(new Column(this, "createDate", sqlTypeMap.get(typeInteger)));
        columns.add(new Column(this, "draftState", sqlTypeMap.get(typeInteger)));
        columns.add(new Column(this, "remark1", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "remark2", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "remark3", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "remark4", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "remark5", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "remark6", sqlTypeMap.get(typeText)));
        tableColumns.put(tableDraft, columns);
    }

    /**
     * The Range, Attach and Reply lists each hold their own INTEGER primary key at index 0 and
     * fk_draftID at index 1.
     */
    private void buildRangeColumns() {
        ArrayList<Column> columns = new ArrayList<Column>();
        columns.add(new Column(this, "rangeID", sqlTypeMap.get(typeInteger), true));
        columns.add(new Column(this, "fk_draftID", sqlTypeMap.get(typeInteger)));
        columns.add(new Column(this, "rangeType", sqlTypeMap.get(typeSmallInt)));
        columns.add(new Column(this, "rangeIndex", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "rangeName", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "remark1", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "remark2", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "remark3", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "remark4", sqlTypeMap.get(typeText)));
        tableColumns.put(tableRange, columns);
    }

    /**
     * Thirteen columns, indices 0 to 12; attachLocalState is SMALLINT, while attachSize and
     * createDateTime are INTEGER.
     */
    private void buildAttachColumns() {
        ArrayList<Column> columns = new ArrayList<Column>();
        columns.add(new Column(this, "attachID", sqlTypeMap.get(typeInteger), true));
        columns.add(new Column(this, "fk_draftID", sqlTypeMap.get(typeInteger)));
        columns.add(new Column(this, "attachLocalState", sqlTypeMap.get(typeSmallInt)));
        columns.add(new Column(this, "attachLocalPath", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "attachType", sqlTypeMap.get(typeInteger)));
        columns.add(new Column(this, "attachPath", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "attachSize", sqlTypeMap.get(typeInteger)));
        columns.add(new Column(this, "attachName", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "createDateTime", sqlTypeMap.get(typeInteger)));
        columns.add(new Column(this, "remark1", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "remark2", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "remark3", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "remark4", sqlTypeMap.get(typeText)));
        tableColumns.put(tableAttach, columns);
    }

    /**
     * Sixteen columns, indices 0 to 15; getReplyColumn(11) returns isAgree, and remark1 to remark4
     * sit at 12 to 15.
     */
    private void buildReplyColumns() {
        ArrayList<Column> columns = new ArrayList<Column>();
        columns.add(new Column(this, "replyID", sqlTypeMap.get(typeInteger), true));
        columns.add(new Column(this, "fk_draftID", sqlTypeMap.get(typeInteger)));
        columns.add(new Column(this, "content", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "sendSms", sqlTypeMap.get(typeSmallInt)));
        columns.add(new Column(this, "isEncrypted", sqlTypeMap.get(typeSmallInt)));
        columns.add(new Column(this, "encryptTitle", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "password", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "feedID", sqlTypeMap.get(typeInteger)));
        columns.add(new Column(this, "feedType", sqlTypeMap.get(typeInteger)));
        columns.add(new Column(this, "replyToReplyID", sqlTypeMap.get(typeInteger))); // 回复ID
        columns.add(new Column(this, "rate", sqlTypeMap.get(typeInteger)));
        columns.add(new Column(this, "isAgree", sqlTypeMap.get(typeSmallInt))); // 满意表态
        columns.add(new Column(this, "remark1", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "remark2", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "remark3", sqlTypeMap.get(typeText)));
        columns.add(new Column(this, "remark4", sqlTypeMap.get(typeText)));
        tableColumns.put(tableReply, columns);
    }

    /**
     * One drop statement per table, e.g. "drop table if exists Reply;"; in SQLite the if exists
     * clause lets it run when the table is absent.
     */
    private void buildDropSqls() {
        Iterator<Entry<String, ArrayList<Column>>> iter = tableColumns.entrySet().iterator();
        while (iter.hasNext()) {
            @SuppressWarnings("rawtypes")
            Entry entry = (Entry) iter.next();
            String sql = dropTableSql((String) entry.getKey());

            if (sql != null && sql.length() > 0) {
                dropSqls.put((String) entry.getKey(), sql);
            }
        }
    }

    /**
     * Delete statements clear the rows but keep the table, e.g. "delete from Attach;".
     */
    private void buildDeleteSqls() {
        Iterator<Entry<String, ArrayList<Column>>> iter = tableColumns.entrySet().iterator();
        while (iter.hasNext()) {
            @SuppressWarnings("rawtypes")
            Entry entry = (Entry) iter.next();
            String sql = deleteAllSql((String) entry.getKey());

            if (sql != null && sql.length() > 0) {
                deleteSqls.put((String) entry.getKey(), sql);
            }
        }
    }

    /**
     * Hashtable iteration order is unspecified, so statements are stored by table name, not in a
     * sequence. The raw entry needs the cast back to ArrayList<Column>.
     */
    private void buildCreateSqls() {
        Iterator<Entry<String, ArrayList<Column>>> iter = tableColumns.entrySet().iterator();
        while (iter.hasNext()) {
            @SuppressWarnings("rawtypes")
            Entry entry = (Entry) iter.next();
            String sql = createTableSql((String) entry.getKey(), (ArrayList<Column>) entry.getValue());

            if (sql != null && sql.length() > 0) {
                createSqls.put((String) entry.getKey(), sql);
            }
        }
    }

    /**
     * A null or empty name returns null, which the builders skip.
     */
    private String deleteAllSql(String tableName) {
        if (tableName != null && tableName.length() > 0) {
            StringBuffer deleteAll = new StringBuffer();
            deleteAll.append("delete from " + tableName + ";");
            return deleteAll.toString();
        } else {
            return null;
        }
    }

    private String dropTableSql(String tableName) {
        if (tableName != null && tableName.length() > 0) {
            StringBuffer dropTable = new StringBuffer();
            dropTable.append("drop table if exists " + tableName + ";");
            return dropTable.toString();
        } else {
            return null;
        }
    }

    /**
     * For each column it writes the name, a space and the type. Every column except the last then
     * gets a space, PRIMARY KEY if flagged, and a comma. For Draft this gives "create table Draft
     * (draftID INTEGER PRIMARY KEY,draftType INTEGER ,createDate INTEGER ,...,remark6 TEXT);".
     */
    private String createTableSql(String tableName, ArrayList<Column> columns) {
        // A null name or a null or empty column list returns null, so no create statement is
        // stored.
        if (tableName != null && tableName.length() > 0 && columns != null && columns.size() > 0) {
            StringBuffer newTable = new StringBuffer();
            newTable.append("create table " + tableName + " (");
            for (int i = 0; i < columns.size(); i++) {
                newTable.append(columns.get(i).name);
                newTable.append(" ");
                newTable.append(columns.get(i).sqlType);
                // The last column gets no trailing space or comma, so the statement closes as
                // "remark6 TEXT);".
                if (i < columns.size() - 1)
                    newTable.append(" ");
                if (columns.get(i).primaryKey) {
                    newTable.append(sqlTypeMap.get(typePrimaryKey));
                }
                if (i < columns.size() - 1)
                    newTable.append(",");
            }
            newTable.append(");");
            return newTable.toString();
        } else {
            return null;
        }
    }

    /**
     * No bounds check: tableName must be a key of tableColumns and col a valid index, or a
     * NullPointerException or IndexOutOfBoundsException is thrown.
     */
    public String getColumnName(String tableName, int col) {
        return tableColumns.get(tableName).get(col).name;
    }

    /**
     * Returns an empty string when col is past the end, e.g. getRangeColumn(9) against Range's
     * nine columns; a negative col still reaches getColumnName.
     */
    public String getRangeColumn(int col) {
        if (tableColumns.get(tableRange).size() > col)
            return getColumnName(tableRange, col);
        else
            return "";
    }

    /**
     * Same guard for Attach: 12 gives remark4, 13 gives an empty string.
     */
    public String getAttachColumn(int col) {
        if (tableColumns.get(tableAttach).size() > col)
            return getColumnName(tableAttach, col);
        else
            return "";
    }

    /**
     * Same guard for Reply: 15 gives remark4, 16 gives an empty string.
     */
    public String getReplyColumn(int col) {
        if (tableColumns.get(tableReply).size() > col)
            return getColumnName(tableReply, col);
        else
            return "";
    }

    /**
     * Same guard for Draft: 9 gives remark6, 10 gives an empty string.
     */
    public String getDraftColumn(int col) {
        if (tableColumns.get(tableDraft).size() > col)
            return getColumnName(tableDraft, col);
        else
            return "";
    }

    /**
     * Joins every column name in list order with commas and no spaces, e.g.
     * "rangeID,fk_draftID,rangeType,rangeIndex,rangeName,remark1,remark2,remark3,remark4" for
     * Range; the table must be a key of tableColumns.
     */
    public String getColumnNames(String tableName) {
        StringBuffer columnNames = new StringBuffer();
        for (int i = 0; i < tableColumns.get(tableName).size(); i++) {
            columnNames.append(tableColumns.get(tableName).get(i).name);
            if (i < tableColumns.get(tableName).size() - 1)
                columnNames.append(",");
        }
        return columnNames.toString();
    }

    /**
     * Indices outside 0 to size-1 are skipped, and a comma goes only between names actually
     * written. For Range, {0, 2, 99, -1} gives "rangeID,rangeType". Output follows the array's
     * order, and a repeated index repeats its name.
     */
    public String getColumnNamesAt(String table, int[] columns) {
        StringBuffer columnNames = new StringBuffer();
        for (int i = 0; i < columns.length; i++) {
            if (tableColumns.get(table).size() > columns[i] && columns[i] >= 0) {
                if (columnNames.length() > 0)
                    columnNames.append(",");
                columnNames.append(tableColumns.get(table).get(columns[i]).name);
            }
        }
        return columnNames.toString();
    }

    /**
     * An inner class, so each instance also has the implicit enclosing reference; owner keeps the
     * explicit one, and every construction here passes the same manager.
     */
    class Column {
        public String name;
        public String sqlType;
        public boolean primaryKey;
        public boolean notNull;
        final TableColumnManager owner;

        /**
         * The shorter constructors set primaryKey and notNull to false.
         */
        Column(TableColumnManager outer, String name, String sqlType) {
            this(outer, name, sqlType, false, false);
        }

        Column(TableColumnManager outer, String name, String sqlType, boolean primarykey) {
            this(outer, name, sqlType, primarykey, false);
        }

        Column(TableColumnManager outer, String name, String sqlType, boolean primarykey,
                boolean notNull) {
            owner = outer;
            this.name = name;
            this.sqlType = sqlType;
            this.primaryKey = primarykey;
            this.notNull = notNull;
        }
    }
}
