/*
 * Function that takes a MapView and returns its getBounds() result; other input types throw
 * ClassCastException.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.base.Function3;
import com.google.android.libraries.navigation.internal.viewport.MapView;

public final class RouteFieldExtractor implements Function3 {

  @Override
  public Object apply(Object o) {
    MapView view = (MapView) o;
    return view.getBounds();
  }
}
