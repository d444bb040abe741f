package com.mibetra.baichuan.draft;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View cache stored as the row's tag. It is filled once when the row is inflated, so recycled rows
 * skip findViewById.
 */
class DraftActivity$DraftAdapter$Holder {
    public TextView contentText;
    public TextView dateText;
    public TextView typeText;
    public ImageView statusIcon;
    public TextView errorText;
    public View selectLayout;
    public TextView actionText;
    public ImageView deleteIcon;
    public ProgressBar progressBar;
    public TextView fillText;
    final DraftActivity$DraftAdapter adapter;

    DraftActivity$DraftAdapter$Holder(DraftActivity$DraftAdapter adapter) {
        this.adapter = adapter;
    }
}
