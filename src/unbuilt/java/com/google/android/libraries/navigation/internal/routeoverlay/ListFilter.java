/*
 * Hit test that keeps an item list and reports a hit on every call, whatever the tester or scale.
 */
package com.google.android.libraries.navigation.internal.routeoverlay;

import java.util.List;

public final class ListFilter implements HitTest {
   public final List items;

   public ListFilter(List items) {
      this.items = items;
   }

   @Override
   public final boolean test(HitTester hitTester, float scale) {
      return true;
   }
}
