/*
 * Returns view.f.b.c() from the NavigationView given at construction, evaluated again on each call
 * to a().
 */
package com.google.android.libraries.navigation;

public final class DropoffGuide implements com.google.android.libraries.navigation.internal.aep.a_2 {
  public final NavigationView view;

  public DropoffGuide(NavigationView view) {
    this.view = view;
  }

  @Override
  public Object a() {
    return view.f.b.c();
  }
}
