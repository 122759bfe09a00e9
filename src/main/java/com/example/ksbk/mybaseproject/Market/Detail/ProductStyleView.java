/*
 * Vertical list of style rows, one per ProductStyle in a StyleMatrix, where each row is a group of
 * check boxes holding one option value each. The picks are kept in selection as one prime per row:
 * 0 before any pick and -1 after a box is unchecked. Every pick enables or disables the boxes of
 * all rows according to which combinations still have an entry in the matrix. The product of the
 * picks is then looked up to tell the listener which relation, if any, is chosen.
 */
package com.example.ksbk.mybaseproject.Market.Detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Bean.Market.ProductStyle;
import com.example.ksbk.mybaseproject.UI.AutoLineViewGroup;
import com.example.ksbk.mybaseproject.countdown.checkgroup.CheckBoxGroup;
import com.gartarex.taotao.R;

import java.util.ArrayList;
import java.util.List;

public class ProductStyleView extends LinearLayout {
    Context context;
    StyleMatrix styleMatrix;
    long[] selection;
    List<CheckBoxGroup> childGroups = new ArrayList<>();
    RelationSelectListener selectionListener;

    public ProductStyleView(Context context) {
        super(context);
        init(context);
    }

    public ProductStyleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        this.context = context;
    }

    /**
     * Enables a box when its prime times the picks of all other rows is a key in combos with a
     * positive count. Say colours get primes 2 and 3, sizes 5 and 7, and only red with M (2 times
     * 7) is recorded. Picking M then leaves red enabled (7 times 2 is 14) and disables blue (21 is
     * absent).
     */
    private void refreshEnabled(int currentClick) {
        ViewGroup viewGroup = childGroups.get(currentClick).getGroup();
        long product = productExcluding(currentClick);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            ProductStyle.DataBean dataBean = (ProductStyle.DataBean) child.getTag();
            // Stops at the first child without an option tag.
            if (dataBean == null) {
                break;
            }
            long childValue = dataBean.getPrime();
            long key = product * childValue;
            StyleOption option = styleMatrix.getCombos().get(key);
            if (option != null && option.getCount() > 0) {
                child.setEnabled(true);
            } else {
                child.setEnabled(false);
            }
        }
    }

    private void notifySelection() {
        if (selectionListener != null) {
            // Starts at 1 and multiplies only real picks, so unpicked rows (0) and unchecked rows
            // (-1) leave the key unchanged.
            long selectionKey = 1;
            for (long pick : selection) {
                if (pick > 0) {
                    selectionKey *= pick;
                }
            }
            // Hands the matrix the same array, so the matrix also sees later picks.
            styleMatrix.setSelection(selection);
            StyleOption option = styleMatrix.getCombos().get(selectionKey);
            // The listener gets null unless the key matches an entry that a relation was recorded
            // for, which takes that relation's full set of values.
            if (option == null) {
                selectionListener.onRelationSelected(null);
            } else {
                ProductStyle.Relation relation = option.getRelation();
                if (relation == null) {
                    selectionListener.onRelationSelected(null);
                } else {
                    selectionListener.onRelationSelected(relation);
                }
            }


        }
    }

    private void selectOption(int currentSelect, long choose) {
        selection[currentSelect] = choose;
        // Every row is refreshed, not only the clicked one, because each row's enabled boxes
        // depend on the picks in all the others.
        for (int i = 0; i < selection.length; i++) {
            refreshEnabled(i);
        }
        notifySelection();
    }

    /**
     * Product of the picks in every row except currentClick, skipping rows without a pick. It is 1
     * when nothing else is picked, so each box is then tested on its own prime.
     */
    private long productExcluding(int currentClick) {
        long product = 1;//全选值的product
        for (int i = 0; i < selection.length; i++) {
            long value = selection[i];
            if (i == currentClick || value <= 0) {
                continue;
            }

            product = product * value;
        }
        return product;
    }

    private void rebuild() {
        removeAllViews();
        childGroups.clear();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 60, 0, 0);
        for (int i = 0; i < styleMatrix.getStyles().size(); i++) {
            ProductStyle style = styleMatrix.getStyles().get(i);
            View item_style = LayoutInflater.from(context).inflate(R.layout.item_style_style, this, false);
            TextView title = item_style.findViewById(R.id.title);
            title.setText(style.getTitle());
            addView(item_style, lp);
            AutoLineViewGroup autoLineViewGroup = item_style.findViewById(R.id.content);
            CheckBoxGroup checkBoxGroup = new CheckBoxGroup(autoLineViewGroup);
            final int currentSelect = i;
            checkBoxGroup.setOnItemCheckedListener(new CheckBoxGroup.OnCheckedGroupListener() {
                @Override
                public void onChecked(ViewGroup group, int checkedViewId) {
                    View view = group.findViewById(checkedViewId);
                    if (view == null) {
                        // When no view has the reported id, the row's pick is cleared to -1.
                        selectOption(currentSelect, -1);
                    } else {
                        ProductStyle.DataBean dataBean = (ProductStyle.DataBean) view.getTag();
                        selectOption(currentSelect, dataBean.getPrime());
                    }

                }
            });
            childGroups.add(checkBoxGroup);
            for (int j = 0; j < style.getData().size(); j++) {
                ProductStyle.DataBean option = style.getData().get(j);
                CheckBox checkBox = (CheckBox) LayoutInflater.from(context).inflate(R.layout.style_checkbox, autoLineViewGroup, false);
                // The option is stored as the box's tag, where refreshEnabled and the check
                // listener read its prime.
                checkBox.setTag(option);
                checkBox.setText(option.getValue());
                checkBoxGroup.addView(checkBox);
            }
        }
    }

    public void setStyle(StyleMatrix styleMatrix) {
        this.styleMatrix = styleMatrix;
        selection = new long[styleMatrix.getStyles().size()];
        rebuild();
    }

    public void setOnSelectedListener(RelationSelectListener selectedListener) {
        this.selectionListener = selectedListener;
    }

    public interface RelationSelectListener {
        void onRelationSelected(ProductStyle.Relation selected);
    }
}
