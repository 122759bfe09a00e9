// Stand-in for MyPicker's DatePickerDialog: a dialog that picks a date from an earliest day on.
package com.example.liangmutian.mypicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerDialog extends AlertDialog {
    DatePickerDialog(Context context) {
        super(context);
    }

    /** dates are {year, month (1-12), day}. */
    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener listener;
        // The selection is given as positions: year - 1, month - 1, day - 1.
        private int selectYear;
        private int selectMonth;
        private int selectDay;
        private int minYear;
        private int minMonth;
        private int minDay;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectYear(int year) {
            selectYear = year;
            return this;
        }

        public Builder setSelectMonth(int month) {
            selectMonth = month;
            return this;
        }

        public Builder setSelectDay(int day) {
            selectDay = day;
            return this;
        }

        public Builder setMinYear(int year) {
            minYear = year;
            return this;
        }

        public Builder setMinMonth(int month) {
            minMonth = month;
            return this;
        }

        public Builder setMinDay(int day) {
            minDay = day;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            final DatePicker picker = new DatePicker(context);
            // the selection first: the earliest day then moves a selection before it up to it
            picker.updateDate(selectYear + 1, selectMonth, selectDay + 1);
            if (minYear > 0) {
                Calendar min = Calendar.getInstance();
                min.set(minYear, minMonth - 1, minDay, 0, 0, 0);
                picker.setMinDate(min.getTimeInMillis());
            }
            dialog.setView(picker);
            dialog.setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (listener != null)
                        listener.onDateSelected(new int[]{picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()});
                }
            });
            dialog.setButton(BUTTON_NEGATIVE, "取消", new OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    dialog.cancel();
                }
            });
            dialog.setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (listener != null)
                        listener.onCancel();
                }
            });
            return dialog;
        }
    }
}
