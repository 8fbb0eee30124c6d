package com.google.android.libraries.navigation.internal.logging3;

import com.google.android.libraries.navigation.internal.handles.Handle;

/** Provides an {@link EventSession} and a {@link Handle}. */
public interface EventSource {

  /**
   * Returns the session whose client info and flush the source exposes.
   */
  EventSession getSession();

  Handle getTelemetry();

}
