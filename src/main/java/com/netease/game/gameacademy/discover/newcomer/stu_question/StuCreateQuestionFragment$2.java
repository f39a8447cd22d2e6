package com.netease.game.gameacademy.discover.newcomer.stu_question;

import com.netease.game.gameacademy.base.network.bean.newcomer.student_info.TeacherDataBean;
import com.netease.game.gameacademy.base.utils.HighlightUtil;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentStuCreateQuestionBinding;

/**
 * Selection action for one teacher in the picker.
 */
class StuCreateQuestionFragment$2
  implements Runnable
{
  final StuCreateQuestionFragment fragment;
  final TeacherDataBean teacher;

  StuCreateQuestionFragment$2(StuCreateQuestionFragment fragment, TeacherDataBean teacher) {
    this.fragment = fragment;
    this.teacher = teacher;
  }
  
  @Override
  public void run() {
    ((FragmentStuCreateQuestionBinding)fragment.getDataBinding()).teacherText.setText(teacher.name);
    // The colour changes only on the first pick, while teacherId is still -1.
    if (fragment.teacherId == -1L) {
      ((FragmentStuCreateQuestionBinding)fragment.getDataBinding()).teacherText.setTextColor(HighlightUtil.getColor(R.color.text_color33));
    }
    // teacherId is set before updateSubmitButton, so the button check sees the new choice.
    fragment.teacherId = teacher.id;
    fragment.updateSubmitButton();
  }
}
