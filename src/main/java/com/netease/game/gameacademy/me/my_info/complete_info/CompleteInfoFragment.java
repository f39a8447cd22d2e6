/*
 * Collects the profile form's input and either submits it or skips it. init wires the avatar view
 * to BitmapUtil.showImagePicker with the host activity, and the host forwards activity results to
 * the fragment in its container. onActivityResult here then stores the picked image's path in
 * photoPath. The confirm and skip handlers come through the binding's listener, which is also set
 * in init. Confirm requires a nickname, turns the two radio groups into numbers, disables the
 * confirm view during the request and finishes the activity on success.
 */
package com.netease.game.gameacademy.me.my_info.complete_info;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentCompleteInfoBinding;
import com.netease.game.gameacademy.me.interfaces.CompleteStudyDirectionOnclickListener;

import java.util.ArrayList;

/**
 * The profile form of the completion flow: avatar, nickname, real name, degree and identity, sent with
 * UInfoRepository.registerAccount, or skipped.
 */
public class CompleteInfoFragment extends BaseFragment<FragmentCompleteInfoBinding>
        implements CompleteStudyDirectionOnclickListener {
    /**
     * The fragment's simple class name, for use as a transaction tag.
     */
    public static final String TAG = CompleteInfoFragment.class.getSimpleName();
    /** Request code of the album picker (the one AvatarActivity handles). */
    private static final int REQUEST_PICK = 16;
    /**
     * Stays null until an image has been picked, and is passed to registerAccount as it stands.
     */
    private String photoPath;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_complete_info;
    }

    @Override
    public void init() {
        getDataBinding().ivIcon.setOnClickListener(v -> BitmapUtil.showImagePicker(getActivity()));
        getDataBinding().setListener(this);
    }

    /** Skip: the server is told, and the flow ends. */
    @Override
    public void onDirectionSkip() {
        UInfoRepository.getInstance().skipRegister();
        getActivity().finish();
    }

    @Override
    public void onDirectionConfirm() {
        // The nickname comes from etCompleteDirectionSecond. Trimming means input made only of
        // spaces counts as empty.
        String nick = getDataBinding().etCompleteDirectionSecond.getText().toString().trim();
        // An empty nickname makes tvCompleteDirectionTitleFirst visible and sends nothing. A later
        // valid confirm hides it again.
        if (TextUtils.isEmpty(nick)) {
            getDataBinding().tvCompleteDirectionTitleFirst.setVisibility(View.VISIBLE);
            return;
        }
        getDataBinding().tvCompleteDirectionTitleFirst.setVisibility(View.GONE);
        // getCheckedRadioButtonId returns -1 when nothing is checked, so no selection falls
        // through to degree 4. For example, a checked master button gives 2.
        int degreeId = getDataBinding().rgFirst.getCheckedRadioButtonId();
        // Degrees 1-4 and identities 1 student / 2 employee, as on the verification form.
        int degree = degreeId == R.id.complete_info_rb_bachelor ? 1 : degreeId == R.id.complete_info_rb_master ? 2
                : degreeId == R.id.complete_info_rb_doctor ? 3 : 4;
        // Any checked button other than the employee one, including none, gives 1.
        int identify = getDataBinding().rgSecond.getCheckedRadioButtonId() == R.id.complete_info_rb_employee
                ? 2 : 1;
        // Disabling the confirm view blocks a second submission while this request is pending.
        // Only onFailure re-enables it.
        getDataBinding().completeTvHint11.setEnabled(false);
        // The sixth argument, etCompleteDirectionFirst trimmed, is sent alongside the nickname.
        // The false flag is passed unchanged.
        UInfoRepository.getInstance().registerAccount(degree, photoPath, identify, nick,
                getDataBinding().etCompleteDirectionFirst.getText().toString().trim(), false,
                new HttpUtils.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // The fragment may already be detached when the reply arrives, so finish
                        // runs only while an activity is attached.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Re-enabled so the user can retry after the failure toast.
                        getDataBinding().completeTvHint11.setEnabled(true);
                        ToastUtils.showShort(R.string.complete_info_failed);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes, or a cancelled pick, are ignored.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK) {
            return;
        }
        ArrayList<BaseMedia> medias = Boxing.getResult(data);
        // A null or empty result, or a null first entry, leaves photoPath and the avatar
        // unchanged.
        if (medias == null || medias.isEmpty() || medias.get(0) == null) {
            return;
        }
        // Only the first picked item is used. photoPath is then read from BitmapUtil.getImagePath
        // after savePickedImage, not from the picked item's own path, so the two calls must stay
        // in this order.
        BitmapUtil.savePickedImage(medias.get(0).getPath());
        photoPath = BitmapUtil.getImagePath();
        BitmapUtil.loadImage(getContext(), photoPath, getDataBinding().ivIcon);
    }
}
