/*
 * Subclass of bp.b_2 that passes four collaborators to its superclass and keeps one more, an
 * oo.b_2 target, for itself. Each animation step handed to a is applied to that same target, so
 * every step acts on the object supplied at construction.
 */
package com.google.android.libraries.navigation.internal.wi;

public final class b_2 extends com.google.android.libraries.navigation.internal.bp.b_2 {
  private final com.google.android.libraries.navigation.internal.oo.b_2 a;

  public b_2(com.google.android.libraries.navigation.internal.nt.h_2 overlayController,
      com.google.android.libraries.navigation.internal.t.b_2 mapOverlayController,
      com.google.android.libraries.navigation.internal.aep.a_2 contextProvider,
      com.google.android.libraries.navigation.internal.q.a_2 settings,
      com.google.android.libraries.navigation.internal.oo.b_2 animationTarget) {
    super(overlayController, mapOverlayController, contextProvider, settings);
    this.a = animationTarget;
  }

  @Override
  protected final void a(com.google.android.libraries.navigation.internal.oo.c_2 animationStep) {
    com.google.android.libraries.navigation.internal.oo.b_2 animationTarget = this.a;
    animationStep.a(animationTarget);
  }
}
