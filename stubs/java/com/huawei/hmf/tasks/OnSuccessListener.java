package com.huawei.hmf.tasks;

/** Stand-in for Huawei HMF tasks (not served): called with a task's result. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
