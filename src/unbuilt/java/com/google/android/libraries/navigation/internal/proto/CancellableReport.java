/*
 * Wraps a report so it can be cancelled: cancel sets a closed flag under the object's lock, after
 * which getId answers -1 and getFeatures answers FeatureSet.EMPTY. Each of the three builder
 * methods starts from a message's default instance, writes the current getId result into one field
 * and returns the builder, so builders made after cancel carry -1 rather than the id. The style
 * table given to the base class is built from the route guidance with a StyleEntryBuilder created
 * with false.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.nz.Listener;
import com.google.android.libraries.navigation.internal.messages5.RequestHeader;
import com.google.android.libraries.navigation.internal.messages.ResponseStatus;
import com.google.android.libraries.navigation.internal.messages5.RouteGuidance;
import com.google.android.libraries.navigation.internal.messages5.RouteSink;
import com.google.android.libraries.navigation.internal.messages5.SegmentBuilder2;
import com.google.android.libraries.navigation.internal.messages5.SegmentsBuilder;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.styling2.FeatureSet;
import com.google.android.libraries.navigation.internal.styling2.StyleEntryBuilder;
import com.google.android.libraries.navigation.internal.styling2.StyleTableBase;

final class CancellableReport extends BaseReport implements Listener {
   public final Engine owner;
   boolean closed = false;

   public CancellableReport(Engine engine, ReportHost listenerFactory, RouteGuidance routeGuidanceSegment, int id) {
      super(listenerFactory, StyleTableBase.create(routeGuidanceSegment, new StyleEntryBuilder(false)), id);
      this.owner = engine;
   }

   // Once cancelled the report no longer carries its id.
   @Override
   public final int getId() {
      synchronized (this) {
         if (this.closed) {
            return -1;
         }
      }

      return this.id;
   }

   @Override
   public final void cancel() {
      synchronized (this) {
         this.closed = true;
      }
   }

   @Override
   public final FeatureSet getFeatures() {
      synchronized (this) {
         if (this.closed) {
            return FeatureSet.EMPTY;
         }
      }

      return super.getFeatures();
   }

   @Override
   public final SegmentBuilder2 requestHeaderBuilder() {
      SegmentBuilder2 builder = (SegmentBuilder2)RequestHeader.defaultInstance.createBuilder();
      int id = this.getId();
      // A builder from createBuilder may still share an immutable instance, so copyOnWrite gives
      // it its own copy before fields are written directly.
      if (!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      RequestHeader proto = (RequestHeader)builder.instance;
      // A bit is set in flags alongside the field, recording in the message that the field was
      // written; the other two builders repeat this pattern with their own bit and field.
      proto.flags |= 2;
      proto.kind = id;
      return builder;
   }

   @Override
   public final SegmentsBuilder responseStatusBuilder() {
      SegmentsBuilder builder = (SegmentsBuilder)ResponseStatus.defaultInstance.createBuilder();
      int id = this.getId();
      if (!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      ResponseStatus proto = (ResponseStatus)builder.instance;
      proto.flags |= 1;
      proto.startIndex = id;
      return builder;
   }

   @Override
   public final RouteSink serviceStatusBuilder() {
      RouteSink sink = (RouteSink)ServiceStatus.defaultInstance.createBuilder();
      int id = this.getId();
      if (!sink.instance.isMutable()) {
         sink.copyOnWrite();
      }

      ServiceStatus proto = (ServiceStatus)sink.instance;
      proto.flags |= 8192;
      proto.reportId = id;
      return sink;
   }
}
