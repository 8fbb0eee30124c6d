/*
 * Turns one Request into live map objects for a single registration and then drives them through
 * registration callbacks. The constructor copies every route request, destination item and option
 * through applyGroupOptions, applyTileOptions or applyLabelOptions, and each of these rewrites one
 * Polyline field through applyStyleOptions so it carries the registration id. The stamped messages
 * become tiles, overlay sessions or a packed label-candidates source, and channel subscriptions,
 * all obtained from the managers in MapUiDelegate. The started and stopped flags form a small
 * state machine under the instance lock: onFailed and onRegistered take turns, and onUnregistered
 * ends it, after which every callback returns at once. When the annotation supplies a style
 * collection, its loader selects the loader variant of each create call.
 */
package com.google.android.libraries.navigation.internal.labellayer;

import com.google.android.libraries.navigation.internal.collect.EmptyImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.cvoregistration.CvoRegistrationId;
import com.google.android.libraries.navigation.internal.cvoregistration.CvoRegistrationIdValue;
import com.google.android.libraries.navigation.internal.cvoregistration.RegistrationCallbacks;
import com.google.android.libraries.navigation.internal.label2.LabelCandidatesBuilder;
import com.google.android.libraries.navigation.internal.label2.LabelCandidatesData;
import com.google.android.libraries.navigation.internal.lookup.Lookup;
import com.google.android.libraries.navigation.internal.nz.ChannelFactory;
import com.google.android.libraries.navigation.internal.mapobjects.ChannelSubscription;
import com.google.android.libraries.navigation.internal.nz.Dispatcher;
import com.google.android.libraries.navigation.internal.mapobjects.DropoffGuide;
import com.google.android.libraries.navigation.internal.nz.Loader;
import com.google.android.libraries.navigation.internal.nz.NavigationSession;
import com.google.android.libraries.navigation.internal.mapobjects.ServiceHandle;
import com.google.android.libraries.navigation.internal.mapobjects.TileHandle;
import com.google.android.libraries.navigation.internal.mapui.MapUiDelegate;
import com.google.android.libraries.navigation.internal.messages.ByteString;
import com.google.android.libraries.navigation.internal.messages.ExtensionDescriptor;
import com.google.android.libraries.navigation.internal.messages.MessageBuilder2;
import com.google.android.libraries.navigation.internal.messages.MessageLite;
import com.google.android.libraries.navigation.internal.proto.LoaderImpl;
import com.google.android.libraries.navigation.internal.proto.NavigationSessionImpl;
import com.google.android.libraries.navigation.internal.requests.LabelQuery;
import com.google.android.libraries.navigation.internal.requests.LabelQueryBuilder;
import com.google.android.libraries.navigation.internal.messages5.Polyline;
import com.google.android.libraries.navigation.internal.requests.PolylineBuilder;
import com.google.android.libraries.navigation.internal.messages5.Request;
import com.google.android.libraries.navigation.internal.messages5.RouteRequest;
import com.google.android.libraries.navigation.internal.requests.RouteRequestBuilder;
import com.google.android.libraries.navigation.internal.requests.RouteRequestList;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.requests.ServiceStatusBuilder;
import com.google.android.libraries.navigation.internal.messages5.SessionState;
import com.google.android.libraries.navigation.internal.requests.SessionStateBuilder;
import com.google.android.libraries.navigation.internal.requests.SessionStateList;
import com.google.android.libraries.navigation.internal.requests.WorldEncoding;
import com.google.android.libraries.navigation.internal.messages6.RouteList;
import com.google.android.libraries.navigation.internal.messages6.RouteListBuilder;
import com.google.android.libraries.navigation.internal.styleext.StyleExtension;
import com.google.android.libraries.navigation.internal.styleext.StyleExtensionBuilder;
import com.google.android.libraries.navigation.internal.styleext.StyleExtensionHolder;
import com.google.android.libraries.navigation.internal.styles.ConfirmationRequirement;
import com.google.android.libraries.navigation.internal.stylecollection.SharedStylesRef;
import com.google.android.libraries.navigation.internal.stylecollection.StyleCollectionRef;
import com.google.android.libraries.navigation.internal.support.StubHolder;

import java.util.Iterator;
import java.util.List;

