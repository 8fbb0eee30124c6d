/*
 * Declares one visibility query and one refresh action for marker flags.
 */
package com.google.android.libraries.navigation.internal.flags2;

public interface MarkerFlags {
  boolean isVisible();

  void refresh();
}
