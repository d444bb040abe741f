/*
 * Base for audio players: keeps the source path and defines the callbacks for playback start,
 * completion, error and stop.
 */
package com.mibetra.baichuan.fw.audio;

public abstract class Player {
	protected String source = null;
	public Player(String source){
		this.source = source;
	}

	public interface OnPlayListener {
		/** 开始播放 **/
		public void onPlayStart(int duration);

		/** 播放结束 **/
		public void onPlayComplete();

		/** 播放错误 **/
		public void onPlayError();

		/** 播放停止 **/
		public void onPlayStop();
	}
}
