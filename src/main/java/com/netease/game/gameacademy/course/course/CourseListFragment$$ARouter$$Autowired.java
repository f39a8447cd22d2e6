/*
 * Copies the category_id and course_kind arguments into CourseListFragment's public fields. The
 * fragment must have an arguments Bundle, and absent keys give 0.
 */
package com.netease.game.gameacademy.course.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseListFragment substitute = (CourseListFragment)target;
    substitute.categoryId = substitute.getArguments().getLong("category_id");
    substitute.courseKind = substitute.getArguments().getInt("course_kind");
  }
}
