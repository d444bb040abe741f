/*
 * Hand-written protobuf messages. Each is set up through its Builder, cannot be changed after
 * build, and is serialized with CodedOutputStream into an array sized exactly for the fields
 * present. An unset optional field produces no bytes.
 */
package com.sybefen.fxsocketlib.businessbean;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Protobuf messages of the file transfer sessions, written with protobuf-java's wire encoder.
 */
public final class FileSumaryProbuf {
	/**
	 * A holder for the message classes only; it is never instantiated.
	 */
	private FileSumaryProbuf() {
	}

	/**
	 * message FileCompleteRequest { optional string Reserved = 1; }, the body of PullComplete.
	 */
	public static final class FileCompleteRequest {
		private final String reserved;

		private FileCompleteRequest(String reserved) {
			this.reserved = reserved;
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public byte[] toByteArray() {
			// With the field unset nothing is written, and the empty array is the valid encoding
			// of a message with no fields.
			if (reserved == null) {
				return new byte[0];
			}
			// computeStringSize counts the tag, the length varint and the UTF-8 bytes. For
			// example, "ab" as field 1 takes 1 + 1 + 2 = 4 bytes.
			byte[] out = new byte[CodedOutputStream.computeStringSize(1, reserved)];
			CodedOutputStream cos = CodedOutputStream.newInstance(out);
			try {
				cos.writeString(1, reserved);
				// Throws if fewer bytes were written than computed, so the array can never end in
				// unwritten zeros.
				cos.checkNoSpaceLeft();
			} catch (IOException e) {
				// Writing into a fixed array fails only on a size mismatch, so that failure is
				// rethrown unchecked.
				throw new RuntimeException(e);
			}
			return out;
		}

		public static final class Builder {
			/**
			 * Left null when setReserved is never called or is given null, which keeps the field
			 * unset.
			 */
			private String reserved;

			public Builder setReserved(String value) {
				reserved = value;
				return this;
			}

			public FileCompleteRequest build() {
				return new FileCompleteRequest(reserved);
			}
		}
	}
}
