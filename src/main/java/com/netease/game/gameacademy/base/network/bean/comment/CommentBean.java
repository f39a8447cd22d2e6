/*
 * Plain public-field model of a comment list: array.datas holds the top-level comments, and each
 * ParentCommentData extends CommentData with its own childComments list. The fields carry no
 * annotations, so any mapping from keys uses the field names as written.
 */
package com.netease.game.gameacademy.base.network.bean.comment;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class CommentBean {
    public ArrayBean array;

    public static class ArrayBean {
        public List<ParentCommentData> datas;
    }

    public static class CommentData implements Serializable {
        public int childCommentCount;
        public String content;
        public long createdAt;
        public long id;
        public int likeCount;

        public boolean liked;
        public long parentId;
        public long replyUserId;
        public String replyUserName;
        public long resourceId;
        public int resourceType;
        public int status;
        public long updatedAt;
        public String userAvatar;
        public long userId;
        public String userName;
    }

    public static class ParentCommentData extends CommentData implements Serializable{
        public List<CommentData> childComments;
        @Override
        public boolean equals(@Nullable Object obj) {
            // Returns false for null and for a plain CommentData, even one with the same id,
            // because instanceof fails in both cases.
            if (!(obj instanceof ParentCommentData)) return false;
            ParentCommentData comment = (ParentCommentData) obj;
            // Equality rests on id alone, so List.contains or remove matches a comment with the
            // same id even when its content or likeCount differs.
            return this.id == comment.id;
        }
    }
}
