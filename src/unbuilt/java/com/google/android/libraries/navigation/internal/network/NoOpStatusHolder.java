package com.google.android.libraries.navigation.internal.network;

/** A holder for the no-op network status provider factory. */
public final class NoOpStatusHolder{

  /**
   * Single shared factory; each get builds a new NoOpStatus.
   */
  public static final NoOpStatusFactory INSTANCE = new NoOpStatusFactory();
}
