/*
 * Builds a fresh RouteList message on every get, using the tile, zoom and render params captured
 * at construction. A ViewParams carrying the map view's epoch, version and layer id is built first
 * and nested into the route list. Then come zoom, mode and variant, the tile's labels wrapped in a
 * JourneyList, and, only for one tile type, that type's number. Each write makes the builder's
 * instance mutable, sets the field directly and ORs in that field's presence bit.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.messages5.JourneyList;
import com.google.android.libraries.navigation.internal.messages5.JourneyListBuilder;
import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;
import com.google.android.libraries.navigation.internal.styling2.CachedTile;
import com.google.android.libraries.navigation.internal.styling2.MapView2;
import com.google.android.libraries.navigation.internal.styling2.RenderParams;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.messages6.RouteList;
import com.google.android.libraries.navigation.internal.messages6.RouteListBuilder;
import com.google.android.libraries.navigation.internal.viewproto.ViewParams;
import com.google.android.libraries.navigation.internal.viewproto.ViewParamsBuilder;

public final class RoadProtoBuilder implements Supplier2 {
   public final GlVectorTile source;
   public final int zoomLevel;
   public final RenderParams style;
   public final CachedTile sourceInfo;

   public RoadProtoBuilder(GlVectorTile source, int zoomLevel, RenderParams style, CachedTile sourceInfo) {
      this.source = source;
      this.zoomLevel = zoomLevel;
      this.style = style;
      this.sourceInfo = sourceInfo;
   }

   @Override
   public final Object get() {
      CachedTile sourceInfo = this.sourceInfo;
      ImmutableList labels = this.source.labels;
      ResponseStatus tileType = sourceInfo.getTileType();
      MessageBuilder2 routeBuilder = (RouteListBuilder) RouteList.defaultInstance.newBuilder();
      MessageBuilder2 viewBuilder = (ViewParamsBuilder) ViewParams.defaultInstance.newBuilder();
      if (!viewBuilder.instance.isMutable()) {
         viewBuilder.ensureMutable();
      }

      RenderParams style = this.style;
      ViewParams view = (ViewParams) viewBuilder.instance;
      // Presence bits for the view are 2 for epoch, 4 for version and 1 for layer id.
      view.presentFields |= 2;
      view.epoch = style.mapView.epoch;
      if (!viewBuilder.instance.isMutable()) {
         viewBuilder.ensureMutable();
      }

      MapView2 mapView = style.mapView;
      view = (ViewParams) viewBuilder.instance;
      view.presentFields |= 4;
      view.version = mapView.version;
      if (!viewBuilder.instance.isMutable()) {
         viewBuilder.ensureMutable();
      }

      int layerId = mapView.layerId;
      view = (ViewParams) viewBuilder.instance;
      view.presentFields |= 1;
      view.layerId = layerId;
      if (!routeBuilder.instance.isMutable()) {
         routeBuilder.ensureMutable();
      }

      RouteList routeList = (RouteList) routeBuilder.instance;
      ViewParams builtView = (ViewParams) viewBuilder.build();
      // getClass() throws a NullPointerException if the built message is null, before anything is
      // stored.
      builtView.getClass();
      routeList.viewParams = builtView;
      // Route list presence bits are 8 for view, 4 for zoom, 16 for mode, 32 for variant, 2 for
      // labels and 512 for tile type.
      routeList.presentFields |= 8;
      if (!routeBuilder.instance.isMutable()) {
         routeBuilder.ensureMutable();
      }

      int zoomLevel = this.zoomLevel;
      routeList = (RouteList) routeBuilder.instance;
      routeList.presentFields |= 4;
      routeList.zoomLevel = zoomLevel;
      int modeNumber = style.modeNumber;
      if (!routeBuilder.instance.isMutable()) {
         routeBuilder.ensureMutable();
      }

      routeList = (RouteList) routeBuilder.instance;
      // The enum number is stored minus one, so modeNumber 3 stores 2. A number of 0 throws a
      // NullPointerException through throw null before the field is written.
      int mode = modeNumber - 1;
      if (modeNumber == 0) {
         throw null;
      }

      routeList.mode = mode;
      routeList.presentFields |= 16;
      int variantNumber = style.variantNumber;
      if (!routeBuilder.instance.isMutable()) {
         routeBuilder.ensureMutable();
      }

      routeList = (RouteList) routeBuilder.instance;
      // Same rule as mode: variantNumber 1 stores 0, and 0 throws.
      int variant = variantNumber - 1;
      if (variantNumber == 0) {
         throw null;
      }

      routeList.variant = variant;
      routeList.presentFields |= 32;
      JourneyListBuilder labelBuilder = (JourneyListBuilder) JourneyList.defaultInstance.newBuilder();
      labelBuilder.addAll(labels);
      if (!routeBuilder.instance.isMutable()) {
         routeBuilder.ensureMutable();
      }

      routeList = (RouteList) routeBuilder.instance;
      JourneyList labelList = (JourneyList) labelBuilder.build();
      labelList.getClass();
      routeList.labelList = labelList;
      routeList.presentFields |= 2;
      // Any other tile type leaves bit 512 clear and the tile type field unset.
      if (tileType == ResponseStatus.GMM_VECTOR_BASE) {
         int number = tileType.number;
         if (!routeBuilder.instance.isMutable()) {
            routeBuilder.ensureMutable();
         }

         routeList = (RouteList) routeBuilder.instance;
         routeList.presentFields |= 512;
         routeList.tileTypeNumber = number;
      }

      return (RouteList) routeBuilder.build();
   }
}
