/*
 * Provider whose get reads a message writer and a label logging service from its two config
 * sources and then returns a new StylesMarker.
 */
package com.google.android.libraries.navigation.internal.styles;

import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.labellogging.LabelLoggingService;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.nz.MessageWriter;

public final class StylesFactory implements Provider2 {

  private final ConfigSource messageWriter;
  private final ConfigSource labelLoggingService;

  public StylesFactory(
          ConfigSource messageWriter,
          ConfigSource labelLoggingService) {
    this.messageWriter = messageWriter;
    this.labelLoggingService = labelLoggingService;
  }

  // Supplier.
  @Override
  public final Object get() {
    var b = (MessageWriter) messageWriter.get();
    var c = (LabelLoggingService) labelLoggingService.get();
    // A fresh instance per call, so no two callers share a marker.
    return new StylesMarker();
  }
}
