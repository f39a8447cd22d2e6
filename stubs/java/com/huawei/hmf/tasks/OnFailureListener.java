package com.huawei.hmf.tasks;

/** Stand-in for Huawei HMF tasks (not served): called with a task's failure. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
