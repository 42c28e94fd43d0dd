/*
 * Builds a Material toggle group of outlined buttons from text, tag and weight items gathered by a
 * nested builder. done creates one button per item, colors it from the given CSS node through
 * CSLBuilder for checked and unchecked states, and adds it as a weighted LinearLayout child. A
 * checked-button listener added in done converts each newly checked button id back to its integer
 * tag and passes it to the group's own listener. setSelectedByTag and getJsonArr work with tags,
 * not child positions.
 */
package com.evvomex.ucommonui.ToggleGroup;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.SizeId;

import java.util.ArrayList;

import org.json.JSONArray;

public class uToggleGroup extends MaterialButtonToggleGroup {
    public interface uToggleGroupListener {
        public void onChecked(int index);
    }
    private String bindText;
    public static uToggleGroupBuilder build() {
        return new uToggleGroupBuilder();
    }
    /**
     * Holds one pending button: tag is the value reported to the listener, and weight is its
     * LinearLayout share.
     */
    private static class ItemHolder {
        public ItemHolder(int tag, String text, float weight) {
            this.tag = tag;
            this.text = text;
            this.weight = weight;
        }
        int tag;
        String text;
        float weight;
    }

    private uToggleGroupListener listener;

    public static class uToggleGroupBuilder {
        private String bindText = null;
        private ArrayList<ItemHolder> list = new ArrayList<>();
        public uToggleGroupBuilder bindText(String s) {
            bindText = s;
            return this;
        }
        public uToggleGroupBuilder addButton(int tag, String s, float weight) {
            list.add(new ItemHolder(tag, s, weight));
            return this;
        }

        public uToggleGroupBuilder addButton(int tag, String s) {
            list.add(new ItemHolder(tag, s, 1));
            return this;
        }

        public uToggleGroupBuilder addButtons(ArrayList<String> texts) {
            for (String s : texts) {
                // Tags follow the current list size, so after two addButton calls the first text
                // here gets tag 2, and tags from the two methods can repeat.
                list.add(new ItemHolder(list.size(), s, 1));
            
            }
            return this;
        }
        public uToggleGroup done(Context context, CSS css, int node) {
            return done(context, css, node, false);
        }

        /**
         * Null means done keeps the group's default selection mode.
         */
        private Boolean _singleSelection = null;
        private Boolean _selectionRequired = null;

        public uToggleGroupBuilder setSelectionMode(boolean singleSelection, boolean selectionRequired) {
            _singleSelection = singleSelection;
            _selectionRequired = selectionRequired;
            return this;
        }
        public uToggleGroup done(Context context, CSS css, int node, boolean vertical) {
            NodeCompact nodeCompact = css.node(node);

            int colorUnchecked = nodeCompact.getColor(2);
            int colorChecked = nodeCompact.getColor(4);

            int textColorChecked = nodeCompact.getColor(0);
            int textColorUnchecked = nodeCompact.getColor(1);

            uToggleGroup view = new uToggleGroup(context);
            if (vertical) {
                view.setOrientation(LinearLayout.VERTICAL);
            }
            view.bindText = bindText;
            if (_singleSelection != null) {
                view.setSingleSelection(_singleSelection);
                view.setSelectionRequired(_selectionRequired);
            }
            view.setPadding((int) css.dp2px(24), 0, (int) css.dp2px(24), 0);
            view.setMinimumHeight(css.sizeAsPixelInt(SizeId._fieldHeight));

            int padding = (int) css.dp2px(16);
            // More than three buttons get 8dp side padding instead of 16dp.
            if (list.size() > 3) {
                padding = (int) css.dp2px(8);
            }

            for (int i=0; i<list.size(); i++) {
                ItemHolder item = list.get(i);
                MaterialButton btn = new MaterialButton(context, null, R.attr.materialButtonOutlinedStyle);
                btn.setId(View.generateViewId());
                btn.setText(item.text);
                btn.setTag(item.tag);
                btn.setStrokeWidth(1);
                btn.setPadding(padding, 0, padding, 0);
                btn.setTypeface(css.fonts(0));
                btn.setAllCaps(false);
                btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                // Vertical stacks drop the top and bottom insets and take the field height as
                // their minimum.
                if (vertical) {
                    btn.setInsetBottom(0);
                    btn.setInsetTop(0);
                    btn.setMinHeight(css.sizeAsPixelInt(SizeId._fieldHeight));
                    btn.setMinimumHeight(css.sizeAsPixelInt(SizeId._fieldHeight));
                }

                btn.setLetterSpacing(0);

                btn.setBackgroundTintList((new CSLBuilder())
                        .setChecked(colorChecked)
                        .setUnChecked(colorUnchecked)
                        .get()
                );


                // The stroke uses the checked color in both states.
                btn.setStrokeColor((new CSLBuilder())
                        .setChecked(colorChecked)
                        .setUnChecked(colorChecked)
                        .get());

                btn.setTextColor((new CSLBuilder())
                        .setChecked(textColorChecked)
                        .setUnChecked(textColorUnchecked)
                        .get());

                // Ripple colors are swapped: a checked button ripples in the unchecked background
                // color, and the reverse.
                btn.setRippleColor((new CSLBuilder())
                        .setChecked(colorUnchecked)
                        .setUnChecked(colorChecked)
                        .get());

                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                // With WRAP_CONTENT width, weight shares out only the leftover space among
                // buttons.
                linearParams.weight = item.weight;
                view.addView(btn, linearParams);
            }
            // The builder keeps no items after this, so done must run only once per builder.
            list = null;

            // view.listener is read at event time, so setListener may be called after done.
            view.addOnButtonCheckedListener((materialButtonToggleGroup, checkedId, isChecked) -> {
                if (view.listener != null) {
                    // Unchecks are ignored; only a newly checked button reports its tag, unboxed
                    // from the Integer set by setTag.
                    if (isChecked && checkedId != -1) {
                        view.listener.onChecked((int) view.findViewById(checkedId).getTag());
                    }
                }
            });
            return view;
        }
    }

    uToggleGroup(Context context) {
        super(context);
    }

    private JSONArray getJsonArr() {
        JSONArray jsonArray = new JSONArray();
        // Collects tags of checked buttons in child order; every child is taken to be a
        // MaterialButton with an Integer tag.
        for (int i=0; i<getChildCount(); i++) {
            MaterialButton btn = (MaterialButton) getChildAt(i);
            if (btn.isChecked()) {
                jsonArray.put(((int) btn.getTag()));
            }
        }
        return jsonArray;
    }

    public uToggleGroup setListener(uToggleGroupListener listener) {
        this.listener = listener;
        return this;
    }

    public uToggleGroup setSelectedByTag(int tag) {
        // Checks the first child whose tag equals the given value; no match leaves the selection
        // unchanged.
        for (int i=0; i<getChildCount(); i++) {
            int k = (int) getChildAt(i).getTag();
            if (k == tag) {
                ((MaterialButton) getChildAt(i)).setChecked(true);
                break;
            }
        }
        return this;
    }
}
