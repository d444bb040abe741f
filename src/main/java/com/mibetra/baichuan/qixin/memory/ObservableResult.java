package com.mibetra.baichuan.qixin.memory;

/**
 * One notice sent through ObservableCenter: what happened and the value that goes with it.
 */
public class ObservableResult {

    public enum ObservableResultType {
        closeActivity, unReadCountChanged, workBaoshuCountChanged
    }

    public ObservableResultType type;

    public Object value;
}