public final class LabelLayer implements RegistrationCallbacks {
   /**
    * Source of the tile manager, overlay manager and channel factory; each callback fetches them
    * again through these getters instead of keeping them in fields.
    */
   private final MapUiDelegate managers;
   /**
    * Registration id written into the StyleExtension of every message the constructor builds.
    */
   public final CvoRegistrationId session;
   /**
    * Null when no annotation was given or it had no style collection; it supplies the loader and
    * is closed in onUnregistered.
    */
   private final StyleCollectionRef styleCollection;
   /**
    * Tile handles, one per route request, in request order.
    */
   private final ImmutableList labels;
   /**
    * Overlay sessions, one per destination item when labels are disabled; the empty list when
    * labels are enabled.
    */
   private final ImmutableList candidates;
   /**
    * Shared styles, set only on the labels-enabled path and closed in onUnregistered.
    */
   private final SharedStylesRef tileData;
   /**
    * Non-null only when labels are enabled; onFailed calls its refresh.
    */
   private final LabelSource labelSync;
   /**
    * Channel subscriptions, one per entry in query.options, created but not started by the
    * constructor.
    */
   private final ImmutableList items;
   /**
    * True between an onFailed and the next onRegistered, so each of those two acts once per turn.
    */
   private boolean started;
   /**
    * Set once by onUnregistered; after that every callback returns without doing anything.
    */
   private boolean stopped;

