/*
 * Shows the related list under a video course. init sets up a multi-type adapter over the shared
 * items list, then observes two repository LiveData streams keyed by courseID: one for related
 * courses and one for related subjects. Each non-empty result gets a header row. Subject rows go
 * to the front and course rows to the end, so the order is the same whichever stream arrives
 * first. Results are shown only while resumed, which onResume and onPause track. If the device is
 * offline, or if both streams have reported and nothing was shown, the fragment removes itself
 * from the intro fragment and hides that container.
 */
package com.netease.game.gameacademy.course.details;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.course.CourseData;
import com.netease.game.gameacademy.base.course.CourseListItemDataBinder;
import com.netease.game.gameacademy.base.course.HomeData;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.course.CourseRepository;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.VideoRelateData;
import com.netease.game.gameacademy.course.databinding.FragmentVideoRelateBinding;

import java.util.ArrayList;
import java.util.List;

public class VideoRelateFragment extends BaseFragment<FragmentVideoRelateBinding> {
    /**
     * Read by init as the key for both repository requests, so it has to be set before init runs.
     */
    public long courseID;

    MultiTypeAdapter adapter;
    /**
     * The same list object is given to the adapter, so each observer changes it in place and then
     * calls notifyDataSetChanged.
     */
    List<HomeData> items = new ArrayList<HomeData>();
    private VideoRelateViewModel viewModel;
    private MutableLiveData<List<CourseBaseBean>> recommendData;
    private MutableLiveData<List<CourseBaseBean>> specialTopicData;

    /**
     * Set through setIntroFragment; while it is null, removeIntroFragment does nothing.
     */
    private VideoCourseIntroductionFragment introFragment;
    /**
     * These flags say whether each stream has delivered at least once; each observer checks the
     * other's flag before deciding the whole section is empty.
     */
    boolean recommendLoaded = false;
    boolean specialTopicLoaded = false;
    /**
     * Set by onResume and cleared by onPause; results that arrive while this is false are dropped.
     */
    boolean resumed = false;

    public void setIntroFragment(VideoCourseIntroductionFragment introFragment) {
        this.introFragment = introFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_relate;
    }

    @Override
    public void init() {
        adapter = new MultiTypeAdapter();
        getDataBinding().videoRelateRv.setAdapter(adapter);
        getDataBinding().videoRelateRv.setLayoutManager(new WrapLinearLayoutManager(getContext()));
        adapter.register(VideoRelateData.class, new VideoRelateBinder(getContext()));
        adapter.register(CourseData.class, new CourseListItemDataBinder(getContext()));
        adapter.register(RelateSubjectData.class, new RelateSubjectBinder(getContext()));
        adapter.setItems(items);
        viewModel = ViewModelProviders.of(this).get(VideoRelateViewModel.class);
        // When offline, no request is made and the section is removed at once.
        if (CommonUtils.isNetworkAvailable(getContext())) {
            recommendData = CourseRepository.getInstance().getRelatedCourses(courseID);
            // The observer is raw-typed, so each element is cast to CourseBaseBean below. Example:
            // courses A and B produce items [recommend header, A, B].
            recommendData.observe(this, new Observer<List>() {
                @Override
                public void onChanged(@Nullable List list) {
                    recommendLoaded = true;
                    // A list that is non-empty but delivered while not resumed is discarded, but
                    // recommendLoaded stays true.
                    if (list != null && list.size() > 0 && resumed) {
                        hideNoInternetView();
                        List<HomeData> resultSet = new ArrayList<HomeData>();
                        resultSet.add(new VideoRelateData(getString(R.string.relate_recommend)));
                        for (Object obj : list) {
                            CourseBaseBean bean = (CourseBaseBean) obj;
                            resultSet.add(new CourseData(bean));
                        }
                        items.addAll(resultSet);
                        adapter.notifyDataSetChanged();
                    } else {
                        // The section is hidden only when the subject stream has also reported,
                        // nothing has been added, and the fragment is resumed.
                        if (specialTopicLoaded && items.size() == 0 && resumed) {
                            hideIntroFragment(VideoRelateFragment.this);
                        }
                    }
                }
            });

            // Subjects are wrapped in RelateSubjectData rather than CourseData, so
            // RelateSubjectBinder draws them instead of the course item binder.
            specialTopicData = CourseRepository.getInstance().getRelatedSubjects(courseID);
            specialTopicData.observe(this, new Observer<List>() {
                @Override
                public void onChanged(@Nullable List list) {
                    specialTopicLoaded = true;
                    if (list != null && list.size() > 0 && resumed) {
                        hideNoInternetView();
                        List<HomeData> resultSet = new ArrayList<HomeData>();
                        resultSet.add(new VideoRelateData(getString(R.string.relate_special_topic)));
                        for (Object obj : list) {
                            RelateSubjectData subjectData = new RelateSubjectData();
                            CourseBaseBean bean = (CourseBaseBean) obj;
                            subjectData.setCourse(bean);
                            resultSet.add(subjectData);
                        }
                        // Special topics go in front of the recommended courses
                        if (items.size() == 0) {
                            items.addAll(resultSet);
                        } else {
                            items.addAll(0, resultSet);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // This mirrors the check in the course observer: whichever stream reports
                        // last while the list is empty triggers the removal.
                        if (recommendLoaded && items.size() == 0 && resumed) {
                            hideIntroFragment(VideoRelateFragment.this);
                        }
                    }
                }
            });
        } else {
            removeIntroFragment();
        }
    }

    /**
     * A static entry point that the anonymous observers call with the outer instance to run
     * removeIntroFragment.
     */
    static void hideIntroFragment(VideoRelateFragment self) {
        self.removeIntroFragment();
    }

    // Detaches this fragment from the intro fragment and hides its container
    private void removeIntroFragment() {
        if (introFragment != null) {
            // The removal goes through the intro fragment's child fragment manager, and commit()
            // runs it asynchronously; the container is then hidden right away.
            introFragment.getChildFragmentManager().beginTransaction().remove(this).commit();
            introFragment.getDataBinding().relateContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both streams are reset to null through postValue, which is dispatched on the main thread
        // later rather than immediately.
        if (recommendData != null) {
            recommendData.postValue(null);
        }
        if (specialTopicData != null) {
            specialTopicData.postValue(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }
}
