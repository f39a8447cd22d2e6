/*
 * Defers a ViewPager page's first data load until the page is both visible to the user and has a
 * view, then reports later visibility changes. While no view exists, setUserVisibleHint only
 * records a pending flag. onViewCreated replays that flag if the hint is still true, and after
 * that hints are dispatched directly.
 */
package com.netease.game.gameacademy.base.widget.viewpager;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.BaseFragment;

/**
 * TabLayout + ViewPager 下的lazy加载基类
 */
public abstract class AbsViewPagerFragment<E extends ViewDataBinding> extends BaseFragment<E> {

    private boolean viewCreated;
    private boolean dataLoaded;
    private boolean pendingVisibleLoad;
    private boolean visibleHintShown;

    /**
     * onLazyLoad runs at most once per instance, on the first visible dispatch, before the
     * subclass is notified; dataLoaded is set only after the call, so an exception from onLazyLoad
     * leaves it false.
     */
    private void dispatchUserVisible(boolean userVisibile) {
        if (userVisibile && !dataLoaded) {
            onLazyLoad(); //第一次加载数据
            dataLoaded = true;
        }
        onUserVisibilityChanged(userVisibile);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (pendingVisibleLoad && getUserVisibleHint()) {
            visibleHintShown = true;
            dispatchUserVisible(true);
        }
        viewCreated = true;
        pendingVisibleLoad = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //视图尚未创建时先记录，等onViewCreated再分发
        if (!viewCreated) {
            pendingVisibleLoad = true;
            return;
        }
        if(isVisibleToUser){
            visibleHintShown = true;
            dispatchUserVisible(true);
        }else{
            // A hidden event is sent only after a matching shown one, so a page never shown gets
            // no onUserVisibilityChanged(false).
            if(visibleHintShown){
                dispatchUserVisible(false);
            }
            visibleHintShown = false;
        }

    }

    /**
     * 可见状态改变监听
     */
    protected abstract void onUserVisibilityChanged(boolean visible);

    /**
     * 首次可见时加载数据
     */
    protected abstract void onLazyLoad();

}
