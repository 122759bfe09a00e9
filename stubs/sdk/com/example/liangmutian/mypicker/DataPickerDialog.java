// Stand-in for MyPicker's DataPickerDialog: a dialog that picks one entry of a list.
package com.example.liangmutian.mypicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.List;

public class DataPickerDialog extends AlertDialog {
    DataPickerDialog(Context context) {
        super(context);
    }

    public interface OnDataSelectedListener {
        void onDataSelected(String itemValue, int position);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private List<String> data;
        private int selection;
        private String title;
        private OnDataSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> data) {
            this.data = data;
            return this;
        }

        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public DataPickerDialog create() {
            final DataPickerDialog dialog = new DataPickerDialog(context);
            final NumberPicker picker = new NumberPicker(context);
            picker.setDisplayedValues(data.toArray(new String[0]));
            picker.setMinValue(0);
            picker.setMaxValue(data.size() - 1);
            picker.setValue(Math.min(selection, data.size() - 1));
            picker.setWrapSelectorWheel(false);
            dialog.setTitle(title);
            dialog.setView(picker);
            dialog.setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (listener != null)
                        listener.onDataSelected(data.get(picker.getValue()), picker.getValue());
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
