/*
 * Shared base for the record-file reader: layout codes plus helpers that read two-byte numbers and
 * fixed-length UTF-8 strings from a stream.
 */
package com.evvomex.ucommons.ArrFile;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@SuppressWarnings("WeakerAccess")
public class ArrFile {

	public static final int _1col_base64 = 0;
	public static final int _1col_zip = 1;
	public static final int _2col_base64 = 2;
	public static final int _2col_zip = 3;

	protected ArrFile() {
	}

	/**
	 * Two bytes are read as base-255 digits, high byte first, and int2buf is the inverse: 300
	 * becomes {1, 45}, and 1*255+45 gives 300 back.
	 */
	private static int buf2int(byte[] buf) {
		return (buf[0] & 0xFF) * 255 + (buf[1] & 0xFF);
	}

	protected static byte[] int2buf(int br) {
		return new byte[]{(byte) (br / 255), (byte) (br % 255)};
	}

	protected static int readInt(InputStream inputStream) throws Exception {
		byte[] buf = new byte[2];
		fillBufferCompletely(inputStream, buf);
		return buf2int(buf);
	}

	protected static String readString(InputStream inputStream, int len) throws Exception {
		byte[] buf = new byte[len];
		fillBufferCompletely(inputStream, buf);
		return new String(buf, StandardCharsets.UTF_8);
	}

	/**
	 * Returns the number of bytes read, or -1 if the stream ended before any byte. readInt and
	 * readString ignore this result, so a stream that ends early leaves zero bytes at the end of
	 * the buffer.
	 */
	protected static int fillBufferCompletely(InputStream inputStream, byte[] b) throws Exception {
		int lenToRead = b.length;
		int lenReaded = 0;
		while (lenToRead > lenReaded) {
			int lr = inputStream.read(b, lenReaded, lenToRead - lenReaded);
			if (lr == -1) return lenReaded == 0 ? -1 : lenReaded;
			lenReaded += lr;
		}
		return lenToRead;
	}
}
