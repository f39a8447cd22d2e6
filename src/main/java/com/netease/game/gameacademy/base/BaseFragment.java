/*
 * Base fragment that inflates getLayoutId() through data binding in onCreateView, injects ARouter
 * fields, then calls init, so subclasses build their UI in init with the binding already set.
 * Activity results are forwarded to child fragments. A reusable no-internet overlay works like
 * BaseActivity's, except that its retry button also restarts push setup or login observation.
 */
package com.netease.game.gameacademy.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.push.PushManager;
import com.netease.game.gameacademy.base.utils.UserManager;


public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    /**
     * Null until onCreateView runs, and replaced each time the view is recreated.
     */
    private T binding;
    protected View noInternetView;
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    public T getDataBinding() {
        return binding;
    }

    public abstract int getLayoutId();

    public abstract void init();

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result to every child fragment, so fragments nested under this one receive
        // results too. Children that are BaseFragments forward them further down.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The framework attaches the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        ARouter.getInstance().inject(this);
        // Runs inside onCreateView, so init is called again each time the view is recreated.
        init();
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void hideNoInternetView() {
        if (this.noInternetView != null) {
            this.noInternetView.setVisibility(View.GONE);
        }
    }

    public void showNoInternetView(@Nullable Runnable r, ViewGroup parent, int statusImageResId, int statusTextResId, int retryButtonTextResId) {
        if (this.noInternetView == null) {
            // Inflated once with no parent and reused, so later calls only rebind its contents.
            this.noInternetView = getLayoutInflater().inflate(R.layout.base_custom_no_internet, null);
        }
        TextView retryButton = noInternetView.findViewById(R.id.bt_refresh);
        // The retry button is shown only when there is both a nonzero text resource and a
        // runnable. Otherwise it is hidden.
        if (retryButtonTextResId != 0 && r != null) {
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setText(retryButtonTextResId);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (r != null) {
                        r.run();
                        // After the retry runnable, a missing push token restarts push setup.
                        // Otherwise login-state observation is started on the host activity.
                        if (TextUtils.isEmpty(PushManager.getToken())) {
                            PushManager.init(getActivity());
                        } else {
                            UserManager.getInstance().observeLoginState(getActivity());
                        }
                    }
                }
            });
        } else {
            retryButton.setVisibility(View.GONE);
        }

        ImageView imageView = noInternetView.findViewById(R.id.status_image);
        imageView.setImageResource(statusImageResId);
        TextView statusText = noInternetView.findViewById(R.id.status_text);
        statusText.setText(statusTextResId);

        noInternetView.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup oldParent = (ViewGroup) noInternetView.getParent();
        if (oldParent != null) {//该view已经有老的父控件
            oldParent.removeView(noInternetView);
        }
        // addView throws if the view still has a parent, hence the removal just above.
        parent.addView(noInternetView, layoutParams);
    }

}
