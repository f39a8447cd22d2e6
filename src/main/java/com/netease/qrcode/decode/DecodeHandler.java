/*
 * Runs on the decode thread's looper: each decode message hands its frame bytes to a new
 * DecodeFrameTask on the shared pool, and quit stops further work.
 */
package com.netease.qrcode.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.netease.qrcode.R;
import com.netease.qrcode.interfaces.IScanner;

public class DecodeHandler extends Handler {
	
    private final IScanner scanner;
    private boolean active = true;

    public DecodeHandler(IScanner scanner) {
    	this.scanner = scanner;
    }

    @Override
    public void handleMessage(Message message) {
        if (!active) {
          return;
        }
        int what = message.what;
        if (what == R.id.decode) {
        	DecodeThreadPool.Holder.instance.execute(new DecodeFrameTask((byte[]) message.obj,scanner));
	      	
        } else if (what == R.id.quit) {
          // Must run on the decode thread, since Looper.myLooper() returns the calling thread's
          // looper; once inactive, later messages are ignored.
          active = false;
          // 清空排队的任务
          DecodeThreadPool.Holder.instance.clearQueuedTasks();
          Looper.myLooper().quit();
        }
    }
    
}
