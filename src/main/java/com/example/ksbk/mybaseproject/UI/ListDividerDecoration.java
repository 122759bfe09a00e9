/*
 * Gives every item a verticalSpace gap below it and, for grids and horizontal lists, a
 * horizontalSpace gap to its right. It then paints those gaps with the colour behind the items.
 * getItemOffsets and onDraw share hasRightSpace, so the painted strips always match the reserved
 * space.
 */
package com.example.ksbk.mybaseproject.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：每项下方留verticalSpace，网格或横向列表每项右方留horizontalSpace（像素），以colorRes填充
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private Paint paint = new Paint();
    private int verticalSpace;
    private int horizontalSpace;

    public ListDividerDecoration(Context context, int colorRes, int verticalSpace, int horizontalSpace) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
    }

    private boolean hasRightSpace(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // GridLayoutManager is tested on its own because a vertical grid would fail the
        // horizontal-orientation test, yet its cells still need right spacing.
        return lm instanceof GridLayoutManager
                || (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the space, the last one included, so a grid also has a gap after its
        // right column and its bottom row.
        outRect.set(0, 0, hasRightSpace(parent) ? horizontalSpace : 0, verticalSpace);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean right = hasRightSpace(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip runs on under the right gap as well, so the corner below and to the
            // right of each item is painted too.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (right ? horizontalSpace : 0),
                    child.getBottom() + verticalSpace, paint);
            if (right) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + horizontalSpace, child.getBottom(), paint);
            }
        }
    }
}
