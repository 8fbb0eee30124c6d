/*
 * A package-private bq_2 implementation with no state and only an empty constructor.
 */
package com.google.android.libraries.navigation.internal.qi;

final class ab_2 implements bq_2 {
   public ab_2() {
   }
}
