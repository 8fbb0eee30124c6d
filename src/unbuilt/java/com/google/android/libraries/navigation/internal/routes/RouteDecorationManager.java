/*
 * Builds map decorations for a route and pushes them to a RouteCallback in two passes. setFooter
 * stores three lists from a RouteValue and calls rebuildDecorations. That method first turns each
 * section into sorted layer states carrying incident items and a label restriction, and sends them
 * through onLayersChanged. It then walks the route events to find road-feature segments, clips
 * four restriction types against each other, turns them into callout details with localized text
 * and sends them through onCalloutsChanged. setHeader must run first, because nothing is sent
 * while no callback is set; setPriority reruns the rebuild once the distance has moved far enough.
 */
package com.google.android.libraries.navigation.internal.routes;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.abl.DecorationRelevance;
import com.google.android.libraries.navigation.internal.abl.DecorationRelevanceGroup;
import com.google.android.libraries.navigation.internal.abl.RelevanceState;
import com.google.android.libraries.navigation.internal.abm.RouteEvent;
import com.google.android.libraries.navigation.internal.abm.RouteLeg;
import com.google.android.libraries.navigation.internal.abm.RouteSegment;
import com.google.android.libraries.navigation.internal.abm.RouteStats;
import com.google.android.libraries.navigation.internal.messages5.LegendStyle;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.ado.RelevanceMapFactory;
import com.google.android.libraries.navigation.internal.featureflags.CalloutFlags;
import com.google.android.libraries.navigation.internal.aep.ContextProvider;
import com.google.android.libraries.navigation.internal.bc.LazyValue;
import com.google.android.libraries.navigation.internal.bd.RouteSettings;
import com.google.android.libraries.navigation.internal.bd.SettingsProvider;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.bu.LabelResultFactory;
import com.google.android.libraries.navigation.internal.ca.StringResources;
import com.google.android.libraries.navigation.internal.incidents.JamIncidentFactory;
import com.google.android.libraries.navigation.internal.incidents.OverlayParams;
import com.google.android.libraries.navigation.internal.incidents.PriorityComparator;
import com.google.android.libraries.navigation.internal.incidents.RouteDecorationBuilder;
import com.google.android.libraries.navigation.internal.callout.DecorationSource;
import com.google.android.libraries.navigation.internal.callout.TrafficProtoFactory;
import com.google.android.libraries.navigation.internal.routestate3.FilterSet;
import com.google.android.libraries.navigation.internal.routestate3.ImmutableOptions;
import com.google.android.libraries.navigation.internal.routestate3.IndexedRoute;
import com.google.android.libraries.navigation.internal.routestate3.NavOptionsBase;
import com.google.android.libraries.navigation.internal.routestate3.OptionsView;
import com.google.android.libraries.navigation.internal.routestate3.RouteCallback;
import com.google.android.libraries.navigation.internal.routestate3.RouteInfo;
import com.google.android.libraries.navigation.internal.routestate3.RoutePair;
import com.google.android.libraries.navigation.internal.routestate3.RouteUpdate;
import com.google.android.libraries.navigation.internal.routestate3.RouteValue;
import com.google.android.libraries.navigation.internal.routestate3.SimpleRoutePair;
import com.google.android.libraries.navigation.internal.routestate2.DecorationSegment;
import com.google.android.libraries.navigation.internal.routestate2.IndexedItemValue;
import com.google.android.libraries.navigation.internal.routestate2.LayerBuilder;
import com.google.android.libraries.navigation.internal.routestate2.LayerState;
import com.google.android.libraries.navigation.internal.routestate2.LayerStateBuilder;
import com.google.android.libraries.navigation.internal.routestate2.LayerStateUpdate;
import com.google.android.libraries.navigation.internal.routestate2.RoadFeatureType;
import com.google.android.libraries.navigation.internal.routestate2.RouteDetails;
import com.google.android.libraries.navigation.internal.routestate2.RouteStepBuilder;
import com.google.android.libraries.navigation.internal.routestate2.RouteStepHeaderBuilder;
import com.google.android.libraries.navigation.internal.routestate2.TimedListValue;
import com.google.android.libraries.navigation.internal.ee.IncidentUiHelper;
import com.google.android.libraries.navigation.internal.config.LaneConfig;
import com.google.android.libraries.navigation.internal.clock.ColorScheme;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.label.LabelRestriction;
import com.google.android.libraries.navigation.internal.placement.DecorationType;
import com.google.android.libraries.navigation.internal.yg.Lookup;
import com.google.android.libraries.navigation.internal.yg.LookupFunction;
import com.google.android.libraries.navigation.internal.yi.DependencyMapBuilder;
import com.google.android.libraries.navigation.internal.yi.EmptyImmutableList;
import com.google.android.libraries.navigation.internal.yi.EmptyMap;
import com.google.android.libraries.navigation.internal.yi.ImmutableList;
import com.google.android.libraries.navigation.internal.yi.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.yi.ImmutableMap;
import com.google.android.libraries.navigation.internal.yi.IntRange;
import com.google.android.libraries.navigation.internal.yi.ListBuilder;
import com.google.android.libraries.navigation.internal.yi.RangeSet;
import com.google.android.libraries.navigation.internal.protos.CatsFlags;
import com.google.android.libraries.navigation.internal.zu.CalloutSeverity;
import com.google.android.libraries.navigation.internal.zv.RoadConditionEnum;
import com.google.android.libraries.navigation.internal.zw.Config;
import com.google.android.libraries.navigation.internal.zw.HeightRestriction;
import com.google.android.libraries.navigation.internal.zw.Preferences;
import com.google.android.libraries.navigation.internal.zw.RoadConditionDetails;
import com.google.android.libraries.navigation.internal.zw.SettingKind;
import com.google.android.libraries.navigation.internal.zw.WeightRestriction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Holds the latest route data between updates, so each rebuild works on the lists from the most
 * recent setFooter call together with the options fixed at construction.
 */
