/*
 * Shows a horizontal row of four equally wide image buttons that form a cumulative rating: picking
 * one marks it and every image to its left as selected. Levels run opposite to position, from 4
 * for the first image to 1 for the last, and 5 means none is selected. The starting level comes
 * from the level XML attribute or defaults to 5. Clicks and setLevel both update the selection and
 * report to the registered listener.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.add_record;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.game.gameacademy.find.R;

public class WishView extends LinearLayout implements View.OnClickListener {

    private ImageView weakImage;
    private ImageView generalImage;
    private ImageView strongImage;
    private ImageView strongerImage;
    /**
     * Only the values 1 to 5 are kept; setLevel turns any other value into 5.
     */
    private int level = 5;

    private OnClickListener listener;

    public WishView(@NonNull Context context) {
        super(context);
        initView(null);
    }

    public WishView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public WishView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        setOrientation(HORIZONTAL);

        weakImage = new ImageView(getContext());
        weakImage.setOnClickListener(this);
        weakImage.setImageResource(R.drawable.selector_wish_weak);
        setImageViewLayoutParams(weakImage);
        addView(weakImage);

        generalImage = new ImageView(getContext());
        generalImage.setOnClickListener(this);
        generalImage.setImageResource(R.drawable.selector_wish_general);
        setImageViewLayoutParams(generalImage);
        addView(generalImage);

        strongImage = new ImageView(getContext());
        strongImage.setOnClickListener(this);
        strongImage.setImageResource(R.drawable.selector_wish_strong);
        setImageViewLayoutParams(strongImage);
        addView(strongImage);

        strongerImage = new ImageView(getContext());
        strongerImage.setOnClickListener(this);
        strongerImage.setImageResource(R.drawable.selector_wish_stronger);
        setImageViewLayoutParams(strongerImage);
        addView(strongerImage);

        // The constructor runs before any listener can be registered, so this first setLevel never
        // reaches a listener.
        if(attrs == null){
            setLevel(5);
        } else {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WishView);
            level = typedArray.getInt(R.styleable.WishView_level, 5);
            typedArray.recycle();
            setLevel(level);
        }
    }

    public int getLevel() {
        return level;
    }

    private void setImageViewLayoutParams(ImageView imageView) {
        // Zero width with weight 1 splits the row evenly among the four images.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View view) {

        if (view == weakImage) {
            selectWeak();
        } else if (view == generalImage) {
            selectGeneral();
        } else if (view == strongImage) {
            selectStrong();
        } else if (view == strongerImage) {
            selectStronger();
        }

        if (listener != null) {
            listener.onLevelSelected(level);
        }

    }

    public void setLevel(int levelValue){
        level = levelValue;
        // The mapping follows the image order: 4 selects only the first image and 1 selects all
        // four. For example, setLevel(2) lights the first three images.
        switch (level) {
            case 4:
                selectWeak();
                break;
            case 3:
                selectGeneral();
                break;
            case 2:
                selectStrong();
                break;
            case 1:
                selectStronger();
                break;
            default:
                // 5 means no level selected
                level = 5;
                weakImage.setSelected(false);
                generalImage.setSelected(false);
                strongImage.setSelected(false);
                strongerImage.setSelected(false);
                break;
        }

        if (listener != null) {
            // Reports levelValue as it was passed, not the stored level; for example, setLevel(9)
            // stores 5 but reports 9.
            listener.onLevelSelected(levelValue);
        }
    }

    private void selectWeak(){
        level = 4;
        weakImage.setSelected(true);
        generalImage.setSelected(false);
        strongImage.setSelected(false);
        strongerImage.setSelected(false);
    }

    private void selectGeneral(){
        level = 3;
        weakImage.setSelected(true);
        generalImage.setSelected(true);
        strongImage.setSelected(false);
        strongerImage.setSelected(false);
    }

    private void selectStrong(){
        level = 2;
        weakImage.setSelected(true);
        generalImage.setSelected(true);
        strongImage.setSelected(true);
        strongerImage.setSelected(false);
    }

    /**
     * Public, unlike the other select methods, and like them it does not notify the listener.
     */
    public void selectStronger(){
        level = 1;
        weakImage.setSelected(true);
        generalImage.setSelected(true);
        strongImage.setSelected(true);
        strongerImage.setSelected(true);
    }

    /**
     * Takes the nested OnClickListener, which hides View.OnClickListener inside this class, so
     * this overloads View's setOnClickListener instead of replacing the handler the images use.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onLevelSelected(int level);
    }

}
