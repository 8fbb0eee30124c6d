package com.google.android.libraries.navigation.internal.vw;

/**
 * Called back when some work has been completed.
 */
@Deprecated
public interface CompletionListener {

	/**
	 * Invoked once the work is done; the interface carries no result or error.
	 */
	void complete();
}
