/*
 * Full-screen poster that picks a background image by screen aspect ratio and counts down three
 * seconds before closing itself and opening the job page.
 */
package com.netease.game.gameacademy.discover.job;

import android.view.WindowManager;

import aria.apache.commons.net.ftp.FTPReply;

import com.blankj.utilcode.util.BarUtils;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ActivityRescuitGuideBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * 求贤令海报
 */
public class JobGuideActivity extends BaseActivity<ActivityRescuitGuideBinding> {

  /**
   * Read once by take() when the countdown starts, then decremented per tick.
   */
  private int secondsLeft = 3;
  private Disposable countDownDisposable;

  @Override
  public int getLayoutId() {
    //隐藏状态栏
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    return R.layout.activity_rescuit_guide;
  }

  @Override
  public void init() {
    BarUtils.setStatusBarLightMode(this, false);
    final ActivityRescuitGuideBinding binding = getDataBinding();
    // 手机像素信息
    int w = FTPReply.getScreenHeight();
    int h = FTPReply.getScreenWidth();
    BigDecimal bigW = new BigDecimal(w);
    BigDecimal bigH = new BigDecimal(h);
    // The ratio of w to h, rounded half-up to two decimals, e.g. 1920 and 1080 give 1.78.
    float gg = bigW.divide(bigH, 2, BigDecimal.ROUND_HALF_UP).floatValue();
    BigDecimal big17 = new BigDecimal(17);
    BigDecimal big9 = new BigDecimal(9);
    // 17/9 rounded the same way is 1.89, so 1.78 picks bg_recruit_169 while 2340 and 1080 (2.17)
    // pick bg_recruit.
    float ll = big17.divide(big9, 2, BigDecimal.ROUND_HALF_UP).floatValue();

    if (gg <= ll) {
      //比例不大于 17:9
      binding.ivBg.setImageResource(R.drawable.bg_recruit_169);
    } else {
      binding.ivBg.setImageResource(R.drawable.bg_recruit);
    }

    // Ticks at 0, 1 and 2 seconds; take stops it after three.
    countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
        .take(secondsLeft)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long time) throws Exception {
            // Post-decrement shows 3, 2, 1; after the third tick the count is 0 and the page
            // switches.
            binding.tvTime.setText(getString(R.string.job_count_down, secondsLeft--));
            if (secondsLeft == 0) {
              //倒计时结束
              finish();
              RouterUtils.openJob();
            }
          }
        });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the ticks if the screen closes before the count ends.
    if (countDownDisposable != null) {
      countDownDisposable.dispose();
    }
  }
}
