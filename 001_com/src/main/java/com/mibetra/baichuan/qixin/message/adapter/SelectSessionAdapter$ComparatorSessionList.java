package com.mibetra.baichuan.qixin.message.adapter;

import com.sybefen.fxdblib.beans.SessionListRec;

import java.util.Comparator;

public class SelectSessionAdapter$ComparatorSessionList implements Comparator {

    final SelectSessionAdapter adapter;

    // Sticky sessions first, then newest update time first
    public int compare(Object object, Object object1) {
        int compare = 0;
        SessionListRec sessionlistrec = (SessionListRec) object;
        SessionListRec sessionlistrec1 = (SessionListRec) object1;
        // When both or neither are sticky, newer update time comes first. Equal times return 0,
        // and Collections.sort is stable, so such sessions keep their order.
        if ((sessionlistrec.isSetAsSticky() && sessionlistrec1.isSetAsSticky()) || (!sessionlistrec.isSetAsSticky() && !sessionlistrec1.isSetAsSticky())) {
            if (sessionlistrec.getUpdateTime() > sessionlistrec1.getUpdateTime()) {
                compare = -1;
            } else if (sessionlistrec.getUpdateTime() < sessionlistrec1.getUpdateTime()) {
                compare = 1;
            }
        } else if (sessionlistrec.isSetAsSticky() && !sessionlistrec1.isSetAsSticky()) {
            compare = -1;
        } else if (!sessionlistrec.isSetAsSticky() && sessionlistrec1.isSetAsSticky()) {
            compare = 1;
        }
        return compare;
    }

    public SelectSessionAdapter$ComparatorSessionList(
            SelectSessionAdapter adapter) {
        this.adapter = adapter;

    }
}
