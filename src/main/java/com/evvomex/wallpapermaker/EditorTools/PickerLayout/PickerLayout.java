/*
 * Builds a horizontal control row: a title label, a seek bar stretched to the remaining width, and
 * a percentage label. Value changes reach the subclass through onChange. The type decides whether
 * the seek drawable is centred and whether values use a 0..1 or a 0..100 scale. Drags go through
 * the seek listener, which stores myValue, calls onChange and then lets updateText reformat the
 * label. setPercent pushes a value the other way and does not call onChange directly.
 */
package com.evvomex.wallpapermaker.EditorTools.PickerLayout;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.NodeId;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.wallpapermaker.SecViews.WM.InteractiveView;
import com.evvomex.wallpapermaker.SecViews.WM.Listener;
import com.evvomex.wallpapermaker.SecViews.WM.uSeekDrawableF;

public abstract class PickerLayout {

    /**
     * Centre types draw the seek bar centred; the 0_100 types scale values by 100 and truncate
     * them to whole numbers.
     */
    public enum PickerLayoutType {
        _center_0_1, _center_0_100,
        _left_0_1, _left_0_100
    }

    public abstract void onChange(float percent);

    private LinearLayout root;
    private final PickerLayoutType type;
    private final uSeekDrawableF seekDrawableCenter;
    private final NPText titleView;
    private final NPText valueView;
    private final boolean max100;
    private float myValue;

    public LinearLayout view() {
        return root;
    }

    public PickerLayout(Context context, CSS css, PickerLayoutType type, String title, float hDP, float titleCell, float valueCell) {
        this.type = type;

        boolean center = type == PickerLayoutType._center_0_1 || type == PickerLayoutType._center_0_100;
        max100 = type == PickerLayoutType._center_0_100 || type == PickerLayoutType._left_0_100;

        NodeCompact node = css.node(NodeId._tools);

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);

        titleView = NPText.build(context).setTextSizeDP(14).setTypeface(css.fonts(4)).setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT).setAlpha(0.6f).setPaddingL(12, true).setTextColor(node.getColor(1)).setText(title);
        // The title and value cells have fixed dp widths, and every cell has the row height hDP.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams((int) css.dp2px(titleCell), (int) css.dp2px(hDP));
        root.addView(titleView.view(), params);

        seekDrawableCenter = new uSeekDrawableF(css, center, 0xffffffff, 0xff888888, 0xff333333);
        seekDrawableCenter.setListener(new Listener<Float>() {
            @Override
            public void onChange(Float value) {
                if (max100) {
                    // Seek values arrive on a 0..1 scale, e.g. 0.537 becomes 53 before onChange
                    // sees it.
                    myValue = (int) (value * 100);
                    valueView.setText((int) myValue + "%");
                    PickerLayout.this.onChange(myValue);
                } else {
                    myValue = value;
                    valueView.setText((int) (value * 100) + "%");
                    PickerLayout.this.onChange(myValue);
                }
                // Runs after onChange, so for centred 0..1 rows the label set just above is
                // replaced.
                updateText();
            }
        });

        // Width 0 with weight 1 lets the seek bar take whatever width the fixed title and value
        // cells leave.
        LinearLayout.LayoutParams paramsSeek = new LinearLayout.LayoutParams(0, (int) css.dp2px(hDP));
        paramsSeek.weight = 1;
        InteractiveView interactiveView = new InteractiveView(context, css, seekDrawableCenter);
        root.addView(interactiveView, paramsSeek);

        // Shows 50% until a value is set or the bar moves.
        valueView = NPText.build(context).setTextSizeDP(12).setTypeface(css.fonts(4)).setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT).setPaddingR(12, true).setAlpha(0.6f).setTextColor(node.getColor(1)).setText("50%");
        ViewGroup.LayoutParams paramsValue = new LinearLayout.LayoutParams((int) css.dp2px(valueCell), (int) css.dp2px(hDP));
        root.addView(valueView.view(), paramsValue);
    }

    private void updateText() {
        switch (type) {
            case _center_0_1:
                // Maps 0..1 to -100..100 around the centre. For example, 0.757 gives 75.7 - 50 =
                // 25.7, which is truncated to 25 and doubled to 50%, so the result is always even.
                valueView.setText(((int) ((myValue * 100 - 50)) * 2) + "%");
                break;
            case _center_0_100:
                // Keeps the label already set from the 0..100 value.
                break;
            case _left_0_1:
                valueView.setText((int) (myValue * 100) + "%");
                break;
            case _left_0_100:
                valueView.setText((int) myValue + "%");
                break;
        }
    }

    public void setPercent(float percent) {
        if(max100) {
            // On the 0..100 scale the seek bar gets percent/100; e.g. 42.9 puts 0.429 on the bar
            // but stores myValue as 42.
            myValue = (int) percent;
            seekDrawableCenter.setValue(percent / 100);
            valueView.setText((int) myValue + "%");
        }
        else {
            // On the 0..1 scale the value is passed to the seek bar unchanged.
            myValue = percent;
            seekDrawableCenter.setValue(percent);
            valueView.setText((int) (myValue * 100) + "%");
        }
        updateText();
    }
}
