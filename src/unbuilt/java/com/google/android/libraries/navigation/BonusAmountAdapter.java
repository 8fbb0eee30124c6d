/*
 * Exposes the d field of a NavigationView through a(), reading it on every call rather than
 * copying it at construction.
 */
package com.google.android.libraries.navigation;

public final class BonusAmountAdapter implements com.google.android.libraries.navigation.internal.aep.a_2 {
  public final NavigationView view;

  public BonusAmountAdapter(NavigationView view) {
    this.view = view;
  }

  @Override
  public Object a() {
    return view.d;
  }
}
