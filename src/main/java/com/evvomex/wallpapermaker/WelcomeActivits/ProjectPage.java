/*
 * Lays out the welcome screen from top to bottom: the intro banner, a bar with wizard and new
 * buttons, the recent-projects list filling the remaining space, and a footer line. The page only
 * wires its views to four abstract callbacks, so the hosting screen decides what opening the
 * wizard, creating, resuming and deleting do. reload refreshes the list and replays the intro
 * subtitle animation.
 */
package com.evvomex.wallpapermaker.WelcomeActivits;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.NodeId;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommonui.TransButtonLayout;
import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.WelcomeActivits.Intros.IntroLayout;
import com.evvomex.wallpapermaker.WelcomeActivits.browser.RecentBrowser;
import com.evvomex.wallpapermaker.shared;

public abstract class ProjectPage extends LinearLayout {

    private final RecentBrowser recentBrowser;
    private IntroLayout introLayout;

    public ProjectPage(Context context) {
        super(context);
        setOrientation(VERTICAL);

        CSS css = APP.get(context).css();
        NodeCompact main_node = css.node(NodeId._main);

        introLayout = new IntroLayout(context, css);
        addView(introLayout);

        /* -- Category bar-- */
        TransButtonLayout transButtonLayout = new TransButtonLayout(context, css, 0, 0, 48);
        View wizardButton = transButtonLayout.makeRightButton(shared._more, 3, 32);
        wizardButton.setOnClickListener(view -> onClickWizard());

        View newButton = transButtonLayout.makeRightButton(shared._plus, 3, 32);
        newButton.setOnClickListener(view -> onClickNew());

        addView(transButtonLayout);


        /*-- List Content 1 --*/
        LayoutParams l = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        l.weight = 1;
        // These callbacks refer to recentBrowser, which is assigned by the time any click can
        // arrive.
        recentBrowser = new RecentBrowser(context, css) {
            @Override
            public void onClickItem(String serial, long itemId) {
                // Rebuilds the project from its stored serial string and sets the database row id,
                // so the wallpaper handed to the host carries its record id.
                mWallpaper w = new mWallpaper();
                w.fromSerial(serial);
                w.setDbId(itemId);
                onClickRecentProject(w);
            }

            @Override
            public void onLongClickItem(String serial, long itemId) {
                // The host is told first, then the item is removed from the list at once; there is
                // no confirmation step here.
                onRequestDelete(itemId);
                recentBrowser.deleteById(itemId);
            }
        };
        addView(recentBrowser.get(), l);


        /*-- Copyright --*/
        TransButtonLayout transButtonLayoutCopyRight = new TransButtonLayout(context, css, 0, 0, 40);
        String ver = "© 2020 - 2022 Brightleaf Studio. All rights reserved.";
        TextView copyright = (TextView) transButtonLayoutCopyRight.makeMidButton(ver, 0, 11);
        // The footer text uses color 1 of the main node, and the page background set below uses
        // color 2.
        NPText.wrap(copyright).setTextColor(main_node.getColor(1));

        addView(transButtonLayoutCopyRight);


        setBackgroundColor(main_node.getColor(2));

    }

    public abstract void onClickWizard();

    public abstract void onClickNew();

    public abstract void onClickRecentProject(mWallpaper wallpaper);

    public abstract void onRequestDelete(long itemId);

    public void reload() {
        recentBrowser.reload();
        // Also replays the subtitle slide-in each time the page reloads.
        introLayout.restartAnim();
    }
}
