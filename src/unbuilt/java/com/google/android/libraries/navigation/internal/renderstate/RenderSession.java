/*
 * Adds frame start and end callbacks to a RenderContext.
 */
package com.google.android.libraries.navigation.internal.renderstate;

public interface RenderSession extends RenderContext {
  void onFrameStart();

  void onFrameEnd();
}
