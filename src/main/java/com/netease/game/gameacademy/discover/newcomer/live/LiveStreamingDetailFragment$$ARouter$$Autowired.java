/*
 * Copies the "live_id" long from the target fragment's arguments into its public liveId field when
 * ARouter's autowiring calls inject. The cast requires the target to be a
 * LiveStreamingDetailFragment.
 */
package com.netease.game.gameacademy.discover.newcomer.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveStreamingDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveStreamingDetailFragment substitute = (LiveStreamingDetailFragment)target;
    // getArguments must be non-null here, and getLong yields 0 when the key is absent, so a
    // missing id reads as live 0.
    substitute.liveId = substitute.getArguments().getLong("live_id");
  }
}
