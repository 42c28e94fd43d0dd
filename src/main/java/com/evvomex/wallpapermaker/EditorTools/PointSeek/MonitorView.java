/*
 * Builds a top bar for point editing with a message text in the middle, four icon buttons and a
 * presets label. Each button or label forwards its click to an abstract method that the subclass
 * implements. Colours, fonts and sizes come from the CSS node for tools. showMsg and offPointPos
 * only change the message text, with no animation.
 */
package com.evvomex.wallpapermaker.EditorTools.PointSeek;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.NodeId;
import com.evvomex.ucommons.DrawableBuilder.NPDrawable2;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommonui.TopNav.uTopNav;
import com.evvomex.wallpapermaker.SecViews.IconView;

public abstract class MonitorView extends FrameLayout {

    private final NPText msgNPT;

    public MonitorView(Context context, CSS css) {
        super(context);

        // Colour 0 of this node is used for the message text and colour 1 for the presets label.
        NodeCompact node = css.node(NodeId._tools);


        // The 38 dp minimum height equals the bar's recommended height and the size given to each
        // icon below.
        msgNPT = NPText.build(context)
                .setTextSizeDP(12)
                .setTypeface(css.fonts(4))
                .setGravity(Gravity.CENTER)
                .setMinHeight((int) css.dp2px(38))
                .setTextColor(node.getColor(0))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setText(" ");

        // The icons call selectPrevPoint, selectNextPoint, deletePointPressed and
        // addNewPointPressed in that order of adding, and the left label calls showPresets.
        addView(uTopNav.build(css,NodeId._tools,2)
                .setRecommendedHeight(38)
                .addMid(msgNPT.view())
                .addRight(new IconView(context, css,NodeId._tools)
                        .setText("Y")
                        .setSize(38)
                        .setColor(1)
                        .setOnClickListener(v -> selectPrevPoint()).view())

                .addRight(new IconView(context, css,NodeId._tools)
                        .setText("Z")
                        .setSize(38)
                        .setColor(1)
                        .setOnClickListener(v -> selectNextPoint()).view())

                .addRight(new IconView(context, css,NodeId._tools)
                        .setText("X")
                        .setSize(38)
                        .setOnClickListener(v -> deletePointPressed()).view())
                .addRight(new IconView(context, css,NodeId._tools)
                        .setText("W")
                        .setSize(38)
                        .setOnClickListener(v -> addNewPointPressed()).view())
                .addLeft(NPText.build(context)
                        .setText("PRESETS...")
                        .setPadding(8, true)
                        .setTypeface(css.fonts(0))
                        .setTextColor(node.getColor(1))
                        .setBackground(NPDrawable2.roundedRect().setRoundness(css.dp2px(4)).getDrawable())
                        .setOnClickListener(v -> showPresets())
                        .setTextSizeDP(12)
                        .view()
                ).setSidePadding(6, 6).get());
    }

    public void showMsg(String msg) {
        msgNPT.setText(msg);
    }

    /**
     * Clears the message to an empty string, whereas the constructor starts it with a single
     * space.
     */
    public void offPointPos() {
        msgNPT.setText("");
    }

    /**
     * Hooks invoked from the click listeners above; this view keeps no point state itself.
     */
    public abstract void selectNextPoint();

    public abstract void selectPrevPoint();

    public abstract void deletePointPressed();

    public abstract void addNewPointPressed();

    public abstract void showPresets();

}
