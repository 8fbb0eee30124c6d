package com.google.android.libraries.navigation.internal.vw;

/**
 * A CompletionListener instance that can be used to identify cases where no completion action is
 * required.
 */
public final class NoOpListener implements CompletionListener {
	/**
	 * Shared singleton; the constructor is private so callers compare against or reuse this
	 * instance.
	 */
	public static final NoOpListener INSTANCE = new NoOpListener();

	private NoOpListener() {
	}

	@Override
	public final void complete() {
		// Do nothing
	}
}
