/*
 * Gives any item an integer rank through getRank.
 */
package com.google.android.libraries.navigation.internal.prompts;

public interface RankedItem {
  int getRank();
}