public final class RouteDecorationManager implements OptionsView {
  private final IncidentUiHelper environment;
  private final Context context;
  private final Lookup flagLookup;
  private final NavOptionsBase config;
  private final Lookup configLookup;
  private final ContextProvider settingsProvider;
  private final ContextProvider routeSettingsProvider;
  /**
   * Receives both rebuild outputs; while it is null, rebuildDecorations returns before doing any
   * work.
   */
  public RouteCallback listener;
  /**
   * Route events from the footer's waypoints, walked for callouts; legs, styleSheets and sections
   * start as empty lists, so a rebuild before any footer sends empty results.
   */
  private ImmutableList legs;
  /**
   * Relevance groups from the footer's destinations, indexed in parallel with legs and with each
   * event's tags; used only to drop segments marked PASSED.
   */
  private ImmutableList styleSheets;
  /**
   * Sections from the footer's origins; each entry produces one layer update.
   */
  private ImmutableList sections;
  /**
   * Created in the constructor only when the options carry a viewport; when it is null, layer
   * building is skipped and an empty layer list is sent.
   */
  public DecorationSource decorationSource;
  /**
   * Distance last used for incident building; it starts at the options' initialDistance and is
   * only replaced by a larger value in setPriority.
   */
  private int lastDistance;

  /**
   * Casts config to ImmutableOptions, so any other NavOptionsBase implementation fails here with a
   * ClassCastException; the same cast recurs throughout the class.
   */
  public RouteDecorationManager(
      Context context,
      NavOptionsBase config,
      Lookup configLookup,
      ContextProvider settingsProvider,
      ContextProvider routeSettingsProvider,
      Lookup flagLookup,
      IncidentUiHelper environment) {
    super();
    this.legs = EmptyImmutableList.EMPTY;
    this.styleSheets = EmptyImmutableList.EMPTY;
    this.sections = EmptyImmutableList.EMPTY;
    this.context = context;
    this.configLookup = configLookup;
    this.config = config;
    this.settingsProvider = settingsProvider;
    this.routeSettingsProvider = routeSettingsProvider;
    this.flagLookup = flagLookup;
    ImmutableOptions options = (ImmutableOptions) config;
    // Because lastDistance starts at initialDistance, the first setPriority rebuild needs a
    // distance more than 100 above it.
    this.lastDistance = options.initialDistance;
    this.environment = environment;

    // The callout source needs the renderer factory, so without a viewport it stays null and
    // layers are never built.
    RendererFactory factory = options.viewport;
    if (factory != null) {
      this.decorationSource = new DecorationSource(context, factory, options.sensorEnabled);
    }
  }

  /**
   * Rounds distance*0.0011 to one decimal and drops a trailing .0: 20000 gives 22.0 and the string
   * 22, while 12345 gives 13.5795, which scales to 135.795, rounds to 136 and gives 13.6. Used for
   * weight text in titles and descriptions.
   */
  private static String formatDistance(int distance) {
    double km = Math.round(distance * 0.0011 * 10.0);
    double rounded = km / 10.0;
    if (rounded == Math.floor(rounded)) {
      return Integer.toString((int) rounded);
    } else {
      return Double.toString(rounded);
    }
  }

  /**
   * Returns true exactly when the options have trafficEnabled set and compassEnabled clear. The
   * sessionGate value is fetched and discarded first. This gate decides whether a distance is
   * passed to incident building and whether setPriority rebuilds.
   */
  private static boolean isTruckModeActive(NavOptionsBase config, IncidentUiHelper environment) {
    environment.sessionGate.get();
    ImmutableOptions options = (ImmutableOptions) config;
    return options.trafficEnabled && !options.compassEnabled;
  }

  /**
   * Scales the input by 0.001 and converts it to feet, then splits off inches rounded to the
   * nearest whole: 4115 gives 13.5007 feet, so 13 feet and round(6.008) = 6 inches.
   */
  private static Integer[] toFeetAndInches(int meters) {
    double feet = meters * 0.001 * 3.2808399200439453;
    int wholeFeet = (int) Math.floor(feet);
    int inches = (int) Math.round((feet - wholeFeet) * 12.0);
    // Rounding can reach 12 inches, which is carried into feet: 4257 gives 13.9665 feet, 11.6
    // inches rounds to 12, so the result becomes 14 feet 0 inches.
    if (inches == 12) {
      wholeFeet += 1;
      inches = 0;
    }
    return new Integer[] { Integer.valueOf(wholeFeet), Integer.valueOf(inches) };
  }

