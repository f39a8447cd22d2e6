/*
 * Hosts a tabbed screen whose tab set depends on whether NewComerRepository reports the user as a
 * newcomer: six student tabs or four teacher tabs. Each tab is backed by a child fragment that is
 * added once into the same container and tagged with the string form of its tab view's id. Every
 * click goes through selectTab, which resets the styling of all tab labels, highlights the clicked
 * one, then shows the matching child and hides the others. The isStudent flag set in init picks
 * the tag list selectTab walks, so init must run before any click. Visibility hints are combined
 * with the parent's hint and passed on to whichever child is currently shown.
 */
package com.netease.game.gameacademy.discover.newcomer;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.FilterPopInterface;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.discover.newcomer.course.NewcomerCourseFragment;
import com.netease.game.gameacademy.discover.newcomer.live.LiveStreamingFragment;
import com.netease.game.gameacademy.discover.newcomer.plan.LearningPlanFragment;
import com.netease.game.gameacademy.discover.newcomer.survey.SurveyListFragment;
import com.netease.game.gameacademy.discover.newcomer.task.TaskListFragment;
import com.netease.game.gameacademy.discover.newcomer.teacher.correct.CorrectHomeWorkFragment;
import com.netease.game.gameacademy.discover.newcomer.teacher.qa.QAFragment;
import com.netease.game.gameacademy.discover.newcomer.teacher.score.TaskScoreFragment;
import com.netease.game.gameacademy.discover.newcomer.teacher.stuman.StuManagementFragment;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentNewcomerBinding;

public class NewcomerTrainingFragment extends BaseFragment<FragmentNewcomerBinding> implements View.OnClickListener {