   /**
    * Builds every handle eagerly, in three passes: tiles, then label candidates or overlay
    * sessions, then channels. An exception in a later pass leaves the objects from earlier passes
    * already created.
    */
   public LabelLayer(Request query, MapUiDelegate managers, Lookup settings, ConfirmationRequirement annotation, CvoRegistrationId session) {
      this.started = false;
      this.stopped = false;
      this.managers = managers;
      this.session = session;
      // An unrecognized number yields null from forNumber and falls back to
      // WORLD_ENCODING_UNKNOWN, so encoding is non-null from here on.
      WorldEncoding encoding = WorldEncoding.forNumber(query.count);
      if (encoding == null) {
         encoding = WorldEncoding.WORLD_ENCODING_UNKNOWN;
      }

      // A null annotation leaves both the style collection and the loader null, which selects the
      // loader-free create calls in all three passes.
      this.styleCollection = annotation == null ? null : annotation.getStyleCollection();
      Loader loader;
      if (this.styleCollection == null) {
         loader = null;
      } else {
         loader = this.styleCollection.getLoader();
      }

      RouteRequestList routeRequests = query.routeRequests;
      // A missing list is replaced by the default instance, so the loop reads items from a
      // non-null list.
      RouteRequestList requestList = routeRequests == null ? RouteRequestList.DEFAULT_INSTANCE : routeRequests;
      Dispatcher tileManager = managers.getTileManager();
      List requestItems = requestList.items;
      ListBuilder labelsBuilder = new ListBuilder();
      for (RouteRequest request : (List<RouteRequest>) requestItems) {
         labelsBuilder.add(loader == null
                 ? tileManager.createTile(applyGroupOptions(request, session), encoding)
                 : tileManager.createTileWithLoader(applyGroupOptions(request, session), encoding, loader));
      }
      this.labels = labelsBuilder.build();

      // The settings flag picks exactly one of two ways to handle destination items; the two
      // branches differ in which of candidates, tileData and labelSync end up non-null.
      if (settings.isLabelsEnabled()) {
         // Label candidates are packed for the stub pipeline instead of opening overlay sessions.
         ImmutableList styles = EmptyImmutableList.EMPTY;
         // candidates is fixed to the empty list before styles may be replaced by the shared
         // styles, so on this path the overlay loops in the callbacks visit nothing.
         this.candidates = styles;
         SharedStylesRef tileData;
         if (annotation == null) {
            tileData = null;
         } else {
            tileData = annotation.getSharedStyles();
         }
         this.tileData = tileData;

         LabelQuery labelQuery = query.destination;
         if (labelQuery == null) {
            labelQuery = LabelQuery.DEFAULT_INSTANCE;
         }

         // The stub from settings must be a StubHolder; it is handed to LabelSource below.
         StubHolder stubHolder = (StubHolder) settings.getStub();
         // Without shared styles, styles stays the empty list and the tile info gets no items from
         // it.
         if (tileData != null) {
            styles = tileData.styles;
         }

         // Each destination item is stamped through applyTileOptions into a fresh LabelQuery
         // builder; only the group bytes of the built query are kept.
         LabelQueryBuilder builder = (LabelQueryBuilder) LabelQuery.DEFAULT_INSTANCE.newBuilder();
         Iterator iterator = labelQuery.items.iterator();
         while (iterator.hasNext()) {
            builder.addItem(applyTileOptions((ServiceStatus) iterator.next(), session));
         }

         LabelCandidatesBuilder candidatesBuilder = new LabelCandidatesBuilder();
         RouteListBuilder routeListBuilder = (RouteListBuilder) RouteList.defaultInstance.newBuilder();
         if (!routeListBuilder.instance.isMutable()) {
            routeListBuilder.copyOnWrite();
         }

         RouteList routeList = (RouteList) routeListBuilder.instance;
         // The tile info stores the encoding's number in mode and sets the 0x40 bit of bitField0
         // together with it.
         routeList.mode = encoding.number;
         routeList.bitField0 |= 0x40;
         routeListBuilder.addAllItems(styles);
         RouteList tileInfo = (RouteList) routeListBuilder.build();
         // A null build aborts construction with this message before the value is stored.
         if (tileInfo == null) {
            throw new NullPointerException("Null labelCandidatesTileInfo");
         }

         candidatesBuilder.tileInfo = tileInfo;
         ByteString groupBytes = ((LabelQuery) builder.build()).getGroupBytes();
         candidatesBuilder.groupBytes = groupBytes;
         RouteList builtTileInfo = candidatesBuilder.tileInfo;
         // Both required properties are checked together so the message names every missing one;
         // for example a null groupBytes alone gives "Missing required properties:
         // labelGroupBytes".
         if (builtTileInfo == null || groupBytes == null) {
            StringBuilder missing = new StringBuilder();
            if (candidatesBuilder.tileInfo == null) {
               missing.append(" labelCandidatesTileInfo");
            }

            if (candidatesBuilder.groupBytes == null) {
               missing.append(" labelGroupBytes");
            }

            throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
         }

         LabelCandidatesData data = new LabelCandidatesData(builtTileInfo, groupBytes, null);
         // labelSync keeps the packed data together with the stub holder.
         this.labelSync = new LabelSource(data, stubHolder);
      } else {
         // With labels disabled there is no shared styles reference or label source, so
         // onUnregistered closes only the style collection and onFailed skips the refresh.
         this.tileData = null;
         this.labelSync = null;
         LabelQuery labelQuery = query.destination;
         LabelQuery label = labelQuery == null ? LabelQuery.DEFAULT_INSTANCE : labelQuery;
         // The overlay manager must be a NavigationSessionImpl, since every create call below goes
         // through that cast.
         NavigationSession overlayManager = managers.getOverlayManager();
         List queryItems = label.items;
         ListBuilder candidatesList = new ListBuilder();
         for (ServiceStatus item : (List<ServiceStatus>) queryItems) {
            DropoffGuide guide;
            if (loader == null) {
               ServiceStatus status = applyTileOptions(item, session);
               guide = ((NavigationSessionImpl) overlayManager).createSession(status, encoding);
            } else {
               ServiceStatus status = applyTileOptions(item, session);
               NavigationSessionImpl.validateEncoding(encoding);
               // The mask 8 in the stamped status chooses the session kind: bitField0 0x20008
               // gives 0x20008 & 8 = 8 and createFlaggedSession, while 0x20000 gives 0 and
               // createSessionWithLoader.
               if ((status.bitField0 & 8) != 0) {
                  guide = ((NavigationSessionImpl) overlayManager).createFlaggedSession(status, encoding, (LoaderImpl) loader);
               } else {
                  guide = ((NavigationSessionImpl) overlayManager).createSessionWithLoader(status, encoding, (LoaderImpl) loader);
               }
            }

            // Sessions are started one at a time as they are built, so an exception on a later
            // item leaves the earlier ones already started.
            guide.start();
            candidatesList.add(guide);
         }
         this.candidates = candidatesList.build();
      }

      // A missing options list becomes the default instance, as with the route requests above.
      SessionStateList options = query.options;
      SessionStateList group = options == null ? SessionStateList.DEFAULT_INSTANCE : options;
      ChannelFactory channels = managers.getChannelFactory();
      List configs = group.items;
      ListBuilder itemsBuilder = new ListBuilder();
      // Channels are only created here; onRegistered starts them, onFailed pauses them and
      // onUnregistered stops them.
      for (SessionState state : (List<SessionState>) configs) {
         itemsBuilder.add(loader == null
                 ? channels.createChannel(applyLabelOptions(state, session), encoding)
                 : channels.createChannelWithLoader(applyLabelOptions(state, session), loader, encoding));
      }
      this.items = itemsBuilder.build();
   }

