/*
 * Shows one student's profile header above a single-tab pager that holds that student's
 * communication record list, and fades the header as the app bar collapses. init reads the student
 * id and offsets the bars for the status bar. It then attaches the collapse listener and builds
 * the navigator and pager around one CommunicationHistoryFragment. Finally it observes the student
 * info from NewCommerRepository, which fills the header and wires the add-record and call buttons.
 * A successful add comes back through onActivityResult, which reloads the fragment and sets
 * resultChanged. Both back paths go through finishWithResult, which reports RESULT_OK to the
 * caller only in that case.
 */
package com.netease.game.gameacademy.discover.newcomer.communication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.CommonViewPagerAdapter;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.StudentBean;
import com.netease.game.gameacademy.base.repositories.NewCommerRepository;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.widget.DrawableIndicator;
import com.netease.game.gameacademy.discover.newcomer.teacher.add_record.AddRecordActivity;
import com.netease.game.gameacademy.discover.newcomer.teacher.stuman.StuManagementRepository;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ActivityCommunicationHistoryBinding;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CommunicationHistoryActivity extends BaseActivity<ActivityCommunicationHistoryBinding> {
    public static final int defaultCode = 0;

    /**
     * Id of the student whose profile and records are shown; also passed to the fragment and used
     * for the add-record screen's lookup.
     */
    public int mStudentId;

    /**
     * Keeps empty or null header fields from rendering blank by showing "-" instead.
     */
    CharSequence textOrDash(CharSequence content) {
        return TextUtils.isEmpty(content) ? "-" : content;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_communication_history;
    }

    /**
     * Filled when student info arrives and shown as the title once the app bar is half collapsed;
     * stays null until then.
     */
    String studentName;
    /**
     * Set only after the add-record screen returns RESULT_OK, so the caller is told to refresh
     * only when something changed.
     */
    private boolean resultChanged = false;
    /**
     * Kept so onActivityResult can tell the list to reload page 1.
     */
    private CommunicationHistoryFragment fragment;

    @Override
    public void init() {
        // Read directly with 0 as default, so this value replaces whatever the field held before
        // init.
        mStudentId = getIntent().getIntExtra("student_id", 0);
        setCustomStatusBar(true);
        showCustomStatusBar();
        ((CoordinatorLayout.LayoutParams) getDataBinding().titleBar.getLayoutParams()).topMargin = BarUtils.getStatusBarHeight();
        getDataBinding().appBarLayout.setPadding(
                getDataBinding().appBarLayout.getPaddingLeft(),
                getDataBinding().appBarLayout.getPaddingTop() + BarUtils.getStatusBarHeight(),
                getDataBinding().appBarLayout.getPaddingRight(),
                getDataBinding().appBarLayout.getPaddingBottom()
        );
        //设置状态栏字体颜色
        BarUtils.setStatusBarLightMode(this, false);
        // Routed through finishWithResult so the toolbar back button reports a result the same way
        // system back does.
        getDataBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithResult();
            }
        });
        getDataBinding().appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Without this guard a layout that cannot scroll would divide by zero.
                if (appBarLayout.getTotalScrollRange() == 0) return;
                // Progress is 1 when fully expanded (offset 0) and 0 when fully collapsed; e.g.
                // range 400 and offset -300 give 0.75 here and progress 0.25.
                float progressDecrease = Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange();
                float progress = 1 - progressDecrease;
                // At half collapsed or beyond, the status bar switches to light mode and the title
                // shows the name; the mode checks make each switch happen once per crossing
                // instead of on every offset change.
                if (progress <= 0.5) {
                    if (!BarUtils.isStatusBarLightMode(CommunicationHistoryActivity.this)) {
                        BarUtils.setStatusBarLightMode(CommunicationHistoryActivity.this, true);
                        getDataBinding().tvTitle.setText(studentName);
                    }
                } else {
                    if (BarUtils.isStatusBarLightMode(CommunicationHistoryActivity.this)) {
                        BarUtils.setStatusBarLightMode(CommunicationHistoryActivity.this, false);
                        getDataBinding().tvTitle.setText(null);
                    }
                }
                //按展开进度在黑色与白色之间过渡
                float inverse = 1 - progress;
                // Blends white toward black by progress: at 0.25 each colour channel is 255*0.25 =
                // 63 while alpha stays 255, giving a dark grey; at 1 it is white, at 0 black.
                int newColor = Color.argb(
                        (int) (Color.alpha(Color.WHITE) * progress + Color.alpha(Color.BLACK) * inverse),
                        (int) (Color.red(Color.WHITE) * progress + Color.red(Color.BLACK) * inverse),
                        (int) (Color.green(Color.WHITE) * progress + Color.green(Color.BLACK) * inverse),
                        (int) (Color.blue(Color.WHITE) * progress + Color.blue(Color.BLACK) * inverse));
                // Mutated so the tint applies to this image only and not to other views sharing
                // the same drawable state.
                Drawable drawable = getDataBinding().ivBack.getDrawable().mutate();
                DrawableCompat.setTint(drawable, newColor);
                getDataBinding().ivBack.setImageDrawable(drawable);
                // The header, its background image and the fading overlay all vanish together as
                // the bar collapses.
                getDataBinding().headerLayout.setAlpha(progress);
                getDataBinding().tvTitle.setTextColor(newColor);
                getDataBinding().ivHeaderBg.setAlpha(progress);
                getDataBinding().fadingView.setAlpha(progress);
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        // Tab count comes from this array, so each label must have a fragment at the same index in
        // the list below.
        String[] labels = new String[]{getString(R.string.communication_record)};
        List<Fragment> fragments = new ArrayList<>();
        // Assigned to the field as it is added so later refreshes reach this same instance.
        fragments.add(fragment = CommunicationHistoryFragment.newInstance(mStudentId));
        CommonViewPagerAdapter commonViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments, labels);
        getDataBinding().viewPager.setAdapter(commonViewPagerAdapter);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return labels.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new DrawableIndicator(context, R.drawable.shape_communication_indicator);
                //固定宽度模式
                indicator.setMode(2);
                // The line is 12dp wide and 4dp tall, offset 15dp vertically.
                indicator.setLineWidth(ConvertUtils.dp2px(12));
                indicator.setLineHeight(ConvertUtils.dp2px(4));
                indicator.setYOffset(ConvertUtils.dp2px(15));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setSelectedColor(getResources().getColor(R.color.desire_color_stronger));
                titleView.setNormalColor(getResources().getColor(R.color.communication_main_text));
                titleView.setTextSize(16);
                titleView.setGravity(Gravity.CENTER_HORIZONTAL);
                titleView.setPadding(0, ConvertUtils.dp2px(15), 0, 0);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                // Tapping a title jumps the pager to that title's page.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDataBinding().viewPager.setCurrentItem(position);
                    }
                });
                titleView.setText(labels[position]);
                return titleView;
            }
        });
        getDataBinding().magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection in step with pager swipes.
        ViewPagerHelper.bind(getDataBinding().magicIndicator, getDataBinding().viewPager);
        // A null result is ignored, leaving the header and buttons as laid out and without click
        // handlers.
        NewCommerRepository.getInstance().getStudentInfo(mStudentId).observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                StudentBean studentBean = (StudentBean) data;
                if (studentBean != null) {
                    studentName = studentBean.getName();
                    BitmapUtil.loadBackground(studentBean.getAvatar(), getDataBinding().ivHeaderBg);
                    BitmapUtil.loadAvatar(CommunicationHistoryActivity.this, studentBean.getAvatar(), R.drawable.icon_avatar_default_student, getDataBinding().ivAvatar);
                    getDataBinding().tvName.setText(textOrDash(studentName));
                    getDataBinding().tvPhone.setText(textOrDash(studentBean.getPhone()));
                    getDataBinding().tvMail.setText(textOrDash(studentBean.getMail()));
                    // Text array used as a fallback, indexed by the numeric location when no
                    // location name is given.
                    CharSequence[] location_arr = getResources().getTextArray(R.array.location_str);
                    StudentBean.JobCategoryBean jobCategory = studentBean.getJobCategory();
                    // Shown as "parent·child" only when both levels exist; otherwise the view
                    // keeps its layout text.
                    if (jobCategory != null && jobCategory.getParentCategory() != null) {
                        getDataBinding().tvJobCategory.setText(textOrDash(jobCategory.getParentCategory().getName() + "·" + jobCategory.getName()));
                    }
                    // An index outside location_arr throws here; the exception is caught and the
                    // location view is left unchanged.
                    try {
                        CharSequence location = !TextUtils.isEmpty(studentBean.getLocationName()) ? studentBean.getLocationName() : location_arr[studentBean.getLocation()];
                        getDataBinding().tvLocation.setText(textOrDash(location));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Listeners are attached only after the student info arrives, since the intent
                    // needs the student's id.
                    getDataBinding().btnAddRecord.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(CommunicationHistoryActivity.this, AddRecordActivity.class);
                            intent.putExtra("sid", studentBean.getId());
                            // Request code 11 is the one onActivityResult checks as 0xb.
                            startActivityForResult(intent, 11);
                        }
                    });

                    getDataBinding().btnCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String telNumber = studentBean.getPhone();
                            // Opens the dialer with the number filled in rather than placing the
                            // call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNumber));
                            // The intent is started only if some activity can handle it; starting
                            // from the application context needs FLAG_ACTIVITY_NEW_TASK.
                            boolean canCall = Utils.getApp().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
                            if (canCall) {
                                Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                        }
                    });
                    // School and level are joined with a space when both exist, e.g. "A" and "B"
                    // give "A B"; if one is empty the other is shown alone, and if both are empty
                    // the result is "-".
                    String school = studentBean.getSchool(), level = studentBean.getEducationLevelStr();
                    getDataBinding().tvSchool.setText(textOrDash(TextUtils.isEmpty(school) ? level
                            : TextUtils.isEmpty(level) ? school : school + " " + level));
                    getDataBinding().tvProfession.setText(textOrDash(studentBean.getProfessionName()));
                    // A gender value of 1 shows the male icon; any other value shows the female
                    // icon.
                    getDataBinding().ivGender.setImageResource(studentBean.getStudentGender() == 1 ? R.drawable.ic_male : R.drawable.ic_female);
                    StuManagementRepository.getInstance().getRecruitmentInfo(studentBean.getId());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0xb equals 11, the add-record request code; cancelled or failed adds change nothing.
        if (requestCode == 0xb && resultCode == Activity.RESULT_OK) {
            //添加记录后刷新列表
            if (fragment != null)
                fragment.initData();
            // Remembered so leaving the screen later still reports the change to the caller.
            resultChanged = true;
        }
    }

    @Override
    public void onBackPressed() {
        // System back takes the same path as the toolbar back button.
        finishWithResult();
    }

    /**
     * setResult is called only when a record was added; otherwise the caller receives the platform
     * default, RESULT_CANCELED.
     */
    void finishWithResult() {
        if (resultChanged)
            setResult(Activity.RESULT_OK);
        finish();
    }
}
