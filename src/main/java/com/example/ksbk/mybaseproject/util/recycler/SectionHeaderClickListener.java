/*
 * Receives header and footer clicks; isTop is true for a header and false for a footer.
 */
package com.example.ksbk.mybaseproject.util.recycler;

import android.view.View;

public interface SectionHeaderClickListener {
    void onHeaderClick(View view, int section, boolean isTop);
}
