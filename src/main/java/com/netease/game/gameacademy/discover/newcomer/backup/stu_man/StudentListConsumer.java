package com.netease.game.gameacademy.discover.newcomer.backup.stu_man;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.student_info.StudentDataBean;
import com.netease.game.gameacademy.find.R;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

/**
 * Replaces viewModel.students with a StudentModel for each StudentDataBean, then posts
 * studentsChanged.
 */
class StudentListConsumer implements Consumer<ArrayDataBean<StudentDataBean>> {
    final StudentManageViewModel viewModel;

    StudentListConsumer(StudentManageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(ArrayDataBean<StudentDataBean> dataBeanArrayDataBean) throws Exception {
        // An unsuccessful response or a null list adds no rows and posts nothing.
        if(dataBeanArrayDataBean.isSuccess() && dataBeanArrayDataBean.getDataList() != null) {
            // Old rows are cleared as the answer arrives, so of two loads that overlap the later
            // answer replaces the earlier one instead of being appended to it.
            viewModel.students.clear();
            Iterator iterator = ((List)dataBeanArrayDataBean.getDataList()).iterator();

            while(iterator.hasNext()) {
                StudentDataBean bean = (StudentDataBean)iterator.next();
                StudentModel model = new StudentModel();
                model.name = bean.name;
                model.avatar = bean.avatar;
                model.school = bean.school;
                // Both counts are passed as format arguments. For example, 3 watched and 10 total
                // fill the format's two placeholders.
                model.watchLiveText = App.getAppContext().getString(R.string.item_stu_watch_live_format, new Object[]{Integer.valueOf(bean.watchLiveCount), Integer.valueOf(bean.totalLiveCount)});
                // Shown as a plain number string; 45 becomes "45".
                model.learningTime = String.valueOf(bean.learningTime);
                viewModel.students.add(model);
            }

            dataBeanArrayDataBean.hasMore();
            viewModel.studentsChanged.postValue(true);
        }

    }
}
