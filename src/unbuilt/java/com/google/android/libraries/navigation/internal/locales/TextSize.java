/*
 * Five text size steps, declared from SMALL up to EXTRA_LARGE.
 */
package com.google.android.libraries.navigation.internal.locales;

public enum TextSize {

  SMALL,
  MOD_SMALL,
  MEDIUM,
  LARGE,
  EXTRA_LARGE
}