  /**
   * Recomputes both outputs from scratch each time, so it can follow any change to the stored
   * lists or lastDistance; nothing from a previous run is kept.
   */
  private void rebuildDecorations() {
    RouteCallback callback = this.listener;
    if (callback == null) {
      return;
    }

    // Collects one TimedListValue per section; it stays empty when the source or the flag is
    // missing, and the empty list is still sent.
    ListBuilder timedBuilder = new ListBuilder();

    // Layers are only built when a decoration source exists and the flag lookup yields true; an
    // absent value falls back to false through or.
    DecorationSource source = this.decorationSource;
    if (source != null
        && (Boolean) this.flagLookup.transform(value -> ((LazyValue) value).get()).or(Boolean.FALSE)) {
      List sectionsList = this.sections;
      int sectionCount = ((EmptyImmutableList) sectionsList).size;

      // Each section yields one layer update keyed by its own timestamp, in section order.
      for (int i = 0; i < sectionCount; i++) {
        RouteInfo routeInfo = (RouteInfo) sectionsList.get(i);
        List layers = new ArrayList();

        NavOptionsBase options = this.config;
        int lastDist = this.lastDistance;
        Context ctx = this.context;
        IncidentUiHelper env = this.environment;

        ImmutableList incidents;
        // Incidents are built only for sections with a first route pair and options that carry
        // viewport, color scheme and lanes; otherwise the section gets an empty incident list but
        // still produces a layer update.
        RoutePair routeFirst = routeInfo.getRouteFirst();
        if (routeFirst != null) {
          ImmutableOptions optionValues = (ImmutableOptions) options;
          RendererFactory rendererFactory = optionValues.viewport;
          ColorScheme colorSchemeVal;
          LaneConfig lanesVal;
          if (rendererFactory != null
              && (colorSchemeVal = optionValues.colorScheme) != null
              && (lanesVal = optionValues.lanes) != null) {
            RouteDecorationBuilder builder = new RouteDecorationBuilder();

            builder.timestamp = routeInfo.getTimestamp();
            // Each bit records one set property. Here 1 is set; below, 0x16 adds 2, 4 and 16, then
            // 8 for the resolved flag and 0x20 for incident markers, which add up to 63, the value
            // checked before building.
            builder.bitField |= 1;
            ImmutableList alerts = ((SimpleRoutePair) routeFirst).second;
            Objects.requireNonNull(alerts);
            builder.alerts = alerts;

            builder.rendererFactory = rendererFactory;
            Objects.requireNonNull(ctx);
            builder.context = ctx;
            builder.colorScheme = colorSchemeVal;
            builder.lanes = lanesVal;

            builder.callouts = source;
            builder.tiles = optionValues.tiles;
            builder.eta = null;
            // A distance is passed only while isTruckModeActive holds, so incident building sees
            // lastDistance in that mode and null otherwise.
            builder.distance = isTruckModeActive(options, env) ? Integer.valueOf(lastDist) : null;

            // Live traffic markers and live incidents are mutually exclusive, chosen by the
            // compass option.
            boolean compassEnabled = optionValues.compassEnabled;
            builder.showLiveTrafficMarkers = !compassEnabled;
            builder.showLiveIncidents = compassEnabled;
            builder.showJamMarkers = optionValues.sensorEnabled;

            builder.bitField = (byte) (builder.bitField | 0x16);

            builder.resolvedRoute = routeInfo.isResolved();
            builder.bitField |= 8;
            Objects.requireNonNull(env);
            builder.environment = env;
            FilterSet filterSet = builder.overlay = optionValues.overlay;
            boolean showJams = builder.showIncidentMarkers = optionValues.trafficEnabled;
            // bits keeps the final mask so the completeness check below can compare it with 63
            // without rereading the builder.
            int bits = builder.bitField | 0x20;
            builder.bitField = (byte) bits;
            BadgeConfig navPolicy = builder.badgeConfig = optionValues.listener;

            ImmutableList alertList;
            RendererFactory factoryVal;
            Context contextVal;
            ColorScheme schemeVal;
            LaneConfig laneVal;
            DecorationSource calloutsVal;
            // Every required property must have been set before building.
            if (bits != 63
                || (alertList = builder.alerts) == null
                || (factoryVal = builder.rendererFactory) == null
                || (contextVal = builder.context) == null
                || (schemeVal = builder.colorScheme) == null
                || (laneVal = builder.lanes) == null
                || (calloutsVal = builder.callouts) == null) {
              throw new IllegalStateException();
            }
            // Builds the incident items straight from the collected properties; the eighth
            // argument is null, matching the eta set above.
            incidents = JamIncidentFactory.buildIncidents(
                new OverlayParams(
                    builder.timestamp,
                    alertList,
                    factoryVal,
                    contextVal,
                    schemeVal,
                    laneVal,
                    builder.tiles,
                    null,
                    builder.distance,
                    calloutsVal,
                    builder.showLiveTrafficMarkers,
                    builder.showLiveIncidents,
                    builder.resolvedRoute,
                    builder.showJamMarkers,
                    env,
                    filterSet,
                    showJams,
                    navPolicy));
          } else {
            incidents = EmptyImmutableList.EMPTY;
          }
        } else {
          incidents = EmptyImmutableList.EMPTY;
        }

        // Build per-section layer items
        List stepList = routeInfo.getRouteSecond();
        List baseEntries = stepList;
        int stepsSize = ((EmptyImmutableList) stepList).size;
        boolean once = false;
        // Creates one layer per step, keyed by the step's index. Only steps whose index is 0
        // receive the incidents, so two index-0 steps both carry them, and with steps present but
        // none at index 0 the incidents are not attached.
        for (int j = 0; j < stepsSize; j++) {
          IndexedRoute step = (IndexedRoute) baseEntries.get(j);
          ListBuilder itemBuilder = new ListBuilder();
          if (step.getIndex() == 0) {
            itemBuilder.addAll(incidents);
          }
          LayerStateBuilder itemLayer = LayerState.createBuilder();
          itemLayer.setIndex(step.getIndex());
          ImmutableList itemsList = itemBuilder.build();
          itemLayer.setItems(itemsList);
          layers.add(itemLayer.build());
          once = true;
        }

        // Without any steps, the incidents still get a layer at index 0.
        if (!incidents.isEmpty() && !once) {
          LayerStateBuilder builder2 = LayerState.createBuilder();
          builder2.setIndex(0);
          ImmutableList items2 = incidents;
          builder2.setItems(items2);
          layers.add(builder2.build());
        }

        // Sorting by index hands the consumer layers in ascending step order, regardless of the
        // order the steps arrived in.
        Collections.sort(layers, Comparator.comparingInt(LayerState::getIndex));

        // setBits = 1 marks the timestamp as set; the check before use throws if that bit is
        // absent.
        LayerStateUpdate update = new LayerStateUpdate();
        update.timestamp = routeInfo.getTimestamp();
        update.setBits = 1;

        LayerBuilder layerBuilder = new LayerBuilder();
        layerBuilder.kind = 3;

        ImmutableList layersImmutable = ImmutableList.copyOf(layers);
        Objects.requireNonNull(layersImmutable);
        layerBuilder.items = layersImmutable;

        LabelRestriction labelRestriction;
        // The label restriction needs only a first route pair, so it can be present even when
        // incidents are empty because viewport, color scheme or lanes were missing.
        RoutePair routeFirstPair = routeInfo.getRouteFirst();
        if (routeFirstPair == null) {
          labelRestriction = null;
        } else {
          ImmutableListBuilder labelList = new ImmutableListBuilder();
          List routeAlerts = ((SimpleRoutePair) routeFirstPair).second;
          int alertsSize = routeAlerts.size();
          for (int k = 0; k < alertsSize; k++) {
            labelList.add(LabelResultFactory.create((RouteAlert) routeAlerts.get(k)));
          }
          // Each route alert becomes one label result, in alert order, and the whole list is
          // wrapped into a single traffic proto.
          labelRestriction = LabelRestriction.create(TrafficProtoFactory.buildTrafficProto(labelList.build()));
        }

        layerBuilder.labelRestriction = labelRestriction;
        ImmutableList itemsList2 = layerBuilder.items;
        if (itemsList2 == null) {
          throw new IllegalStateException();
        }

        // Each section contributes exactly one item, so each TimedListValue holds a one-element
        // list.
        ImmutableList singleList =
            ImmutableList.of(new IndexedItemValue(layerBuilder.kind, labelRestriction, itemsList2));
        Objects.requireNonNull(singleList);
        update.items = singleList;

        if (update.setBits != 1) {
          throw new IllegalStateException();
        }
        // Uses the section timestamp, the same one given to the incident builder.
        timedBuilder.add(new TimedListValue(update.timestamp, singleList));
      }
    }

    // Layers are sent before callouts are computed, so a listener sees onLayersChanged first on
    // each rebuild.
    callback.onLayersChanged(timedBuilder.build());

    boolean trafficEnabled = ((ImmutableOptions) this.config).trafficEnabled;
    if (!trafficEnabled) {
      SettingsProvider traffic = (SettingsProvider) this.settingsProvider.get();
    }

    ContextProvider routeSettings = this.routeSettingsProvider;
    ImmutableMap base = EmptyMap.EMPTY;
    RouteSettings routeSettingsValue = (RouteSettings) routeSettings.get();
    List legList = this.legs;
    List sheetList = this.styleSheets;
    DependencyMapBuilder outerAgg = new DependencyMapBuilder();

    // Callouts are grouped by event timestamp and then by tag index j; events that produce no
    // entries are left out of the outer map.
    for (int i = 0; i < legList.size(); i++) {
      RouteEvent route = (RouteEvent) legList.get(i);
      DependencyMapBuilder routeAgg = new DependencyMapBuilder();

      for (int j = 0; j < route.tags.size(); j++) {
        RouteLeg leg = (RouteLeg) route.tags.get(j);
        ListBuilder entryList = new ListBuilder();

        for (RouteSegment segment : (Iterable<RouteSegment>) leg.steps) {
          boolean skip = false;
          // With no style sheets every segment is kept. Otherwise the segment's label is looked up
          // in the relevance map at sheet i, entry j; a missing sheet, entry or label counts as
          // unspecified, which keeps the segment, and only PASSED drops it.
          if (!sheetList.isEmpty()) {
            String label = segment.label;
            RelevanceState tier;
            if (i < sheetList.size()) {
              DecorationRelevanceGroup sheet = (DecorationRelevanceGroup) sheetList.get(i);
              if (j < sheet.entries.size()) {
                DecorationRelevance rel = (DecorationRelevance) sheet.entries.get(j);
                tier = (RelevanceState) Collections.unmodifiableMap(
                    new RelevanceMapFactory(rel.data, DecorationRelevance.DESCRIPTOR)).get(label);
                if (tier == null) {
                  tier = RelevanceState.DECORATION_RELEVANCE_STATE_UNSPECIFIED;
                }
              } else {
                tier = RelevanceState.DECORATION_RELEVANCE_STATE_UNSPECIFIED;
              }
            } else {
              tier = RelevanceState.DECORATION_RELEVANCE_STATE_UNSPECIFIED;
            }
            skip = tier == RelevanceState.PASSED;
          }

          if (!skip) {
            // A missing geometry is replaced by the default config, so mode can always be read.
            Config geom = segment.geometry;
            if (geom == null) {
              geom = Config.DEFAULT_INSTANCE;
            }
            // Maps the geometry mode number to a road feature. Modes 1 to 11 map directly, 12 maps
            // to ICY_ROAD only for an icy condition, 13 maps to NARROW_ROAD, 14 maps to
            // ETC_ONLY_TOLL_GATE only for the SECOND setting kind, and every other case gives
            // UNKNOWN.
            int mode = geom.mode;
            RoadFeatureType roadFeatureType;
            resolveType: {
              if (mode == 1) {
                roadFeatureType = RoadFeatureType.HEIGHT_RESTRICTION;
              } else if (mode == 2) {
                roadFeatureType = RoadFeatureType.WEIGHT_RESTRICTION;
              } else if (mode == 7) {
                roadFeatureType = RoadFeatureType.HAZMAT_RESTRICTION;
              } else if (mode == 6) {
                roadFeatureType = RoadFeatureType.TRUCKS_PROHIBITED_RESTRICTION;
              } else if (mode == 3) {
                roadFeatureType = RoadFeatureType.MARKED_BIKE_LANE;
              } else if (mode == 4) {
                roadFeatureType = RoadFeatureType.COMBINED_BIKE_LANE;
              } else if (mode == 5) {
                roadFeatureType = RoadFeatureType.STAIRS;
              } else if (mode == 8) {
                roadFeatureType = RoadFeatureType.HOV;
              } else if (mode == 11) {
                roadFeatureType = RoadFeatureType.LOW_DATA_QUALITY_ZONE;
              } else if (mode == 10) {
                roadFeatureType = RoadFeatureType.FLYOVER;
              } else if (mode == 9) {
                roadFeatureType = RoadFeatureType.UNPAVED_ROAD;
              } else {
                if (mode == 12) {
                  // A condition value of 0 is replaced by UNSPECIFIED before being compared
                  // against ICY; a non-icy condition falls through to the checks for modes 13 and
                  // 14, which fail, giving UNKNOWN.
                  int defaultCond = RoadConditionEnum.forNumber(((RoadConditionDetails) geom.value).condition);
                  if (defaultCond == 0) {
                    defaultCond = RoadConditionEnum.UNSPECIFIED;
                  }
                  int compare = RoadConditionEnum.ICY;
                  if (defaultCond == 0) {
                    throw null;
                  }
                  if (defaultCond == compare) {
                    roadFeatureType = RoadFeatureType.ICY_ROAD;
                    break resolveType;
                  }
                }
                if (geom.mode == 13) {
                  roadFeatureType = RoadFeatureType.NARROW_ROAD;
                } else if (geom.mode == 14) {
                  // A kind of 0 is replaced by FIRST, so only an explicit SECOND yields the toll
                  // gate type.
                  int settingKind = SettingKind.forNumber(((Preferences) geom.value).flags);
                  if (settingKind == 0) {
                    settingKind = SettingKind.FIRST;
                  }
                  int etcConst = SettingKind.SECOND;
                  if (settingKind == 0) {
                    throw null;
                  }
                  if (settingKind == etcConst) {
                    roadFeatureType = RoadFeatureType.ETC_ONLY_TOLL_GATE;
                  } else {
                    roadFeatureType = RoadFeatureType.UNKNOWN;
                  }
                } else {
                  roadFeatureType = RoadFeatureType.UNKNOWN;
                }
              }
            }

            int mk = roadFeatureType.ordinal();
            // Only features with ordinal 6, 7, 8 or 10 become entries; all other feature types are
            // dropped here.
            if (mk == 6 || mk == 7 || mk == 8 || mk == 10) {
              Config routeGeom = segment.geometry;
              if (routeGeom == null) {
                routeGeom = Config.DEFAULT_INSTANCE;
              }
              RouteStats stats;
              // Range data is read only from a payload of type 3; otherwise default stats are
              // used.
              if (segment.type == 3) {
                stats = (RouteStats) segment.payload;
              } else {
                stats = RouteStats.DEFAULT_INSTANCE;
              }
              RouteStepHeaderBuilder headerBuilder = new RouteStepHeaderBuilder();
              // The stats distance goes in through setEndIndex and the duration through
              // setStartIndex. The clipping pass below reads them back as the range start and its
              // length, so distance 100 and duration 50 form the range [100, 150).
              headerBuilder.setEndIndex(stats.distance);
              headerBuilder.setStartIndex(stats.duration);
              headerBuilder.setName(segment.label);
              headerBuilder.setMode(roadFeatureType);
              headerBuilder.route = routeGeom;
              entryList.add(headerBuilder.build());
            }
          }
        }

        // Fixed order of the restriction types; an earlier type wins any overlap, so height takes
        // precedence over weight, then hazmat, then trucks prohibited.
        ImmutableList useList = ImmutableList.of(
            RoadFeatureType.HEIGHT_RESTRICTION,
            RoadFeatureType.WEIGHT_RESTRICTION,
            RoadFeatureType.HAZMAT_RESTRICTION,
            RoadFeatureType.TRUCKS_PROHIBITED_RESTRICTION);

        // Tags without any qualifying entry add nothing to routeAgg.
        if (!entryList.build().isEmpty()) {
          List entries2 = entryList.build();
          List outList = new ArrayList();
          int kCount = ((EmptyImmutableList) useList).size;
          // Each restriction type only keeps the ranges not already claimed by an earlier type.
          RangeSet ranges = RangeSet.create();
          // Entries whose type is not in useList are never copied to the output, so only these
          // four types can reach the callouts.
          for (int k = 0; k < kCount; k++) {
            RoadFeatureType featureType = (RoadFeatureType) useList.get(k);
            int idx = 0;
            int subSize = ((EmptyImmutableList) entries2).size;
            while (idx < subSize) {
              DecorationSegment legItem = (DecorationSegment) entries2.get(idx);
              if (legItem.getMode() == featureType) {
                RangeSet legRanges = RangeSet.create();
                int start = legItem.getEndIndex();
                int end = legItem.getEndIndex() + legItem.getStartIndex();
                // Empty or negative lengths are skipped and claim nothing.
                if (start < end) {
                  legRanges.add(IntRange.closedOpen(start, end));
                  // Subtracting the claimed ranges can split one range into several pieces or
                  // remove it entirely: a height range [100, 150) followed by a weight range [120,
                  // 200) leaves the weight entry only [150, 200).
                  legRanges.removeAll(ranges.asRanges());
                  int rid = 0;
                  Iterator iter = legRanges.asRanges().iterator();
                  while (iter.hasNext()) {
                    IntRange inner = (IntRange) iter.next();
                    RouteStepHeaderBuilder headerBuilder2 = new RouteStepHeaderBuilder();
                    headerBuilder2.setEndIndex((Integer) inner.lowerEndpoint());
                    headerBuilder2.setStartIndex(
                        ((Integer) inner.upperEndpoint()).intValue() - ((Integer) inner.lowerEndpoint()).intValue());
                    // Each surviving piece is named from the entry name plus a counter starting at
                    // 0 per entry, giving names ending in -0 and -1 when a range is split;
                    // Locale.US keeps the digits ASCII.
                    headerBuilder2.setName(String.format(Locale.US, "%s-%d", legItem.getName(), rid));
                    headerBuilder2.setMode(featureType);
                    headerBuilder2.route = legItem.getStops();
                    legItem.getOrigin();
                    headerBuilder2.style = null;
                    outList.add(headerBuilder2.build());
                    rid++;
                  }
                  // Pieces are claimed after all of them are emitted, so no later entry, including
                  // a later entry of the same type, can reuse them.
                  ranges.addAll(legRanges.asRanges());
                }
              }
              idx++;
            }
          }
          // The final order within a tag comes from PriorityComparator, not from range position.
          Collections.sort(outList, new PriorityComparator());
          ImmutableList outImmutable = ImmutableList.copyOf(outList);
          // A tag whose entries were all clipped away still gets an empty list under its index.
          routeAgg.put(j, outImmutable);
        }
      }

      if (!routeAgg.build().isEmpty()) {
        outerAgg.put(route.timestampMillis, routeAgg.build());
      }
    }

    ImmutableMap collected = outerAgg.build();
    DependencyMapBuilder mergedMap = new DependencyMapBuilder();
    // Turns each clipped entry into a callout detail, keeping the same timestamp and tag keys.
    Iterator mIter = collected.entrySet().unmodifiableIterator();
    while (mIter.hasNext()) {
      Map.Entry mapEntry = (Map.Entry) mIter.next();
      DependencyMapBuilder outerBuilder = new DependencyMapBuilder();
      Map legMap = (Map) mapEntry.getValue();
      Iterator legIter = legMap.entrySet().iterator();
      while (legIter.hasNext()) {
        Map.Entry legEntry = (Map.Entry) legIter.next();
        ListBuilder detailsList = new ListBuilder();
        List routeLegs = (List) legEntry.getValue();

        // Entries that yield no detail are dropped, but the tag key is kept even if its list ends
        // up empty.
        for (int rIdx = 0; rIdx < routeLegs.size(); rIdx++) {
          DecorationSegment legItem = (DecorationSegment) routeLegs.get(rIdx);
          Context ctx2 = this.context;
          Config legStops = legItem.getStops();
          RouteDetails el;

          // Entries without stop geometry produce no detail.
          if (legStops != null) {
            int legMode = legStops.mode;

            LegendStyle routeIcon;
            // The icon depends on mode and severity. Height has a yellow caution icon and a red
            // hazard icon, weight only a red hazard icon, and hazmat and trucks prohibited always
            // get a red hazard icon. Any other combination leaves the icon null, and the entry is
            // dropped later.
            if (legMode == 1) {
              int cond = CalloutSeverity.forNumber(((HeightRestriction) legStops.value).severity);
              // A severity of 0 is replaced by UNSPECIFIED before it is compared with the caution
              // and hazard values.
              if (cond == 0) {
                cond = CalloutSeverity.UNSPECIFIED;
              }
              if (cond == CalloutSeverity.CAUTION) {
                routeIcon = LegendStyle.LEGEND_STYLE_ROUTE_DECORATION_TRUCK_HEIGHT_RESTRICTION_YELLOW_CAUTION_CALLOUT_ICON;
              } else if (cond == CalloutSeverity.HAZARD) {
                routeIcon = LegendStyle.LEGEND_STYLE_ROUTE_DECORATION_TRUCK_HEIGHT_RESTRICTION_RED_HAZARD_CALLOUT_ICON;
              } else {
                routeIcon = null;
              }
            } else if (legMode == 2) {
              int severity = CalloutSeverity.forNumber(((WeightRestriction) legStops.value).severity);
              if (severity == 0) {
                severity = CalloutSeverity.UNSPECIFIED;
              }
              if (severity == CalloutSeverity.HAZARD) {
                routeIcon = LegendStyle.LEGEND_STYLE_ROUTE_DECORATION_TRUCK_WEIGHT_RESTRICTION_RED_HAZARD_CALLOUT_ICON;
              } else {
                routeIcon = null;
              }
            } else if (legMode == 7) {
              routeIcon = LegendStyle.LEGEND_STYLE_ROUTE_DECORATION_TRUCK_HAZMAT_RESTRICTION_RED_HAZARD_CALLOUT_ICON;
            } else if (legMode == 6) {
              routeIcon = LegendStyle.LEGEND_STYLE_ROUTE_DECORATION_TRUCK_PROHIBITED_RESTRICTION_RED_HAZARD_CALLOUT_ICON;
            } else {
              routeIcon = null;
            }

            RoadFeatureType legType = legItem.getMode();
            CatsFlags flag = null;
            // The flag is chosen from the feature type's ordinal; for any ordinal other than 6, 7,
            // 8 or 10 it stays null and no detail is built.
            switch (legType.ordinal()) {
              case 6:
                flag = CalloutFlags.ORDINAL_6;
                break;
              case 7:
                flag = CalloutFlags.ORDINAL_7;
                break;
              case 8:
                flag = CalloutFlags.ORDINAL_8;
                break;
              case 10:
                flag = CalloutFlags.ORDINAL_10;
                break;
              default:
                break;
            }

            String title;
            String content;

            // Height titles include inches only when the inches are non-zero, and fall back to a
            // generic title when the height is not positive: 4115 gives 13 feet 6 inches, and 3658
            // gives 12.0013 feet, so just 12 feet.
            if (legMode == 1) {
              int h = ((HeightRestriction) legStops.value).height;
              if (h > 0) {
                Integer[] parts = toFeetAndInches(h);
                Integer feet = parts[0];
                Integer inches = parts[1];
                if (inches.intValue() > 0) {
                  title = ctx2.getResources().getString(
                      StringResources.truck_height_title_feet_inches, feet, inches);
                } else {
                  title = ctx2.getResources().getString(
                      StringResources.truck_height_title_feet, feet);
                }
              } else {
                title = ctx2.getString(StringResources.truck_height_title);
              }
            } else if (legMode == 2) {
              int w = ((WeightRestriction) legStops.value).weight;
              // Weight is formatted with formatDistance; a non-positive weight gets the generic
              // title.
              if (w > 0) {
                title = ctx2.getResources().getString(
                    StringResources.truck_weight_title_value, formatDistance(w));
              } else {
                title = ctx2.getString(StringResources.truck_weight_title);
              }
            } else if (legMode == 7) {
              title = ctx2.getString(StringResources.truck_hazmat_title);
            } else if (legMode == 6) {
              title = ctx2.getString(StringResources.trucks_prohibited_title);
            } else {
              title = null;
            }

            // The description follows the same rules as the title but wraps a value string inside
            // a description string; modes other than 1, 2, 6 and 7 get an empty description and a
            // null title.
            if (legMode == 1) {
              Object value = legStops.value;
              if (((HeightRestriction) value).height > 0) {
                Integer[] parts = toFeetAndInches(
                    (legMode == 1 ? (HeightRestriction) value : HeightRestriction.DEFAULT_INSTANCE).height);
                Integer feet = parts[0];
                Integer inches = parts[1];
                String msg = inches.intValue() > 0
                    ? ctx2.getResources().getString(
                        StringResources.truck_height_value_feet_inches, feet, inches)
                    : ctx2.getResources().getString(
                        StringResources.truck_height_value_feet, feet);
                content = ctx2.getString(StringResources.truck_height_description_value, msg);
              } else {
                content = ctx2.getString(StringResources.truck_height_description);
              }
            } else if (legMode == 2) {
              Object value = legStops.value;
              if (((WeightRestriction) value).weight > 0) {
                WeightRestriction weightRestriction =
                    legMode == 2 ? (WeightRestriction) value : WeightRestriction.DEFAULT_INSTANCE;
                Object[] args = new Object[1];
                Object[] valueArgs = new Object[1];
                int dist = weightRestriction.weight;
                Resources res = ctx2.getResources();
                int resId = StringResources.truck_weight_value;
                valueArgs[0] = formatDistance(dist);
                args[0] = res.getString(resId, valueArgs);
                content = ctx2.getString(StringResources.truck_weight_description_value, args);
              } else {
                content = ctx2.getString(StringResources.truck_weight_description);
              }
            } else if (legMode == 7) {
              content = ctx2.getString(StringResources.truck_hazmat_description);
            } else if (legMode == 6) {
              content = ctx2.getString(StringResources.trucks_prohibited_description);
            } else {
              content = "";
            }

            // A detail needs an icon, a flag and a title; missing any one drops the entry.
            if (routeIcon == null || flag == null) {
              el = null;
            } else if (title != null) {
              DecorationType decType = DecorationType.POLYLINE_DECORATION;
              String routeName = legItem.getName();
              int endIdx = legItem.getEndIndex();
              int startIdx = legItem.getStartIndex();
              RoadFeatureType mode = legItem.getMode();
              Config stops = legItem.getStops();

              // Each detail is a polyline decoration with rank 0 and copies the entry's range,
              // name, type and stops.
              RouteStepBuilder builder = new RouteStepBuilder();
              builder.setLayoutStyle(LegendStyle.LEGEND_STYLE_ROUTE_DECORATION_CALLOUT_LAYOUT);
              builder.setIconStyle(routeIcon);
              builder.setTitleStyle(LegendStyle.LEGEND_STYLE_ROUTE_DECORATION_CALLOUT_TITLE);
              builder.title = title;
              builder.content = content;
              builder.rank = 0;
              builder.setDecorationType(decType);
              builder.flag = flag;
              builder.setEndIndex(endIdx);
              builder.setStartIndex(startIdx);
              builder.setName(routeName);
              builder.mode = mode;
              builder.stops = stops;
              builder.extra = null;

              el = builder.build();
            } else {
              el = null;
            }
          } else {
            el = null;
          }

          if (el != null) {
            detailsList.add(el);
          }
        }

        ImmutableList finalList = detailsList.build();
        outerBuilder.put((Integer) legEntry.getKey(), finalList);
      }

      mergedMap.put((Long) mapEntry.getKey(), outerBuilder.build());
    }

    ImmutableMap[] sources = { mergedMap.build(), EmptyMap.EMPTY };

    // Merge the new callouts into the base map, concatenating lists that share a key.
    DependencyMapBuilder finalBuilder = new DependencyMapBuilder();
    finalBuilder.putAll(base);

    // Both sources are walked in order; the second is the empty map, so entries come from the
    // newly built callouts.
    for (int idx = 0; idx < 2; idx++) {
      Iterator it = sources[idx].entrySet().unmodifiableIterator();
      while (it.hasNext()) {
        Map.Entry e = (Map.Entry) it.next();
        // When the timestamp already exists in base, the inner maps are merged per tag key: lists
        // under the same key are concatenated with the base entries first, and keys only in the
        // new map are added as they are.
        Map baseInner = (Map) base.get(e.getKey());
        if (baseInner == null) {
          finalBuilder.putEntry(e);
        } else {
          DependencyMapBuilder innerFinal = new DependencyMapBuilder();
          innerFinal.putAll(baseInner);
          Iterator iter2 = ((Map) e.getValue()).keySet().iterator();
          while (iter2.hasNext()) {
            Integer key = (Integer) iter2.next();
            List baseList = (List) baseInner.get(key);
            if (baseList == null) {
              innerFinal.put(key, (List) ((Map) e.getValue()).get(key));
            } else {
              ListBuilder mergedList = new ListBuilder();
              mergedList.addAll(baseList);
              mergedList.addAll((Iterable) ((Map) e.getValue()).get(key));
              ImmutableList immutable = mergedList.build();
              innerFinal.put(key, immutable);
            }
          }
          finalBuilder.put((Long) e.getKey(), innerFinal.buildKeepingLast());
        }
      }
    }

    // onCalloutsChanged receives the merged map as the second output of every rebuild, even when
    // the map is empty.
    ImmutableMap finalImmutable = finalBuilder.buildKeepingLast();
    callback.onCalloutsChanged(finalImmutable);
  }

