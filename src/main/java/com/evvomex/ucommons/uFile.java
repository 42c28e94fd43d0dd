/*
 * Reads and writes text or bytes in the app's assets and its private internal files through a
 * Context. The text loaders return the caller's default and writeToFile returns null when anything
 * fails, with the exception only printed. readAsset instead throws IOException and reads the asset
 * into memory through readAllBytes and copyAllBytes.
 */
package com.evvomex.ucommons;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class uFile {
    public static String loadAssetFile(Context c, String fileName, String def) {
        String line;
        InputStreamReader in = null;
        BufferedReader rd = null;
        try {
            in = new InputStreamReader(c.getAssets().open(fileName));
            rd = new BufferedReader(in);
            StringBuilder sb = new StringBuilder();
            // readLine strips line terminators, so a "\n" is appended to each line; CRLF text
            // comes back as LF, and any non-empty result ends in a newline.
            while ((line = rd.readLine()) != null)
                sb.append(line).append("\n");

            return sb.toString();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (Exception efin) {
                efin.printStackTrace();
            }
            try {
                rd.close();
            } catch (Exception efin) {
                efin.printStackTrace();
            }
        }
        return def;
    }

    public static byte[] readAsset(Context context, String file) throws IOException {
        try (InputStream is = context.getResources().getAssets().open(file)) {
            return readAllBytes(is);
        }
    }

    private static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        copyAllBytes(in, baos);
        return baos.toByteArray();
    }

    private static int copyAllBytes(InputStream in, OutputStream out) throws IOException {
        int n = 0;
        // Copies in 4096-byte chunks until read returns -1, and n adds up the bytes written.
        byte buffer[] = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            n += read;
        }
        return n;
    }

    public static String loadInternalFile(Context c, String fileName, String def) {
        FileInputStream in = null;
        InputStreamReader reader = null;
        try {
            in = c.openFileInput(fileName);

            reader = new InputStreamReader(in);


            BufferedReader rd = new BufferedReader(reader);
            StringBuilder sb = new StringBuilder();


            int ch;

            // Reads one char at a time instead of by line, so the line endings are kept exactly as
            // stored, unlike loadAssetFile.
            while ((ch = rd.read()) != -1) {
                sb.append((char) ch);
            }
            return sb.toString();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                in.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                reader.close();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        return def;
    }

    public static String writeToFile(Context c, String file, String content) {
        try {
            // MODE_PRIVATE replaces any existing file of that name; the returned absolute path is
            // the file that openFileOutput just wrote.
            OutputStreamWriter os = new OutputStreamWriter(c.openFileOutput(file, Context.MODE_PRIVATE));
            os.write(content);
            os.close();
            return c.getFileStreamPath(file).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
