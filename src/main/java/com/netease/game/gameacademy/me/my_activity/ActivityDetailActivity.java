/*
 * Shows one activity from ActivityRepository's cache: title, time range, address, status, cover
 * and a tab area that first holds only the team member list. init reads the cached ActivityModel
 * and finishes if it is absent. It then wires the title bar and popup menu, and when a team id is
 * set it waits on TeamMemViewModel's team data to swap in two tabs with team info first. onResume
 * refills the fields from the cache each time. The menu offers editing the team, editing member
 * info or quitting, and which items show depends on whether the team's timestamp value equals the
 * visitor id.
 */
package com.netease.game.gameacademy.me.my_activity;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.items.models.ActivityModel;
import com.netease.game.gameacademy.base.items.models.TeamModel;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.repositories.ActivityRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.utils.dialog.DialogUtils;
import com.netease.game.gameacademy.base.widget.viewpager.BaseFragmentPagerAdapter;
import com.netease.game.gameacademy.base.widget.viewpager.TopTabViewPagerFragment;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ActivityActDetailBinding;
import com.netease.game.gameacademy.me.databinding.MenuActivityDetailBinding;
import com.netease.game.gameacademy.me.interfaces.EditActivityOnclickListener;
import com.netease.game.gameacademy.me.my_activity.team_mem.PersonalInfoViewModel;
import com.netease.game.gameacademy.me.my_activity.team_mem.TeamMemViewModel;