  @Override
  public final void setHeader(RouteCallback callback) {
    this.listener = callback;
  }

  @Override
  public final void setFooter(RouteUpdate footer) {
    // Casts to RouteValue, so other RouteUpdate implementations fail here; waypoints feed legs,
    // destinations feed styleSheets and origins feed sections.
    RouteValue data = (RouteValue) footer;
    this.legs = data.waypoints;
    this.styleSheets = data.destinations;
    this.sections = data.origins;
    // Every footer causes a full rebuild of both outputs.
    this.rebuildDecorations();
  }

  @Override
  public final boolean isVisible() {
    // Reads the same flag as the layer gate in rebuildDecorations; an absent value gives false.
    LookupFunction lambda = value -> ((LazyValue) value).get();
    return (Boolean) this.flagLookup.transform(lambda).or(Boolean.FALSE);
  }

  @Override
  public final boolean isEnabled() {
    // Uses the same lookup and fallback as isVisible.
    LookupFunction lambdaEnabled = value -> ((LazyValue) value).get();
    return (Boolean) this.flagLookup.transform(lambdaEnabled).or(Boolean.FALSE);
  }

  @Override
  public final void setPriority(int distance) {
    // Rebuilds only in the mode isTruckModeActive reports, and only after moving more than 100
    // past lastDistance: from 1000, a distance of 1101 rebuilds and 1100 does not, and smaller
    // distances never rebuild.
    if (isTruckModeActive(this.config, this.environment)
        && distance - this.lastDistance > 100) {
      // lastDistance is updated before rebuilding so the new value reaches incident building.
      this.lastDistance = distance;
      this.rebuildDecorations();
    }
  }

  @Override
  public final void onStop() {
  }
}
