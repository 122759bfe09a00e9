/*
 * Holds the result of locate: the section, the item index within it (-1 for the header), and the
 * footer flag, which SectionAdapter reads directly as a field.
 */
package com.example.ksbk.mybaseproject.util.recycler;

public class SectionPosition {
    int section;
    int item;
    boolean isFooter;

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setFooter(boolean footer) {
        isFooter = footer;
    }

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }
}
