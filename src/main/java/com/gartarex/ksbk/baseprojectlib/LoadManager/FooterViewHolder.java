/*
 * Shows a load-more footer built from lib_footer, with a progress view and one text line. Each of
 * the four states sets the text to a fixed string and shows the spinner only while loading.
 */
package com.gartarex.ksbk.baseprojectlib.LoadManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartarex.ksbk.baseprojectlib.R;

public class FooterViewHolder extends LoadMoreViewHolder {
    private final View progress;
    private final TextView text;

    public FooterViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        super(LayoutInflater.from(context).inflate(R.layout.lib_footer, parent, false));
        progress = itemView.findViewById(R.id.lib_footer_progress);
        text = (TextView) itemView.findViewById(R.id.lib_footer_text);
    }

    private void show(boolean loading, int textRes) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no room in the row.
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        text.setText(textRes);
    }

    @Override
    public void showNormal() {
        show(false, R.string.lib_load_normal);
    }

    @Override
    public void showLoading() {
        show(true, R.string.lib_load_loading);
    }

    @Override
    public void showFinish() {
        show(false, R.string.lib_load_finish);
    }

    @Override
    public void showFailure() {
        show(false, R.string.lib_load_failure);
    }
}
