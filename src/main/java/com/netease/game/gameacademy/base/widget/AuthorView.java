/*
 * Renders a vertical list of author cards, one inflated item_author row per AuthorInfo showing
 * name, description and avatar. setAuthors only appends rows, so a second call adds another set
 * below the first. In every row the source text view is hidden, because the emptiness check runs
 * on null rather than on author data.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.utils.BitmapUtil;

import java.util.List;

public class AuthorView extends LinearLayout {
    public AuthorView(Context context) {
        this(context, null);
    }

    public AuthorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setAuthors(List<AuthorInfo> authorInfos) {
        if (authorInfos.size() > 0) {
            for (AuthorInfo authorInfo : authorInfos) {
                View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.item_author, null);
                ImageView imageView = layoutView.findViewById(R.id.author_iv);
                TextView nameView = layoutView.findViewById(R.id.author_name);
                nameView.setText(authorInfo.name);
                TextView fromView = layoutView.findViewById(R.id.author_from);
                // 作者信息中没有来源文本，来源视图因此隐藏
                if (TextUtils.isEmpty(null)) {
                    fromView.setVisibility(GONE);
                } else {
                    fromView.setText(null);
                }
                TextView desView = layoutView.findViewById(R.id.author_des);
                desView.setText(authorInfo.description);
                // A null or empty avatar URL falls back to the default teacher avatar drawable
                // instead of a network load.
                if (!TextUtils.isEmpty(authorInfo.getAvatarUrl())) {
                    BitmapUtil.loadImage(getContext(), authorInfo.getAvatarUrl(), imageView);
                } else {
                    BitmapUtil.loadResImage(getContext(), R.drawable.icon_avatar_default_teacher, imageView);
                }
                addView(layoutView);
            }
        }
    }

    /**
     * Plain holder for one author. setAuthors reads name and description directly as fields, while
     * the avatar URL goes through its getter.
     */
    public static class AuthorInfo {
        private String name;
        private String description;
        private String avatarUrl;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
