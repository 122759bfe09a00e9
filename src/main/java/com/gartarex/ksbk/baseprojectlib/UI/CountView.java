/*
 * Every change to the count, whether from code or from the two buttons, passes through setNumber,
 * which clamps the value and refreshes the text.
 */
package com.gartarex.ksbk.baseprojectlib.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.ksbk.baseprojectlib.R;

/**
 * Quantity picker: minus, number, plus; the number stays at 1 or more.
 */
public class CountView extends LinearLayout implements View.OnClickListener {
    private TextView numberView;
    private int number = 1;

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lib_count_view, this, true);
        numberView = (TextView) findViewById(R.id.lib_count_number);
        findViewById(R.id.lib_count_minus).setOnClickListener(this);
        findViewById(R.id.lib_count_plus).setOnClickListener(this);
        setNumber(number);
    }

    public void setNumber(int number) {
        // Bounded below only: setNumber(0) or setNumber(-5) gives 1, and plus at Integer.MAX_VALUE
        // wraps negative and lands back on 1.
        this.number = Math.max(1, number);
        numberView.setText(String.valueOf(this.number));
    }

    public int getNumber() {
        return number;
    }

    @Override
    public void onClick(View v) {
        // Any clicked child other than plus counts as minus; at 1, minus keeps 1.
        setNumber(v.getId() == R.id.lib_count_plus ? number + 1 : number - 1);
    }
}
