package com.mibetra.baichuan.draft;

import android.view.View;
import android.widget.AdapterView;

import com.mibetra.baichuan.utils.DialogUtils2;

class DraftActivity$1 implements AdapterView.OnItemLongClickListener {
    final DraftActivity activity;

    DraftActivity$1(DraftActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        String[] ids = new String[] { "删除该条草稿", "清空草稿箱" };
        DialogUtils2.createLongClickDialog(activity, ids, new DraftActivity$1$1(this, position)).show();
        return true;
    }
}
