package com.mibetra.baichuan.adapter;

import android.view.View;

import com.mibetra.baichuan.qixin.beans.AShortMessageEntity;

class SyncMessageBaseAdapter$1 implements SyncRecordLoader$OnRecordLoadListener {

    @Override
    public void onFinished() {
    }

    /**
     * Hides the view only if its tag still matches this attachment path, since list views are
     * reused. The entity is marked either way.
     */
    @Override
    public void onRecordLoaded(AShortMessageEntity entity, View v) {
        Object path = v.getTag();
        if (path != null && path.equals(entity.attach.attachPath)) {
            v.setVisibility(View.GONE);
        }
        entity.isRecalled = true;
    }

}
