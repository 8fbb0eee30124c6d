/*
 * Supplies an EvalMode on request; TimeoutRunnable calls it on timeout.
 */
package com.google.android.libraries.navigation.internal.slide;

import com.google.android.libraries.navigation.internal.binding.EvalMode;

public interface ModeSource {
  EvalMode getMode();
}
