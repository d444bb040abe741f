package com.mibetra.baichuan.draft;

import android.view.View;
import android.widget.AdapterView;

class DraftActivity$2 implements AdapterView.OnItemClickListener {
    final DraftActivity activity;

    DraftActivity$2(DraftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignored while in edit mode. Drafts in state 0 have a send in progress and are not
        // reopened. The item comes from the adapter's getItem.
        if (!activity.isEdit) {
            DraftActivity$EditDraft draft = (DraftActivity$EditDraft) parent.getItemAtPosition(position);
            if (draft.vo.state != 0) {
                activity.clickToSend(draft.vo);
            }
        }
    }
}
