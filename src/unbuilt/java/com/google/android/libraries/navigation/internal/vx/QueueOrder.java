package com.google.android.libraries.navigation.internal.vx;

/**
 * Determines the dequeueing behavior of a {@link TaskScheduler}.
 */
public enum QueueOrder {
	/**
	 * Pending tasks are dequeued in last in, first out order.
	 */
	LIFO,

	/**
	 * Pending tasks are in first in, first out order.
	 */
	FIFO
}
