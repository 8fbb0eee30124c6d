/*
 * Keeps a set of c_2 listeners and an int value a, and calls a() on every listener when b runs.
 * Adding and removing listeners, and the getter, lock on this object.
 */
package com.google.android.libraries.navigation.internal.qh;

import com.google.android.libraries.navigation.internal.guidance6.c_2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class a_2 {
   private final Set b = new HashSet();
   public int a = 0;

   public final synchronized int a() {
      return this.a;
   }

   public final void b() {
      // Listeners are called on a copy so they may register or unregister while being notified.
      Set snapshot = new HashSet();
      synchronized (this) {
         snapshot.addAll(this.b);
      }

      Iterator iterator = snapshot.iterator();

      while(iterator.hasNext()) {
         ((c_2)iterator.next()).a();
      }

   }

   /**
    * A HashSet ignores a listener that is already in the set, so each listener is called once per
    * b.
    */
   public final synchronized void c(c_2 listener) {
      this.b.add(listener);
   }

   /**
    * Removing a listener that is not in the set does nothing.
    */
   public final synchronized void d(c_2 listener) {
      this.b.remove(listener);
   }
}
