package com.google.android.libraries.navigation.internal.panelspec;

import com.google.android.libraries.navigation.internal.binding.EvalContext;

/**
 * A source of text.
 */
public interface TextSource extends EvalContext {

  /** Returns the value of the text source */
  CharSequence getText();
}
