package com.at.botw.interfaces;

import com.at.botw.remote.entities.Comment;

/**
 * Callback for the AllAysncTask request; each method receives the raw server response.
 */
public interface CommentResponse {
    void resultCommentLikePost(String result, Comment comment);

    void resultCommentDelete(String result, Comment comment);
}
