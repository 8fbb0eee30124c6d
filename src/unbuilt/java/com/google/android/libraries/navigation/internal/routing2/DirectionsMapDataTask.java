/*
 * Builds traffic overlay textures for the routes of one batch request and publishes them. Routes
 * and texture types are walked together. Each kept route reuses the texture cached in its config's
 * textureSlots while the style key still matches; otherwise it gets a new TrafficOverlayHolder,
 * which is cached back into the slot for its type. The overlays, traffic state and timestamp go
 * into a TrafficResult, which is stored on the session and handed to the callback through a
 * RouteDispatchTask on the session's main executor. Both traffic slots are read and written only
 * while holding the textureSlots monitor.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.navproto.RouteMessage;
import com.google.android.libraries.navigation.internal.protolite.MessageLite;
import com.google.android.libraries.navigation.internal.styles.StyleCache;
import com.google.android.libraries.navigation.internal.trafficstyle.TextureType;
import com.google.android.libraries.navigation.internal.trafficstyle.TrafficRenderer;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.route.BadgeStyle;
import com.google.android.libraries.navigation.internal.route.BaseIndexedKey;
import com.google.android.libraries.navigation.internal.route.CachedTexture;
import com.google.android.libraries.navigation.internal.route.DefaultBadgeStyle;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.EmptyImmutableList;
import com.google.android.libraries.navigation.internal.experimentproto.DirectionsExperiments;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.logsettings.LogSeverity;
import com.google.android.libraries.navigation.internal.overlay.TrafficOverlayHolder;
import com.google.android.libraries.navigation.internal.overlay.TrafficOverlayParams;
import com.google.android.libraries.navigation.internal.overlay.TrafficResult;
import com.google.android.libraries.navigation.internal.routing3.BatchRequest;
import com.google.android.libraries.navigation.internal.routing3.BatchRequestData;
import com.google.android.libraries.navigation.internal.timing.Timer;

import java.util.List;

/** Builds the directions map data for a batch of routes and hands it to the callback. */
public final class DirectionsMapDataTask implements Runnable {

  public final com.google.android.libraries.navigation.internal.routing3.BatchRequest request;
  public final BatchListener callback;
  public final NavigationSession session;

  public DirectionsMapDataTask(
      NavigationSession session,
      com.google.android.libraries.navigation.internal.routing3.BatchRequest request,
      BatchListener callback) {
    this.session = session;
    this.request = request;
    this.callback = callback;
  }