   /**
    * Returns a copy of group whose style Polyline carries the registration id; a missing style is
    * treated as the default Polyline, so the result has a non-null style and the 0x20000 bit of
    * bitField0 set.
    */
   public static ServiceStatus applyTileOptions(ServiceStatus group, CvoRegistrationId session) {
      // The builder from dynamicMethod(5) is seeded with group through mergeFrom before style is
      // replaced.
      MessageBuilder2 builder = (MessageBuilder2) group.dynamicMethod(5);
      builder.mergeFrom(group);
      MessageBuilder2 statusBuilder = (ServiceStatusBuilder) builder;
      Polyline style = group.style;
      Polyline polyline = applyStyleOptions(style == null ? Polyline.DEFAULT_INSTANCE : style, session);
      if (!statusBuilder.instance.isMutable()) {
         statusBuilder.copyOnWrite();
      }

      ServiceStatus status = (ServiceStatus) statusBuilder.instance;
      // getClass() dereferences the polyline, so a null result fails with NullPointerException
      // before it is stored.
      polyline.getClass();
      status.style = polyline;
      status.bitField0 |= 0x20000;
      return (ServiceStatus) statusBuilder.build();
   }

   /**
    * Same copy-and-stamp steps as applyTileOptions, but for the payload Polyline, setting the
    * 0x1000 bit in version instead of a bitField0 bit.
    */
   private static SessionState applyLabelOptions(SessionState annotation, CvoRegistrationId session) {
      MessageBuilder2 builder = (MessageBuilder2) annotation.dynamicMethod(5);
      builder.mergeFrom(annotation);
      MessageBuilder2 stateBuilder = (SessionStateBuilder) builder;
      Polyline payload = annotation.payload;
      Polyline polyline = applyStyleOptions(payload == null ? Polyline.DEFAULT_INSTANCE : payload, session);
      if (!stateBuilder.instance.isMutable()) {
         stateBuilder.copyOnWrite();
      }

      SessionState state = (SessionState) stateBuilder.instance;
      polyline.getClass();
      state.payload = polyline;
      state.version |= 0x1000;
      return (SessionState) stateBuilder.build();
   }

   /**
    * Same steps for a RouteRequest: header is stamped, a missing header becomes a stamped default
    * Polyline, and the 0x2000 bit of bitField0 is set.
    */
   private static RouteRequest applyGroupOptions(RouteRequest query, CvoRegistrationId session) {
      MessageBuilder2 builder = (MessageBuilder2) query.dynamicMethod(5);
      builder.mergeFrom(query);
      MessageBuilder2 requestBuilder = (RouteRequestBuilder) builder;
      Polyline header = query.header;
      Polyline polyline = applyStyleOptions(header == null ? Polyline.DEFAULT_INSTANCE : header, session);
      if (!requestBuilder.instance.isMutable()) {
         requestBuilder.copyOnWrite();
      }

      RouteRequest request = (RouteRequest) requestBuilder.instance;
      polyline.getClass();
      request.header = polyline;
      request.bitField0 |= 0x2000;
      return (RouteRequest) requestBuilder.build();
   }

   // Stamps the polyline's style extension with the id of this registration.
   private static Polyline applyStyleOptions(Polyline annotation, CvoRegistrationId session) {
      // The polyline is copied through a builder seeded by mergeFrom, and the extension is read
      // from the original annotation, not from the builder.
      MessageBuilder2 builder = (MessageBuilder2) annotation.dynamicMethod(5);
      builder.mergeFrom(annotation);
      PolylineBuilder polylineBuilder = (PolylineBuilder) builder;
      ExtensionDescriptor extension = StyleExtensionHolder.extension;
      ExtensionDescriptor descriptor = MessageLite.verifyExtension(extension);
      annotation.registerExtension(descriptor);
      Object value = annotation.extensions.getExtension(descriptor.number);
      // An absent extension falls back to the descriptor's default StyleExtension; a present one
      // is converted through fromObject, so its existing fields carry over and only id and the 1
      // bit of bitField0 are written.
      MessageLite current = (StyleExtension) (value == null ? descriptor.defaultValue : descriptor.fromObject(value));
      MessageBuilder2 extensionBuilder = (MessageBuilder2) current.dynamicMethod(5);
      extensionBuilder.mergeFrom(current);
      // session must be a CvoRegistrationIdValue, since its id is read through this cast; the ids
      // LabelLayerFactory creates are of that type.
      long id = ((CvoRegistrationIdValue) session).id;
      MessageBuilder2 styleBuilder = (StyleExtensionBuilder) extensionBuilder;
      if (!styleBuilder.instance.isMutable()) {
         styleBuilder.copyOnWrite();
      }

      StyleExtension style = (StyleExtension) styleBuilder.instance;
      StyleExtension defaultInstance = StyleExtension.DEFAULT_INSTANCE;
      style.bitField0 |= 1;
      style.id = id;
      // The rebuilt extension replaces any existing one on the polyline builder.
      polylineBuilder.setExtension(extension, (StyleExtension) styleBuilder.build());
      return (Polyline) polylineBuilder.build();
   }

