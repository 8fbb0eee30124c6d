/*
 * f_2 implementation whose a() returns a new, unshared SyncGuard on every call.
 */
package com.google.android.libraries.navigation.internal.views3;

import com.google.android.libraries.navigation.internal.aes.f_2;

public final class SyncGuardFactory implements f_2 {
   @Override
   public final Object a() {
      return new SyncGuard();
   }
}