    /**
     * Read once in init from NewComerRepository; it decides which tab row stays visible, which
     * children are added and which tag list selectTab uses.
     */
    private boolean isStudent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_newcomer;
    }

    /**
     * True only when a parent fragment exists, the given flag is true and the parent reports
     * itself visible; with no parent this is always false.
     */
    private boolean isVisibleWithParent(boolean isVisibleToUser) {
        return getParentFragment() != null && isVisibleToUser && getParentFragment().getUserVisibleHint();
    }

    /**
     * Returns the child that is currently shown in the tab container, or null if none is.
     */
    private Fragment findShownChild() {
        // Matches children by container id and hidden state rather than by tag, so it works for
        // both tab sets; if several children are unhidden, the first one in manager order is
        // returned.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child != null && child.getId() == R.id.fragment_root && !child.isHidden()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean getUserVisibleHint() {
        // Callers get the combined hint, so this reads false whenever the parent is hidden,
        // whatever the stored flag says.
        return isVisibleWithParent(super.getUserVisibleHint());
    }

    @Override
    public void init() {
        // The newcomer check runs only here; later clicks rely on this stored value rather than
        // asking the repository again.
        isStudent = NewComerRepository.getInstance().isNewComer();
        if (isStudent) {
            // Hides the teacher tab row, leaving only the student tabs visible.
            getDataBinding().lltabs.setVisibility(View.GONE);
            getDataBinding().learnPlanTv.setOnClickListener(this);
            getDataBinding().courseTv.setOnClickListener(this);
            getDataBinding().taskTv.setOnClickListener(this);
            getDataBinding().questionTv.setOnClickListener(this);
            getDataBinding().surveyTv.setOnClickListener(this);
            getDataBinding().liveTv.setOnClickListener(this);
            // All six children are added up front and committed synchronously, so selectTab's
            // findFragmentByTag finds them at once; each tag is the decimal string of a tab view
            // id, e.g. the learning plan child is tagged String.valueOf(R.id.learn_plan_tv).
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_root, new LearningPlanFragment(), String.valueOf(R.id.learn_plan_tv))
                    .add(R.id.fragment_root, new NewcomerCourseFragment(), String.valueOf(R.id.course_tv))
                    .add(R.id.fragment_root, new TaskListFragment(), String.valueOf(R.id.task_tv))
                    .add(R.id.fragment_root, RouterUtils.getStuQuestionListFragment(-1L), String.valueOf(R.id.question_tv))
                    .add(R.id.fragment_root, new SurveyListFragment(), String.valueOf(R.id.survey_tv))
                    .add(R.id.fragment_root, new LiveStreamingFragment(), String.valueOf(R.id.live_tv))
                    .commitNow();
            // Adding leaves every child shown, so this first selection hides all but the learning
            // plan child and styles its label.
            selectTab(getDataBinding().learnPlanTv);
        } else {
            // Hides the student tab row, leaving only the teacher tabs visible.
            getDataBinding().llstudenttabs.setVisibility(View.GONE);
            getDataBinding().llwthd.setOnClickListener(this);
            getDataBinding().llzypg.setOnClickListener(this);
            getDataBinding().llzycj.setOnClickListener(this);
            getDataBinding().llxxgl.setOnClickListener(this);
            // Same tagging scheme, using the ids of the teacher tab layouts; the QA child becomes
            // the default selection just below.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_root, new QAFragment(), String.valueOf(R.id.llwthd))
                    .add(R.id.fragment_root, new CorrectHomeWorkFragment(), String.valueOf(R.id.llzypg))
                    .add(R.id.fragment_root, new TaskScoreFragment(), String.valueOf(R.id.llzycj))
                    .add(R.id.fragment_root, new StuManagementFragment(), String.valueOf(R.id.llxxgl))
                    .commitNow();
            selectTab(getDataBinding().llwthd);
        }
    }

    @Override
    public void onClick(View v) {
        // Every view registered with this listener is a tab view, so its id alone identifies the
        // tab to select.
        selectTab(v);
    }

    /**
     * Styling happens in two passes: all labels in both tab sets are first reset to gray, normal
     * text, with the teacher tabs also getting the down arrow; then only the label whose id
     * matches v turns dark and bold. If the id matches none, every label stays reset.
     */
    private void selectTab(View v) {
        //重置状态
        getDataBinding().tvxxgl.setTextColor(Color.parseColor("#999999"));
        getDataBinding().tvxxgl.setTypeface(null, Typeface.NORMAL);
        getDataBinding().ivxxgl.setImageResource(R.drawable.ic_arrow_down);
        getDataBinding().tvzycj.setTextColor(Color.parseColor("#999999"));
        getDataBinding().tvzycj.setTypeface(null, Typeface.NORMAL);
        getDataBinding().ivzycj.setImageResource(R.drawable.ic_arrow_down);
        getDataBinding().tvzypg.setTextColor(Color.parseColor("#999999"));
        getDataBinding().tvzypg.setTypeface(null, Typeface.NORMAL);
        getDataBinding().ivzypg.setImageResource(R.drawable.ic_arrow_down);
        getDataBinding().tvwthd.setTextColor(Color.parseColor("#999999"));
        getDataBinding().tvwthd.setTypeface(null, Typeface.NORMAL);
        getDataBinding().ivwthd.setImageResource(R.drawable.ic_arrow_down);
        getDataBinding().learnPlanTv.setTextColor(Color.parseColor("#999999"));
        getDataBinding().learnPlanTv.setTypeface(null, Typeface.NORMAL);
        getDataBinding().courseTv.setTextColor(Color.parseColor("#999999"));
        getDataBinding().courseTv.setTypeface(null, Typeface.NORMAL);
        getDataBinding().taskTv.setTextColor(Color.parseColor("#999999"));
        getDataBinding().taskTv.setTypeface(null, Typeface.NORMAL);
        getDataBinding().questionTv.setTextColor(Color.parseColor("#999999"));
        getDataBinding().questionTv.setTypeface(null, Typeface.NORMAL);
        getDataBinding().surveyTv.setTextColor(Color.parseColor("#999999"));
        getDataBinding().surveyTv.setTypeface(null, Typeface.NORMAL);
        getDataBinding().liveTv.setTextColor(Color.parseColor("#999999"));
        getDataBinding().liveTv.setTypeface(null, Typeface.NORMAL);

        // Teacher tabs pair a label with an arrow icon, so the selected one also switches to the
        // black arrow.
        if (v.getId() == R.id.llxxgl) {
            getDataBinding().tvxxgl.setTextColor(Color.parseColor("#333333"));
            getDataBinding().tvxxgl.setTypeface(null, Typeface.BOLD);
            getDataBinding().ivxxgl.setImageResource(R.drawable.ic_arrow_black);
        } else if (v.getId() == R.id.llzycj) {
            getDataBinding().tvzycj.setTextColor(Color.parseColor("#333333"));
            getDataBinding().tvzycj.setTypeface(null, Typeface.BOLD);
            getDataBinding().ivzycj.setImageResource(R.drawable.ic_arrow_black);
        } else if (v.getId() == R.id.llzypg) {
            getDataBinding().tvzypg.setTextColor(Color.parseColor("#333333"));
            getDataBinding().tvzypg.setTypeface(null, Typeface.BOLD);
            getDataBinding().ivzypg.setImageResource(R.drawable.ic_arrow_black);
        } else if (v.getId() == R.id.llwthd) {
            getDataBinding().tvwthd.setTextColor(Color.parseColor("#333333"));
            getDataBinding().tvwthd.setTypeface(null, Typeface.BOLD);
            getDataBinding().ivwthd.setImageResource(R.drawable.ic_arrow_black);
        } else if (v.getId() == R.id.learn_plan_tv) {
            getDataBinding().learnPlanTv.setTextColor(Color.parseColor("#333333"));
            getDataBinding().learnPlanTv.setTypeface(null, Typeface.BOLD);
        } else if (v.getId() == R.id.course_tv) {
            getDataBinding().courseTv.setTextColor(Color.parseColor("#333333"));
            getDataBinding().courseTv.setTypeface(null, Typeface.BOLD);
        } else if (v.getId() == R.id.task_tv) {
            getDataBinding().taskTv.setTextColor(Color.parseColor("#333333"));
            getDataBinding().taskTv.setTypeface(null, Typeface.BOLD);
        } else if (v.getId() == R.id.question_tv) {
            getDataBinding().questionTv.setTextColor(Color.parseColor("#333333"));
            getDataBinding().questionTv.setTypeface(null, Typeface.BOLD);
        } else if (v.getId() == R.id.survey_tv) {
            getDataBinding().surveyTv.setTextColor(Color.parseColor("#333333"));
            getDataBinding().surveyTv.setTypeface(null, Typeface.BOLD);
        } else if (v.getId() == R.id.live_tv) {
            getDataBinding().liveTv.setTextColor(Color.parseColor("#333333"));
            getDataBinding().liveTv.setTypeface(null, Typeface.BOLD);
        }

        if (isStudent) {
            // These tags must equal the ones used in init so that each lookup below finds the
            // child added there.
            String[] tags = new String[]{
                    String.valueOf(R.id.learn_plan_tv),
                    String.valueOf(R.id.course_tv),
                    String.valueOf(R.id.task_tv),
                    String.valueOf(R.id.question_tv),
                    String.valueOf(R.id.survey_tv),
                    String.valueOf(R.id.live_tv),
            };
            // One transaction object serves the whole loop and commitNow is called on it for each
            // child. The child whose tag equals the clicked id is shown and every other child is
            // hidden; e.g. clicking course_tv shows the course child and hides the other five.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            for (int i = 0; i < tags.length; i++) {
                String fragmentTag = tags[i];
                Fragment fragment = getChildFragmentManager().findFragmentByTag(fragmentTag);
                if (fragmentTag.equals(String.valueOf(v.getId()))) {
                    ft.show(fragment).commitNow();
                } else {
                    ft.hide(fragment).commitNow();
                }
            }
        } else {
            // Same four tags as in init's teacher branch, in a different order; the order changes
            // only the sequence of show and hide calls.
            String[] tags = new String[]{
                    String.valueOf(R.id.llxxgl),
                    String.valueOf(R.id.llzycj),
                    String.valueOf(R.id.llzypg),
                    String.valueOf(R.id.llwthd)
            };
            // Same show/hide walk as the student branch, with extra handling for the tab that is
            // already shown and for the QA child.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            for (int i = 0; i < tags.length; i++) {
                String fragmentTag = tags[i];
                Fragment fragment = getChildFragmentManager().findFragmentByTag(fragmentTag);
                if (fragmentTag.equals(String.valueOf(v.getId()))) {
                    // Checked before showing, so a second click on the current tab does not show
                    // it again but acts on its filter: a FilterPopInterface child with a selection
                    // is cleared, otherwise the filter is applied; a child that does not implement
                    // the interface ignores the click.
                    if (fragment.isVisible()) {
                        // clicking the already shown tab toggles its filter popup
                        if (fragment instanceof FilterPopInterface) {
                            FilterPopInterface filterPop = (FilterPopInterface) fragment;
                            if (filterPop.hasSelection()) {
                                filterPop.clearFilter();
                            } else {
                                filterPop.applyFilter();
                            }
                        }
                    } else {
                        ft.show(fragment).commitNow();
                    }
                } else {
                    // Each time a tab other than QA is selected, tryTogglePanel is called on the
                    // QA child before it is hidden.
                    if (fragment instanceof QAFragment) {
                        QAFragment qaFragment = (QAFragment) fragment;
                        qaFragment.tryTogglePanel();
                    }
                    ft.hide(fragment).commitNow();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The stored hint is the combined value, so a child is only notified while both this
        // fragment and its parent are visible.
        boolean visible = isVisibleWithParent(isVisibleToUser);
        super.setUserVisibleHint(visible);
        if (visible) {
            // Forwarding is skipped while the binding is null.
            if (getDataBinding() != null) {
                // Both branches find the shown child the same way and pass it the raw flag; this
                // point is reached only when the combined value is true, so the flag passed on is
                // true as well.
                if (NewComerRepository.getInstance().isNewComer()) {
                    Fragment currentFragment = findShownChild();
                    if (currentFragment != null) {
                        currentFragment.setUserVisibleHint(isVisibleToUser);
                    }
                } else {
                    Fragment currentFragment = findShownChild();
                    if (currentFragment != null) {
                        currentFragment.setUserVisibleHint(isVisibleToUser);
                    }
                }
            }
        }
    }


}
