/*
 * Provider that returns a new EmptyObserverRegistration on every get, so no two callers receive
 * the same registration object.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.lifecycle2.EmptyObserverRegistration;

public final class EmptyObserverRegistrationProvider implements Provider2 {
  @Override
  public final Object get() {
    return new EmptyObserverRegistration();
  }
}
