/*
 * Shows a grid of picked image paths followed by an "add" tile, up to a maximum number of cells.
 * setup must run before setPathList, because it creates the adapter that setPathList notifies.
 * Tapping the add tile hands the activity, the number of free slots and the shared path list to
 * PhotoUtil's picker. Tapping an image opens a PictureBrowserDialog on that same list. The inner
 * adapter reads pathList, maxCount, columnCount, editable and addIcon straight from the outer
 * view, and a delete icon removes its path from pathList in place.
 */
package com.example.ksbk.mybaseproject.UI;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.listener.ViewItemCallback;
import com.example.ksbk.mybaseproject.util.PhotoUtil;
import com.example.ksbk.mybaseproject.util.ScreenUtil;
import com.gartarex.taotao.R;

import java.util.ArrayList;
import java.util.List;

public class AddImageView extends LinearLayout {
    /**
     * This list object is not reassigned in this class; setPathList copies into it, so the list
     * returned by getPathList and the one handed to the picker and the browser stay the live list.
     */
    ArrayList<String> pathList = new ArrayList<>();
    MeasureGridView gridView;
    int maxCount;
    int columnCount;
    boolean editable;
    Context context;
    /**
     * Called with a null view, the index and the path when an image is long-pressed inside the
     * browser dialog.
     */
    ViewItemCallback<String> longClickListener; //长按显示某项回调接口
    private int addIcon = R.drawable.add_img_white;// 添加照片的样式

    public AddImageView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AddImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.view_add_image, this, true);
        gridView = (MeasureGridView) layout.findViewById(R.id.gridView);
    }


    /**
     * @param maxCount   可填加的图片最大数量
     * @param editable   是否可修改
     * @param columnCount 表格列数
     */
    public void setup(final Activity activity, final int maxCount, int columnCount, boolean editable) {
        // Creates the adapter, so it must run before setPathList and before the grid is shown;
        // calling it again replaces both the adapter and the click listener.
        this.maxCount = maxCount;
        this.editable = editable;
        this.columnCount = columnCount;
        gridView.setNumColumns(columnCount);
        adapter = new AddImageAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the list size can only be the add tile, which exists only
                // while pathList.size() < maxCount; with maxCount 9 and 4 paths, the picker is
                // asked for at most 9 - 4 = 5 more.
                if (position >= pathList.size()) {
                    PhotoUtil.openPickerWithOptions(activity, maxCount - pathList.size(), pathList, true);
                } else {
                    PictureBrowserDialog dialog = new PictureBrowserDialog(AddImageView.this.context, pathList, position);
                    dialog.setLongClickListener(new PictureBrowserDialog.OnImageLongClickListener() {
                        @Override
                        public void onItemLongClick(int pos) {
                            if (longClickListener != null) {
                                longClickListener.onItemAction(null, pos, pathList.get(pos));
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    public GridView getGridView() {
        return gridView;
    }

    public List<String> getPathList() {
        return pathList;
    }

    public void setAddIcon(int addIcon) {
        this.addIcon = addIcon;
    }

    public void setOnLongClickListener(ViewItemCallback<String> listener) {
        this.longClickListener = listener;
    }

    AddImageAdapter adapter;

    private class AddImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Adds one cell for the add tile but caps the total at maxCount, so the tile
            // disappears when full: with maxCount 3, two paths give 3 cells (two images plus add),
            // and three paths give 3 cells with no add tile.
            return Math.min(pathList.size() + 1, maxCount);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            AddImageViewHolder holder = null;
            // A new cell gets its holder stored in the tag, so the height sizing in the holder
            // constructor runs once per inflated cell, not on every bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_auth_img, parent, false);
                holder = new AddImageViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (AddImageViewHolder) convertView.getTag();
            }
            // Image cells show the delete icon only when editable; the add tile always hides it.
            if (position < pathList.size()) {
                Glide.with(context).load(pathList.get(position)).into(holder.image);
                if (editable) {
                    holder.deleteIcon.setVisibility(View.VISIBLE);
                }
            } else {
                holder.deleteIcon.setVisibility(View.GONE);
                Glide.with(context).load(addIcon).into(holder.image);
            }
            // The listener is rebound on every bind so it captures this call's position; after the
            // removal, notifyDataSetChanged rebinds the shifted cells with their new positions.
            holder.deleteIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pathList.remove(position);
                    adapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        private class AddImageViewHolder {
            ImageView image, deleteIcon;

            public AddImageViewHolder(View view) {
                image = (ImageView) view.findViewById(R.id.item_issue_img);
                deleteIcon = (ImageView) view.findViewById(R.id.iv_delete);
                // Cell height is the screen width less 20 pixels, split by the column count from
                // setup; a 1080-pixel screen with 4 columns gives (1080 - 20) / 4 = 265.
                int width = (int) ((ScreenUtil.getScreenWidth() - 20) / columnCount);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) image.getLayoutParams();
                params.height = Math.abs(width);
                image.setLayoutParams(params);
            }
        }
    }

    /**
     * Copies the caller's items into the existing list rather than keeping the caller's list; the
     * adapter used here is created by setup.
     */
    public void setPathList(List<String> pathList) {
        this.pathList.clear();
        this.pathList.addAll(pathList);
        adapter.notifyDataSetChanged();
    }
}
