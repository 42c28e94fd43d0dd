/*
 * Fills the shared style nodes with a dark palette. For each node it writes a tag, a light flag,
 * numbered colour slots and, for some nodes, elevation or border values. Some slots are computed
 * by blending constant colours with a ColorMixer.
 */
package com.evvomex.wallpapermaker;

import androidx.core.graphics.ColorUtils;

import com.evvomex.css.ColorMixer;
import com.evvomex.css.NodeId;
import com.evvomex.css.Nodes;
import com.evvomex.css.ThemeFeeder;
import com.evvomex.css.ValueId;

public class ThemeDark implements ThemeFeeder {
    @Override public void initialise(Nodes nodes) {
        // One mixer is reused for every blend; each chain starts with set(), which gives the base
        // colour that the later blend calls work from.
        ColorMixer coc = new ColorMixer();

        // The main node receives the widest set of slots; the _tools node below copies most of
        // them, with different values for slots 4 and 23.
        nodes.get(NodeId._main).writer()
                .setTag("_main")
                .setIsLight(false)
                .setColor(2, 0xFF202124)
                .setColor(3, 0xFF2D2E30)
                .setColor(4,
                        coc.set(0xFF2D2E30)
                        .blend(0xFF202124, 0.19f)
                        .get())
                .setColor(23,
                        coc.set(0xFFFFFFFF)
                        .blend(0xFF202124,0.87f)
                        .blend(0xFF3333FF,0.6f)
                        .blend(0xFF202124,0.6f)
                        .blend(0xFFFFFFFF,0.19f)
                        .get())
                .setColor(0, 0xFFFFFFFF)
                .setColor(1, 0xDD7C8287)
                .setColor(22, 0xFF1A73E8)
                .setColor(11, 0xFF1959BA)
                .setColor(5, 0x339AA0A6)
                .setColor(6, ColorUtils.setAlphaComponent(0xFFD7D7D7, 64))
                .setColor(7, 0xFFD7D7D7)
                .setColor(12, 0xFFD7D7D7)
                .setColor(14, 0xFF1959BA)
                .setColor(15, 0xFFFF8811)
        ;

        nodes.get(NodeId._topNav).writer().setTag("_topNav")
                .setIsLight(false)
                .setColor(2, 0xFF202124)
                .setColor(3, 0xFF2D2E30)
                .setColor(0, 0xFFFFFFFF)
                .setValue(ValueId._elevation,18.0f)
                .setValue(ValueId._elevationAlpha, 70.0f)
                .setColor(17, 0xFF000000)
                .setColor(18, 0xFF000000)
                ;

        nodes.get(NodeId._botNav).writer().setTag("_botNav")
                .setIsLight(false)
                .setColor(2, 0xFF202124)
                .setValue(ValueId._elevation,22.0f)
                .setValue(ValueId._elevationAlpha, 70.0f)
                .setColor(17, 0xFF000000)
                .setColor(18, 0xFF000000)
                ;

        nodes.get(NodeId._drawer).writer()
                .setTag("_drawer")
                .setColor(2, 0xFF202124)
                .setColor(3, 0xFF2D2E30)
                .setColor(0, 0xFFFFFFFF)
                .setColor(1, 0xDD7C8287)
                .setColor(19, 0xFF1959BA)
        ;

     // The node fetched is _dayToday, but the tag written to it is "_daySelected".
     nodes.get(NodeId._dayToday).writer()
       .setTag("_daySelected")
       .setColor(2, coc.set(0xFF1959BA).blend(0xFFFFFFFF,0.05f).blend(0xFF202124,0.6f).get())
       .setColor(0, 0xFFFFFFFF)
       .setColor(5, 0xFF2E5BFF)
       .setValue(ValueId._borderSize, 2.0f)
        ;

        // Unlike the other nodes that set the light flag, this one sets it to true.
        nodes.get(NodeId._dayNormal).writer()
       .setTag("_dayNormal")
       .setIsLight(true)
        .setColor(2, coc.set(0xFF2D2E30).blend(0xFF202124,0.38f).get())
        .setColor(0, 0xDD7C8287)
        .setColor(5, 0xDD7C8287)
       .setValue(ValueId._borderSize, 1.0f)
        .setColor(12, 0xFFD7D7D7)
        .setValue(ValueId._elevation, 12.0f)
        .setValue(ValueId._elevationAlpha, 2.0f)
        .setColor(17, 0x99000000)
        .setColor(18, 0xFF000000)
        ;

        nodes.get(NodeId._fab).writer()
                .setTag("_fab")
                .setColor(2, coc.set(0xFF2D2E30).blend(0xFF1959BA,0.06f).get())
                .setColor(0, 0xFFFFFFFF)
        .setValue(ValueId._elevation,20.0f)
        .setValue(ValueId._elevationAlpha, 65.0f)
                .setColor(17, 0xFF000000)
                .setColor(18, 0xFF000000)
        ;

        nodes.get(NodeId._form).writer()
       .setTag("_form")
       .setIsLight(false)
       .setColor(2, 0xFF202124)
       .setColor(0, 0xFFFFFFFF)
       .setColor(1, 0xDD7C8287)
        ;

         nodes.get(NodeId._dialog).writer().setTag("_dialog")
                 .setIsLight(false)
                .setColor(2, 0xFF202124)
                .setColor(0, 0xFFFFFFFF)
                        .setColor(1, 0xDD7C8287)
                        .setColor(3, 0xFF2D2E30)
         ;

                nodes.get(NodeId._tools).writer().setTag("_tools").setIsLight(false)
                        .setColor(2, 0xFF202124)
                        .setColor(3, 0xFF2D2E30)
                        .setColor(4, coc.set(0xFF202124).blend(0xFFFFFFFF, 0.19f).get())
                        .setColor(23, 0xFF1473E7)
                        .setColor(0, 0xFFFFFFFF)
                        .setColor(1, 0xDD7C8287)
                        .setColor(22, 0xFF1A73E8)
                        .setColor(11, 0xFF1959BA)
                        .setColor(5, 0x339AA0A6)
                        .setColor(6, ColorUtils.setAlphaComponent(0xFFD7D7D7, 64))
                        .setColor(7, 0xFFD7D7D7)
                        .setColor(12, 0xFFD7D7D7)
                        .setColor(14, 0xFF1959BA)
                        .setColor(15, 0xFFFF8811)
                    ;
    }
}
