/*
 * Starts a looper thread that owns a DecodeHandler; getHandler blocks on a one-count latch until
 * run has created that handler.
 */
package com.netease.qrcode.decode;

import android.os.Handler;
import android.os.Looper;

import com.netease.qrcode.interfaces.IScanner;

import java.util.concurrent.CountDownLatch;

public class DecodeThread extends Thread {
    
	private final IScanner scanner;
	
    private Handler handler;
    private final CountDownLatch handlerInitLatch;

    public DecodeThread(IScanner scanner) {
    	this.scanner = scanner;
    	this.handlerInitLatch = new CountDownLatch(1);
    }

    public Handler getHandler() {
      try {
        handlerInitLatch.await();
      } catch (InterruptedException ie) {
      }
      // If the wait is interrupted before run has counted down, this can return null.
      return handler;
    }

  @Override
  public void run() {
	  
	  // The looper must exist before the handler is built, since the handler binds to the current
	  // thread's looper.
	  Looper.prepare();
      
	  handler = new DecodeHandler(scanner);
      handlerInitLatch.countDown();
      
      Looper.loop();
  }

}