  @Override
  public void run() {
    // Session collaborators are read once, so every route in the batch is built with the same
    // renderer, timer, experiment config and style cache.
    TrafficRenderer trafficRenderer = session.trafficRenderer;
    BatchRequest batchRequest = request;
    Timer traceTimer = session.timer;
    ExperimentConfig mapModel = session.experimentConfig;
    StyleCache provider = session.styleCache;
    TrafficResult result;
    try (com.google.android.libraries.navigation.internal.tracing.TraceSpan unused =
        com.google.android.libraries.navigation.internal.tracing.Tracer.beginSpan(
            "DirectionsOverlayManager.createDirectionsMapData()")) {

      // Build a texture for each route.
      BaseIndexedKey draw = ((BatchRequestData) batchRequest).routes;
      Preconditions.checkNotNull(draw, "routes");
      List<TextureType> textureTypes = ((BatchRequestData) batchRequest).textureTypes;
      // Routes and texture types pair by index, so the sizes must match; for example, 3 routes
      // need exactly 3 texture types.
      Preconditions.checkArgument(
          draw.size() == ((EmptyImmutableList) textureTypes).size, "# routes != # textureTypes");

      List overlays =
          com.google.android.libraries.navigation.internal.collect.Equality.newArrayListWithCapacity(
              draw.size());
      for (int i = 0; i < draw.size(); i++) {
        BadgeConfig config = draw.get(i);
        // On a style cache miss, a DefaultBadgeStyle built from the config is used, so args is
        // non-null from here on.
        BadgeStyle args = (BadgeStyle) provider.get(config.key);
        if (args == null) {
          args = new DefaultBadgeStyle(config);
        }
        TextureType type = textureTypes.get(i);

        // Skip routes that are neither selected nor forced by the request.
        if (!(type.selected || ((BatchRequestData) batchRequest).forceTraffic)) {
          continue;
        }

        CachedTexture texture = null;
        switch (type) {
          case UNSELECTED_UNIFORM:
            texture = config.textureSlots.unselectedUniform;
            break;
          case UNSELECTED_WITH_TRAFFIC:
            // Traffic slots are read under the same monitor that guards the writes further down.
            synchronized (config.textureSlots) {
              texture = config.textureSlots.unselectedWithTraffic;
            }
            break;
          case SELECTED_UNIFORM:
            texture = config.textureSlots.selectedUniform;
            break;
          case SELECTED_WITH_TRAFFIC:
            synchronized (config.textureSlots) {
              texture = config.textureSlots.selectedWithTraffic;
            }
            break;
          // All four TextureType constants are handled above, so this branch is reached only
          // through a new constant; texture then stays null and a fresh one is built.
          default:
            ((com.google.android.libraries.navigation.internal.logging.LogEntry)
                    BadgeConfig.logger
                        .at(LogSeverity.DEBUG_FATAL)
                        .withLogSite(70))
                .log("Unsupported TextureType: %s", type);
        }
        // The cached holder counts only if its style key equals the current style's key. When the
        // style for config.key changes, the keys differ and a new texture replaces the slot.
        if ((texture != null)
            && ((TrafficOverlayHolder) texture).params.styleKey().equals(args.key())) {
          // Using the cached one. No need to create a new one.
          overlays.add(texture);
          continue;
        }
        // Without a route message, fall back to uniform textures.
        RouteMessage routeMessage = config.message;
        if (routeMessage == null) {
          // For example, SELECTED_WITH_TRAFFIC with no message is built as SELECTED_UNIFORM and
          // then cached in the selectedUniform slot.
          if (type == TextureType.SELECTED_WITH_TRAFFIC) {
            type = TextureType.SELECTED_UNIFORM;
          } else if (type == TextureType.UNSELECTED_WITH_TRAFFIC) {
            type = TextureType.UNSELECTED_UNIFORM;
          }
        }
        DirectionsExperiments experiments = mapModel.getDirectionsExperiments();
        int presentFields = experiments.bitField0_;
        // A limit is passed only when its mask bit in bitField0_ is set; otherwise null is passed.
        Integer maxResults = (presentFields & 0x2000000) != 0 ? experiments.maxResults : null;
        Integer minResults = (presentFields & 0x4000000) != 0 ? experiments.minResults : null;
        // The message is captured now so the store step can compare it with config.message under
        // the lock.
        MessageLite key = routeMessage;
        TrafficOverlayParams params =
                new TrafficOverlayParams(
                        config,
                        args,
                        type,
                        routeMessage,
                        trafficRenderer,
                        traceTimer,
                        maxResults,
                        minResults);
        texture = new TrafficOverlayHolder(params);

        // Store the new texture for next time.
        if (key != null
            && (type == TextureType.SELECTED_WITH_TRAFFIC
                || type == TextureType.UNSELECTED_WITH_TRAFFIC)) {
          // Traffic textures are only stored if the route message is unchanged.
          if (type.selected) {
            synchronized (config.textureSlots) {
              // Caches only if config.message still equals the message this texture was built
              // from; otherwise the texture is still used in this batch but not stored.
              if (key.equals(config.message)) {
                config.textureSlots.selectedWithTraffic = texture;
              }
            }
          } else {
            synchronized (config.textureSlots) {
              if (key.equals(config.message)) {
                config.textureSlots.unselectedWithTraffic = texture;
              }
            }
          }
        } else if (type.selected) {
          // Only uniform types reach here, including traffic types downgraded for a missing
          // message, and they are cached without any message check.
          config.textureSlots.selectedUniform = texture;
        } else {
          config.textureSlots.unselectedUniform = texture;
        }
        overlays.add(texture);
      }

      // Overlays keep route order, with skipped routes left out.
      result =
          new TrafficResult(
              overlays,
              ((BatchRequestData) batchRequest).trafficState,
              ((BatchRequestData) batchRequest).timestamp);
    }
    // The trace span has closed by now, so publishing is not inside it.
    BatchListener future = this.callback;
    session.directionsMapData = result;
    // The result is stored on the session on this thread first, and then delivery to the callback
    // is posted to mainExecutor.
    session.mainExecutor.execute(new RouteDispatchTask(future, result));
  }
}
