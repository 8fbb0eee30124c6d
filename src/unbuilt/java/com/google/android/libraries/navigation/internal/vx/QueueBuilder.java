/*
 * Collects settings for a TaskScheduler, with no limit on running or waiting tasks and LIFO order
 * by default. build then makes the scheduler and passes its onReady and executor to the ready
 * gate's l method, so queued work can drain once that gate is done.
 */
package com.google.android.libraries.navigation.internal.vx;

import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.zk.ax_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;
import com.google.android.libraries.navigation.internal.zk.bk_2;

/**
 * Builder for a {@link TaskScheduler}.
 */
public final class QueueBuilder {

	public QueueBuilder() {
		this.maxActive = Integer.MAX_VALUE;
		this.maxQueued = Integer.MAX_VALUE;
		this.order = QueueOrder.LIFO;
		this.enabled = ax_2.g(Boolean.TRUE);
		this.executor = null;
	}

	public final void setMaxActive(int max) {
		as_2.a(this.maxQueued > 0);
		this.maxActive = max;
	}

	public final void setDefaultMaxQueued() {
		as_2.a(true);
		// With 25, the push that brings the waiting count to 26 makes the scheduler reject the
		// oldest pending task.
		this.maxQueued = 25;
	}

	public final TaskScheduler build() {
		as_2.q(this.executor);
		TaskScheduler queue = new TaskScheduler(
				this.maxActive,
				this.maxQueued,
				this.order,
				this.executor,
				this.enabled);
		queue.ready.l(queue::onReady, queue.executor);
		return queue;
	}

	public QueueOrder order;
	private int maxActive;
	private int maxQueued;
	public bh_2 enabled;
	public bk_2 executor;
}
