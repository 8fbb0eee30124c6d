/*
 * Rejects every input, including null, without inspecting it, so every road feature is filtered
 * out.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.base.RoadFilter;

/** Matches no road feature. */
public final class NoRoadsFilter implements RoadFilter {

  @Override
  public boolean apply(Object o) {
    return false;
  }
}
