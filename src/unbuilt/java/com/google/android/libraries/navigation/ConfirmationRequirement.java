/*
 * Returns view.f.b.b().V() from the wrapped NavigationView each time a() is called; the lookup is
 * the same as BetaProvider's.
 */
package com.google.android.libraries.navigation;

import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class ConfirmationRequirement implements bs_2 {
  public final NavigationView view;

  public ConfirmationRequirement(NavigationView view) {
    this.view = view;
  }

  @Override
  public Object a() {
    return view.f.b.b().V();
  }
}
