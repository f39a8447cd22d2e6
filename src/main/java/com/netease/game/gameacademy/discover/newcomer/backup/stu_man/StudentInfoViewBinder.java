/*
 * Binds an IStudentInfo to an item_student_info row. onBindViewHolder writes the name,
 * description, student id, school and class name into text views and hands the avatar to
 * BitmapUtil.loadImage. StuManagementFragment registers it for IStudentInfo, which StudentModel
 * implements.
 */
package com.netease.game.gameacademy.discover.newcomer.backup.stu_man;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.items.interfaces.IStudentInfo;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemStudentInfoBinding;

public class StudentInfoViewBinder extends ItemViewBinder {
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        ViewHolder vh = (ViewHolder) holder;
        IStudentInfo data = (IStudentInfo) item;
        // The holder keeps the bound item, and the click listener set in its constructor has an
        // empty body.
        vh.studentInfo = data;
        vh.binding.name.setText(data.getName());
        // StudentModel returns null here.
        vh.binding.description.setText(data.getDescription());
        // With StudentModel, getStudentId returns the school and getSchoolName the learning time,
        // so those values fill these two views.
        vh.binding.studentId.setText(data.getStudentId());
        vh.binding.schoolName.setText(data.getSchoolName());
        vh.binding.className.setText(data.getClassName());
        BitmapUtil.loadImage(data.getAvatar(), vh.binding.avatar);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemStudentInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_student_info, parent, false);
        return new ViewHolder(binding);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private IStudentInfo studentInfo;
        private ItemStudentInfoBinding binding;

        ViewHolder(@NonNull ItemStudentInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
