/*
 * Concrete vp.b_2 holding a route id set (ar_2) and a uuid-to-route-bundle map (ez_2). Its
 * accessors are crossed: a() returns field b and b() returns field a.
 */
package com.google.android.libraries.navigation.internal.vp;

import com.google.android.libraries.navigation.internal.ach.ar_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;

public final class a_2 extends b_2 {

        public final ar_2 a;

                public final ez_2 b;

          public a_2(        ar_2 routeIdSet,        ez_2 uuidToRouteBundleMap) 
        {
                // Only routeIdSet is rejected when null; the map argument is stored as given.
                if (routeIdSet == null) {
                                  throw new NullPointerException("Null routeIdSet");
                          }
                this.a = routeIdSet;
                        this.b = uuidToRouteBundleMap;
        }

  @SuppressWarnings(value={"mutable","all"})
  @Override()
  public final ez_2 a() {
    return this.b;
  }

  @SuppressWarnings(value={"mutable","all"})
  @Override()
  public final ar_2 b() {
    return this.a;
  }

  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof b_2) {
      b_2 that=       (b_2) o;
      // Because the accessors are crossed, field a is compared with that.b() and field b with
      // that.a(). As a result, any vp.b_2 with an equal set and map counts as equal.
      return (this.a.equals(that.b()) && this.b.equals(
      that.a()))      ;
    }
    return false;
  }

  public final int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 with int wraparound and XORs in that
    // field's hash. If both field hashes are 0, the result is -721379959.
    int h$=     1;
    h$ *= 1000003;
    h$ ^= this.a.hashCode();
    h$ *= 1000003;
    h$ ^= this.b.hashCode();
    return h$;
  }

  public final String toString() {
    return ((("RoutesForGuidance{" + "routeIdSet=") + this.a.toString()) + (", uuidToRouteBundleMap=" + this.b.toString())) + "}";
  }
}
