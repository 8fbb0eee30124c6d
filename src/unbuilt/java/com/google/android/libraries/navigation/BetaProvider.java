/*
 * Supplies, on each call to a(), the value of view.f.b.b().V() from the NavigationView given at
 * construction, with nothing cached.
 */
package com.google.android.libraries.navigation;

import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class BetaProvider implements bs_2 {
  public final NavigationView view;

  public BetaProvider(NavigationView view) {
    this.view = view;
  }

  @Override
  public Object a() {
    return view.f.b.b().V();
  }
}
