package com.mibetra.baichuan.fw.account;

/**
 * Receives the outcome of LoginHolder requests. Partner selection covers both zero identities and
 * several identities.
 */
public interface LoginHolder$LoginCallback {
    void onLoginSuccess();
    void onLoginFailure(LoginFailureType failType);
    void onPartnerSelectionRequired();
}
