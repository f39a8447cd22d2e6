/*
 * Binds SubjectData items into item_course_subject rows of a multi-type RecyclerView list. Each
 * bind fills in, from the wrapped course bean, the title with a category tag, the intro, a cover
 * sized to the screen, a player icon chosen by course type, the course count, a divider and a top
 * margin. Tapping a row opens the subject detail for the course id.
 */
package com.netease.game.gameacademy.course.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.SubjectData;
import com.netease.game.gameacademy.course.databinding.ItemCourseSubjectBinding;

public class CourseItemSubjectBinder extends ItemViewBinder {
    private Context context;

    public CourseItemSubjectBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates with the Context given to the constructor rather than the supplied inflater.
        // attachToRoot is false so that the RecyclerView attaches the row itself.
        ItemCourseSubjectBinding itemCourseSubjectBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_course_subject, parent, false);
        return new BaseHolder<>(itemCourseSubjectBinding.getRoot(), itemCourseSubjectBinding);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        BaseHolder<ViewDataBinding, ?> itemHolder = (BaseHolder<ViewDataBinding, ?>) holder;
        SubjectData homeData = (SubjectData) item;
        // Every binding step below needs the course bean, so items without one are skipped.
        if (homeData.getCourse() != null) {
            ((ItemCourseSubjectBinding) itemHolder.getViewDataBinding()).titleText.setTagWithBackground(homeData.getCourse().getTitle(), RouterUtils.getCourseService().getCategoryName(homeData.getCourse().getCategoryId(),2),0);
            ((ItemCourseSubjectBinding) itemHolder.getViewDataBinding()).descriptionText.setText(homeData.getCourse().getIntro());
            // Cover spans the screen width minus margins, with a 16:10 aspect ratio
            ViewGroup.LayoutParams subjectImageLp = ((ItemCourseSubjectBinding) itemHolder.getViewDataBinding()).subjectImage.getLayoutParams();
            // If 40dp converts to 120px on a 1080px-wide screen, the cover is 960px wide and
            // 960*10/16 = 600px tall; the integer division drops any fraction.
            subjectImageLp.width = context.getResources().getDisplayMetrics().widthPixels - CommonUtils.dp2px(context, 40);
            subjectImageLp.height = subjectImageLp.width * 10 / 16;
            ((ItemCourseSubjectBinding) itemHolder.getViewDataBinding()).subjectImage.setLayoutParams(subjectImageLp);
            ((ItemCourseSubjectBinding) itemHolder.getViewDataBinding()).subjectImage.setScaleType(ImageView.ScaleType.FIT_XY);
            BitmapUtil.loadImage(context, FTPReply.toHttps(homeData.getCourse().getCoverUrl()), ((ItemCourseSubjectBinding) itemHolder.getViewDataBinding()).subjectImage, FTPReply.dp2px(12.0F));
            ((ItemCourseSubjectBinding) itemHolder.getViewDataBinding()).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each bind installs a fresh listener that captures this item, replacing the
                    // one left from the row's previous item.
                    RouterUtils.openSubjectDetail(homeData.getCourse().getId(), 2);
                }
            });
            // Only type 2 shows the player icon; type 1 and every other value hide it.
            if (homeData.getCourse().getType() == 1) {
                ((ItemCourseSubjectBinding) itemHolder.getViewDataBinding()).playerIcon.setVisibility(View.GONE);
            } else if (homeData.getCourse().getType() == 2) {
                ((ItemCourseSubjectBinding) itemHolder.getViewDataBinding()).playerIcon.setVisibility(View.VISIBLE);
            } else {
                ((ItemCourseSubjectBinding) itemHolder.getViewDataBinding()).playerIcon.setVisibility(View.GONE);
            }
            ((ItemCourseSubjectBinding) itemHolder.getViewDataBinding()).subjectNumber.setText(homeData.getCourse().getCourseCount());
            // CourseCategoryViewModel checks the last subject row, so that row drops its divider.
            if (homeData.isChecked()) {
                ((ItemCourseSubjectBinding) itemHolder.getViewDataBinding()).dividerLine.setVisibility(View.GONE);
            } else {
                ((ItemCourseSubjectBinding) itemHolder.getViewDataBinding()).dividerLine.setVisibility(View.VISIBLE);
            }
            // Both branches set the margin because rows are recycled: a row that once held the
            // first item would otherwise keep its 20dp margin.
            if (homeData.isFirst()) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) ((ItemCourseSubjectBinding) itemHolder.getViewDataBinding()).rootLayout.getLayoutParams();
                lp.topMargin = CommonUtils.dp2px(context, 20);
                ((ItemCourseSubjectBinding) itemHolder.getViewDataBinding()).rootLayout.setLayoutParams(lp);
            } else {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) ((ItemCourseSubjectBinding) itemHolder.getViewDataBinding()).rootLayout.getLayoutParams();
                lp.topMargin = CommonUtils.dp2px(context, 4);
                ((ItemCourseSubjectBinding) itemHolder.getViewDataBinding()).rootLayout.setLayoutParams(lp);
            }
        }
    }
}
