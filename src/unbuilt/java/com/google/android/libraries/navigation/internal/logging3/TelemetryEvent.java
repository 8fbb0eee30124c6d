package com.google.android.libraries.navigation.internal.logging3;

import com.google.android.libraries.navigation.internal.payload.Payload;

/** A named event with a payload. */
public abstract class TelemetryEvent {
  public abstract Payload getPayload();

  /**
   * The event's name, kept alongside its payload.
   */
  public abstract String getName();
}
