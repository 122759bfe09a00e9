/*
 * Wires ForumIssueActivity to the views of its inflated layout. The constructor looks up each view
 * by resource id and stores it in the target's matching field. The five clickable views also get a
 * listener that passes the tapped view to target.onClick, so that one method serves all of them.
 * unbind undoes both and works only once per instance: a second call throws. The target has to
 * declare every field named here and an onClick(View) method.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ksbk.mybaseproject.UI.AddImageView;
import com.example.ksbk.mybaseproject.UI.CheckableImageButton;
import com.gartarex.taotao.R;

public class ForumIssueActivity_ViewBinding<T extends ForumIssueActivity> implements Unbinder {
    protected T target;

    /**
     * source is the root searched for every id. Each lookup throws IllegalStateException, quoting
     * the description string, when the id is missing or the view has a different type, so a layout
     * lacking any of these views fails here instead of leaving a null field.
     */
    public ForumIssueActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.sharePic = Utils.findRequiredViewAsType(source, R.id.share_pic, "field 'sharePic'", ImageView.class);
        // Clickable views are first found as plain View and kept in a field of this class so
        // unbind can detach the listener; castView then checks the type for the target's field.
        shareDelView = Utils.findRequiredView(source, R.id.share_del, "field 'shareDel' and method 'onClick'");
        target.shareDel = Utils.castView(shareDelView, R.id.share_del, "field 'shareDel'", ImageView.class);
        // The debouncing listener filters rapid repeat taps before doClick forwards the view.
        shareDelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.shareName = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'shareName'", TextView.class);
        target.shareLink = Utils.findRequiredViewAsType(source, R.id.share_link, "field 'shareLink'", TextView.class);
        target.shareItem = Utils.findRequiredViewAsType(source, R.id.share_item, "field 'shareItem'", FrameLayout.class);
        target.forumAddress = Utils.findRequiredViewAsType(source, R.id.forum_address, "field 'forumAddress'", TextView.class);
        target.forumTextNum = Utils.findRequiredViewAsType(source, R.id.forum_textNum, "field 'forumTextNum'", TextView.class);
        forumKeyView = Utils.findRequiredView(source, R.id.forum_key, "field 'forumKey' and method 'onClick'");
        target.forumKey = Utils.castView(forumKeyView, R.id.forum_key, "field 'forumKey'", CheckableImageButton.class);
        forumKeyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        forumLocationView = Utils.findRequiredView(source, R.id.forum_location, "field 'forumLocation' and method 'onClick'");
        target.forumLocation = Utils.castView(forumLocationView, R.id.forum_location, "field 'forumLocation'", CheckableImageButton.class);
        forumLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        forumPicView = Utils.findRequiredView(source, R.id.forum_pic, "field 'forumPic' and method 'onClick'");
        target.forumPic = Utils.castView(forumPicView, R.id.forum_pic, "field 'forumPic'", CheckableImageButton.class);
        forumPicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        forumLinkView = Utils.findRequiredView(source, R.id.forum_link, "field 'forumLink' and method 'onClick'");
        target.forumLink = Utils.castView(forumLinkView, R.id.forum_link, "field 'forumLink'", CheckableImageButton.class);
        forumLinkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.forumEdittext = Utils.findRequiredViewAsType(source, R.id.forum_edittext, "field 'forumEdittext'", EditText.class);
        target.forumAddimage = Utils.findRequiredViewAsType(source, R.id.forum_addimage, "field 'forumAddimage'", AddImageView.class);
    }

    /**
     * Kept only for views that received a click listener; views bound without one are not
     * remembered here.
     */
    private View shareDelView;

    private View forumKeyView;

    private View forumLocationView;

    private View forumPicView;

    private View forumLinkView;

    @Override
    public void unbind() {
        // The local copy keeps the target usable while this.target is cleared at the end; a null
        // here means unbind already ran.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sharePic = null;
        target.shareDel = null;
        target.shareName = null;
        target.shareLink = null;
        target.shareItem = null;
        target.forumAddress = null;
        target.forumTextNum = null;
        target.forumKey = null;
        target.forumLocation = null;
        target.forumPic = null;
        target.forumLink = null;
        target.forumEdittext = null;
        target.forumAddimage = null;

        // Each anonymous listener holds the final target parameter, so leaving it on the view
        // would keep the target reachable from that view.
        shareDelView.setOnClickListener(null);
        shareDelView = null;
        forumKeyView.setOnClickListener(null);
        forumKeyView = null;
        forumLocationView.setOnClickListener(null);
        forumLocationView = null;
        forumPicView.setOnClickListener(null);
        forumPicView = null;
        forumLinkView.setOnClickListener(null);
        forumLinkView = null;

        this.target = null;
    }
}
