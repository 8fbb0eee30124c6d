package com.google.android.libraries.navigation.internal.label;

/**
 * Handle for a label.
 */
public interface LabelHandle {
  /** Make the label visible. */
  void show();

  /** Hide the label. */
  void hide();

  /** Deletes the label handle. */
  void remove();
}
