/*
 * Receives item clicks; position is the item's index within its section.
 */
package com.example.ksbk.mybaseproject.util.recycler;

import android.view.View;

public interface SectionItemClickListener {
    void onItemClick(View view, int section, int position);
}
