/*
 * Parses a record file from a raw resource or an asset into ArrFileRecord objects. The whole file
 * is loaded into memory, and readInternal then reads a layout code and hands off to one of four
 * loops, each of which first reads a record count. Uncompressed layouts store each column as
 * length-prefixed Base64 text. Compressed layouts store the count in plain form, followed by a
 * gzip stream of length-prefixed UTF-8 strings. One-column layouts leave col2 null.
 */
package com.evvomex.ucommons.ArrFile;

import android.content.Context;
import android.util.Base64;

import com.evvomex.ucommons.uFile;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.IOUtils;

@SuppressWarnings("WeakerAccess")
public class ArrFileReader extends ArrFile {

	private ArrFileReader() {
	}

	/**
	 * Any failure is printed, and the records parsed before it are returned, so a broken file
	 * gives a shorter or empty list rather than an exception.
	 */
	public static List<ArrFileRecord> read(Context context, int arrfileRawResId) {
		List<ArrFileRecord> list = new ArrayList<>();
		try (InputStream raw = context.getResources().openRawResource(arrfileRawResId)) {
			ByteArrayInputStream b = new ByteArrayInputStream(IOUtils.toByteArray(raw));
			readInternal(b, list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public static List<ArrFileRecord> read(Context context, String arrFileAsset) {
		List<ArrFileRecord> list = new ArrayList<>();
		try {
			ByteArrayInputStream b = new ByteArrayInputStream(uFile.readAsset(context, arrFileAsset));
			readInternal(b, list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	// The first value of the file selects its layout; unknown layouts yield no records.
	private static void readInternal(ByteArrayInputStream b, List<ArrFileRecord> list) throws Exception {
		switch (readInt(b)) {
			case _1col_base64:
				readUncompressed1(b, list);
				break;
			case _1col_zip:
				readCompressed1(b, list);
				break;
			case _2col_base64:
				readUncompressed2(b, list);
				break;
			case _2col_zip:
				readCompressed2(b, list);
				break;
		}
	}

	private static void readUncompressed1(ByteArrayInputStream b, List<ArrFileRecord> list) throws Exception {
		// Each length counts the Base64 characters, not the decoded bytes.
		int count = readInt(b);
		for (int i = 0; i < count; i++) {
			int len = readInt(b);
			ArrFileRecord record = new ArrFileRecord(new String(Base64.decode(readString(b, len), Base64.DEFAULT), StandardCharsets.UTF_8), null);
			list.add(record);
		}
	}

	private static void readCompressed1(ByteArrayInputStream b, List<ArrFileRecord> list) throws Exception {
		int count = readInt(b);
		// The count comes before the gzip data, so it is read from the outer stream, and
		// everything after it is decompressed.
		GZIPInputStream n = GZIPCompression.decompressBuf(b);
		for (int i = 0; i < count; i++) {
			ArrFileRecord record = new ArrFileRecord(readString(n, readInt(n)), null);
			list.add(record);
		}
	}

	private static void readUncompressed2(ByteArrayInputStream b, List<ArrFileRecord> list) throws Exception {
		int count = readInt(b);
		for (int i = 0; i < count; i++) {
			int len1 = readInt(b);
			String col1 = new String(Base64.decode(readString(b, len1), Base64.DEFAULT), StandardCharsets.UTF_8);
			int len2 = readInt(b);
			String col2 = new String(Base64.decode(readString(b, len2), Base64.DEFAULT), StandardCharsets.UTF_8);
			ArrFileRecord record = new ArrFileRecord(col1, col2);
			list.add(record);
		}
	}

	private static void readCompressed2(ByteArrayInputStream b, List<ArrFileRecord> list) throws Exception {
		int count = readInt(b);
		GZIPInputStream n = GZIPCompression.decompressBuf(b);
		for (int i = 0; i < count; i++) {
			// Column one is read in full before column two, which matches the order inside each
			// decompressed record.
			String col1 = readString(n, readInt(n));
			String col2 = readString(n, readInt(n));
			ArrFileRecord record = new ArrFileRecord(col1, col2);
			list.add(record);
		}
	}
}
