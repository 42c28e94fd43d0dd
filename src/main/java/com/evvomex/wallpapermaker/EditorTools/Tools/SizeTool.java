/*
 * Offers a row of aspect-ratio buttons and writes the chosen ratio into the attached project. Each
 * button is built with a wRatio value; tapping one passes an id to project.setRatio, and
 * onStartShowing selects the button whose tag matches the project's current ratio. The list is
 * built in the constructor before it is added to the layout, so it exists before onStartShowing
 * can run.
 */
package com.evvomex.wallpapermaker.EditorTools.Tools;

import android.content.Context;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.ucommonui.HButtonList.HBLListener;
import com.evvomex.ucommonui.HButtonList.HButtonList;
import com.evvomex.ucommonui.HButtonList.HButtonListBuilder;
import com.evvomex.ucommonui.RichButton.RichButtonInfo;
import com.evvomex.ucommonui.RichButton.RichButtonSelectionDecor;
import com.evvomex.wallpapermaker.EditorTools.Drawables.AspectRatioDrawable;
import com.evvomex.wallpapermaker.EditorTools.HID;
import com.evvomex.wallpapermaker.IO.Manager;
import com.evvomex.wallpapermaker.Models.wRatio;

public abstract class SizeTool extends Base{

    @Override
    public void releaseProject() {
        this.project = null;
    }

    @Override
    public void onStartShowing() {
        if(this.project != null){
            // Reflects the project's stored ratio on the buttons each time the tool appears; with
            // no project the previous selection is kept.
            list.selectByTag(
                    this.project.getRatio());
        }
    }
    private HButtonList list;
    public SizeTool(Context context, Manager manager){
        super(context,manager,HID.st_size);

        CSS css = css();
        // create buttons
        buildSubButtons(css);

        addView(list.view());

        hasTopPadding().setTitle("CHOOSE WALLPAPER SIZE",true);
    }

    private void buildSubButtons(CSS css) {
        // define List items
        RichButtonInfo information  = RichButtonInfo.build(wRatio._auto)
                .setIcon("A").applyDueTone("B",.5f)
                .setTitle("THIS DEVICE");

        RichButtonInfo square  = RichButtonInfo.build(wRatio._1_1)
                .setIcon(new AspectRatioDrawable(css,NodeId._main,1,1,.55f))
                .setTitle("SQUARE");

        RichButtonInfo p9x16  = RichButtonInfo.build(wRatio._9_16)
                .setIcon(new AspectRatioDrawable(css,NodeId._main,9,19,.85f))
                .setTitle("9 : 16");

        RichButtonInfo l16x9  = RichButtonInfo.build(wRatio._16_9)
                .setIcon(new AspectRatioDrawable(css,NodeId._main,20,9,.7f))
                .setTitle("16 : 9");

        RichButtonInfo p3x4  = RichButtonInfo.build(wRatio._3_4)
                .setIcon(new AspectRatioDrawable(css,NodeId._main,3,4,.62f))
                .setTitle("3 : 4");


        RichButtonInfo l4x3  = RichButtonInfo.build(wRatio._4_3)
                .setIcon(new AspectRatioDrawable(css,NodeId._main,4,3,.58f))
                .setTitle("4 : 3");

        // add button

        HButtonListBuilder builder = HButtonList.builder(getContext(),css,NodeId._tools);


        builder
                .setRecommendedWidth(64)
                .setRecommendedTitleTypeface(css.fonts(4))
                .setRecommendedHeight(84f)
                .setStartEndSpace(16)
                .setRecommendedIconSize(36)

                .setSelectable(true)
                .setSelectableStyle(RichButtonSelectionDecor._fill)

                .setListener(new HBLListener() {
                    @Override
                    public void onClickItem(int id) {
                       // Taps are ignored when no project is attached; the id is expected to be
                       // the wRatio value the button was built with, the same value selectByTag
                       // matches.
                       if(project != null)
                           project.setRatio(id);
                    }
                })
                .addButton(information,square,p9x16,l16x9,p3x4,l4x3);

        this.list = builder.build();
    }
}
