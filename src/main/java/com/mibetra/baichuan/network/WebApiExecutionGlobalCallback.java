package com.mibetra.baichuan.network;

/**
 * Callback with hooks for request start, finish and an upgrade offer.
 */
public interface WebApiExecutionGlobalCallback {

    public void onStart();

    public void onFinish();
    
    public void onUpgrade(Upgrade upgrade);
}
