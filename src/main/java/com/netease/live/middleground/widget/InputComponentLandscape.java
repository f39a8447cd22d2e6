/*
 * A landscape input bar for typing danmu, with three side panels (roles, quick danmu, colours)
 * that share one container sized to the soft keyboard. It slides in and out by animating
 * translationY between its height and zero. The window's fullscreen flag is cleared while it is
 * open and set again when it hides. The container's selected flag records whether a panel should
 * stay visible when the keyboard goes away. onKeyboardShow, onKeyboardHide and the icon clicks
 * keep that flag, the icon selection and the panel visibility in step. Text and quick-danmu picks
 * go to the DanmuSendListener. Role and colour picks are posted to the DataShareUtil LiveData, and
 * the bar's own highlight changes only when setRole or setDanmuColor is called.
 */
package com.netease.live.middleground.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.netease.live.middleground.R;
import com.netease.live.middleground.adapter.DanmuColorBinder;
import com.netease.live.middleground.adapter.DanmuRoleBinderLandscape;
import com.netease.live.middleground.adapter.QuickDanmuBinder;
import com.netease.live.middleground.databinding.LayoutDanmuColorLandscapeBinding;
import com.netease.live.middleground.databinding.LayoutInputComponentLandscapeBinding;
import com.netease.live.middleground.databinding.LayoutQuickDanmuLandscapeBinding;
import com.netease.live.middleground.databinding.LayoutRoleLandscapeBinding;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.multitype.MultiTypeAdapter;
import com.netease.live.middleground.network.bean.DanmuColorBean;
import com.netease.live.middleground.network.bean.DanmuRoleBean;
import com.netease.live.middleground.network.bean.QuickDanmuBean;
import com.netease.live.middleground.utils.DanmuSendListener;
import com.netease.live.middleground.utils.DataShareUtil;
import com.netease.live.middleground.utils.LiveSettings;
import com.netease.live.middleground.utils.OtherUtils;

import java.util.ArrayList;
import java.util.List;

public class InputComponentLandscape extends FrameLayout implements View.OnClickListener {


    private LayoutInputComponentLandscapeBinding mBinding;
    private LayoutQuickDanmuLandscapeBinding mQuickDanmuBinding;
    private LayoutDanmuColorLandscapeBinding mDanmuColorBinding;
    private LayoutRoleLandscapeBinding mRoleBinding;

    private MultiTypeAdapter mQuickDanmuAdapter;
    private MultiTypeAdapter mRoleAdapter;
    private MultiTypeAdapter mColorAdapter;
    /**
     * Backing list handed to mRoleAdapter, so mutating it and calling notifyDataSetChanged updates
     * the list; index 0 is always mDefaultData.
     */
    private List<DanmuRoleBean> mRoles;
    private int mKeyboardHeight;

    private DanmuRoleBean mDefaultData;

    private DanmuSendListener mOnSendListener;
    private DanmuColorBean danmuColorBean;
    /**
     * Non-null only while a hide animation is running; hide uses it to ignore repeated calls and
     * its end listener checks it to tell a cancel from a normal finish.
     */
    private ValueAnimator mOutAnimator;

    /**
     * Remembered so setTitleType can re-apply it when the style returns to normal.
     */
    private String roleImage;
    private int mTitleType;

    public InputComponentLandscape(@NonNull Context context) {
        this(context, null);
    }

