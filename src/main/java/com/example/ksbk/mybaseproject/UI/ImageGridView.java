/*
 * Read-only grid of images built from a path list; it inflates the same view_add_image layout as
 * AddImageView. setData keeps the caller's list itself, sets the column count, and then either
 * creates the adapter and tap listener on the first call or refreshes them on later ones. When
 * editable is false the view intercepts every touch, so grid items get no taps. When it is true, a
 * tap opens PictureBrowserDialog, and long presses there go to longClickListener with the index
 * and path.
 */
package com.example.ksbk.mybaseproject.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.listener.ViewItemCallback;
import com.example.ksbk.mybaseproject.util.ScreenUtil;
import com.gartarex.taotao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 静态图片信息，仅查看
 */
public class ImageGridView extends LinearLayout {
    /**
     * Replaced by the list given to setData, so getPathList returns the caller's own list.
     */
    List<String> pathList = new ArrayList<>();
    MeasureGridView gridView;

    int columnCount;
    boolean editable;
    Context context;

    ViewItemCallback<String> longClickListener; //长按显示某项回调接口

    public ImageGridView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.view_add_image, this, true);
        gridView = (MeasureGridView) layout.findViewById(R.id.gridView);
    }


    private void bindAdapter() {
        // A null adapter marks the first bind, so the tap listener is set only once; later calls
        // notify the adapter and request a layout so the grid re-measures for the new row count.
        if (adapter == null) {
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Taps are already intercepted at this view when editable is false; the check
                    // here guards the dialog as well.
                    if (editable) {
                        PictureBrowserDialog dialog = new PictureBrowserDialog(ImageGridView.this.context, pathList, position);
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
            adapter = new GridImageAdapter();
            gridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            gridView.requestLayout();
        }
    }

    /**
     * @param columnCount 表格列数
     * @param editable    是否可长按
     */
    public void setData(List<String> pathList, int columnCount, boolean editable) {
        this.editable = editable;
        this.columnCount = columnCount;
        this.pathList = pathList;
        gridView.setNumColumns(columnCount);
        bindAdapter();
    }

    public List<String> getPathList() {
        return pathList;
    }

    /**
     * 不可编辑时拦截子项的触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event when not editable routes the whole gesture to this view,
        // so the grid never sees presses; returning false when editable lets them through.
        return !this.editable;
    }

    public void setOnLongClickListener(ViewItemCallback<String> listener) {
        this.longClickListener = listener;
    }

    GridImageAdapter adapter;

    private class GridImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Unlike AddImageView there is no add tile, so the cell count is just the list size.
            return pathList.size();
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
            if (convertView == null) {
                // Inflated without a parent; the image's params are cast to
                // FrameLayout.LayoutParams, which depends on the image sitting directly in a
                // FrameLayout in that item layout.
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_auth_img, null);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.item_issue_img);
            // Height is recomputed on every bind, including reused cells, with the same formula as
            // AddImageView; 1080 pixels and 3 columns give (1080 - 20) / 3 = 353.
            int width = (int) ((ScreenUtil.getScreenWidth() - 20) / columnCount);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) image.getLayoutParams();
            params.height = Math.abs(width);
            image.setLayoutParams(params);
            Glide.with(context).load(pathList.get(position)).into(image);
            return convertView;
        }
    }

}
