/*
 * Reserves space under each row of a SectionAdapter and paints a horizontal line in it. Both the
 * space and the line are sized by the row's type: header, footer or item. getItemOffsets sets the
 * bottom inset, and onDraw draws a stroke of the same thickness; both get the height from
 * dividerHeightFor.
 */
package com.example.ksbk.mybaseproject.util.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SectionDividerDecoration extends RecyclerView.ItemDecoration {

    int headerDivider;
    int footerDivider;
    int itemDivider;
    Paint dividerPaint;


    public SectionDividerDecoration(Context context, int colorRes, int headerDivider, int footerDivider, int itemDivider) {

        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
        this.itemDivider = itemDivider;

        dividerPaint = new Paint();
        // Uses the STROKE style; onDraw sets the width for each row, so the line is as thick as
        // the reserved space.
        dividerPaint.setColor(context.getResources().getColor(colorRes));
        dividerPaint.setStyle(Paint.Style.STROKE);
    }

    private int dividerHeightFor(int type) {
        return type == 0 ? headerDivider
                : type == -1 ? footerDivider
                : itemDivider;
    }

    // 在每个item下方绘制对应类型的分割线
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();


        // Cast without a check, so this decoration needs a SectionAdapter on the RecyclerView.
        SectionAdapter adapter = (SectionAdapter) parent.getAdapter();
        int childCount = parent.getChildCount();
        // The loop stops one short, so the last attached child gets the space but no line.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();


            final int top = child.getBottom() + params.bottomMargin;

            int type = adapter.getItemViewType(parent.getChildAdapterPosition(child));
            dividerPaint.setStrokeWidth(dividerHeightFor(type));

            Path path = new Path();
            // A stroke is centered on its path, so putting the path half the height below the
            // child's bottom margin fills the reserved gap. For example, a 4 px divider is drawn
            // at top + 2.
            path.moveTo(left, top + dividerHeightFor(type) / 2);
            path.lineTo(right, top + dividerHeightFor(type) / 2);
            c.drawPath(path, dividerPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // For other adapters, outRect is left as it was passed in.
        if (parent.getAdapter() instanceof SectionAdapter) {
            SectionAdapter adapter = (SectionAdapter) parent.getAdapter();
            outRect.set(0, 0, 0, dividerHeightFor(adapter.getItemViewType(position)));
        }
    }

}
