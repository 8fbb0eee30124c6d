/*
 * Declares a no-argument action with no result, run for its side effects.
 */
package com.google.android.libraries.navigation.internal.callbacks;

public interface Callback {

  void run();

}
