/*
 * Factory whose a() returns a new IndoorMapController, with its own new k_2 level state, on every
 * call.
 */
package com.google.android.libraries.navigation.internal.pf;

public final class IndoorControllerFactory implements com.google.android.libraries.navigation.internal.aes.f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 dependencies;

  public IndoorControllerFactory(com.google.android.libraries.navigation.internal.afp.a_2 dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public Object a() {
    return new IndoorMapController(new k_2());
  }
}
