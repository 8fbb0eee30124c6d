/*
 * Holds one shared IntentExtras provider, which always yields Boolean.TRUE.
 */
package com.google.android.libraries.navigation.internal.providers;

final class TrueProviderHolder {
  public static final IntentExtras INSTANCE = new IntentExtras();
}
