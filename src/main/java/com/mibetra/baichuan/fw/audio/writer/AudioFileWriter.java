package com.mibetra.baichuan.fw.audio.writer;

public abstract class AudioFileWriter {
	
	 /** Fixed header size */
    private static final int HEADER_SIZE = 80;
	
    /**
     * Writes the 80-byte header at offset and returns 80, so header must hold at least offset + 80
     * bytes. Every integer field is four bytes, least significant byte first.
     */
    public static int writeHeader(byte[] header, int offset, int sampleRate, int channels, int mode, boolean vbr, int nframes) {
        // WRITE HEADER
        writeString(header, offset, "Speex   ");
        // 000: 'Speex   ', speex string
        offset += 8;
        writeString(header, offset, "speex-1.2rc");
        // 008: 'speex-1.2rc'
        offset += 9;

        System.arraycopy(new byte[11], 0, header, offset, 11);
        // 017: '\0\0\0\0\0\0\0\0\0\0\0', zero fill
        offset += 11;

        writeInt(header, offset, 1);
        // 028: 0x01 0x00 0x00 0x00
        offset += 4;

        writeInt(header, offset, HEADER_SIZE);
        // 032: 0x50 0x00 0x00 0x00, header size (80)
        offset += 4;
        writeInt(header, offset, sampleRate);
        // 036: sampling rate
        offset += 4;
        writeInt(header, offset, channels);
        // 040: channels
        offset += 4;
        writeInt(header, offset, 4);
        // 044: 0x04 0x00 0x00 0x00
        offset += 4;
        writeInt(header, offset, mode);
        // 048: mode
        offset += 4;
        writeInt(header, offset, -1);
        // 052: 0xff 0xff 0xff 0xff
        offset += 4;
        // Frame size is 160 shifted by the channel count: one channel gives 320, two give 640.
        writeInt(header, offset, 160 << channels);
        // 056: frame size
        offset += 4;
        writeInt(header, offset, vbr?1:0);
        // 060: VBR flag
        offset += 4;
        writeInt(header, offset, nframes);
        // 064: nframes
        offset += 4;
        writeInt(header, offset, 0);
        // 068: 0x00 0x00 0x00 0x00
        offset += 4;
        writeInt(header, offset, 0);
        // 072: 0x00 0x00 0x00 0x00
        offset += 4;
        writeInt(header, offset, 0);
        // 076: 0x00 0x00 0x00 0x00

        return HEADER_SIZE;
	}
	
	public static byte[] createHeader(int sampleRate, int channels, int mode,boolean vbr, int nframes) {
		// The length matches HEADER_SIZE, so the header fills the array exactly.
		byte[] data = new byte[80];
        int offset = 0;
        AudioFileWriter.writeHeader(data, offset, sampleRate, channels, mode, vbr, nframes);
        return data;
	}
	
	  /**
	   * int_num is the index of the first byte and offset is the value. The low byte goes first,
	   * so 80 becomes 0x50 0x00 0x00 0x00.
	   */
	  public static void writeInt(byte[] header, int int_num, int offset) {
	        header[int_num] = (byte)( offset     &0xff);
	        header[int_num+1] = (byte)( offset >>>8 &0xff);
	        header[int_num+2] = (byte)( offset >>>16&0xff);
	        header[int_num+3] = (byte)( offset >>>24&0xff);
	    }

	    /**
	     * Writes the bytes of the string into the buffer.
	     */
	    public static void writeString(byte[] buffer, int offset, String charsToWrite) {
	        // Uses the platform default encoding.
	        byte[] bytes = charsToWrite.getBytes();
	        // buffer must have room for bytes.length bytes starting at offset.
	        System.arraycopy(bytes, 0, buffer, offset, bytes.length);
	    }
}
