/*
 * Exposes a single static GammaProvider instance for callers to share.
 */
package com.google.android.libraries.navigation.internal.labellayer;

public final class IdSequenceModule {
   public static final GammaProvider instance = new GammaProvider();
}
