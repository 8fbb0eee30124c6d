/*
 * Evaluation context that maps a PanelInput to an EvalMode and reports whether it is enabled.
 */
package com.google.android.libraries.navigation.internal.panelspec;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.EvalMode;
import com.google.android.libraries.navigation.internal.input.PanelInput;

public interface PanelResolver extends EvalContext {

  /** Resolves the evaluation mode for the given input. */
  EvalMode resolveType(PanelInput input);

  Boolean isEnabled();
}
