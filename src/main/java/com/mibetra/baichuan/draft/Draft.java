/*
 * Represents a stored draft and carries its own persistence: saving, updating, comparing and
 * deleting all go through the DB_Provider3 singleton obtained from the App instance. saveDraft
 * stamps createDate and writes the row. Ranges, attachments and type-specific data are saved by
 * separate calls keyed on draftID. deleteSelf clears the draft, attachment and range rows
 * together. Numeric draftType and state codes are mapped to display labels.
 */
package com.mibetra.baichuan.draft;

import com.mibetra.baichuan.App;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据库草稿对象基类，用来处理草稿通用逻辑
 * */
public class Draft implements Serializable {
    private static final long serialVersionUID = 1556110217290450221L;
    
    public int draftID;
	public int draftType;
	public Date createDate;
	public Date serviceDate;
	public int state;
	public String error;
	 
	public boolean isInsert = true;
    public void setDraftType(int type) {
        this.draftType = type;

    }

	public String strWorkOrdersJson = null;
	

	public String getTypeName() {
		String typeName = null;

		// Type 15 is checked before the switch, and any code without a case, such as 5, leaves the
		// label null.
		if (this.draftType == 15) {
			typeName = "CRM-纷享";
		} else {
			switch (this.draftType) {
			case 0:
				typeName = "发分享";
				break;
			case 1:
				typeName = "发日志";
				break;
			case 2:
				typeName = "发指令";
				break;
			case 3:
				typeName = "发审批";
				break;
			case 4:
				typeName = "发回复";
				break;
			case 6:
				typeName = "事件-回复";
				break;
			case 7:
				typeName = "审批同意";
				break;
			case 8:
				typeName = "审批不同意";
				break;
			case 9:
				typeName = "复议";
				break;
			case 10:
				typeName = "日志点评";
				break;
			case 11:
				typeName = "指令点评";
				break;
			case 12:
				typeName = "继续执行";
				break;
			case 13:
				typeName = "汇报结果";
				break;
			case 14:
				typeName = "发销售记录";
				break;
			case 16:
				typeName = "销售记录";
				break;
			case 17:
				typeName = "产品记录";
				break;
			case 18:
				typeName = "对手记录";
				break;
			case 19:
				typeName = "合同记录";
				break;
			case 20:
				typeName = "活动记录";
				break;
            case 21:
                typeName = "线索记录";
                break;

			}
		}

		return typeName;
	}

	public boolean isDraft() {

		// A draft counts as stored only once draftID is positive; the default 0 means no row id
		// has been assigned.
		return draftID > 0;
	}

	public String extractDraftStateStr() {
		String stateStr = null;
		// Codes 0 to 3 map to the sending, failed, sent and saved labels, and any other state
		// returns null.
		switch (state) {
		case 2:
			stateStr = "发送成功";
			break;
		case 0:
			stateStr = "发送中...";
			break;
		case 1:
			stateStr = "发送失败";
			break;
		case 3:
			stateStr = "已保存";
			break;
		}
		return stateStr;
	}

	@Override
	public String toString() {
		return "\r\nDraft [draftID=" + draftID + ", draftType=" + draftType
				 + ", createDate=" + createDate + ", state="
				+ state + "]\r\n";
	}

	public DB_Provider3 createDBProvider() {
	    return DB_Provider3.getInstance(App.getInstance());
	}
	
	public int saveDraft(int state) {
		this.state = state;
		return saveDraft();
	}

	public int saveDraft() {
		// createDate is reset on every save, so it holds the latest save time, which
		// ContentValuesProvider writes as milliseconds.
		createDate = new Date();
        createDBProvider().saveDraft(this);
        // Returns draftID as it stands after the provider call.
        return draftID;
	}

	/**
	 * Unlike saveDraft, this keeps the existing createDate.
	 */
	public void updateDraft(int state) {
		this.state = state ;
		this.createDBProvider().saveDraft(this);
	}

