/*
 * Lists users with an avatar and a name, highlighting the current keyword inside each name in the
 * accent color through TopicTextUtils.highlightKeyword. The holder finds its views by id in each
 * row rather than through ButterKnife.
 */
package com.example.ksbk.mybaseproject.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.Bean.User;
import com.example.ksbk.mybaseproject.ForumSpace.TopicTextUtils;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.gartarex.taotao.R;

public class UserAdapter extends BaseRecyclerAdapter<User, UserAdapter.UserHolder> {

    /**
     * Empty by default; setKeyword only stores the value, so bound rows keep their old highlight
     * until they are bound again.
     */
    String keyword = "";

    public UserAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(UserHolder holder, int position, User user) {
        holder.nameText.setText(TopicTextUtils.highlightKeyword(user.getName(), keyword, getContext().getResources().getColor(R.color.colorAccent)));
        // The thumbnail path is turned into a full URL by UrlHelper.getImageUrl before Glide loads
        // it into the row's image view.
        Glide.with(getContext()).load(UrlHelper.getImageUrl(user.getThumb())).into(holder.imageView);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_list_personfind, parent, false);
        return new UserHolder(view);
    }

    public class UserHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameText;

        public UserHolder(View itemView) {
            super(itemView);
            // findViewById gives null if the row layout lacks these ids, and the failure would
            // then show only later, at bind time.
            imageView = (ImageView) itemView.findViewById(R.id.image_iv);
            nameText = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }
}
