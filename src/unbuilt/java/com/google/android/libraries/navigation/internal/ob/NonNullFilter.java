/*
 * Accepts a resource handle only when its resource is non-null; a non-null argument of another
 * type makes the cast throw.
 */
package com.google.android.libraries.navigation.internal.ob;

import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.yg.at_2;

/**
 * Matches resource handles whose resource is set.
 *
 */
public final class NonNullFilter implements at_2 {
  @Override
  public boolean a(Object handle) {
    return ((ResourceHandle) handle).getResource() != null;
  }
}
