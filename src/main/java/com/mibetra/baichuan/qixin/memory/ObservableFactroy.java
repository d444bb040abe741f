package com.mibetra.baichuan.qixin.memory;

import java.util.Observable;

/**
 * Process-wide hub for changed sessions (AShortMessageSession); every registered observer
 * receives each one.
 */
public class ObservableFactroy extends Observable {

    private static ObservableFactroy instance;

    public static synchronized ObservableFactroy getInstance() {
        if (instance == null)
            instance = new ObservableFactroy();
        return instance;
    }

    @Override
    public void notifyObservers(Object data) {
        setChanged();
        super.notifyObservers(data);
    }
}
