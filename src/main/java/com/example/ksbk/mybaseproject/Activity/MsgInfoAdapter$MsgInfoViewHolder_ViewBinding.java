/*
 * Fills a message row holder's title and content text views from its item view; each must exist in
 * the layout. unbind nulls both fields and fails if it is called a second time.
 */
package com.example.ksbk.mybaseproject.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class MsgInfoAdapter$MsgInfoViewHolder_ViewBinding<T extends MsgInfoAdapter.MsgInfoViewHolder> implements Unbinder {
    protected T target;

    public MsgInfoAdapter$MsgInfoViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared first, so a second call is caught by this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.contentTv = null;

    }
}
