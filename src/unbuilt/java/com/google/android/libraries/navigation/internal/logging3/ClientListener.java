package com.google.android.libraries.navigation.internal.logging3;

import com.google.android.libraries.navigation.internal.logapi.DropoffGuide;

/** Receives each log event builder when it is built. */
public interface ClientListener {

  /**
   * The returned guide is what LogEventBuilder.build() returns to its caller.
   */
  DropoffGuide process(LogEventBuilder builder);

}
