/*
 * Builds an NPSheets export menu once, at construction, attached to the given root, and routes
 * every item tap to the abstract doJob with an ExportJobs value. Which wallpaper items appear
 * depends on the API level. The two save items carry tags 1 and 2 so a size label can be appended
 * to each row's right-hand layout afterwards. Before the sheet appears, show sets those labels
 * from the project's ratio.
 */
package com.evvomex.wallpapermaker.ExportActivits;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommonui.NPSheets.NPSheets;
import com.evvomex.ucommonui.NPSheets.NPSheetsBuilder;
import com.evvomex.ucommonui.TransButtonLayout;
import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.Models.Ratio2Size;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.shared;

public abstract class ExportSheet {
    public static final String GOOD_QUALITY = "Good quality";
    public static final String HIGH_QUALITY = "High quality";
    private final Context  ctx;
    private NPSheets exportSheet;
    private final TextView goodDes;
    private final TextView highDes;


    public ExportSheet(ViewGroup root){
        ctx = root.getContext();
        CSS css = APP.get(ctx).css();
        NPSheetsBuilder builder = NPSheets.build(ctx,css, NodeId._tools)
                .setTitle("Export",shared._back);
        // From API 24, home and lock screens are offered separately; below that, a single item
        // maps to _both.
        if (Build.VERSION.SDK_INT>=24) {
            builder
                    .openPartition("Set as Wallpaper")
                    .addItem("Home Screen", v->doJob(ExportJobs._home) )
                    .addItem("Lock Screen", v->doJob(ExportJobs._lock) )
                    .addItem("Home and Lock Screen", v->doJob(ExportJobs._both) )
                    .closePartition();
        }
        else {
            builder
                    .openPartition(null)
                    .addItem("Set as Wallpaper", v->doJob(ExportJobs._both) )
                    .closePartition();
        }
        exportSheet = builder
                .openPartition("Save to Gallery")
                .setPaddings(0,0,0,css.dp2px( 12 ))
                .addItem(1,GOOD_QUALITY,v->doJob(ExportJobs._good) )
                .addItem(2,HIGH_QUALITY,v->doJob(ExportJobs._high) )
                .closePartition()
                .attachTo(root)
                .get();

        // This text is overwritten by show before the sheet is displayed.
        goodDes = NPText.build(ctx)
                .setText("(100x100)")
                .setIncludeFontPadding(false)
                .setTypeface(css.fonts(0))
                .setTextSizeDP( 12 )
                .setPadding(0,8,16,8,true)
                .setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT)
                .setTextColor(css.node(NodeId._tools).getColor(1))
                .view();
        // Copies the basic styling of goodDes so both labels look the same.
        highDes = NPText.copyBasics(goodDes).view();
        ((TransButtonLayout)exportSheet.getViewByTag(1)).getRightLayout().addView(goodDes);
        ((TransButtonLayout)exportSheet.getViewByTag(2)).getRightLayout().addView(highDes);

    }

    public void show(mWallpaper project){
        // One Ratio2Size is reused: each load call replaces its width and height, so each pair
        // must be read before the next load.
        Ratio2Size r2s = new Ratio2Size(project.getRatio(),ctx);
        r2s.loadGood();
        goodDes.setText("("+r2s.getWidth()+"x"+r2s.getHeight()+")");

        r2s.loadHigh();
        highDes.setText("("+r2s.getWidth()+"x"+r2s.getHeight()+")");
        exportSheet.show();
    }
    public void hide(){
        exportSheet.hide();
    }

    /**
     * Exporter gives only _high the high size, and it treats every job other than _home, _lock and
     * _both as a gallery save.
     */
    public enum ExportJobs {_home,_lock,_both,_good,_high,}

    public abstract void doJob(ExportJobs job);
}
