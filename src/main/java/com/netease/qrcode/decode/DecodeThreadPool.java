/*
 * Holds one process-wide executor, reached through Holder.instance, that runs decode tasks;
 * DecodeHandler submits to it and clears its queue on quit.
 */
package com.netease.qrcode.decode;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DecodeThreadPool {
	
	public final static int ZERO = 0;
	
	private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
	/**
	 * Core and maximum sizes are equal, so with 4 processors both are 9. The deque has no capacity
	 * bound, so tasks beyond 9 running ones wait in it, and the 500 ms keep-alive does not apply
	 * to core threads.
	 */
	private static final int CORE_POOL_SIZE = CPU_COUNT * 2 + 1;
	private static final int MAX_POOL_SIZE = CORE_POOL_SIZE;
	
	/**
	 * 使用LinkedBlockingDeque容器
	 * 默认DiscardPolicy策略
	 * */
	private ThreadPoolExecutor executor = new ThreadPoolExecutor(
		    CORE_POOL_SIZE, 
		    MAX_POOL_SIZE, 
		    500L, 
		    TimeUnit.MILLISECONDS, 
		    new LinkedBlockingDeque<Runnable>(),
		    THREAD_FACTORY);
	
	/**
	 * Created on first access to Holder; JVM class initialization makes that creation happen once.
	 */
	static class Holder{
		static DecodeThreadPool instance = new DecodeThreadPool();
	}
	
	DecodeThreadPool(){
		executor.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardPolicy());
	}
	
	public void execute(Runnable runnable){
		if (executor != null) {
			
			executor.execute(runnable);
			

		} else {
			Log.w("message", "getExecutor() == null");
		}
	}
	
	public void clearQueuedTasks(){
		if( executor!=null && executor.getQueue()!=null ){
			// Removes only tasks still waiting; tasks already running keep going.
			executor.getQueue().clear();
		}
	}
	
	private static final List<Runnable> pendingTasks = new ArrayList<Runnable>();
	private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
		private final AtomicInteger threadNumber = new AtomicInteger(1);

		@Override
		public Thread newThread(Runnable r) {
			
			// Records each new thread's first task. clearQueuedTasks empties the whole
			// queue.
			pendingTasks.add(r);
			
			Thread thread = new Thread(r, "DecodeFrameTask #"+ threadNumber.getAndIncrement());
			return thread;
		}
	};

}
