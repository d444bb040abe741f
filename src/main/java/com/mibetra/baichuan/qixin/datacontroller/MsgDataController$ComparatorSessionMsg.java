/*
 * Orders SessionMessage objects by ascending messageId. For example, ids 7 and 12 compare as -1,
 * so 7 sorts first, and equal ids give 0. Explicit comparisons are used instead of subtracting
 * ids, which could overflow for large values. Arguments that are not SessionMessage throw
 * ClassCastException.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxdblib.beans.SessionMessage;

import java.util.Comparator;

public class MsgDataController$ComparatorSessionMsg implements Comparator {
    final MsgDataController controller;

    public MsgDataController$ComparatorSessionMsg(MsgDataController controller) {
        this.controller = controller;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        SessionMessage msg_1 = (SessionMessage) lhs;
        SessionMessage msg_2 = (SessionMessage) rhs;
        if (msg_1.getMessageId() > msg_2.getMessageId()) {
            return 1;
        }
        if (msg_1.getMessageId() < msg_2.getMessageId()) {
            return -1;
        }
        return 0;
    }
}
