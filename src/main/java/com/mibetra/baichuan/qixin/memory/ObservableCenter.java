/*
 * Lazily created singleton. notifyObservers calls setChanged first because java.util.Observable
 * otherwise skips the call.
 */
package com.mibetra.baichuan.qixin.memory;

import java.util.Observable;

/**
 * Process-wide hub for ObservableResult notices; every registered observer receives each one.
 */
public class ObservableCenter extends Observable {

    private static ObservableCenter instance;

    /**
     * Synchronized so two threads cannot create two instances.
     */
    public static synchronized ObservableCenter getInstance() {
        if (instance == null)
            instance = new ObservableCenter();
        return instance;
    }

    @Override
    public void notifyObservers(Object data) {
        setChanged();
        super.notifyObservers(data);
    }

    public void notifyResult(ObservableResult result) {
        notifyObservers(result);
    }
}
