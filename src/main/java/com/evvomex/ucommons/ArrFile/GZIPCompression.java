package com.evvomex.ucommons.ArrFile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

@SuppressWarnings({"SameParameterValue", "unused"})
public class GZIPCompression {

	public static byte[] compress(byte[] str) throws IOException {
		ByteArrayOutputStream obj = new ByteArrayOutputStream(str.length);
		GZIPOutputStream gzip = new GZIPOutputStream(obj);
		gzip.write(str);
		gzip.close();
		byte[] ret = obj.toByteArray();
		obj.close();
		return ret;
	}

	public static GZIPInputStream decompressBuf(InputStream buf) throws IOException {
		return new GZIPInputStream(buf);
	}
}
