/*
 * Wraps a prefs value in a DefaultMarker built once in the constructor. On each request it
 * attaches that same marker to a fresh RequestHeader or ServiceStatus builder, using a different
 * extension descriptor for each.
 */
package com.google.android.libraries.navigation.internal.stylecollection;

import com.google.android.libraries.navigation.internal.messages5.DefaultMarker;
import com.google.android.libraries.navigation.internal.messages5.DefaultMarkerBuilder;
import com.google.android.libraries.navigation.internal.messages5.ExtensionDescriptors;
import com.google.android.libraries.navigation.internal.messages5.RequestHeader;
import com.google.android.libraries.navigation.internal.messages5.RouteSink;
import com.google.android.libraries.navigation.internal.messages5.SegmentBuilder2;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;

public final class TileRequest implements StyleResultSource {
  private final DefaultMarker request;

  public TileRequest(int prefs) {
    DefaultMarkerBuilder builder = (DefaultMarkerBuilder) DefaultMarker.defaultInstance.q();
    // When builder.b.G() is false, builder.x() runs first, before any field of builder.b is
    // written.
    if (!builder.b.G()) {
      builder.x();
    }
    DefaultMarker prefsBuilder = (DefaultMarker) builder.b;
    int i = prefsBuilder.bitField0;
    // Sets bit 0 of bitField0 alongside the prefs value and keeps any bits already set.
    prefsBuilder.bitField0 = 1 | i;
    prefsBuilder.prefs = prefs;
    request = (DefaultMarker) builder.v();
  }

  @Override
  public final SegmentBuilder2 getResult() {
    // A new builder per call, so edits one caller makes do not reach other callers; all of them
    // share the same request.
    SegmentBuilder2 builder = (SegmentBuilder2) RequestHeader.defaultInstance.q();
    builder.E(ExtensionDescriptors.prefsExtension, request);
    return builder;
  }

  @Override
  public final RouteSink getRequest() {
    RouteSink builder = (RouteSink) ServiceStatus.defaultInstance.q();
    builder.E(ExtensionDescriptors.sessionExtension, request);
    return builder;
  }
}
