/*
 * Static file helpers that this package uses to read and write named files inside a given folder.
 * Writes replace the target file, and I/O failures are printed and logged under the "fw" tag
 * instead of being thrown, so callers get no signal that a write failed; readString instead falls
 * back to a caller-supplied default.
 */
package com.evvomex.wallpapermaker.IO.FileSystem;

import android.graphics.Bitmap;

import com.evvomex.ulog.uLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FW {

    public static void deleteFile (File folder, String filename)
    {
        File file = new File(folder, filename);
        if (file.exists())
        {
            file.delete();
        }
    }

    public static void write (File folder, String filename, String comText)
    {
        File   file = new File (folder, filename);
        // FileOutputStream truncates an existing file, so the text replaces any earlier content;
        // getBytes uses the platform default charset.
        try (FileOutputStream fos = new FileOutputStream (file + "")) {
            fos.write (comText.getBytes ());

        } catch (
            FileNotFoundException e)
        {
            e.printStackTrace ();
            uLog.error("fw", "e1 " + filename + " : " + e.toString());
        }
        catch (
                IOException e)
        {
            e.printStackTrace ();
            uLog.error ("fw", "e2 " + filename + " : " + e.toString());
        }
    }

    public static void write (File folder, String filename, Bitmap image)
    {
        File file = new File (folder, filename);
        try (FileOutputStream fos = new FileOutputStream (file + "")) {
            // The bitmap is stored as WEBP at quality 100 whatever the file name, and is read back
            // in this package with BitmapFactory.decodeFile.
            image.compress (Bitmap.CompressFormat.WEBP, 100, fos);
        }
        catch (FileNotFoundException e) {
            e.printStackTrace ();
            uLog.error("fw", "e3 " + filename + " : " + e.toString());
        }
        catch (IOException e) {
            e.printStackTrace ();
            uLog.error("fw", "e4 "+ filename + " : " + e.toString());
        }
    }

    public static void delete (File folder, String filename)
    {
        File file = new File (folder, filename);
        if (file.exists ()) file.delete ();
    }

    public static String readString (File folder, String filename, String def)
    {
        // Any failure, including a missing file, returns def, which Draft passes as null.
        try (FileInputStream fin = new FileInputStream (new File (folder, filename))) {
            return getFileContent (fin);
        } catch (Exception e) {
            e.printStackTrace ();
            return def; // ERROR
        }
    }

    private static String getFileContent (FileInputStream fi) throws IOException
    {
        String         line   = null;
        BufferedReader buffer = new BufferedReader (
                new InputStreamReader (
                        fi));
        StringBuilder sb = new StringBuilder ();
        // readLine strips line terminators and none are added back, so a file holding "a\nb" reads
        // as "ab"; stored text must not depend on its line breaks.
        while ((line = buffer.readLine ()) != null) {
            sb.append (line);
        }
        return sb.toString ();
    }

    public static File makeDir (File rootfolder, String path)
    {
        // The File is returned whether or not the directory exists afterwards; a failed mkdir only
        // logs an error.
        File folder = new File(rootfolder, path);

        boolean ret = false;
        if (!folder.exists())
        {
            ret = folder.mkdir();
            if (ret)
            {
                folder.mkdirs();
            }
            else
            {
                uLog.error("fw5", "Cannot create a directory!");
            }
        }

        return folder;
    }
}
