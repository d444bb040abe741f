/*
 * Callback pair notified when the speaker is switched on or off.
 */
package com.mibetra.baichuan.qixin.message;

public interface ShowSpeakerCallBack {

	public void onSpeakerOn();

	public void onSpeakerOff();

}
