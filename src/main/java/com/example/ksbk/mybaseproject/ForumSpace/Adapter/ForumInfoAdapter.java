/*
 * Shows forum notices in an auto-loading list, one row per ForumMsg. The base adapter's create and
 * bind hooks forward to createInfoViewHolder and bindInfoItem. Each row shows the issuer's avatar,
 * name and relative time. Its content text depends on the message type: a grey label string,
 * followed either by an icon-font glyph or by the message's comment.
 */
package com.example.ksbk.mybaseproject.ForumSpace.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.Bean.Forum.ForumMsg;
import com.example.ksbk.mybaseproject.util.DateUtil;
import com.example.ksbk.mybaseproject.util.IconFontLoader;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.ksbk.baseprojectlib.LoadManager.AutoLoadMoreAdapter;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.taotao.R;

public class ForumInfoAdapter extends AutoLoadMoreAdapter {
    public ForumInfoAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    protected ForumInfoViewHolder createInfoViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_forum_info, parent, false);
        return new ForumInfoViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, Object itemData) {
        // Items are cast to ForumMsg, so an item of any other type throws ClassCastException.
        bindInfoItem(((ForumInfoViewHolder) holder), position, ((ForumMsg) itemData));
    }

    protected void bindInfoItem(ForumInfoViewHolder holder, int position, ForumMsg item) {
        Glide.with(getContext()).load(UrlHelper.getImageUrl(item.getIssuerThumb())).placeholder(R.drawable.avatar).into(holder.headIv);
        holder.titleTv.setText(item.getIssuerName());
        holder.timeTv.setText(DateUtil.formatRelativeTime(item.getIssuerTime()));
        // One span instance per bind is enough, because only one of the branches below runs.
        ForegroundColorSpan span = new ForegroundColorSpan(getContext().getResources().getColor(R.color.gray_text));
        // The default typeface is restored first, so a recycled row that last showed type 1 does
        // not keep the icon font for other types.
        holder.contentTv.setTypeface(Typeface.DEFAULT);
        // For type 1 the whole like label is grey, and the appended glyph is drawn with the icon
        // font from IconFontLoader.
        if (item.getType() == 1) {
            SpannableString text = new SpannableString(getContext().getString(R.string.zone_info_like));
            text.setSpan(span, 0, getContext().getString(R.string.zone_info_like).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Typeface iconTypeface = IconFontLoader.loadIconFont(getContext());
            // The icon typeface is set only in this branch, for the glyph appended below; the
            // others reset it above.
            holder.contentTv.setTypeface(iconTypeface);
            holder.contentTv.setText(TextUtils.concat(text, "\ue90a"));
        } else if (item.getType() == 2) {
            // Types 2 and 3 grey only the label prefix. For example, a 5-character label gives a
            // span over indices 0 to 5, and the comment appended after it keeps the view's default
            // colour.
            SpannableString text = new SpannableString(getContext().getString(R.string.zone_info_forum) + item.getComment());
            text.setSpan(span, 0, getContext().getString(R.string.zone_info_forum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentTv.setText(text);
        } else if (item.getType() == 3) {
            SpannableString text = new SpannableString(getContext().getString(R.string.zone_info_receive) + item.getComment());
            text.setSpan(span, 0, getContext().getString(R.string.zone_info_receive).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentTv.setText(text);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createInfoViewHolder(parent, viewType);
    }
    /**
     * Row views, filled by ButterKnife.bind in the constructor.
     */
    public class ForumInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_iv)
        ShapeImageView headIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;

        public ForumInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
