package com.google.android.libraries.navigation.internal.support;

/** Accessor for the stub session; no stub is available, so it always throws. */
public final class StubHolder {

  public static StubSession stub() {
    // No stub is ever returned; every call throws.
    throw new NullPointerException();
  }
}
