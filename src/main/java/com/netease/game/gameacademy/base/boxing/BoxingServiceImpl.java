package com.netease.game.gameacademy.base.boxing;

import android.app.Activity;
import android.content.Context;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.netease.game.gameacademy.base.boxing.ui.BoxingActivity;
import com.netease.game.gameacademy.base.router.interfaces.IBoxingService;

import java.util.ArrayList;

/**
 * The media picker behind route /boxing/BoxingService. Callers pass the request code their
 * onActivityResult checks first, then the image limit (FeedbackFragment: 16, 3).
 */
public class BoxingServiceImpl implements IBoxingService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void openMediaPicker(Activity activity, int pickerType, int requestCode, ArrayList<BaseMedia> prevSelectedMedias) {
        BoxingConfig config = new BoxingConfig(requestCode > 1 ? BoxingConfig.Mode.MULTI_IMG : BoxingConfig.Mode.SINGLE_IMG).needGif();
        Boxing.of(config).withIntent(activity, BoxingActivity.class, prevSelectedMedias).start(activity, pickerType);
    }

    /** Called once at start (App.onCreate); the picker here needs no loader set up before it opens. */
    @Override
    public void openPreview() {
    }
}
