/*
 * Copies routing arguments into a VideoRelateFragment: inject fetches the router's
 * SerializationService, then reads the long "course_id" from the fragment's arguments into
 * courseID.
 */
package com.netease.game.gameacademy.course.details;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoRelateFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoRelateFragment substitute = (VideoRelateFragment)target;
    // getArguments() must not be null here, and if the key is absent, Bundle.getLong returns 0.
    substitute.courseID = substitute.getArguments().getLong("course_id");
  }
}
