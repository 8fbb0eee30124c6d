/*
 * Accepts every input, including null, without inspecting it, so nothing is ever filtered out.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.base.RoadFilter;

/** Matches every road feature. */
public final class AllRoutesFilter implements RoadFilter {

  @Override
  public boolean apply(Object o) {
    return true;
  }
}
