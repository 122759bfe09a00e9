/*
 * An ExpandableListView that takes the full height of all its rows, so it can sit inside another
 * list's row without scrolling on its own.
 */
package com.example.ksbk.mybaseproject.PurchasingAgency;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class CustomExpandableListView extends ExpandableListView {

	public CustomExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomExpandableListView(Context context) {
		super(context);
	}

	/**
	 * The largest size that fits a MeasureSpec's 30-bit size field is passed with AT_MOST, so the
	 * list measures every row and sizes itself to their sum.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//設置不滾動
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
