package com.google.android.libraries.navigation.environment;

/**
 * Holds only a static field; the class has no instance members.
 */
public final class SharedProviders {

     // Shared instance provider used by multiple service entries.
     public static final com.google.android.libraries.navigation.internal.aes.k_2 sharedProvider =
         com.google.android.libraries.navigation.internal.aes.g_2.b(
             com.google.android.libraries.navigation.internal.yg.a_2.a);
}
