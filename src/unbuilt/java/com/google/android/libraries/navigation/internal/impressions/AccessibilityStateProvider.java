/*
 * Supplies the current accessibility settings as an IntSettings on each get() call. It reads them
 * from the Context that the wrapped ConfigSource yields. The read runs inside a trace span that is
 * closed on both the normal and the failing path, and only then is the result checked for null and
 * returned.
 */
package com.google.android.libraries.navigation.internal.impressions;

import android.content.Context;

import com.google.android.libraries.navigation.internal.accessibility.AccessibilitySettingsReader;
import com.google.android.libraries.navigation.internal.factory.Checks;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.protos.IntSettings;
import com.google.android.libraries.navigation.internal.provision.ConfigSource;
import com.google.android.libraries.navigation.internal.trace.TraceSpan;
import com.google.android.libraries.navigation.internal.trace.Tracer;

import traceutil.TraceCloser;

public final class AccessibilityStateProvider implements Provider2 {

  private final ConfigSource contextProvider;

  public AccessibilityStateProvider(ConfigSource contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    ConfigSource contextProvider = this.contextProvider;
    Context context = (Context) contextProvider.get();
    // Tracer.begin may give back null. Every close below is guarded by the same null check, so no
    // close runs without a span.
    TraceSpan span = Tracer.begin("UserEventReporterModule.getAccessibilityState");
    IntSettings a;
    try {
      a = AccessibilitySettingsReader.read(context);
    } catch (Throwable throwable) {
      if (span != null) {
        try {
          TraceCloser.close();
        } catch (Throwable me) {
          throwable.addSuppressed(me);
        }
      }
      throw throwable;
    }
    if (span != null) {
      TraceCloser.close();
    }
    // A null reading fails here, after the span has already been closed.
    Checks.checkNotNull(a);
    return a;
  }
}
