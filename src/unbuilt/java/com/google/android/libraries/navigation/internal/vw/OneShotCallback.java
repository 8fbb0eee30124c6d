/*
 * Wraps a delegate in an atomic reference and passes the first value or error it gets to that
 * delegate; any later call, or any call after clear, does nothing.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.zk.as_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A callback wrapper that forwards at most one result to its delegate.
 */
public final class OneShotCallback implements as_2 {

	public OneShotCallback(as_2 delegate) {
		this.delegate.set(delegate);
	}

	@Override
	public final void b(Object value) {
		// getAndSet swaps in null in one atomic step, so when b and a race, only one caller sees
		// the delegate.
		as_2 d = (as_2) this.delegate.getAndSet(null);
		if (d != null) {
			d.b(value);
		}
	}

	@Override
	public final void a(Throwable error) {
		as_2 d = (as_2) this.delegate.getAndSet(null);
		if (d != null) {
			d.a(error);
		}
	}

	public final void clear() {
		this.delegate.set(null);
	}

	final AtomicReference delegate = new AtomicReference<>();
}
