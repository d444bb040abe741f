package com.mibetra.baichuan.widget;

import android.view.View;

/**
 * One row of a SecondEditionCustomerView: icon, name, badge count, arrow, remark and the id the
 * row view gets (0 keeps the layout's).
 */
public class SecondEditionCustomerViewData {
    public int iconResId;
    public String itemName;
    public int remindCount;
    public boolean isShowRightArrow;
    public String remark;
    public int clickedId;
    public View.OnClickListener onclick;

    public SecondEditionCustomerViewData(int iconResId, String itemName, int remindCount,
            boolean isShowRightArrow, String remark, int clickedId) {
        this.iconResId = iconResId;
        this.itemName = itemName;
        this.remindCount = remindCount;
        this.isShowRightArrow = isShowRightArrow;
        this.remark = remark;
        this.clickedId = clickedId;
    }
}
