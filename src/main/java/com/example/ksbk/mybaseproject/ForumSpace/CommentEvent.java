/*
 * The comment is fixed in the constructor and afterwards only read through getComment, so
 * subscribers all see the same object.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import com.example.ksbk.mybaseproject.Bean.Forum.CommentForumBean;

/**
 * EventBus event for a comment the server has accepted.
 */
public class CommentEvent {
    private CommentForumBean comment;

    public CommentEvent(CommentForumBean comment) {
        this.comment = comment;
    }

    public CommentForumBean getComment() {
        return comment;
    }
}
