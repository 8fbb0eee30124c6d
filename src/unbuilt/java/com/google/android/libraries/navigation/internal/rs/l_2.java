/*
 * Builds the gesture handler for a camera and rejects a null camera here with
 * NullPointerException, not at the first gesture.
 */
package com.google.android.libraries.navigation.internal.rs;

import com.google.android.libraries.navigation.internal.ov.s_2;

import java.util.Objects;

public final class l_2 {
   public static final com.google.android.libraries.navigation.internal.pa.l_2 a(s_2 camera) {
      return new k_2(Objects.requireNonNull(camera));
   }
}
