/*
 * Maps request classes to Logger labels used to name requests. A fixed table built once at class
 * initialization holds the known classes; any class not in it gets a label derived from the class
 * itself through Logger.forClass. getRequestName never returns null, since the fallback covers
 * every miss.
 */
package com.google.android.libraries.navigation.internal.requests2;

import com.google.android.libraries.navigation.internal.routeproto2.Response;
import com.google.android.libraries.navigation.internal.routeproto2.RouteGuidance;
import com.google.android.libraries.navigation.internal.rpcproto.ClassListMessage;
import com.google.android.libraries.navigation.internal.image.Metrics;
import com.google.android.libraries.navigation.internal.image.RouteSegment;
import com.google.android.libraries.navigation.internal.messages.DeviceInfo;
import com.google.android.libraries.navigation.internal.messages.GetContributorZoneContentRequest;
import com.google.android.libraries.navigation.internal.messages.GetPlacePreviewRequest;
import com.google.android.libraries.navigation.internal.messages.GetSearchResultPreviewRequest;
import com.google.android.libraries.navigation.internal.messages.GetTransitAttributeQuestionsRequest;
import com.google.android.libraries.navigation.internal.messages.GetTransitPolylinesRequest;
import com.google.android.libraries.navigation.internal.messages.ItemMessage;
import com.google.android.libraries.navigation.internal.messages.TactileLocationDetailsRequest;
import com.google.android.libraries.navigation.internal.messages.TactilePlaceDetailsRequest;
import com.google.android.libraries.navigation.internal.routing.CacheHeader;
import com.google.android.libraries.navigation.internal.routing.CacheMetadata;
import com.google.android.libraries.navigation.internal.routing.LaneGuidance;
import com.google.android.libraries.navigation.internal.routing.NavGuidanceMessage;
import com.google.android.libraries.navigation.internal.routing.RecordInfo;
import com.google.android.libraries.navigation.internal.routing.RouteState;
import com.google.android.libraries.navigation.internal.routing.SessionState;
import com.google.android.libraries.navigation.internal.routing.TactileSuggestRequest;
import com.google.android.libraries.navigation.internal.routing.TodoListRequest;
import com.google.android.libraries.navigation.internal.routing.TrafficSettings;
import com.google.android.libraries.navigation.internal.tracing.Logger;
import com.google.android.libraries.navigation.internal.collect.DependencyMapBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;

public final class RequestNames {
   /**
    * Built once in the static block and never modified afterwards; keys are Class objects and
    * values are Logger labels.
    */
   private static final ImmutableMap REQUEST_NAMES;

   /**
    * Lookup is keyed on the exact Class object passed in, so a subclass of a listed class finds no
    * entry and takes the forClass path instead of inheriting its parent's label.
    */
   public static Logger getRequestName(Class requestClass) {
      Logger name = (Logger)REQUEST_NAMES.get(requestClass);
      // A miss builds a new Logger from the class on each call; nothing is cached, so repeated
      // lookups of the same unlisted class each call forClass again.
      if (name == null) {
         return Logger.forClass(requestClass);
      }

      return name;
   }

   static {
      // Each entry pairs a key class with a fixed label string. The label is whatever the table
      // says, not the key's own simple name, so code that reads these labels must use this table
      // rather than deriving a name from the class. Adding a request type means adding one put
      // line here; a type left out still gets a label through the fallback.
      DependencyMapBuilder builder = new DependencyMapBuilder();
      // For example, getRequestName(ClassListMessage.class) returns the label built from
      // "HttpRequest", while an unlisted class falls back to Logger.forClass.
      builder.put(ClassListMessage.class, Logger.forName("HttpRequest"));
      builder.put(GetContributorZoneContentRequest.class, Logger.forName("GetContributorZoneContentRequest"));
      builder.put(GetPlacePreviewRequest.class, Logger.forName("GetPlacePreviewRequest"));
      builder.put(GetSearchResultPreviewRequest.class, Logger.forName("GetSearchResultPreviewRequest"));
      builder.put(GetTransitAttributeQuestionsRequest.class, Logger.forName("GetTransitAttributeQuestionsRequest"));
      builder.put(GetTransitPolylinesRequest.class, Logger.forName("GetTransitPolylinesRequest"));
      builder.put(ItemMessage.class, Logger.forName("SearchTransitStationsRequest"));
      builder.put(DeviceInfo.class, Logger.forName("TransitStationRequest"));
      builder.put(Response.class, Logger.forName("PaintParameterRequest"));
      builder.put(CacheHeader.class, Logger.forName("AppStartRequestProto"));
      builder.put(TrafficSettings.class, Logger.forName("GunsRegisterDeviceRequestProto"));
      builder.put(RecordInfo.class, Logger.forName("PassiveAssistRequestProto"));
      builder.put(RouteGuidance.class, Logger.forName("PaintRequest"));
      builder.put(CacheMetadata.class, Logger.forName("TactileUpdateAliasRequestProto"));
      builder.put(TactilePlaceDetailsRequest.class, Logger.forName("TactilePlaceDetailsRequestProto"));
      builder.put(RouteState.class, Logger.forName("TactileDirectionsRequestProto"));
      builder.put(TactileLocationDetailsRequest.class, Logger.forName("TactileLocationDetailsRequestProto"));
      builder.put(SessionState.class, Logger.forName("TactilePhotoRequestProto"));
      builder.put(NavGuidanceMessage.class, Logger.forName("TactileSearchRequestProto"));
      builder.put(TactileSuggestRequest.class, Logger.forName("TactileSuggestRequestProto"));
      builder.put(TodoListRequest.class, Logger.forName("TodoListRequestProto"));
      builder.put(LaneGuidance.class, Logger.forName("UserInfoRequest"));
      builder.put(Metrics.class, Logger.forName("ResourceRequestProto"));
      builder.put(RouteSegment.class, Logger.forName("SyncRequestProto"));
      // The map is fixed from here on; getRequestName only reads it.
      REQUEST_NAMES = builder.build();
   }
}
