/*
 * Plain holder for a file's name, size, block size and block count, each readable and writable
 * through getters and setters. All three numeric fields are int.
 */
package com.sybefen.fxsocketlib.businessctrl;

public class ServerFileData {
			int BlockCount;
			int BlockSize;
			int FileSize;
			String filename;
			public int getFileSize() {
				return FileSize;
			}
			public void setFileSize(int fileSize) {
				FileSize = fileSize;
			}
			public int getBlockSize() {
				return BlockSize;
			}
			public void setBlockSize(int blockSize) {
				BlockSize = blockSize;
			}
			public int getBlockCount() {
				return BlockCount;
			}
			public void setBlockCount(int blockCount) {
				BlockCount = blockCount;
			}
			public String getFilename() {
				return filename;
			}
			public void setFilename(String filename) {
				this.filename = filename;
			}
		}
