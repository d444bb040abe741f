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
	
	public Recorder$OnRecorderListener listener = null;

	public Recorder(String outputPath) {
		this.outputPath = outputPath;
	}
	
	public void setListener(Recorder$OnRecorderListener listener) {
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
	
}
