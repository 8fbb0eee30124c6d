/*
 * Intercept layer tied to a fixed index: the constructor builds one DefaultMarker holding that
 * index, and every request header, response status and service status builder it hands out carries
 * that same marker as an extension. Posted runnables go to the owning ListenerSetup's callbacks,
 * and shouldIntercept claims any handle that is itself a FixedIdProvider.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.pd.InterceptLayer;
import com.google.android.libraries.navigation.internal.messages5.DefaultMarker;
import com.google.android.libraries.navigation.internal.messages.DefaultMarkerBuilder;
import com.google.android.libraries.navigation.internal.messages5.ExtensionDescriptors;
import com.google.android.libraries.navigation.internal.messages5.RequestHeader;
import com.google.android.libraries.navigation.internal.messages.ResponseStatus;
import com.google.android.libraries.navigation.internal.messages5.RouteSink;
import com.google.android.libraries.navigation.internal.messages5.SegmentBuilder2;
import com.google.android.libraries.navigation.internal.messages5.SegmentsBuilder;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.protobuf.Builder;

public final class FixedIdProvider implements InterceptLayer {
   public final DefaultMarker proto;
   public final int index;
   private final ListenerSetup layer;

   public FixedIdProvider(int index, ListenerSetup owner) {
      this.index = index;
      this.layer = owner;
      // The marker is built once and kept; each builder method below attaches this same message
      // rather than building a new one.
      Builder builder = (DefaultMarkerBuilder)DefaultMarker.defaultInstance.createBuilder();
      if (!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      DefaultMarker proto = (DefaultMarker)builder.instance;
      proto.flags |= 1;
      proto.index = index;
      this.proto = (DefaultMarker)builder.build();
   }

   @Override
   public final int getId() {
      return -1;
   }

   @Override
   public final SegmentBuilder2 requestHeaderBuilder() {
      // Each call starts a new builder from the default instance, so a caller can change the
      // returned builder without affecting any other.
      SegmentBuilder2 builder = (SegmentBuilder2)RequestHeader.defaultInstance.createBuilder();
      builder.setExtension(ExtensionDescriptors.prefsExtension, this.proto);
      return builder;
   }

   @Override
   public final SegmentsBuilder responseStatusBuilder() {
      SegmentsBuilder builder = (SegmentsBuilder)ResponseStatus.defaultInstance.createBuilder();
      builder.setExtension(ExtensionDescriptors.trafficExtension, this.proto);
      return builder;
   }

   @Override
   public final RouteSink serviceStatusBuilder() {
      RouteSink sink = (RouteSink)ServiceStatus.defaultInstance.createBuilder();
      sink.setExtension(ExtensionDescriptors.sessionExtension, this.proto);
      return sink;
   }

   @Override
   public final DefaultMarker getMarker() {
      return this.proto;
   }

   @Override
   public final void post(Runnable callback) {
      this.layer.callbacks.post(callback);
   }

   @Override
   public final boolean shouldIntercept(ResourceHandle id, boolean flag) {
      // The flag argument is ignored; the answer depends only on the handle's type.
      return id instanceof FixedIdProvider;
   }
}
