/*
 * Holds one SyncGate shared through a static field, and offers lockAndRelease to wait on the
 * ThreadGuard.class monitor.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.kh.SyncGate;
import com.google.android.libraries.navigation.internal.protos.NamedEnumValue;

public final class ThreadGuard {
   public static final SyncGate sharedLock;

   static {
      // Reading the field makes NamedEnumValue initialize before the lock is created.
      int ignored = NamedEnumValue.value;
      sharedLock = new SyncGate();
   }

   private ThreadGuard() {
      super();
   }

   public static void lockAndRelease() {
      // Blocks only while another thread holds this monitor, then releases it at once.
      synchronized (ThreadGuard.class) {
         return;
      }
   }
}
