package com.google.android.libraries.navigation.internal.vx;

/**
 * A Callable type that has been enqueued in a {@link TaskScheduler}.
 */
public final class CallableHolder {

	/**
	 * Wraps the task so the queue entry holds a fixed reference to the callable to submit later.
	 */
	public CallableHolder(Task2 callable) {
		this.callable = callable;
	}

	public final Task2 callable;
}
