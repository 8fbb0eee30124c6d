package com.google.android.libraries.navigation.internal.cvoregistration;

/** Identifier for CVO registrations. */
public abstract class CvoRegistrationId {

  /**
   * Equality of registration ids is by this value alone.
   */
  public abstract long getId();
}
