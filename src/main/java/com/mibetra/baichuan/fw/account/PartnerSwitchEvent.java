/*
 * Holds the previous and the current identity of an enterprise switch; both are set only in the
 * constructor.
 */
package com.mibetra.baichuan.fw.account;

public class PartnerSwitchEvent
{
    private BaichuanIdentitySignedIn currentPartner;
    private BaichuanIdentitySignedIn previousPartner;

    public PartnerSwitchEvent(BaichuanIdentitySignedIn previous, BaichuanIdentitySignedIn current)
    {
        this.previousPartner = previous;
        this.currentPartner = current;
    }
}
