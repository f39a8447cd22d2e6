/*
 * Shows one student's homework detail from the Parcelable "data" extra of the host activity's
 * intent: avatar, name, school and a job line. It shows the score and the teacher's comment only
 * when the caller also set "publishScore" and the homework has reached a graded status. Otherwise
 * both rows are hidden.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.score;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.ScoreListBean;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentScoreDetailBinding;

public class ScoreDetailFragment extends BaseFragment<FragmentScoreDetailBinding> {
    private boolean publishScore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_score_detail;
    }

    @Override
    public void init() {
        // The screen cannot render without the "data" extra, so it shows a toast and backs out
        // when that extra is absent.
        if (getActivity() == null || getActivity().getIntent() == null || !getActivity().getIntent().hasExtra("data")) {
            ToastUtils.showShort("参数异常");
            getActivity().onBackPressed();
            return;
        }
        publishScore = getActivity().getIntent().getBooleanExtra("publishScore", false);
        ScoreListBean.ArrayBean.DatasBean detailBean = getActivity().getIntent().getParcelableExtra("data");
        BitmapUtil.loadImage(getContext(), detailBean.getAvatar(), R.drawable.icon_avatar_default_student, getDataBinding().ivAvatar);
        getDataBinding().tvName.setText(detailBean.getName());
        getDataBinding().tvSchool.setText(detailBean.getSchool());
        // Joins the parent job category and the category with a middle dot, e.g. parent "Art" and
        // child "Modeling" give "Art·Modeling".
        getDataBinding().tvJob.setText(detailBean.getJobCategory().getParentCategory().getName() + "·"
                + detailBean.getJobCategory().getName());
        // Status values above 2 are the scored or under-review states used by the list rows. For
        // example, status 3 with publishScore true shows the score, while status 2 or publishScore
        // false hides both rows.
        if (publishScore && detailBean.getHomework().getStatus()>2) {
            getDataBinding().tvScore.setText(String.valueOf(detailBean.getHomework().getScore()));
            getDataBinding().tvComment.setText(detailBean.getHomework().getTeacherComment());

        } else {
            getDataBinding().llScore.setVisibility(View.GONE);
            getDataBinding().llComment.setVisibility(View.GONE);
        }
        getDataBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
    }
}
