/*
 * Builds a template browser page: a three-column recycler grid of gradient thumbnails above a nav
 * bar, on a patterned background. Grid items are wallpaper models built from the colour bank's
 * gradient sets. Tapping a cell reads its model back and passes it to onSelect, and the nav bar's
 * back button calls onBackPressed. Subclasses supply both callbacks, and get() returns the root
 * layout to embed.
 */
package com.evvomex.wallpapermaker.Wizards.RandomDesigns;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.evvomex.css.CSS;
import com.evvomex.ucommonui.NPRecycler.NPRHolder;
import com.evvomex.ucommonui.NPRecycler.NPRecycler;
import com.evvomex.ucommonui.NPRecycler.OnBindListener;
import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.EditorTools.Drawables.PatternDrawable;
import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientSet;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.WelcomeActivits.ProjectBuilder;
import com.evvomex.wallpapermaker.Wizards.WizardSubPageNav;

import java.util.ArrayList;
import java.util.List;

public abstract class RandomBrowser {
    private final Context context;
    private LinearLayout baseLayout;
    private NPRecycler recentList;

    public View get() {
        return baseLayout;
    }


    public RandomBrowser(Context context, CSS css) {
        this.context = context;
        baseLayout = new LinearLayout(context);
        baseLayout.setOrientation(LinearLayout.VERTICAL);
        DemoStyle style = new DemoStyle(css);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast holds because the factory attaches this listener only to
                // ProjectDemoLayout cells; the data is null if the cell was never bound.
                ProjectDemoLayout dl = (ProjectDemoLayout) v;
                mWallpaper data = dl.getData();
                onSelect(data);
            }
        };

        recentList = NPRecycler.buildGrid(context, 3)
                .setViewFactory(new ProjectDemoFactory(context, css, style, listener))
                .setOnBindListener(new OnBindListener() {
                    @Override
                    public void onBind(NPRHolder holder, int position, Object data) {
                        ((ProjectDemoLayout)holder.nprView).setData(data);
                    }
                })
                .get();
        // A zero height with weight 1 lets the grid take all the vertical space that the nav bar
        // leaves.
        LinearLayout.LayoutParams hl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        hl.leftMargin = style.itemPad;
        hl.rightMargin = style.itemPad;
        hl.weight = 1;
        // Loading is deferred through the view's message queue, so it does not run inside the
        // constructor.
        recentList.post(()-> reload());


        baseLayout.addView(recentList, hl);
        baseLayout.addView(WizardSubPageNav.build(context, css, "Select your desired template", v -> onBackPressed(), null));

        baseLayout.setBackground(new PatternDrawable(css));
    }

    public void reload() {
        // Ordinary sets come first at a 45-degree angle, followed by the lgbt and then the flag
        // groups at angle 0; the combined list is handed to the grid in one call.
        ArrayList<mWallpaper> sources = new ArrayList<>();
        addToList(sources, APP.get(context).getColorBank().getAllExceptSets("lgbt", "flag"),45);
        addToList(sources, APP.get(context).getColorBank().getGroupsSets("lgbt"),0);
        addToList(sources, APP.get(context).getColorBank().getGroupsSets("flag"),0);
        recentList.setSource(sources);

    }

    private void addToList(List<mWallpaper> sources, List<GradientSet> sets, int angle) {
        for (GradientSet set : sets) {
            mWallpaper p = ProjectBuilder.builder().setAngle(angle).get();
            // Colours and steps are read at the same index, so a set's steps array needs at least
            // as many entries as its colours.
            for (int i = 0; i < set.getColors().length; i++) {
                p.getColorData().
                        addColorStopSilent(set.getSteps()[i],
                                set.getColors()[i]);
            }
            // The title joins the set's original id and its title with a colon, for example
            // "id:title".
            p.setTitle(set.getOriginalId() + ":" + set.getTitle());
            sources.add(p);
        }


    }

    public abstract void onBackPressed();

    public abstract void onSelect(mWallpaper data);
}
