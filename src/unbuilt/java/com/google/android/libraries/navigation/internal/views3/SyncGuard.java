/*
 * Holds no state; lock only enters and leaves this instance's monitor.
 */
package com.google.android.libraries.navigation.internal.views3;

public final class SyncGuard {
   public final synchronized void lock() {
   }
}
