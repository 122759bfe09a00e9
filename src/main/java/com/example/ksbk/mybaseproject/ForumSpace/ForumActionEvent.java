/*
 * Holds the row position, post id and action code given to the constructor, which no later call
 * can change; subscribers find the row by position and the post by postId.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

/**
 * EventBus event for an action on a post: 1 delete, 2 like, 3 unlike.
 */
public class ForumActionEvent {
    private Integer position;
    private String postId;
    private int action;

    public ForumActionEvent(int position, String postId, int action) {
        this.position = position;
        this.postId = postId;
        this.action = action;
    }

    public Integer getPosition() {
        return position;
    }

    public String getPostId() {
        return postId;
    }

    public int getAction() {
        return action;
    }
}
