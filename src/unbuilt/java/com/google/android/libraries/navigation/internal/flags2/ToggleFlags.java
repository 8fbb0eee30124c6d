/*
 * A single boolean toggle query, which is read through ToggleHolder.isToggled.
 */
package com.google.android.libraries.navigation.internal.flags2;

public interface ToggleFlags {
  boolean isToggleOn();
}
