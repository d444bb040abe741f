package com.mibetra.baichuan.fw.audio.writer;

import java.io.IOException;

public class SpeexWriteClient {
	private int bitRate = 0;

	protected int sampleRate = 8000;

	protected int channels = 1;

	protected int mode = 1;

	protected boolean vbr = false;

	OggSpeexWriter writer = null;

	/**
	 * A second call does nothing. The writer is cleared even if close() throws.
	 */
	public void stop() {
		if (writer != null) {
			try {
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			writer = null;
		}
	}

	/**
	 * Does nothing once stop() has set writer to null; a failed write stops the writer.
	 */
	public void writeAudio(byte[] data, int size) {
		if (writer == null) {
			return;
		}
		try {
			writer.setBitrate(size);
			writer.writeFrame(data, 0, size);
		} catch (IOException e) {
			e.printStackTrace();
			stop();
		}
	}
}