   /**
    * Acts only after an onFailed and before unregistration. It clears started, removes every tile
    * handle from the tile manager and every overlay handle from the overlay manager, then starts
    * every channel subscription; all three lists are walked in creation order.
    */
   @Override
   public final synchronized void onRegistered() {
      if (this.stopped) {
         return;
      } else if (!this.started) {
         return;
      } else {
         // Clearing started first lets the next onFailed run again.
         this.started = false;
         ImmutableList list = this.labels;
         int first = 0;

         int i;
         for (i = 0; i < ((EmptyImmutableList) list).size; ++i) {
            TileHandle handle = (TileHandle) list.get(i);
            this.managers.getTileManager().remove(handle);
         }

         list = this.candidates;

         for (i = 0; i < ((EmptyImmutableList) list).size; ++i) {
            ServiceHandle handle = (ServiceHandle) list.get(i);
            this.managers.getOverlayManager().remove(handle);
         }

         list = this.items;

         for (i = first; i < ((EmptyImmutableList) list).size; ++i) {
            ChannelSubscription subscription = (ChannelSubscription) list.get(i);
            this.managers.getChannelFactory().start(subscription);
         }

      }
   }

   /**
    * Runs once: the first call sets stopped, and after that every callback returns at once. It
    * re-adds each tile handle, releases each overlay handle and stops each channel, and it does so
    * whether or not onFailed ran before it.
    */
   @Override
   public final synchronized void onUnregistered() {
      if (this.stopped) {
         return;
      } else {
         this.stopped = true;
         ImmutableList list = this.labels;
         int first = 0;

         int i;
         for (i = 0; i < ((EmptyImmutableList) list).size; ++i) {
            TileHandle handle = (TileHandle) list.get(i);
            this.managers.getTileManager().add(handle);
         }

         list = this.candidates;

         for (i = 0; i < ((EmptyImmutableList) list).size; ++i) {
            ServiceHandle handle = (ServiceHandle) list.get(i);
            this.managers.getOverlayManager().release(handle);
         }

         list = this.items;

         for (i = first; i < ((EmptyImmutableList) list).size; ++i) {
            ChannelSubscription subscription = (ChannelSubscription) list.get(i);
            this.managers.getChannelFactory().stop(subscription);
         }

         // Closing comes after the handles are handed back, and only for references that were
         // non-null at construction.
         StyleCollectionRef collection = this.styleCollection;
         if (collection != null) {
            collection.close();
         }

         SharedStylesRef styles = this.tileData;
         if (styles != null) {
            styles.close();
         }

      }
   }

   /**
    * Acts only while neither stopped nor started: it sets started, suspends each tile and overlay
    * handle, pauses each channel and refreshes the label source. For example, the sequence
    * onRegistered, onFailed, onFailed, onRegistered runs nothing, then the suspend pass, then
    * nothing, then the remove-and-start pass.
    */
   @Override
   public final synchronized void onFailed() {
      if (this.stopped) {
         return;
      } else if (this.started) {
         return;
      } else {
         this.started = true;
         ImmutableList list = this.labels;
         int first = 0;

         int i;
         for (i = 0; i < ((EmptyImmutableList) list).size; ++i) {
            TileHandle handle = (TileHandle) list.get(i);
            this.managers.getTileManager().suspend(handle);
         }

         list = this.candidates;

         for (i = 0; i < ((EmptyImmutableList) list).size; ++i) {
            ServiceHandle handle = (ServiceHandle) list.get(i);
            this.managers.getOverlayManager().suspend(handle);
         }

         list = this.items;

         for (i = first; i < ((EmptyImmutableList) list).size; ++i) {
            ChannelSubscription subscription = (ChannelSubscription) list.get(i);
            this.managers.getChannelFactory().pause(subscription);
         }

         // labelSync is null when labels were disabled, so the refresh happens only on the
         // labels-enabled path.
         LabelSource sync = this.labelSync;
         if (sync != null) {
            sync.refresh();
         }

      }
   }

}
