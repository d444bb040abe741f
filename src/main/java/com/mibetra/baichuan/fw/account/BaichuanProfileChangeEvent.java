/*
 * Empty marker event posted on the default EventBus after the profile image changes.
 */
package com.mibetra.baichuan.fw.account;

public class BaichuanProfileChangeEvent {
	//头像更新后发出的事件
}
