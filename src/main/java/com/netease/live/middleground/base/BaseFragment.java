/*
 * Base for data-binding fragments. onCreate makes the subscription container, onCreateView
 * inflates getLayoutId into the binding and then calls init, and onDestroy disposes every
 * subscription that was added. Because onCreate runs before onCreateView, subscriptions added in
 * init go into an existing container.
 */
package com.netease.live.middleground.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    public abstract int getLayoutId();

    public abstract void init();

    private CompositeDisposable compositeDisposable;

    private T mDataBinding;

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public T getDataBinding() {
        return mDataBinding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with no parent means the root's layout attributes are not resolved against a
        // container here. The root view is returned for the fragment to attach.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        init();
        return mDataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