public class ActivityDetailActivity extends BaseActivity<ActivityActDetailBinding>
        implements EditActivityOnclickListener {

    /**
     * Created in init after the title-bar listener is registered. That listener runs only on a
     * tap, and by then this field is assigned.
     */
    private PopupWindow popupWindow;
    private MenuActivityDetailBinding menuBinding;

    @Autowired(name = "activity_id")
    public long activityID;

    /**
     * Taken from the model's getStartTime(). A value of 0 skips the team tabs and makes quitting
     * cancel participation instead.
     */
    long teamId;
    /**
     * Taken from getOrganizer() and passed to every team member fragment.
     */
    String category;

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_detail;
    }

    @Override
    public void init() {
        // activityID must already be injected at this point. An id missing from the cache closes
        // the screen before any view or popup is set up.
        ActivityModel model = ActivityRepository.getInstance().activities.get(activityID);
        if (model == null) {
            finish();
            return;
        }
        teamId = model.getStartTime();
        category = model.getOrganizer();
        getDataBinding().titleBar.setLeftListener(v -> onBackPressed());

        getDataBinding().titleBar.setRightImageListener(v -> {
            popupWindow.showAsDropDown(getDataBinding().titleBar.findViewById(R.id.iv_rightImage), -100, 0);
            TeamModel teamModel = ActivityRepository.getInstance().teams.get(teamId);
            // Long.valueOf parses the visitor id string and the comparison unboxes it, so the
            // check is numeric; a non-numeric id throws NumberFormatException. A null teamModel
            // falls to the quit branch.
            if (teamModel != null && teamModel.timestamp == Long.valueOf(UserManager.getInstance().getVisitorId())) {
                menuBinding.menuQuit.setVisibility(View.GONE);
                menuBinding.menuEditTeam.setVisibility(View.VISIBLE);
            } else {
                // Without a team the same quit item reads as cancelling participation, and
                // onQuitTeam makes the matching call.
                if (teamId == 0) {
                    menuBinding.menuQuit.setText(R.string.menu_cancel_participate);
                } else {
                    menuBinding.menuQuit.setText(R.string.menu_quit_team);
                }
                menuBinding.menuQuit.setVisibility(View.VISIBLE);
                menuBinding.menuEditTeam.setVisibility(View.GONE);
            }
        });
        // Inflated without a parent because it becomes the popup's content. Setting this activity
        // as listener routes menu taps to its EditActivityOnclickListener methods.
        menuBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.menu_activity_detail, null, false);
        menuBinding.setListener(this);
        View view = menuBinding.getRoot();
        // The final true makes the popup focusable.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        initData();

        // Starts with one tab, titled from team_category1 and holding the member fragment. The
        // team observer below may later replace it with two tabs.
        TopTabViewPagerFragment fragment = (TopTabViewPagerFragment) RouterUtils.getTopTabFragment();
        fragment.setNestedInScrollView(true);
        fragment.setTabData(this.getResources().getStringArray(R.array.team_category1), new BaseFragmentPagerAdapter.IPagerAdapterGetItemCallback() {
            @Override
            public Fragment getItem(int position) {
                return RouterUtils.getTeamMemInfoFragment(category,false);
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_detail_vp_container, fragment, "activityDetailFragment").commit();
        // Only a non-zero team id sets up the switch to the two-tab layout.
        if (teamId != 0) {
            TeamMemViewModel model1 = TeamMemViewModel.getInstance(teamId);
            model1.teamLiveData.observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object o) {
                    // Null values are ignored and leave the observer registered, so it keeps
                    // waiting for real team data.
                    if (((TeamModel) o) != null) {
                        Fragment fm = getSupportFragmentManager().findFragmentById(R.id.activity_detail_vp_container);
                        if (fm instanceof TopTabViewPagerFragment) {
                            TopTabViewPagerFragment mFragment = (TopTabViewPagerFragment) fm;
                            mFragment.setTabData(ActivityDetailActivity.this.getResources().getStringArray(R.array.team_category), new BaseFragmentPagerAdapter.IPagerAdapterGetItemCallback() {
                                @Override
                                public Fragment getItem(int position) {
                                    // Position 0 is the team info fragment, built through ARouter
                                    // with tid. Position 1 is the member fragment.
                                    if (position == 0) {
                                        Postcard card = ARouter.getInstance().build("/me/TeamInfoFragment");
                                        card.withLong("tid", teamId);
                                        return (Fragment) card.navigation();
                                    }
                                    return RouterUtils.getTeamMemInfoFragment(category,false);
                                }

                                @Override
                                public int getCount() {
                                    return 2;
                                }
                            });
                            mFragment.refreshTabs();
                        }
                        // Here this is the anonymous Observer itself, so the tabs are rebuilt at
                        // most once per screen.
                        TeamMemViewModel.getInstance(teamId).teamLiveData.removeObserver(this);
                    }
                }
            });
        }
    }

    private void initData() {
        // Re-reads the model on every call, so onResume shows the cache's current state.
        ActivityModel model = ActivityRepository.getInstance().activities.get(activityID);
        if (model != null) {
            // The listener captures this model. It opens the note as a web page with share data
            // only when the note is non-empty.
            getDataBinding().detailLink.setOnClickListener(v -> {
                String url = model.getNote();
                if (!TextUtils.isEmpty(url)) {
                    RouterUtils.openWebViewWithInfo(url, activityID, 6, model.getTitle(), model.getDescription(), url, BitmapUtil.buildShareUrl(activityID, 6, 1));
                }
            });
            getDataBinding().tvTitle.setText(model.getTitle());
            getDataBinding().tvDuration.setText(getString(R.string.activity_detail_duaration, model.getTimeRange()));
            getDataBinding().tvAddress.setText(getString(R.string.activity_detail_address, model.getAddress()));

            // Status 1, 2 and 3 map to pending, ongoing and ended with the blue, orange and grey
            // styles. Any other value leaves tvState as it was.
            if (model.getStatus() == 1) {
                getDataBinding().tvState.setTextAppearance(App.getAppContext(), R.style.Description_12_Blue);
                getDataBinding().tvState.setText(R.string.activity_state_pending);
            } else if (model.getStatus() == 2) {
                getDataBinding().tvState.setTextAppearance(App.getAppContext(), R.style.Description_12_Orange);
                getDataBinding().tvState.setText(R.string.activity_state_ongoing);
            } else if (model.getStatus() == 3) {
                getDataBinding().tvState.setTextAppearance(App.getAppContext(), R.style.Description_12_Grey);
                getDataBinding().tvState.setText(R.string.activity_state_end);

            }
            ImageView imageView = getDataBinding().ivCover;
            // The cover is loaded from the model's getSubTitle() value.
            BitmapUtil.loadImage(imageView.getContext(), model.getSubTitle(), imageView);
        } else {
            finish();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static state of TeamMemViewModel, reached here through getInstance(teamId), is reset
        // when the screen is destroyed, and PersonalInfoViewModel's instance is cleared as well.
        TeamMemViewModel.reset();
        PersonalInfoViewModel.clearInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen and rebuilds text, status style, link and cover from
        // the cache. A model removed in the meantime finishes the screen.
        initData();
    }

    @Override
    public void onEditTeam() {

        // Passes the team id as tid along with the activity id. The popup is dismissed after
        // navigation starts.
        Postcard card = ARouter.getInstance().build("/me/EditTeamActivity");
        card.withLong("tid", teamId);
        card.withLong("activity_id", activityID);
        card.navigation();
        popupWindow.dismiss();
    }


    @Override
    public void onEditMemberInfo() {
        // Logged-out users get no action, but the popup still closes.
        if (UserManager.getInstance().isLogin()) {
            RouterUtils.openEditTeamMem(teamId, Long.valueOf(UserManager.getInstance().getVisitorId()), activityID);
        }
        popupWindow.dismiss();
    }

    @Override
    public void onQuitTeam() {
        //弹出退队对话框
        DialogUtils.createCommonDialog(null, getString(R.string.dialog_content_quit_team), false, () -> {
            // Runs only when the dialog is confirmed. With a team it calls quitTeam(teamId, 1,
            // ...), otherwise it cancels participation for activityID. Success leaves the screen
            // and failure does nothing.
            if (teamId != 0) {
                ActivityRepository.getInstance().quitTeam(teamId, 1, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(Object response) {
                        ActivityDetailActivity.this.onBackPressed();
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            } else {
                ActivityRepository.getInstance().cancelParticipant(ActivityDetailActivity.this.activityID, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(Object response) {
                        ActivityDetailActivity.this.onBackPressed();
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }

        }, null).show(getSupportFragmentManager(), "quitTeamDialog");
        // Closes the menu right away, while the dialog shown above stays up on its own.
        popupWindow.dismiss();

    }
}
