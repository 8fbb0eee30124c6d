/*
 * Accepts an int as in range exactly when CameraModeChecker.forNumber returns nonzero;
 * CameraConfig lists this single INSTANCE in its message info.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.Internal;

final class CameraModeVerifier implements Internal.EnumVerifier {
   static final Internal.EnumVerifier INSTANCE = new CameraModeVerifier();

   private CameraModeVerifier() {
   }

   @Override
   public final boolean isInRange(int number) {
      int mode = CameraModeChecker.forNumber(number);
      return mode != 0;
   }
}
