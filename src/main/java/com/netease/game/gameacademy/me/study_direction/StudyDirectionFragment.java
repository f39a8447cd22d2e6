/*
 * Lets the user pick one course category as a study direction, either as a step of the
 * profile-completion flow or as a standalone edit. init fills a three-column grid from the shared
 * StudyDirectionViewModel, preselects the user's saved direction, and enables the primary button
 * once the view model reports a selection. Confirm runs UpdateStudyDirectionTask. In the
 * completion flow it then moves straight on to CompleteInfoFragment; elsewhere it asks first
 * through a dialog.
 */
package com.netease.game.gameacademy.me.study_direction;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.CourseService;
import com.netease.game.gameacademy.base.network.bean.course.CourseCategoryBean;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoThumbnailBean;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.base.utils.dialog.DialogUtils;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentStudyDirectionBinding;
import com.netease.game.gameacademy.me.interfaces.CompleteStudyDirectionOnclickListener;
import com.netease.game.gameacademy.me.my_info.complete_info.CompleteInfoActivity;
import com.netease.game.gameacademy.me.my_info.complete_info.CompleteInfoFragment;

public class StudyDirectionFragment extends BaseFragment<FragmentStudyDirectionBinding> 
implements CompleteStudyDirectionOnclickListener {
    public static final String TAG = StudyDirectionFragment.class.getSimpleName();
    private MultiTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_direction;
    }

    @Override
    public void init() {
        getDataBinding().setClickListener(this);

        // The host decides the mode. Inside CompleteInfoActivity there is no back icon, the
        // primary button reads next and the skip button shows. Elsewhere the skip button is only
        // INVISIBLE, so it still keeps its space in the layout.
        if (getActivity() instanceof CompleteInfoActivity) {
            getDataBinding().titleBar.setLeftImage(0);
            getDataBinding().primaryButton.setText(R.string.btn_next);
            getDataBinding().secondaryButton.setVisibility(View.VISIBLE);
        } else {
            getDataBinding().titleBar.setLeftImage(R.drawable.base_icon_back);
            getDataBinding().primaryButton.setText(R.string.btn_save);
            getDataBinding().secondaryButton.setVisibility(View.INVISIBLE);
        }

        getDataBinding().titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Stays disabled until the selectionChanged observer below sees true, after either a
        // preselect from the saved direction or a tap on a row.
        getDataBinding().primaryButton.setEnabled(false);

        adapter = new MultiTypeAdapter();
        adapter.register(CourseCategoryBean.ArrayBean.DatasBean.class, new StudyDirectionItemViewBinder());
        RecyclerView rv = getDataBinding().directionList;
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv.setAdapter(adapter);
        // The adapter is given the view model's category list object itself, so the addAll in the
        // network callback appears after notifyDataSetChanged without setting items again.
        adapter.setItems(StudyDirectionViewModel.getInstance().categories);
        // A first login can open this before anything filled the course cache: the categories are
        // requested into it then (the cache hands out its own list).
        if (StudyDirectionViewModel.getInstance().categories.isEmpty()) {
            FTPReply.subscribe(HttpUtils.getRetrofit().create(CourseService.class).getCourseCategory(), response -> {
                // Emptiness is checked again so categories that arrived some other way meanwhile
                // are not appended twice. An unsuccessful response leaves the grid as it was.
                if (response.isSuccess() && StudyDirectionViewModel.getInstance().categories.isEmpty()) {
                    StudyDirectionViewModel.getInstance().categories.addAll(response.getData().getArray().getDatas());
                    adapter.notifyDataSetChanged();
                }
            });
        }
        setUserVisibleHint(false);

        StudyDirectionViewModel vm = StudyDirectionViewModel.getInstance();
        UserInfoThumbnailBean user = UInfoRepository.getInstance().userInfo;
        if (user != null) {
            // selectDirection ignores zero or less, so a user with no saved direction starts with
            // nothing checked and the button disabled. A saved 3 sets selectedId to 3 and posts
            // true.
            vm.selectDirection(user.getCareerDirection());
        }
        vm.selectionChanged.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean changed) {
                if (changed != null && changed) {
                    adapter.notifyDataSetChanged();
                    getDataBinding().primaryButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onDirectionConfirm() {
        if (getActivity() instanceof CompleteInfoActivity) {
            // Saves without leaving on success and, without waiting for the result, replaces this
            // fragment with the next completion step.
            new UpdateStudyDirectionTask(this, false).run();
            ((CompleteInfoActivity) getActivity()).replaceFragment(
                (Fragment) ARouter.getInstance().build("/me/CompleteInfoFragment").navigation(), CompleteInfoFragment.TAG);
        } else {
            // Outside the completion flow the save goes through the confirmation dialog, and that
            // task goes back once the save succeeds.
            DialogUtils.createCommonDialog(null, getString(R.string.dialog_change_study_direction), 
                                           false, new UpdateStudyDirectionTask(this, true), null)
                    .show(getChildFragmentManager(), "changeStudyDirectionDialog");
        }
    }

    @Override
    public void onDirectionSkip() {
        // Skipping only moves on in the completion flow; in any other host this does nothing.
        if (getActivity() instanceof CompleteInfoActivity) {
            ((CompleteInfoActivity) getActivity()).replaceFragment(
                (Fragment) ARouter.getInstance().build("/me/CompleteInfoFragment").navigation(), CompleteInfoFragment.TAG);
        }
    }

}
