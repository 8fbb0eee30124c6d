package com.google.android.libraries.navigation.internal.vx;

import com.google.android.libraries.navigation.internal.zk.bh_2;

/**
 * Removes a task's node from its scheduler's queue once the task's future has been cancelled.
 */
public final class CancelledTaskRemover implements Runnable {
	public CancelledTaskRemover(TaskScheduler scheduler, bh_2 future, Node node) {
		this.scheduler = scheduler;
		this.future = future;
		this.node = node;
	}

	@Override
	public final void run() {
		// Runs as a listener after any completion, so only cancellation removes the node; normal
		// completion leaves it.
		if (this.future.isCancelled()) {
			this.scheduler.remove(this.node);
		}
	}

	public final bh_2 future;
	public final Node node;
	public final TaskScheduler scheduler;
}
