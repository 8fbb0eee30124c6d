package com.google.android.libraries.navigation.internal.vx;

import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.yk.j_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;
import com.google.android.libraries.navigation.internal.zk.bk_2;

import java.util.concurrent.Executor;

/**
 * Runs queued tasks on an executor, limiting how many run at once and how many may wait.
 */
public final class TaskScheduler {

	public TaskScheduler(int maxActive, int maxPending, QueueOrder order,
	                     bk_2 executor, bh_2 gate) {
		this.maxActive = maxActive;
		this.maxQueued = maxPending;
		this.order = order;
		this.executor = executor;
		this.ready = gate;
	}

	/**
	 * Submits a task to the queue.
	 */
	public final bh_2 submit(String taskType, Task2 task) {
		var holder = new CallableHolder(task);
		var t = new QueuedTask(this, taskType, holder, SystemClock.elapsedRealtime());

		// Enqueue runs under the lock; the rejected task's future is failed outside it so its
		// listeners do not run while holding the lock.
		var failedTask = this.enqueue(t);
		if (failedTask != null) {
			var ex = new RejectedException();
			failedTask.result.ak(ex);
		}

		return t.result;
	}


	private final synchronized QueuedTask enqueue(QueuedTask t) {
		// Push the task at the head of the queue.
		LinkedDeque q = this.queue;
		// Inlined push at the head; the tail is set only when the list was empty.
		q.size++;
		q.modCount++;
		Node node = new Node(t);
		node.prev = null;
		Node head = q.head;
		node.next = head;
		if (head != null) {
			head.prev = node;
		}
		q.head = node;
		if (q.tail == null) {
			q.tail = node;
		}
		// Draining can start the new task at once, unlinking it before a cancellation listener is
		// attached.
		this.drain();

		// Attach a listener to the work unit's result so
		// that it can remove itself from the queue if it gets
		// cancelled.
		if (!this.queue.isUnlinked(node)) {
			bh_2 result = t.result;
			result.l(new CancelledTaskRemover(this, result, node), this.executor);
		}

		// Reject the oldest pending task once more tasks are
		// waiting than allowed.
		QueuedTask removedTask = null;
		// The tail is the oldest entry, so with maxQueued 25, the 26th pending task pushes out the
		// earliest; this can be the new task itself only if it is alone.
		if (this.queue.size > this.maxQueued) {
			removedTask = (QueuedTask) this.queue.removeLast();
		}

		return removedTask;
	}

	/**
	 * Drains work units from the queue if necessary.
	 */
	private final void drain() {
		// Nothing starts until the ready future is done, and at most maxActive tasks run at once.
		while (this.ready.isDone() && this.queue.head != null) {
			if (this.activeCount >= this.maxActive) {
				break;
			}

			// Increment the number of active tasks.
			this.activeCount++;
			Executor executor = this.executor;
			Object task;
			switch (this.order) {
				// New tasks go in at the head, so the tail is the oldest for FIFO and the head the
				// newest for LIFO.
				case FIFO:
					task = this.queue.removeLast();
					break;
				case LIFO:
					task = this.queue.unlink(this.queue.head);
					break;
				default:
					throw new AssertionError(this.order);
			}

			executor.execute((Runnable) task);
		}
	}


	public final synchronized void remove(Node node) {
		var q = this.queue;
		// Cancellation after the task was drained or rejected finds the node already unlinked and
		// does nothing.
		if (q.isUnlinked(node)) {
			return;
		}
		q.unlink(node);
	}


	public final synchronized void onTaskFinished() {
		// Each finished task frees one slot and immediately lets the next waiting task start.
		this.activeCount--;
		this.drain();
	}


	public final synchronized void onReady() {
		this.drain();
	}

	/**
	 * The list of pending work.
	 */
	private final LinkedDeque queue = new LinkedDeque();


	/**
	 * Gate future; until it completes, submitted tasks only queue.
	 */
	public final bh_2 ready;


	private int activeCount;


	public final bk_2 executor;

	private final int maxActive;

	private final int maxQueued;

	private final QueueOrder order;


	private static final j_2 logger =
			j_2.e("com.google.android.libraries.navigation.internal.vx.m");
}
