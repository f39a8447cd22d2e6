package com.arialyy.aria.core.scheduler;

import com.arialyy.aria.core.common.AbsNormalEntity;
import com.arialyy.aria.core.task.ITask;

/**
 * Stand-in for Aria 3.6/3.7's listener base (not in the served 3.8.16): the base of the generated
 * {@code $$DownloadListenerProxy} classes, on 3.8's listener so 3.8's scheduler calls them.
 */
public class AbsSchedulerListener<TASK extends ITask, ENTITY extends AbsNormalEntity> extends AptNormalTaskListener<TASK> {
}
