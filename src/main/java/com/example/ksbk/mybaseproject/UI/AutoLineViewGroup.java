/*
 * Flow layout that places children left to right and starts a new line when the next child would
 * not fit. onMeasure counts lines to size the group, and onLayout then places each child at the
 * size measured in that pass. Gaps between items and between lines come from styled attributes,
 * defaulting to 20 and 10 pixels. setMaxline caps only the reported height.
 */
package com.example.ksbk.mybaseproject.UI;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.gartarex.taotao.R;

public class AutoLineViewGroup extends ViewGroup {
    /**
     * Zero means no line cap in onMeasure.
     */
    private int maxLine = 0;
    private int lineSpace = 10;
    private int itemSpace = 20;

    public AutoLineViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoLineViewGroup);
        lineSpace = typedArray.getDimensionPixelSize(R.styleable.AutoLineViewGroup_lineSpace, 10);// 获取行间距，默认10像素
        itemSpace = typedArray.getDimensionPixelSize(R.styleable.AutoLineViewGroup_itemSpace, 20); // 获取列间距，默认20像素
        typedArray.recycle();
    }

    public AutoLineViewGroup(Context context) {
        super(context);
    }

    /**
     * Ignores the given params and always returns WRAP_CONTENT in both directions.
     */
    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        return params;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childrenCount = getChildCount();
        int cl = getPaddingLeft();
        int ct = getPaddingTop();
        for (int i = 0; i < childrenCount; i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Wraps when the child's right edge would reach the group's width: with width 300, no
            // padding, itemSpace 20 and 100-pixel children, they go at 0 and 120, and the third
            // (240 + 100 >= 300) moves to a new line that is one child height plus lineSpace
            // lower.
            if (cl + cw >= r - l) {
                cl = getPaddingLeft();
                ct += ch + lineSpace;
            }
            child.layout(cl, ct, cl + cw, ct + ch);
            cl += cw + itemSpace;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int height = 0;
        int width = 0;
        int maxWidth = 0; // 最宽一行的宽度
        measureChildren(widthMeasureSpec, heightMeasureSpec);// 将尺寸传入子view中，让他们自己测量自己的

        int cCount = getChildCount();// 获取孩子个数
        // 初始化第一行参数
        int cWidth = 0;
        int cHeight = 0;

        int lineCount = 1;
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            cWidth = child.getMeasuredWidth();
            cHeight = child.getMeasuredHeight();

            width += cWidth + itemSpace;
            if (width > widthSize - getPaddingLeft() - getPaddingRight()) {
                lineCount++;
                width = cWidth + itemSpace;
            }
            maxWidth = Math.max(maxWidth, width);
            // Every line is taken as the height of the current child; three lines of 40-pixel
            // children with lineSpace 10 give 3 * 40 + 2 * 10 = 140.
            height = cHeight * lineCount + lineSpace * (lineCount - 1);
            // With maxLine 2 and those same 40-pixel children, the height is held at 2 * 40 + 10 =
            // 90, however many lines there are.
            if(maxLine!=0 && maxLine < lineCount){
                height=cHeight*maxLine+ lineSpace*(maxLine-1);
            }
            child.measure(MeasureSpec.makeMeasureSpec(cWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cHeight, MeasureSpec.EXACTLY));
        }
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        height += paddingTop + paddingBottom;
        // An EXACTLY spec keeps the given size; otherwise the width is the widest line (with its
        // trailing itemSpace) plus horizontal padding, and with no children the height is just the
        // vertical padding.
        setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? widthSize
                : maxWidth + getPaddingRight() + getPaddingLeft(),
                (heightMode == MeasureSpec.EXACTLY) ? heightSize : height);
    }

    /**
     * Does not request a new layout; the value applies on the next measure and layout pass.
     */
    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
    }

    /**
     * Like setLineSpace, applies only from the next measure pass.
     */
    public void setMaxline(int maxLine){
        this.maxLine= maxLine;
    }

}
