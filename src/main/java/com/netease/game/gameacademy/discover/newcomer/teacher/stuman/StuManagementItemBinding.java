/*
 * Binds one StudentBean to a list row: avatar with a blurred copy behind it, desire level, name,
 * school with job category, live-watch counts and time of last communication. Tapping a row opens
 * the communication history screen for that student through the owning fragment with request code
 * 272, so the result returns to that fragment's onActivityResult.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.stuman;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.StudentBean;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.discover.newcomer.communication.CommunicationHistoryActivity;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemStuManagement2Binding;

import java.util.Locale;

public class StuManagementItemBinding extends ItemViewBindingTemplate<StudentBean, ItemStuManagement2Binding> {
    /**
     * Supplies the activity for the intent and receives the activity result.
     */
    private Fragment fragment;
    public StuManagementItemBinding(Fragment fragment) {
        this.fragment = fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.item_stu_management_2;
    }

    @Override
    protected void bindItem(final BaseHolder<ItemStuManagement2Binding, StudentBean> baseHolder, final StudentBean student) {
        baseHolder.setItem(student);
        baseHolder.getViewDataBinding().executePendingBindings();
        // Only adapter position 0 gets an 8 dp top margin; every other row sets it back to 0, so
        // recycled views don't keep it.
        boolean isFirst = baseHolder.getAdapterPosition() == 0;
        ((RecyclerView.LayoutParams)baseHolder.getViewDataBinding().getRoot().getLayoutParams()).topMargin
                = isFirst ? ConvertUtils.dp2px(8) : 0;
        BitmapUtil.loadImage(baseHolder.getViewDataBinding().ivAvatar.getContext(),
                student.getAvatar(), R.drawable.icon_avatar_default_student,
                baseHolder.getViewDataBinding().ivAvatar);
        baseHolder.getViewDataBinding().desireLevelView.setDesireLevel(student.getEntryDesire().getDesireLevel());
        baseHolder.getViewDataBinding().tvName.setText(student.getName());

        StudentBean.JobCategoryBean job = student.getJobCategory();
        // With a parent category the text is school, three spaces, parent and name joined by "·",
        // e.g. school A, parent Art, name UI gives "A   Art·UI"; otherwise only the school shows.
        if (job != null && job.getParentCategory() != null) {
            baseHolder.getViewDataBinding().tvSchoolInfo.setText(student.getSchool() + "   " + job.getParentCategory().getName()+"·"+ job.getName());
        } else {
            baseHolder.getViewDataBinding().tvSchoolInfo.setText(student.getSchool());
        }

        // Watched over total lives, e.g. 3 of 10 gives "3/10"; Locale.CHINA fixes the number
        // formatting.
        baseHolder.getViewDataBinding().tvLiveCount.setText(String.format(Locale.CHINA, "%d/%d", student.getWatchLiveCount(), student.getTotalLiveCount()));
        // A createdAt of 0 is shown as a fixed placeholder text instead of a formatted time.
        if (student.getEntryDesire().getCreatedAt() == 0) {
            baseHolder.getViewDataBinding().tvCommunicationTime.setText("尚未沟通");
        } else {
            long current = student.getEntryDesire().getCreatedAt();
            baseHolder.getViewDataBinding().tvCommunicationTime.setText(BlurBitmapUtil.formatTime(current));
        }

        BitmapUtil.loadBlurImage(student.getAvatar(), baseHolder.getViewDataBinding().ivAvatarBackground);

        baseHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes in the "student_id" extra for the history screen.
                int id = student.getId();
                Intent communIntent = new Intent(fragment.getActivity(),
                        CommunicationHistoryActivity.class);
                communIntent.putExtra("student_id", id);
                fragment.startActivityForResult(communIntent, 272);
            }
        });

    }
}
