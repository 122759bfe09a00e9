/*
 * Flattens sectioned data into one RecyclerView list, where each section is a header row, then its
 * items, then a footer row. getItemCount rebuilds sectionOffsets, and locate uses them to map a
 * flat position to a section, an item and a footer flag. getItemViewType and onBindViewHolder both
 * go through locate. Header and footer clicks go to the header listener, with isTop telling them
 * apart, and item clicks go to the item listener.
 */
package com.example.ksbk.mybaseproject.util.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class SectionAdapter extends RecyclerView.Adapter {

    SectionItemClickListener itemClickListener;
    SectionHeaderClickListener headerClickListener;

    /**
     * sectionOffsets[i] is the flat position of section i's header, and the last entry is the
     * total row count. For sections of 2 items and 1 item it holds 0, 4, 7. It stays null until
     * getItemCount runs.
     */
    int[] sectionOffsets;


    /**
     * Finds the first section whose end offset lies beyond the position; the item index is -1 for
     * the header. With offsets 0, 4, 7, position 3 gives section 0, item 2, footer true, and
     * position 4 gives section 1's header. A position outside the list keeps the defaults: section
     * 0, item 0, not a footer.
     */
    private SectionPosition locate(int flatPosition) {
        SectionPosition position = new SectionPosition();
        for (int i = 0; i < sectionOffsets.length - 1; i++) {
            if (flatPosition >= sectionOffsets[i + 1])
                continue;

            position.setSection(i);
            position.setItem(flatPosition - sectionOffsets[i] - 1);
            position.setFooter(flatPosition == sectionOffsets[i + 1] - 1);
            break;
        }
        return position;
    }

    @Override
    public int getItemCount() {
        // The offsets are rebuilt on every call, so locate sees data changes only after
        // getItemCount has run again.
        sectionOffsets = new int[getSectionCount() + 1];
        sectionOffsets[0] = 0;
        int count = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            //增加header
            count++;
            //原有section数量
            count += getItemCountInSection(i);
            //增加footer
            count++;
            sectionOffsets[i + 1] = count;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final SectionPosition pos = locate(position);
        if (pos.getItem() == -1) {
            bindHeaderViewHolder(holder, pos.getSection());
            // This listener is set after bindHeaderViewHolder returns, so it replaces any click
            // listener set on the view during binding. A click reports the section captured at
            // bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (headerClickListener != null) {
                        headerClickListener.onHeaderClick(holder.itemView, pos.getSection(), true);
                    }
                }
            });
        } else if (pos.isFooter) {
            bindFooterViewHolder(holder, pos.getSection());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (headerClickListener != null) {
                        headerClickListener.onHeaderClick(holder.itemView, pos.getSection(), false);
                    }
                }
            });
        } else {
            bindItemViewHolder(holder, pos.getSection(), pos.getItem(), getItemViewType(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(holder.itemView, pos.getSection(), pos.getItem());
                    }
                }
            });
        }
    }

    /**
     * 在这个方法里面完成数据展现的需求
     *
     * @param holder      ItemViewHolder
     * @param sectionItem sectionItem序号
     * @param type        ItemViewType
     */
    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int section, int sectionItem, int type);


    /**
     * 封装的itemClick,如果需要clickListener调用
     */
    protected void attachItemClick(final View itemView, final int section, final int item) {
        // Installs nothing when no listener is registered yet. During onBindViewHolder, a listener
        // set here is replaced by the one set after binding.
        if (itemClickListener != null)
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(itemView, section, item);
                }
            });
    }

    protected void attachHeaderClick(final View itemView, final int section, final boolean isTop) {
        if (headerClickListener != null)
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headerClickListener.onHeaderClick(itemView, section, isTop);
                }
            });
    }


    public void setItemClickListener(SectionItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setHeaderClickListener(SectionHeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    public abstract int getSectionCount();

    @Override
    public int getItemViewType(int position) {
        SectionPosition pos = locate(position);
        // Type 0 is reserved for headers and -1 for footers. getItemViewTypeForItem must return
        // other values, or onCreateViewHolder would build a header or footer holder for an item.
        if (pos.getItem() == -1) {
            return 0;
        }

        if (pos.isFooter) {
            return -1;
        }
        // This gets the flat adapter position, not the item's index within its section.
        return getItemViewTypeForItem(position);
    }

    public abstract RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0 ? createHeaderViewHolder(parent) :
                viewType == -1 ? createFooterViewHolder(parent) :
                        createItemViewHolder(parent, viewType);
    }

    public abstract RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type);

    public abstract void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int section);

    public abstract int getItemCountInSection(int section);

    public abstract void bindFooterViewHolder(RecyclerView.ViewHolder holder, int section);

    public int getItemViewTypeForItem(int position) {
        return 1;
    }
}
