package com.mibetra.baichuan.draft;

import android.view.View;

class DraftActivity$4 implements View.OnClickListener {
    final DraftActivity activity;

    DraftActivity$4(DraftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The title return button closes the screen.
        activity.close();
    }
}
