/*
 * A Runnable that acts only when the request's n() is false and the key is found by s in table e
 * or table f of the bi_2.
 */
package com.google.android.libraries.navigation.internal.qi;

public final class ag_2 implements Runnable {
   public final bi_2 a;
   public final com.google.android.libraries.navigation.internal.qn.k_2 b;
   public final String c;

   public ag_2(bi_2 styleTables, com.google.android.libraries.navigation.internal.qn.k_2 request, String key) {
      this.a = styleTables;
      this.b = request;
      this.c = key;
   }

   @Override
   public final void run() {
      // When n() returns true, run does nothing.
      if (!this.b.n()) {
         String key = this.c;
         bi_2 styleTables = this.a;
         // A match in either table is enough: the q_2.m metric is fetched from the b provider, and
         // a is called on it with 60000.
         if (styleTables.e.s(key) || styleTables.f.s(key)) {
            ((com.google.android.libraries.navigation.internal.kg.k_2)((com.google.android.libraries.navigation.internal.kh.b_2)styleTables.b.a())
                  .a(com.google.android.libraries.navigation.internal.ki.q_2.m)).a(60000L);
         }
      }

   }
}
