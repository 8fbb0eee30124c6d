/*
 * Holds a single public route list, which is null until a caller assigns it.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

final class RouteHolder {
  public ImmutableList route;
}