	public boolean isOld() {
		// Compares this draft's work-order JSON with the copy stored under the same draftID; true
		// means the stored content matches.
		Draft newDraft = this.createDBProvider().queryDraft(this.draftID);
		return equalsContent(this.strWorkOrdersJson, newDraft.strWorkOrdersJson);

	}

	/**
	 * 比较两个字符串
	 * 
	 * @param lhs
	 *            源
	 * @param rhs
	 *            比较
	 * @return 判断源[lhs]是否和传入的[rhs]是否同值。
	 */
	public boolean equalsContent(String lhs, String rhs) {

		boolean ret = false;
		// Null and empty count as equal: null against "" gives true, but null against " " gives
		// false, because its length is 1 and no trim is applied here.
		if (lhs == null) {
			if (rhs == null) {
				ret = true;
			} else {
				int length = rhs.length();
				if (length == 0) {
					ret = true;
				}
			}
		} else {
			if (rhs == null) {
				int length = lhs.length();
				if (length == 0) {
					ret = true;
				}
			} else {
				// When both strings are non-null they are compared after trimming, so " a" and "a
				// " are equal.
				ret = lhs.trim().equals(rhs.trim());
			}
		}
		return ret;
	}

	/**
	 * Uses the same null rule as equalsContent: null equals an empty map, and otherwise Map.equals
	 * decides; equalsList below applies the same rule to lists.
	 */
	public boolean equalsMap(Map lhs, Map rhs) {

		boolean ret = false;
		if (lhs == null) {
			if (rhs == null) {
				ret = true;
			} else {
				boolean isEmpty = rhs.isEmpty();
				if (isEmpty) {
					ret = true;
				}
			}
		} else {
			if (rhs == null) {
				boolean isEmpty = lhs.isEmpty();
				if (isEmpty) {
					ret = true;
				}
			} else {
				ret = lhs.equals(rhs);
			}
		}
		return ret;
	}

	public boolean equalsList(List<?> lhs, List<?> rhs) {

		boolean ret = false;
		if (lhs == null) {
			if (rhs == null) {
				ret = true;
			} else {
				boolean isEmpty = rhs.isEmpty();
				if (isEmpty) {
					ret = true;
				}
			}
		} else {
			if (rhs == null) {
				boolean isEmpty = lhs.isEmpty();
				if (isEmpty) {
					ret = true;
				}
			} else {
				ret = lhs.equals(rhs);
			}
		}
		return ret;
	}

	public void saveRanges(int visMode, HashMap<Integer, String> map) {
        this.createDBProvider().saveRange(this.draftID, visMode, map);
	}


    
    public void saveAttachs(List<? extends Attach> attaches){
        // Before the list goes to the provider, each attachment is stamped with this draft's
        // current draftID and given a creation time if it has none. With draftID still 0, the
        // attachments are stamped 0.
        for (Attach attach : attaches) {
            attach.draftID = this.draftID;
            if(attach.createDateTime==null){
                attach.createDateTime = new Date();
            }
        }
        this.createDBProvider().saveAttaches(this.draftID, attaches);
    }
	
	/**
     * 保存具体类型的草稿数据
     * */
    public void saveSelf(){
        // Only reply drafts (type 4) have extra data here. The cast assumes a type-4 draft is a
        // ReplyVO, and other types do nothing.
        switch(this.draftType){
        
            case 4:
                ReplyVO draftReply = (ReplyVO) this;
                this.createDBProvider().saveReply(draftReply);
                break;
        }
    }

    /**
     * 删除具体类型的草稿数据
     * */
    public void deleteSelf() {

        // Removes the draft row, then its attachments and ranges, all keyed by draftID.
        DB_Provider3 dbProvider = DB_Provider3.getInstance(App.getInstance());
        dbProvider.deleteDraft(this.draftID);
        dbProvider.deleteDraftAttaches(this.draftID);
        dbProvider.deleteDraftRanges(this.draftID);

        // reply drafts (type 4) also keep rows in the reply table
        switch (this.draftType) {
            case 4:
            {

                dbProvider.deleteDraftReplies(this.draftID);
                break;
            }
        }
    }

	public static class DraftState {}

	public static class DraftType {}
}
