package com.mibetra.baichuan.fw.audio;

/**
 * AmrRecorder calls onAmplitude about every 200 ms. It calls onRecordStop with -1 when the
 * duration could not be read.
 */
public interface  Recorder$OnRecorderListener {
	/** 开始录音 **/
	public void onRecordStart();
	
	/** 停止录音 **/
	public void onRecordStop(int duration);
	
	/** 录音错误 **/
	public void onRecordError();
	
	/** 录音时音量实时提示,用于展示音量大小 **/
	public void onAmplitude(int amplitude);
}
