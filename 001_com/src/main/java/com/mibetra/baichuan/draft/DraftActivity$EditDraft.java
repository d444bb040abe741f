package com.mibetra.baichuan.draft;

/**
 * Pairs a draft with its edit-mode check state. init() always creates it with checkState 1.
 */
public class DraftActivity$EditDraft {
    final DraftActivity activity;
    /**
     * 1：选框未选中，2：选框已选中。
     */
    public int checkState;

    public BaseVO vo;

    public DraftActivity$EditDraft(DraftActivity activity, BaseVO vo, int checkState) {
        this.activity = activity;
        this.checkState = checkState;
        this.vo = vo;
    }
}
