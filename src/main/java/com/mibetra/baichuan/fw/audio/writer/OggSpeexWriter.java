/*
 * Buffers encoded audio frames in a 65565-byte array and writes them to an output stream in
 * batches. The 80-byte header from AudioFileWriter is written once, ahead of the first batch.
 * writeFrame flushes once more than 250 frames are held, and close flushes whatever remains before
 * closing the stream.
 */
package com.mibetra.baichuan.fw.audio.writer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

public class OggSpeexWriter extends AudioFileWriter {
	public OggSpeexWriter() {
		// serialNumber has no initializer, so it is still zero here and a random value is always
		// drawn.
		if (serialNumber == 0) {
			Random rand = new Random();
			serialNumber = rand.nextInt();
		}
		buffer = new byte[65565];
		bufferLength = 0;
		pageCount = 0;
	}

	private OutputStream output;

	private int sampleRate;

	private int channels;

	private int mode;

	private int bitrate;

	private boolean vbr;

	private boolean headerPending = true;

	private int serialNumber;
	
    private byte[] buffer;
    private int bufferLength;
    private int pageCount ;
	
    public void setBitrate(int bitrate) {
    	this.bitrate = bitrate;
    }

	public void close() throws IOException {
		flushPage();
		output.flush();
		output.close();
	}


	public void writeOggHeader() throws IOException {
		// The stored bitrate fills the header's nframes slot.
		byte[] header = AudioFileWriter.createHeader(sampleRate, channels, mode, vbr, bitrate);
		output.write(header);
	}

	public void writeFrame(byte[] data, int offset, int len) throws IOException {
		if (len > 0) {
			if (pageCount > 250) {
				flushPage();
			}
			System.arraycopy(data, offset, buffer, bufferLength, len);
			bufferLength += len;
			pageCount++;
		}
	}

	private void flushPage() throws IOException {
		if (headerPending) {
			writeOggHeader();
			headerPending = false;
		}
		output.write(buffer, 0, bufferLength);
		bufferLength = 0;
		pageCount = 0;
	}
}
