/*
 * Provider whose get always returns Boolean.TRUE, the shared boxed constant.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.factory.Provider2;

public final class IntentExtras implements Provider2 {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }
}
