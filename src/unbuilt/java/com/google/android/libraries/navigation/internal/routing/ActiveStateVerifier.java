/*
 * Lets the protobuf runtime check an enum number read into DrivingConfig. isInRange is true only
 * when ActiveStateChecker.forNumber returns a nonzero value, so 0 counts as out of range.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.Internal;

final class ActiveStateVerifier implements Internal.EnumVerifier {
   static final Internal.EnumVerifier INSTANCE = new ActiveStateVerifier();

   private ActiveStateVerifier() {
   }

   @Override
   public final boolean isInRange(int number) {
      int state = ActiveStateChecker.forNumber(number);
      return state != 0;
   }
}
