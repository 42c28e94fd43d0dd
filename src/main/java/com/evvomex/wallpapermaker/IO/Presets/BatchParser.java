/*
 * During construction, loads every gradient preset file found under the c3g asset folder, parses
 * each with C3GParser and hands each resulting set to the subclass's isReady.
 */
package com.evvomex.wallpapermaker.IO.Presets;

import android.content.Context;

import com.evvomex.ucommons.uFile;
import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class BatchParser {

    private final Context context;
    private final       List<String> out = new ArrayList<> ();
        C3GParser  parser= new C3GParser ();

    public BatchParser (Context context)
    {
        this.context = context;

        // isReady runs inside this constructor, before any subclass field initializers, so
        // overrides cannot rely on their own fields being set yet.
        listAssetFiles ("c3g");

        for (int i = 0; i < out.size (); i++) {
            String path = out.get (i);
            isReady( parser.parse( uFile.loadAssetFile (context, path, "NULL") ) );
        }

    }

    public abstract void isReady (GradientSet set);

    private boolean listAssetFiles (String path) {
        try {
            String [] list =  context.getAssets().list(path);
            // An empty listing means a file or empty folder and ends the recursion; each child is
            // walked first and then added only if it opens as a file.
            if (list.length > 0) {
                // This is a folder
                for (String file : list) {

                    if (!listAssetFiles(path + "/" + file))
                        return false;
                    else {
                        // Only entries that open as files are collected
                        if (notDir (path + "/" + file))
                        {
                            out.add( path + "/" + file );
                        }
                    }
                }
            }

        } catch (IOException e) {
            // A listing error returns false, which makes each caller up the recursion stop and
            // skip its remaining entries.
            return false;
        }

        return true;
    }

    private boolean notDir (String filename) {
        try {
            // Opening fails for directories
            context.getAssets().open(filename).close();
        } catch (Exception ex) {
            return false;
        }
        return true;
    }
}
