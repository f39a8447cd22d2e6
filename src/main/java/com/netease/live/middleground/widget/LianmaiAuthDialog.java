/*
 * Non-cancelable dialog listing camera and microphone permission rows for lianmai. Tapping a row
 * asks the AuthListener to request that permission, and the caller reports results back through
 * updateCameraPermission and updateMicrophonePermission. Each update redraws the row's icon and
 * state and then runs checkPermission, which dismisses the dialog and calls onAllGranted once both
 * flags are true. Cancel notifies the listener and dismisses.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.netease.live.middleground.R;
import com.netease.live.middleground.databinding.LayoutAuthDialogBindingImpl;

/**
 * 授权连麦对话框
 * 显示相机和录音权限的申请状态，全部授权后自动关闭
 */
public class LianmaiAuthDialog extends CustomDialog implements View.OnClickListener {

    private LayoutAuthDialogBindingImpl mBinding;
    private AuthListener mAuthListener;
    /**
     * Set only by the update methods; once both flags are true, the dialog closes itself.
     */
    private boolean mCameraPermissionGranted;
    private boolean mMicrophonePermissionGranted;
    private Drawable mIcCorrect;
    private Drawable mIcIncorrect;

    public LianmaiAuthDialog(@NonNull Context context) {
        this(context, 0);
    }

    public LianmaiAuthDialog(@NonNull Context context, int theme) {
        super(context, theme);
        init();
    }

    /**
     * The dialog is dismissed before onAllGranted runs, so the listener sees it already closed.
     */
    private void checkPermission() {
        if (mCameraPermissionGranted && mMicrophonePermissionGranted) {
            dismiss();
            if (mAuthListener != null) {
                mAuthListener.onAllGranted();
            }
        }
    }

    /**
     * Bounds are set here because setCompoundDrawables draws nothing for a drawable without
     * bounds.
     */
    private void init() {
        setCancelable(false);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_auth_dialog, null, false);

        setContentView(mBinding.getRoot());
        mBinding.gpCameraAuth.setOnClickListener(this);
        mBinding.gpMicrophoneAuth.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);

        mIcCorrect = ContextCompat.getDrawable(getContext(), R.drawable.icon_right);
        mIcCorrect.setBounds(0, 0, mIcCorrect.getMinimumWidth(), mIcCorrect.getMinimumHeight());
        mIcIncorrect = ContextCompat.getDrawable(getContext(), R.drawable.icon_wrong);
        mIcIncorrect.setBounds(0, 0, mIcIncorrect.getMinimumWidth(), mIcIncorrect.getMinimumHeight());
    }

    /**
     * 初始化权限申请状态
     */
    public void initPermissionStatus(boolean cameraPermissionGranted, boolean microphonePermissionGranted) {
        // Only true values are forwarded. A false leaves the row with no icon, so the matching
        // is...PermissionUpdate method still returns false.
        if (cameraPermissionGranted) {
            updateCameraPermission(cameraPermissionGranted);
        }
        if (microphonePermissionGranted) {
            updateMicrophonePermission(microphonePermissionGranted);
        }
    }

    /**
     * The left compound drawable is set only by updateCameraPermission, so a non-null slot 0 means
     * the camera row has received a result.
     */
    public boolean isCameraPermissionUpdate() {
        Drawable drawable = mBinding.tvCameraAuth.getCompoundDrawables()[0];
        return drawable != null;
    }

    public boolean isMicrophonePermissionUpdate() {
        Drawable drawable = mBinding.tvMicrophoneAuth.getCompoundDrawables()[0];
        return drawable != null;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.gp_camera_auth) {
            if (mAuthListener != null) {
                mAuthListener.requestCameraPermission();
            }
        } else if (viewId == R.id.gp_microphone_auth) {
            if (mAuthListener != null) {
                mAuthListener.requestMicrophoneAuth();
            }
        } else if (viewId == R.id.tv_cancel) {
            if (mAuthListener != null) {
                mAuthListener.onCancel();
            }
            dismiss();
        }
    }

    public void setAuthListener(AuthListener listener) {
        mAuthListener = listener;
    }

    /**
     * 更新相机权限
     */
    public void updateCameraPermission(boolean granted) {
        mCameraPermissionGranted = granted;
        // A granted row shows the correct icon and becomes disabled and unselected, while a denied
        // row shows the wrong icon and stays enabled and selected.
        mBinding.tvCameraAuth.setSelected(!granted);
        mBinding.tvCameraAuth.setEnabled(!granted);
        mBinding.tvCameraAuth.setCompoundDrawables(granted ? mIcCorrect : mIcIncorrect, null, null, null);

        // This can close the dialog when the microphone was already granted.
        checkPermission();
    }

    /**
     * 更新录音权限
     */
    public void updateMicrophonePermission(boolean granted) {
        mMicrophonePermissionGranted = granted;
        mBinding.tvMicrophoneAuth.setSelected(!granted);
        mBinding.tvMicrophoneAuth.setEnabled(!granted);
        mBinding.tvMicrophoneAuth.setCompoundDrawables(granted ? mIcCorrect : mIcIncorrect, null, null, null);

        // This can close the dialog when the camera was already granted.
        checkPermission();
    }

    public interface AuthListener {
        void onAllGranted();

        void requestCameraPermission();

        void requestMicrophoneAuth();

        void onCancel();
    }
}
