/*
 * Only stores the l_2 given to its constructor in a private field.
 */
package com.google.android.libraries.navigation.environment;

public final class d_2 {
   private final l_2 a;

   public d_2(l_2 environmentModule) {
      this.a = environmentModule;
   }
}
