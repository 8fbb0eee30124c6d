/*
 * Holds one shared SyncGuardFactory created at class initialization.
 */
package com.google.android.libraries.navigation.internal.views3;

public final class SyncGuardHolder {
   public static final SyncGuardFactory instance = new SyncGuardFactory();
}
