/*
 * Copies CourseListDataFragment's arguments into its public fields: category id, sort order,
 * course kind and the no-category flag. The fragment must have an arguments Bundle. Absent keys
 * give 0 or false, so noCategory becomes false despite its true field default.
 */
package com.netease.game.gameacademy.course.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseListDataFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseListDataFragment substitute = (CourseListDataFragment)target;
    substitute.categoryId = substitute.getArguments().getLong("category_id");
    substitute.order = substitute.getArguments().getInt("course_order");
    substitute.courseKind = substitute.getArguments().getInt("course_kind");
    substitute.noCategory = substitute.getArguments().getBoolean("course_no_category");
  }
}
