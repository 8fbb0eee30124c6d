/*
 * Built from de's shared instance; a(bg_2) appends one value to de's list field b.
 */
package com.google.android.libraries.navigation.internal.za;

public final class dd_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public dd_2() {
    super(de.a);
  }

  /**
   * Calls x() when b.G() is false, then swaps in bk_2.y(items) if the list's c() is false, then
   * adds; a null value throws at getClass() before the list is touched.
   */
  public final void a(bg_2 value) {
    if (!this.b.G()) {
      this.x();
    }

    de routeList = (de)this.b;
    de defaultInstance = de.a;
    value.getClass();
    com.google.android.libraries.navigation.internal.ado.cb_2 items = routeList.b;
    if (!items.c()) {
      com.google.android.libraries.navigation.internal.ado.cb_2 this_builder = com.google.android.libraries.navigation.internal.ado.bk_2.y(items);
      routeList.b = this_builder;
    }

    routeList.b.add(value);
  }
}
