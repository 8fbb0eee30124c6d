/*
 * Holds one submitted callable together with its result future, submit time and type name. When
 * the scheduler's executor runs it, it submits the callable to that executor and passes the
 * returned future, or a future built from a thrown exception, to the result's az method. It then
 * registers onFinished on the result, which calls back into the scheduler to free an active slot.
 */
package com.google.android.libraries.navigation.internal.vx;

import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.zk.ax_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;
import com.google.android.libraries.navigation.internal.zk.by;

/**
 * A task that has been submitted for queueing at a {@link TaskScheduler}.
 */
final class QueuedTask implements Runnable {

	public QueuedTask(TaskScheduler scheduler, String taskType,
	                  CallableHolder holder, long startTime) {
		this.scheduler = scheduler;
		this.result = new by();
		this.holder = holder;
		this.submitTime = startTime;
		this.name = taskType;
	}

	public final void onFinished() {
		SystemClock.elapsedRealtime();
		this.scheduler.onTaskFinished();
	}

	@Override
	public final void run() {
		this.startTime = SystemClock.elapsedRealtime();

		var f = this.result;
		bh_2 f2;
		// A result that is already done, for example one cancelled while it waited, skips running
		// the callable entirely.
		if (f.isDone()) {
			// The result was already completed before this task ran.
			f2 = ax_2.e();
		} else {
			try {
				f2 = this.scheduler.executor.submit(this.holder.callable);
			} catch (Exception e) {
				f2 = ax_2.f(e);
			}
		}
		f.az(f2);
		this.result.l(this::onFinished, this.scheduler.executor);
	}

	private long startTime;
	public final by result;
	public final CallableHolder holder;
	public final long submitTime;
	final TaskScheduler scheduler;
	public final String name;
}
