/*
 * Concrete binding for layout_yunxin_player_pro. It maps view ids to slots in a bindings array,
 * hands those slots to the abstract parent's constructor, and tracks rebinding with a single
 * dirty-flag word. The public constructor calls mapBindings, which walks the inflated tree and
 * puts each view whose id appears in sViewsWithIds at its mapped index, with the root frame at
 * index 0. No variables or observable fields are bound here. The rebind cycle therefore only sets
 * mDirtyFlags in invalidateAll and clears it in executeBindings.
 */
package com.netease.live.middleground.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public class LayoutYunxinPlayerProBindingImpl extends LayoutYunxinPlayerProBinding  {

    /**
     * Stays null because no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the bindings array. The indexes run from 1
        // to 40, leaving 0 for the root, which is why mapBindings is asked for 41 slots. A new
        // view needs the next free index and a matching rise in that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerSurfaceView, 1);
        sViewsWithIds.put(R.id.guide_line, 2);
        sViewsWithIds.put(R.id.iv_voice_anchor, 3);
        sViewsWithIds.put(R.id.lianmai_state_user, 4);
        sViewsWithIds.put(R.id.iv_voice_user, 5);
        sViewsWithIds.put(R.id.coverVideo, 6);
        sViewsWithIds.put(R.id.mask, 7);
        sViewsWithIds.put(R.id.danmu_mask, 8);
        sViewsWithIds.put(R.id.danmuView, 9);
        sViewsWithIds.put(R.id.sdl, 10);
        sViewsWithIds.put(R.id.danmuLike, 11);
        sViewsWithIds.put(R.id.llFailure, 12);
        sViewsWithIds.put(R.id.tv_error_hint, 13);
        sViewsWithIds.put(R.id.tvReplay, 14);
        sViewsWithIds.put(R.id.buffering, 15);
        sViewsWithIds.put(R.id.liveOver, 16);
        sViewsWithIds.put(R.id.llMobileNetTip, 17);
        sViewsWithIds.put(R.id.tvPlay, 18);
        sViewsWithIds.put(R.id.lianmai_search_view, 19);
        sViewsWithIds.put(R.id.llTopControl, 20);
        sViewsWithIds.put(R.id.ivBack, 21);
        sViewsWithIds.put(R.id.tvTitle, 22);
        sViewsWithIds.put(R.id.ivDanmuShield, 23);
        sViewsWithIds.put(R.id.ivDanmuSetting, 24);
        sViewsWithIds.put(R.id.ivShare, 25);
        sViewsWithIds.put(R.id.ivLockControlPanel, 26);
        sViewsWithIds.put(R.id.llBottomControl, 27);
        sViewsWithIds.put(R.id.ivPlay, 28);
        sViewsWithIds.put(R.id.tvLivePlayTime, 29);
        sViewsWithIds.put(R.id.ivDanmuSwitch, 30);
        sViewsWithIds.put(R.id.llDanmuInput, 31);
        sViewsWithIds.put(R.id.cl_danmu_input, 32);
        sViewsWithIds.put(R.id.iv_icon, 33);
        sViewsWithIds.put(R.id.tvDanmuInput, 34);
        sViewsWithIds.put(R.id.tvDanmuInputNoLogin, 35);
        sViewsWithIds.put(R.id.iv_quick_danmu, 36);
        sViewsWithIds.put(R.id.seekBar, 37);
        sViewsWithIds.put(R.id.seekBarTime, 38);
        sViewsWithIds.put(R.id.ivFullscreen, 39);
        sViewsWithIds.put(R.id.llLandscapeShare, 40);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;

    /**
     * Example: the view with id R.id.buffering lands in bindings[15]. The private constructor
     * casts that slot to TextView and passes it as the buffering argument.
     */
    public LayoutYunxinPlayerProBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view's real class, or construction throws ClassCastException. The
     * argument order must match the parent constructor exactly. The 0 passed as the local field
     * count means no observable fields are tracked.
     */
    private LayoutYunxinPlayerProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[6]
            , (com.netease.live.middleground.widget.DanmuView) bindings[11]
            , (android.view.View) bindings[8]
            , (master.flame.danmaku.ui.widget.DanmakuView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.netease.live.middleground.widget.LianmaiSearchingView) bindings[19]
            , (com.netease.live.middleground.widget.LianmaiStateView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[12]
            , (com.netease.live.middleground.widget.LiveLandscapeShareView) bindings[40]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[7]
            , (com.netease.live.middleground.yunxin.sdk.view.AdvanceSurfaceView) bindings[1]
            , (com.netease.live.middleground.widget.SystemDanmaLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            );
        // Index 0 of the array is the root view handed to mapBindings, which this layout declares
        // as a FrameLayout.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag that marked this view as the layout root once mapping is finished.
        // setRootTag then links the root view to this binding so it can be found from the view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer sets every bit before this body runs. invalidateAll narrows
        // it to 0x1, which is still nonzero, so a first binding pass stays pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. It asks ViewDataBinding to schedule
        // executePendingBindings rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
