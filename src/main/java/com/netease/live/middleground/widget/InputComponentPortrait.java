/*
 * Portrait bottom input panel for typing and sending danmu, with role, quick danmu and color
 * buttons that swap the soft keyboard for a panel inside flContainer. init inflates the main
 * layout and puts the role and color panels into flContainer, fills their grid adapters, restores
 * the saved color and wires the click handlers. The panel slides in and out by animating
 * translationY between getHeight() and 0, and mOutAnimator marks a slide-out in progress.
 * flContainer's selected flag records whether a panel rather than the keyboard is active: onClick
 * sets it and onKeyboardHide reads it, while onKeyboardShow clears it. Role and color taps are
 * only posted to DataShareUtil live data; the marks move only when setRole or setDanmuColor is
 * called.
 */
package com.netease.live.middleground.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import aria.apache.commons.net.ftp.FTPReply;

import com.blankj.utilcode.util.KeyboardUtils;
import com.netease.live.middleground.R;
import com.netease.live.middleground.adapter.DanmuColorBinder;
import com.netease.live.middleground.adapter.DanmuRoleBinder;
import com.netease.live.middleground.databinding.LayoutDanmuColorPortraitBinding;
import com.netease.live.middleground.databinding.LayoutInputComponentBinding;
import com.netease.live.middleground.databinding.LayoutRolePortraitBinding;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.multitype.MultiTypeAdapter;
import com.netease.live.middleground.network.bean.DanmuColorBean;
import com.netease.live.middleground.network.bean.DanmuRoleBean;
import com.netease.live.middleground.utils.DanmuSendListener;
import com.netease.live.middleground.utils.DataShareUtil;
import com.netease.live.middleground.utils.LiveSettings;
import com.netease.live.middleground.utils.OtherUtils;

import java.util.ArrayList;
import java.util.List;

public class InputComponentPortrait extends FrameLayout implements View.OnClickListener {

    /**
     * Backing list of mRoleAdapter; after init and after every setRoleData, index 0 holds
     * mDefaultData, so positions from role taps index straight into it.
     */
    private List<DanmuRoleBean> mRoles;
    private MultiTypeAdapter mRoleAdapter;
    private LayoutInputComponentBinding mBinding;

    private int mKeyboardHeight;
    private LayoutRolePortraitBinding mRoleBinding;
    private LayoutDanmuColorPortraitBinding mDanmuColorBinding;
    private MultiTypeAdapter mColorAdapter;
    /**
     * Color last applied by setDanmuColor.
     */
    private DanmuColorBean danmuColorBean;
    /**
     * Value passed to setTitleType: 1 and 2 apply special input styles and lock the role and color
     * buttons, and any other value restores the normal style.
     */
    private int mTitleType;
    private DanmuSendListener mOnSendListener;
    /**
     * Non-null only while a slide-out started by hide is running; hide uses it to ignore repeated
     * calls, and show/showRole cancel it.
     */
    private ValueAnimator mOutAnimator;

    /**
     * Picture URL of the last role given to setRole, reapplied to the input when setTitleType
     * returns to the normal style.
     */
    private String roleImage;

    public InputComponentPortrait(@NonNull Context context) {
        this(context,null);
    }

