/*
 * In-memory gzip helpers: compress returns a complete gzip byte array, and decompressBuf wraps a
 * stream for reading.
 */
package com.evvomex.ucommons.ArrFile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

@SuppressWarnings({"SameParameterValue", "unused"})
public class GZIPCompression {

	public static byte[] compress(byte[] data) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		gzip.write(data);
		// Closing writes the gzip trailer, so it has to happen before toByteArray.
		gzip.close();
		byte[] ret = out.toByteArray();
		out.close();
		return ret;
	}

	// GZIPInputStream reads the header when it is constructed, so input that is not gzip fails
	// here.
	public static GZIPInputStream decompressBuf(InputStream buf) throws IOException {
		return new GZIPInputStream(buf);
	}
}
