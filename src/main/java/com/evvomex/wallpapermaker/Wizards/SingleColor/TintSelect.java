/*
 * A selectable horizontal button row that lists every gradient group from the colour bank. There
 * is one button per group, keyed by the group's id and titled with its title. A click reports the
 * clicked button's index to the abstract onGroupChanged, which subclasses implement.
 */
package com.evvomex.wallpapermaker.Wizards.SingleColor;

import android.content.Context;
import android.widget.FrameLayout;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.ucommonui.HButtonList.HBLListener;
import com.evvomex.ucommonui.HButtonList.HButtonList;
import com.evvomex.ucommonui.HButtonList.HButtonListBuilder;
import com.evvomex.ucommonui.RichButton.RichButtonInfo;
import com.evvomex.ucommonui.RichButton.RichButtonSelectionDecor;
import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientGroup;

import java.util.List;

public abstract class TintSelect extends FrameLayout {
    public TintSelect(Context context, CSS css) {
        super(context);
        List<GradientGroup> groups = APP.get(context).getColorBank().getGroupList();

        RichButtonInfo.build(100).setRecommendedWidth(48).setTitle("ALL");

        HButtonListBuilder listBuilder = HButtonList.builder(getContext(), css, NodeId._tools);
        listBuilder.setRecommendedWidth(50)
                .setRecommendedHeight(42)
                .setRecommendedTitleSize(12)
                .setSelectable(true)
                .setRecommendedTitleTypeface(css.fonts(4))
                .setSelectableStyle(RichButtonSelectionDecor._fill)
                .setListener(new HBLListener() {
                    @Override
                    public void onClickItem(int index) {
                        // Passes on the index supplied by the button list listener, not the
                        // group's id.
                        onGroupChanged(index);
                    }
                });

        // Buttons follow the group list's order; an empty list gives a row with no buttons.
        for (GradientGroup selection : groups) {
            listBuilder.addButton(RichButtonInfo.build(selection.getId())
                    .setTitle(selection.getTitle()));

        }
        HButtonList buttonList = listBuilder.build();

        addView(buttonList.view());

    }

    public abstract void onGroupChanged(int index);
}
