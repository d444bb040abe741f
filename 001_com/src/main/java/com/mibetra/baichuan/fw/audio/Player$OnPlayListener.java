package com.mibetra.baichuan.fw.audio;

/**
 * Callbacks from AmrPlayer. A manual stop fires onPlayStop and then onPlayComplete.
 */
public interface Player$OnPlayListener {
	/** 开始播放 **/
	public void onPlayStart(int duration);
	
	/** 播放结束 **/
	public void onPlayComplete();
	
	/** 播放错误 **/
	public void onPlayError();
	
	/** 播放停止 **/
	public void onPlayStop();
}