    public InputComponentPortrait(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputComponentPortrait(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Builds a new 200 ms animator each call that moves translationY from the current height down
     * to 0, sliding the panel up into place. It is not stored, so cancelOutAnimator cannot stop
     * it.
     */
    private ValueAnimator getInAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(getHeight(), 0);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int translationY = ((int) animation.getAnimatedValue());
                setTranslationY(translationY);
            }
        });
        return valueAnimator;
    }

    /**
     * Mirror of getInAnimator: moves translationY from 0 to the full height, sliding the panel
     * below its own bottom edge.
     */
    private ValueAnimator getOutAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, getHeight());
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int translationY = ((int) animation.getAnimatedValue());
                setTranslationY(translationY);
            }
        });
        return valueAnimator;
    }

    /**
     * The field is cleared before cancel() because cancelling a started animator also fires
     * onAnimationEnd. The listener in hide compares against mOutAnimator, now null, so the
     * cancelled slide-out does not set the view INVISIBLE.
     */
    private void cancelOutAnimator() {
        if (mOutAnimator != null) {
            ValueAnimator outAnimator = mOutAnimator;
            mOutAnimator = null;
            outAnimator.cancel();
        }
    }

    /**
     * Marks flContainer as selected, meaning a panel replaces the keyboard, so the following
     * onKeyboardHide keeps the container VISIBLE.
     */
    private void hideKeyboardAndSetState() {
        KeyboardUtils.hideSoftInput(mBinding.etInput);
        mBinding.flContainer.setSelected(true);
    }

    private void init() {
        // Starts hidden. The offset is posted because getHeight() is still 0 before the first
        // layout, and after layout it parks the panel just below its visible position.
        setVisibility(INVISIBLE);
        post(new Runnable() {
            @Override
            public void run() {
                /** 使下移*/
                setTranslationY(getHeight());
            }
        });
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_input_component, this, true);
        // Both panels are added to the same flContainer on top of each other; setSelectStatus
        // decides which one is visible.
        mRoleBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_role_portrait, mBinding.flContainer, true);
        mDanmuColorBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_danmu_color_portrait, mBinding.flContainer, true);

        mRoles = new ArrayList<>();
        // Built-in "no role" entry that starts selected; setRoleData puts it back at the head of
        // every new list.
        mDefaultData = new DanmuRoleBean();
        mDefaultData.roleResId = R.drawable.ic_no_role;
        mDefaultData.setName(getContext().getString(R.string.no_role));
        mDefaultData.selected = true;

        mRoles.add(mDefaultData);

        mRoleAdapter = new MultiTypeAdapter(mRoles);
        // A role tap only posts the tapped bean to the shared role live data; the selection marks
        // change only when setRole is called.
        mRoleAdapter.register(DanmuRoleBean.class, new DanmuRoleBinder(getContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClickListener(@Nullable MultiTypeAdapter adapter, View view, int position) {
                DanmuRoleBean bean = mRoles.get(position);
                DataShareUtil.getDanmuRoleLiveData().postValue(bean);
            }
        }));
        mRoleBinding.recyclerView.setAdapter(mRoleAdapter);
        mRoleBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // Created empty; setDanmuColorList below supplies the items.
        mColorAdapter = new MultiTypeAdapter();
        mColorAdapter.register(DanmuColorBean.class, new DanmuColorBinder(getContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClickListener(@Nullable MultiTypeAdapter adapter, View view, int position) {
                // getItems returns List<?>, so the live data is cast to a raw MutableLiveData to
                // post the tapped color bean.
                List<?> items = mColorAdapter.getItems();
                ((MutableLiveData) DataShareUtil.getDanmuColorLiveData()).postValue(items.get(position));
            }
        }));

        mBinding.etInput.setHorizontallyScrolling(true);
        mDanmuColorBinding.recyclerView.setAdapter(mColorAdapter);
        mDanmuColorBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));

        List<DanmuColorBean> danmuColorList = OtherUtils.getDanmuColorList();
        setDanmuColorList(danmuColorList);

        /** 初始化选中的颜色*/
        int danmuColorInt = LiveSettings.getDanmuColorInt(getContext());
        String danmuColorStr = LiveSettings.getDanmuColorStr(getContext());
        DanmuColorBean danmuColorBean = new DanmuColorBean(danmuColorStr, danmuColorInt);
        // The saved color is rebuilt as a bean and looked up with indexOf, which relies on
        // DanmuColorBean.equals. With no match, nothing is preselected and the input keeps its
        // default text color.
        int indexOf = danmuColorList.indexOf(danmuColorBean);
        if (indexOf != -1) {
            setDanmuColor(danmuColorList.get(indexOf));
        }

        initEvents();

        // Default panel height is 40% of FTPReply.getScreenHeight(), e.g. 2000 gives 800;
        // updateKeyboardHeight later replaces it.
        int keyboardHeight = (int) (FTPReply.getScreenHeight() * 0.4f);
        mBinding.flContainer.getLayoutParams().height = keyboardHeight;
    }

    private void initEvents() {
        mBinding.ivRole.setOnClickListener(this);
        mBinding.ivQuickDanmu.setOnClickListener(this);
        mBinding.ivDanmuColor.setOnClickListener(this);
        mBinding.vOuter.setOnClickListener(this);
        // Tapping the field focuses it and raises the keyboard, which also brings the user back
        // from a panel to typing.
        mBinding.etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.etInput.requestFocus();
                KeyboardUtils.showSoftInput(mBinding.etInput);
            }
        });
        /** 发送弹幕*/
        mBinding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled. Non-empty text goes to the listener with
                // false, and empty text shows a hint toast. The field is not cleared here;
                // clearMessage does that. Returning false leaves the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String text = mBinding.etInput.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        if (mOnSendListener != null) {
                            mOnSendListener.onSendDanmu(text, false);
                        }
                    } else {
                        OtherUtils.showToast(getContext(), R.string.hint_empty_danmu);
                    }
                }
                return false;
            }
        });
    }

    /**
     * 设置角色、快捷弹幕、颜色三个按钮的选中状态，并切换对应面板的显示
     */
    private void setSelectStatus(boolean... booleans) {
        // Expects exactly three flags in the order role, quick danmu, color; any other count
        // leaves every state unchanged.
        if (booleans == null || booleans.length != 3) {
            return;
        }
        mBinding.ivRole.setSelected(booleans[0]);
        mBinding.ivQuickDanmu.setSelected(booleans[1]);
        mBinding.ivDanmuColor.setSelected(booleans[2]);

        // Panels are hidden with INVISIBLE rather than GONE, so they keep their place in
        // flContainer's layout.
        mRoleBinding.getRoot().setVisibility(booleans[0] ? VISIBLE : INVISIBLE);
        mDanmuColorBinding.getRoot().setVisibility(!booleans[2] ? INVISIBLE : VISIBLE);

    }

    public void clearMessage() {
        mBinding.etInput.setText("");
    }

    public int getTitleType() {
        return mTitleType;
    }

    public void hide() {
        // Skips when already hidden or when a slide-out is already running, so repeated taps start
        // only one exit.
        if (getVisibility() == INVISIBLE || mOutAnimator != null) {
            return;
        }
        KeyboardUtils.hideSoftInput(mBinding.etInput);
        mOutAnimator = getOutAnimator();
        mOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The identity check stops an animator that was cancelled by cancelOutAnimator
                // from hiding the view that show just made visible.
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
        int viewId = v.getId();
        // Each of the three buttons toggles. When it is not selected, it hides the keyboard, keeps
        // the container visible and selects its own panel. When it is already selected, it raises
        // the keyboard and onKeyboardShow deselects everything. For example, tapping role twice
        // goes keyboard → role panel → keyboard.
        if (viewId == R.id.iv_role) {
            if (!mBinding.ivRole.isSelected()) {

                /** 由键盘或者quick状态切换为role*/
                hideKeyboardAndSetState();

                onKeyboardHide();

                setSelectStatus(true, false, false);
            } else {
                /** 由role切换为键盘*/
                KeyboardUtils.showSoftInput(mBinding.etInput);

                onKeyboardShow();
            }

        } else if (viewId == R.id.v_outer) {
            /** 关闭键盘和框，*/
            KeyboardUtils.hideSoftInput(mBinding.etInput);
            hide();
        } else if (viewId == R.id.iv_quick_danmu) {
            if (!mBinding.ivQuickDanmu.isSelected()) {
                /** 由键盘或者role切换为quick */
                hideKeyboardAndSetState();

                onKeyboardHide();

                setSelectStatus(false, true, false);
            } else {
                /** 由quick切换为键盘*/
                KeyboardUtils.showSoftInput(mBinding.etInput);

                onKeyboardShow();
            }
        } else if (viewId == R.id.iv_danmu_color) {
            if (!mBinding.ivDanmuColor.isSelected()) {
                /** 由键盘或role切换为color*/
                hideKeyboardAndSetState();

                onKeyboardHide();

                setSelectStatus(false, false, true);
            } else {
                /** 由color切换为键盘*/
                KeyboardUtils.showSoftInput(mBinding.etInput);

                onKeyboardShow();

            }
        }
    }

    /**
     * After the keyboard closes, the container stays VISIBLE only when a panel is active,
     * otherwise it becomes GONE and the reserved space collapses.
     */
    public void onKeyboardHide() {
        if (mBinding.flContainer.isSelected()) {
            mBinding.flContainer.setVisibility(VISIBLE);
        } else {
            mBinding.flContainer.setVisibility(GONE);
        }
    }

    /**
     * Going back to the keyboard clears the panel flag and all button marks. INVISIBLE keeps the
     * container's height in the layout, so the input row stays where the keyboard top will be.
     */
    public void onKeyboardShow() {
        mBinding.flContainer.setSelected(false);
        setSelectStatus(false, false, false);

        mBinding.flContainer.setVisibility(INVISIBLE);
    }

    /**
     * Null is ignored. The text color is applied to the input even when the bean is not in the
     * adapter list. In that case indexOf is -1 and the loop unmarks every item.
     */
    public void setDanmuColor(DanmuColorBean danmuColorBean) {
        if (danmuColorBean == null) {
            return;
        }
        this.danmuColorBean = danmuColorBean;

        List<?> items = mColorAdapter.getItems();
        int indexOf = items.indexOf(this.danmuColorBean);
        mBinding.etInput.setTextColor(this.danmuColorBean.colorInt);

        for (int i = 0; i < items.size(); i++) {
            DanmuColorBean bean = (DanmuColorBean) items.get(i);
            bean.selected = i == indexOf;
        }
        mColorAdapter.notifyDataSetChanged();
    }

    /**
     * Null leaves the current items in place; otherwise the given list becomes the adapter's
     * items.
     */
    public void setDanmuColorList(List<DanmuColorBean> colorList) {
        if (colorList != null) {
            mColorAdapter.setItems(colorList);
            mColorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置发送弹幕监听器
     */
    public void setOnDanmuSendListener(DanmuSendListener mOnSendListener) {
        this.mOnSendListener = mOnSendListener;
    }

    /**
     * 设置选中Role
     */
    public void setRole(DanmuRoleBean role) {
        if (role == null) {
            return;
        }
        int indexOf = mRoles.indexOf(role);

        roleImage = role.getPicUrl();
        mBinding.etInput.setRoleImage(roleImage);

        for (int i = 0; i < mRoles.size(); i++) {
            DanmuRoleBean danmuRoleBean = mRoles.get(i);
            danmuRoleBean.selected = i == indexOf;
        }
        mRoleAdapter.notifyDataSetChanged();
    }

    /**
     * Default "no role" entry built in init and kept as the first item of mRoles.
     */
    private DanmuRoleBean mDefaultData;

    /**
     * Null leaves the list unchanged; otherwise the list is rebuilt as the default entry followed
     * by the given roles, so an empty list leaves only "no role".
     */
    public void setRoleData(List<DanmuRoleBean> roleList) {

        if (roleList != null) {
            mRoles.clear();

            mRoles.add(mDefaultData);
            mRoles.addAll(roleList);
            mRoleAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Types 1 and 2 lock the role and color buttons while their style is active.
     */
    public void setTitleType(int titleType) {
        mTitleType = titleType;
        /** 弹幕王状态*/
        if (titleType == 1) {
            mBinding.etInput.setDanmuKingStyle();
            mBinding.ivRole.setEnabled(false);
            mBinding.ivDanmuColor.setEnabled(false);
        } else if (titleType == 2) {
            mBinding.etInput.setDamingKingStyle();
            mBinding.ivRole.setEnabled(false);
            mBinding.ivDanmuColor.setEnabled(false);
        } else {
            /** 恢复*/
            mBinding.etInput.styleRestore();
            mBinding.ivRole.setEnabled(true);
            mBinding.ivDanmuColor.setEnabled(true);
            // styleRestore is followed by reapplying the last role picture so the input shows the
            // chosen role again.
            mBinding.etInput.setRoleImage(roleImage);
        }
    }

    /**
     * Any running slide-out is cancelled first, so its end listener cannot hide the panel again
     * during the slide-in.
     */
    public void show() {
        cancelOutAnimator();
        /** 1. 设置可见*/
        setVisibility(VISIBLE);
        /** 2. 开始动画*/
        getInAnimator().start();
        /** 3. 获取焦点*/
        mBinding.etInput.requestFocus();
        /** 4。 唤出键盘*/
        KeyboardUtils.showSoftInput(mBinding.etInput);
    }

    /**
     * Opens straight onto the role panel instead of the keyboard. The container is flagged
     * selected and made visible so onKeyboardHide keeps it shown.
     */
    public void showRole() {
        cancelOutAnimator();
        setVisibility(VISIBLE);
        getInAnimator().start();
        mBinding.flContainer.setSelected(true);
        mBinding.flContainer.setVisibility(VISIBLE);
        setSelectStatus(true, false, false);
    }

    /**
     * Sizes the panel container to the reported keyboard height, so switching between keyboard and
     * panel keeps the input row at the same position. setLayoutParams triggers the relayout.
     */
    public void updateKeyboardHeight(int keyboardHeight) {
        mKeyboardHeight = keyboardHeight;
        ViewGroup.LayoutParams layoutParams = mBinding.flContainer.getLayoutParams();
        layoutParams.height = mKeyboardHeight;
        mBinding.flContainer.setLayoutParams(layoutParams);
    }
}