    public InputComponentLandscape(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputComponentLandscape(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }


    private ValueAnimator getInAnimator() {
        // Reads getHeight when the animator is built, so it slides from fully below (e.g. 120px)
        // up to 0 over 200 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(getHeight(), 0);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setTranslationY(value);
            }
        });
        return valueAnimator;
    }

    private ValueAnimator getOutAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, getHeight());
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setTranslationY(value);
            }
        });
        return valueAnimator;
    }

    /**
     * mOutAnimator is cleared before cancel because cancel fires onAnimationEnd; the listener then
     * sees animation != mOutAnimator and leaves the view visible for the show that follows.
     */
    private void cancelOutAnimator() {
        if (mOutAnimator != null) {
            ValueAnimator outAnimator = mOutAnimator;
            mOutAnimator = null;
            outAnimator.cancel();
        }
    }


    /**
     * Marking the container selected makes the following onKeyboardHide keep the panel area
     * visible instead of collapsing it.
     */
    private void hideKeyboardAndSetState() {
        KeyboardUtils.hideSoftInput(mBinding.etInput);
        mBinding.flContainer.setSelected(true);
    }

    private void init() {
        // Starts hidden; the posted runnable runs after layout, when getHeight is known, and parks
        // the view one full height below its place.
        setVisibility(INVISIBLE);

        post(new Runnable() {
            @Override
            public void run() {
                setTranslationY(getHeight());
            }
        });
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_input_component_landscape, this, true);
        mRoleBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_role_landscape, mBinding.flContainer, true);
        mQuickDanmuBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_quick_danmu_landscape, mBinding.flContainer, true);
        mDanmuColorBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_danmu_color_landscape, mBinding.flContainer, true);

        mQuickDanmuAdapter = new MultiTypeAdapter();
        mQuickDanmuAdapter.register(QuickDanmuBean.class, new QuickDanmuBinder(getContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClickListener(MultiTypeAdapter adapter, View view, int position) {
                QuickDanmuBean requiredItem = (QuickDanmuBean) mQuickDanmuAdapter.getItems().get(position);
                if (mOnSendListener != null) {
                    mOnSendListener.onSendDanmu(requiredItem.getContent(), true);
                }
            }
        }));
        mQuickDanmuBinding.recyclerView.setAdapter(mQuickDanmuAdapter);
        mQuickDanmuBinding.recyclerView.setLayoutManager(new FlowLayoutManager());

        mRoles = new ArrayList<>();
        mDefaultData = new DanmuRoleBean();
        mDefaultData.roleResId = R.drawable.ic_no_role;
        mDefaultData.setName(getContext().getString(R.string.no_role));
        mDefaultData.selected = true;
        // The "no role" entry is created once, selected by default, and re-inserted at index 0 by
        // setRoleData.
        mRoles.add(mDefaultData);
        mRoleAdapter = new MultiTypeAdapter(mRoles);
        mRoleAdapter.register(DanmuRoleBean.class, new DanmuRoleBinderLandscape(getContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClickListener(MultiTypeAdapter adapter, View view, int position) {
                // Only publishes the tapped role; the visible selection changes when setRole is
                // later called with it.
                DanmuRoleBean danmuRoleBean = mRoles.get(position);
                DataShareUtil.getDanmuRoleLiveData().postValue(danmuRoleBean);

            }
        }));
        mRoleBinding.recyclerView.setAdapter(mRoleAdapter);
        mRoleBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        mColorAdapter = new MultiTypeAdapter();
        mColorAdapter.register(DanmuColorBean.class, new DanmuColorBinder(getContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClickListener(MultiTypeAdapter adapter, View view, int position) {
                List<?> items = mColorAdapter.getItems();
                DanmuColorBean danmuColorBean = (DanmuColorBean) items.get(position);
                DataShareUtil.getDanmuColorLiveData().postValue(danmuColorBean);
            }
        }));

        mBinding.etInput.setHorizontallyScrolling(true);
        mDanmuColorBinding.recyclerView.setAdapter(mColorAdapter);
        // Colours are laid out eight per row.
        mDanmuColorBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 8));

        List<DanmuColorBean> danmuColorList = OtherUtils.getDanmuColorList();
        setDanmuColorList(danmuColorList);

        int danmuColorInt = LiveSettings.getDanmuColorInt(getContext());

        String danmuColorStr = LiveSettings.getDanmuColorStr(getContext());

        // Restores the saved colour by building a bean from the stored string and int and finding
        // an equal one in the list; if none is equal (indexOf is -1) no colour is applied.
        int indexOf = danmuColorList.indexOf(new DanmuColorBean(danmuColorStr, danmuColorInt));
        if (indexOf != -1) {
            setDanmuColor(danmuColorList.get(indexOf));
        }

        initEvents();
    }

    private void initEvents() {
        mBinding.ivRole.setOnClickListener(this);
        mBinding.ivQuickDanmu.setOnClickListener(this);
        mBinding.ivDanmuColor.setOnClickListener(this);
        mBinding.vOuter.setOnClickListener(this);
        mBinding.etInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is requested first so the soft keyboard attaches to this field.
                mBinding.etInput.requestFocus();
                KeyboardUtils.showSoftInput(mBinding.etInput);
            }
        });

        mBinding.tvSend.setOnClickListener(this);
    }


    /**
     * Needs exactly three flags in the order role, quick danmu, colour; any other count is
     * ignored. Unselected panels become INVISIBLE, not GONE, so they keep their place in the
     * shared container.
     */
    private void setSelectStatus(boolean... statusArray) {
        if (statusArray == null || statusArray.length != 3) {
            return;
        }
        mBinding.ivRole.setSelected(statusArray[0]);
        mBinding.ivQuickDanmu.setSelected(statusArray[1]);
        mBinding.ivDanmuColor.setSelected(statusArray[2]);

        mRoleBinding.getRoot().setVisibility(statusArray[0] ? VISIBLE : INVISIBLE);
        mQuickDanmuBinding.getRoot().setVisibility(statusArray[1] ? VISIBLE : INVISIBLE);
        mDanmuColorBinding.getRoot().setVisibility(statusArray[2] ? VISIBLE : INVISIBLE);

    }


    private void toggleFullScreen(boolean setFullScreen) {
        // The context must be an Activity, otherwise this cast throws.
        Activity activity = (Activity) getContext();
        if (setFullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


    public void clearMessage() {
        mBinding.etInput.setText("");
    }

    public void hide() {
        // Skips when already hidden or while a hide is running, so repeated taps do not start a
        // second animation.
        if (getVisibility() == INVISIBLE || mOutAnimator != null) {

            return;
        }
        // Fullscreen is set again when the bar goes away, the reverse of show.
        toggleFullScreen(true);
        KeyboardUtils.hideSoftInput(mBinding.etInput);
        mOutAnimator = getOutAnimator();
        mOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the animator still stored in mOutAnimator may hide the view; a cancelled
                // one (cleared by cancelOutAnimator) does nothing.
                if (animation == mOutAnimator) {
                    mOutAnimator = null;
                    setVisibility(INVISIBLE);
                }
            }
        });
        mOutAnimator.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each panel icon works as a toggle: unselected, it hides the keyboard and opens its panel
        // in the container; already selected, it brings the keyboard back and clears all panels
        // through onKeyboardShow.
        if (id == R.id.iv_role) {
            if (!mBinding.ivRole.isSelected()) {
                hideKeyboardAndSetState();
                onKeyboardHide();
                setSelectStatus(true, false, false);

            } else {
                KeyboardUtils.showSoftInput(mBinding.etInput);
                onKeyboardShow();
            }

        } else if (id == R.id.v_outer) {
            // Tapping the area outside the bar closes it.
            KeyboardUtils.hideSoftInput(mBinding.etInput);
            hide();
        } else if (id == R.id.iv_quick_danmu) {
            if (!mBinding.ivQuickDanmu.isSelected()) {
                hideKeyboardAndSetState();
                onKeyboardHide();
                setSelectStatus(false, true, false);

            } else {
                KeyboardUtils.showSoftInput(mBinding.etInput);
                onKeyboardShow();
            }
        } else if (id == R.id.iv_danmu_color) {

            if (!mBinding.ivDanmuColor.isSelected()) {
                hideKeyboardAndSetState();
                onKeyboardHide();
                setSelectStatus(false, false, true);

            } else {
                KeyboardUtils.showSoftInput(mBinding.etInput);
                onKeyboardShow();
            }
        } else if (id == R.id.tv_send) {
            // The text is sent as typed; only a zero-length text counts as empty and shows the
            // hint toast. Typed text is sent with false, quick-danmu picks with true.
            String trim = mBinding.etInput.getText().toString();
            if (TextUtils.isEmpty(trim)) {
                OtherUtils.showToast(getContext(), R.string.hint_empty_danmu);
            } else if (mOnSendListener != null) {
                mOnSendListener.onSendDanmu(trim, false);
            }


        }

    }

    /**
     * 键盘隐藏
     */
    public void onKeyboardHide() {

        // Selected means a panel icon caused the hide, so the container stays visible; otherwise
        // the keyboard simply closed and the container collapses to GONE.
        boolean selected = mBinding.flContainer.isSelected();
        if (selected) {
            mBinding.flContainer.setVisibility(VISIBLE);
        } else {
            mBinding.flContainer.setVisibility(GONE);

        }
    }

    /**
     * 更新高度
     *
     * @param height
     */
    public void updateKeyboardHeight(int height) {
        // Matching the container height to the keyboard lets panels take exactly the space the
        // keyboard used, so the input line does not jump when switching between them.
        mKeyboardHeight = height;
        ViewGroup.LayoutParams layoutParams = mBinding.flContainer.getLayoutParams();
        layoutParams.height = mKeyboardHeight;
        mBinding.flContainer.setLayoutParams(layoutParams);
    }

    /**
     * 键盘显示
     */
    public void onKeyboardShow() {
        // INVISIBLE rather than GONE keeps the container's height reserved while the keyboard
        // covers it.
        mBinding.flContainer.setSelected(false);
        setSelectStatus(false, false, false);
        mBinding.flContainer.setVisibility(INVISIBLE);
    }

    public void setDanmuColor(DanmuColorBean danmuColor) {
        if (danmuColor == null) {
            return;
        }
        this.danmuColorBean = danmuColor;
        List<?> items = mColorAdapter.getItems();
        // Found with equals; a colour not in the list gives -1, which clears every highlight while
        // the text colour still changes. E.g. with 16 colours and indexOf 3, only item 3 is marked
        // selected.
        int indexOf = items.indexOf(danmuColorBean);

        mBinding.etInput.setTextColor(danmuColorBean.colorInt);
        for (int i = 0; i < items.size(); i++) {
            ((DanmuColorBean) items.get(i)).selected = (i == indexOf);
        }
        mColorAdapter.notifyDataSetChanged();
    }

    public void setDanmuColorList(List<DanmuColorBean> danmuColorBeans) {
        if (danmuColorBeans != null) {
            // A null list is ignored, keeping the previous colours.
            mColorAdapter.setItems(danmuColorBeans);
            mColorAdapter.notifyDataSetChanged();
        }
    }

    public void setOnDanmuSendListener(DanmuSendListener onSendListener) {
        this.mOnSendListener = onSendListener;
    }

    public void setQuickDanmu(List<QuickDanmuBean> quickDanmus) {
        if (quickDanmus != null) {
            mQuickDanmuAdapter.setItems(quickDanmus);
            mQuickDanmuAdapter.notifyDataSetChanged();
        }
    }

    public void setRole(DanmuRoleBean role) {
        if (role == null) {
            return;
        }
        // A role not in mRoles gives -1, so every entry, including "no role", is unselected while
        // its image is still applied.
        int indexOf = mRoles.indexOf(role);

        roleImage = role.getPicUrl();
        mBinding.etInput.setRoleImage(roleImage);
        for (int i = 0; i < mRoles.size(); i++) {
            mRoles.get(i).selected = (i == indexOf);
        }
        mRoleAdapter.notifyDataSetChanged();
    }

    public void setRoleData(List<DanmuRoleBean> data) {
        if (data != null) {
            // Clearing and refilling the same list keeps the adapter bound to it; the default
            // entry goes first.
            mRoles.clear();
            mRoles.add(mDefaultData);
            mRoles.addAll(data);
            mRoleAdapter.notifyDataSetChanged();
        }
    }

    public void setTitleType(int type) {
        this.mTitleType = type;
        // Types 1 and 2 use special input styles and lock the role and colour buttons; any other
        // value restores the normal style and re-applies the saved role image.
        if (mTitleType == 1) {
            mBinding.etInput.setDanmuKingStyle();
            mBinding.ivRole.setEnabled(false);
            mBinding.ivDanmuColor.setEnabled(false);
        } else if (mTitleType == 2) {
            mBinding.etInput.setDamingKingStyle();
            mBinding.ivRole.setEnabled(false);
            mBinding.ivDanmuColor.setEnabled(false);
        } else {
            mBinding.etInput.styleRestore();
            mBinding.ivRole.setEnabled(true);
            mBinding.ivDanmuColor.setEnabled(true);
            mBinding.etInput.setRoleImage(roleImage);
        }
    }

    public void show() {
        // Cancels a running hide first so its end listener cannot make the view invisible after
        // this show.
        cancelOutAnimator();
        toggleFullScreen(false);
        setVisibility(VISIBLE);
        getInAnimator().start();
        mBinding.etInput.requestFocus();
        KeyboardUtils.showSoftInput(mBinding.etInput);
    }

    /**
     * Opens directly on the role panel without the keyboard. Unlike show, it leaves the fullscreen
     * flag as it is.
     */
    public void showRole() {
        cancelOutAnimator();
        setVisibility(VISIBLE);
        getInAnimator().start();

        mBinding.flContainer.setSelected(true);
        mBinding.flContainer.setVisibility(VISIBLE);
        setSelectStatus(true, false, false);
    }
}
