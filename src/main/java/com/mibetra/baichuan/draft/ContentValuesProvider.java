/*
 * Turns draft, reply, attachment and visibility-range objects into ContentValues rows for the
 * "Draft", "Reply", "Attach" and "Range" tables. Each builder looks up that table's column list in
 * the given TableColumnManager and assigns values by position, skipping index 0 (the id column).
 * Because of this, the field order written here must match the column order registered in the
 * manager. Dates are stored as epoch milliseconds and booleans as 1 or 0. When a column list is
 * not longer than the size checked, the builder returns an empty ContentValues.
 */
package com.mibetra.baichuan.draft;

import android.content.ContentValues;

import com.mibetra.baichuan.network.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class ContentValuesProvider {
    public static ContentValues buildDraftValues(TableColumnManager tcm, Draft draft) {
        ContentValues cv = new ContentValues();

        // Column names come from the manager rather than constants, and index 1 onward pairs with
        // the fields below in a fixed order.
        ArrayList<TableColumnManager.Column> columns = tcm.tableColumns.get("Draft");
        if (columns.size() > 3) {
            // do not put id column
            cv.put(columns.get(1).name, draft.draftType);
            // A null createDate is written as 0 rather than left out of the row.
            cv.put(columns.get(2).name, draft.createDate == null ? 0 : draft.createDate.getTime());
            cv.put(columns.get(3).name, draft.state);
            cv.put(columns.get(4).name, draft.error);
            cv.put(columns.get(5).name, draft.strWorkOrdersJson);
        }
        return cv;
    }
    
    public static ContentValues buildReplyValues(TableColumnManager tcm, ReplyVO draftReply) {
        ContentValues cv = new ContentValues();

        ArrayList<TableColumnManager.Column> columns = tcm.tableColumns.get("Reply");
        if (columns.size() > 15) {
            // do not put id column
            cv.put(columns.get(1).name, draftReply.draftID);
            cv.put(columns.get(2).name, draftReply.content);
            // Booleans are stored as integer flags: true becomes 1 and false becomes 0.
            cv.put(columns.get(3).name, draftReply.sendSms ? 1 : 0);
            cv.put(columns.get(4).name, draftReply.isEncrypted ? 1 : 0);
            cv.put(columns.get(5).name, draftReply.encryptTitle);
            cv.put(columns.get(6).name, draftReply.password);
            cv.put(columns.get(7).name, draftReply.feedID);
            cv.put(columns.get(8).name, draftReply.feedType);
            cv.put(columns.get(9).name, draftReply.replyToReplyID);
            cv.put(columns.get(10).name, draftReply.rate);
            cv.put(columns.get(11).name, draftReply.isAgree ? 1 : 0);
            // Column 12 takes the JSON returned by getReplyRemarkJson1() rather than a raw field,
            // unlike remarks 2 to 4, which are stored as they are.
            cv.put(columns.get(12).name, draftReply.getReplyRemarkJson1());
            cv.put(columns.get(13).name, draftReply.remark2);
            cv.put(columns.get(14).name, draftReply.remark3);
            cv.put(columns.get(15).name, draftReply.remark4);
        }
        return cv;
    }
    
    /**
     * Builds the same row as buildAttachValues, except that the draft id comes from the draftId
     * argument instead of attach.draftID.
     */
    public static ContentValues buildAttachValuesWithId(TableColumnManager tcm, int draftId, Attach attach) {
        ContentValues cv = new ContentValues();
        
        ArrayList<TableColumnManager.Column> columns = tcm.tableColumns.get("Attach");
        if (columns.size() > 8) {
            // do not put id column
            cv.put(columns.get(1).name, draftId);
            cv.put(columns.get(2).name, attach.attachLocalState);
            cv.put(columns.get(3).name, attach.attachLocalPath);
            cv.put(columns.get(4).name, attach.attachType);
            cv.put(columns.get(5).name, attach.attachPath);
            cv.put(columns.get(6).name, attach.attachSize);
            cv.put(columns.get(7).name, attach.attachName);
            // A missing creation time is stored as 0L.
            cv.put(columns.get(8).name, attach.createDateTime != null ? attach.createDateTime.getTime() : 0L);
            cv.put(columns.get(9).name, attach.originalPath);
        }
        return cv;
    }
    
    public static ContentValues buildAttachValues(TableColumnManager tcm, Attach attach) {
        ContentValues cv = new ContentValues();
        
        ArrayList<TableColumnManager.Column> columns = tcm.tableColumns.get("Attach");
        if (columns.size() > 7) {
            // do not put id column
            cv.put(columns.get(1).name, attach.draftID);
            cv.put(columns.get(2).name, attach.attachLocalState);
            cv.put(columns.get(3).name, attach.attachLocalPath);
            cv.put(columns.get(4).name, attach.attachType);
            cv.put(columns.get(5).name, attach.attachPath);
            cv.put(columns.get(6).name, attach.attachSize);
            cv.put(columns.get(7).name, attach.attachName);
            cv.put(columns.get(8).name, attach.createDateTime != null ? attach.createDateTime.getTime() : 0L);
            cv.put(columns.get(9).name, attach.originalPath);
        }
        return cv;
    }
    
    public static ContentValues buildRangeValues(TableColumnManager tcm, int draftId, int visMode, HashMap<Integer, String> map) {
        ContentValues cv = new ContentValues();
        
        ArrayList<TableColumnManager.Column> columns = tcm.tableColumns.get("Range");
        if (columns.size() > 4) {
            // do not put id column
            cv.put(columns.get(1).name, draftId);
            cv.put(columns.get(2).name, visMode);
            
            // Null and empty maps both store empty strings in the key column and the JSON column.
            if (map == null || (map != null && map.size() <= 0)) {
                cv.put(columns.get(3).name, "");
                cv.put(columns.get(4).name, "");
            } else if(map != null && map.size() > 0){
                try {
                    // Keys are flattened to a comma list: keys 3 and 7 print as "[3, 7]" and
                    // become "3,7", in the map's iteration order.
                    cv.put(columns.get(3).name, map.keySet().toString().replace(" ", "").replace("[", "").replace("]", ""));
                    // If the JSON conversion throws, the exception is dropped, so the key column
                    // may already be set while the JSON column is left absent.
                    cv.put(columns.get(4).name, JsonHelper.toJson(map));
                } catch (Exception e) {}
            }
        }
        return cv;
    }
    
}
