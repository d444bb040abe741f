package com.mibetra.baichuan.fw.audio;

/**
 * Recorders run on their own thread and use lock to wait until setActive(true) is called.
 */
public abstract class Recorder implements Runnable {
	/**
	 * The object to synchronize on.
	 */
	protected final Object lock = new Object();
	
	protected String outputPath = null;
	
	/**
	 * Volatile so the recording thread sees a change made by setActive from another thread, even
	 * outside lock.
	 */
	public volatile boolean active;
	
	public OnRecorderListener listener = null;

	public Recorder(String outputPath) {
		this.outputPath = outputPath;
	}
	
	public void setListener(OnRecorderListener listener) {
		this.listener = listener;
	}

	/**
	 * Sets the {@code active} flag; setting it to {@code true} wakes a
	 * thread waiting on {@code lock}.
	 */
	public void setActive(final boolean active) {
		
		synchronized (lock) {
			this.active = active;
			if (this.active) {
				lock.notify(); // notify when active = true, no waiting for the
								// lock anymore
			}
		}
	}
	
	/**
	 * AmrRecorder calls onAmplitude about every 200 ms. It calls onRecordStop with -1 when the
	 * duration could not be read.
	 */
	public interface  OnRecorderListener {
		/** 开始录音 **/
		public void onRecordStart();

		/** 停止录音 **/
		public void onRecordStop(int duration);

		/** 录音错误 **/
		public void onRecordError();

		/** 录音时音量实时提示,用于展示音量大小 **/
		public void onAmplitude(int amplitude);
	}
}
