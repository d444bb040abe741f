package com.mibetra.baichuan.fw.audio.writer;

import java.util.ArrayList;
import java.util.List;

public class SpeexWriter implements Runnable {
	public static int bufferSize = 1024;

	private List<processedData> queue = new ArrayList<processedData>();

	private volatile boolean running;

	private final Object lock = new Object();

	private processedData current;

	private SpeexWriteClient client = new SpeexWriteClient();

	@Override
	public void run() {

		// The loop keeps draining the queue after running turns false, polling every 20 ms while
		// the queue is empty.
		while (isRunning() || queue.size() > 0) {
			// Wait for available data in the queue, or for new data
			if (queue.size() > 0) {
				current = queue.remove(0);
				client.writeAudio(current.data, current.length);
			} else {
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {

					e.printStackTrace();
				}
			}
		}
		// The client is stopped only after every queued item has been written.
		releaseClient();
	}

	public void releaseClient() {
		client.stop();
	}

	/**
	 * Reads the running flag under lock.
	 */
	public boolean isRunning() {
		synchronized (lock) {
			return running;
		}
	}

	/**
	 * Raw audio data queued for writing.
	 */
	static class processedData {
		byte[] data;
		int length;
	}
}
