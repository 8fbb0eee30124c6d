/*
 * Builds the map callout message for one route. createCallout picks text styles from the shared
 * style cache and packs its many arguments into a MarkerStyle value. It then builds segments in a
 * fixed order: a title block with duration, distance or selection text and its badges, one subtext
 * per enabled route summary, an optional licence plate restriction line and an optional bicycle
 * delay line. These segments, a corner alignment and a ribbon go into a ServiceStatus builder,
 * which the subclass finishes in fillCallout before it is built. release frees the cached styles
 * only if the cache was initialized.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.arrival.EtaStrings;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.base.Splitter;
import com.google.android.libraries.navigation.internal.base.Strings;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.collect.Lists;
import com.google.android.libraries.navigation.internal.collect.RegularImmutableList;
import com.google.android.libraries.navigation.internal.context.ContextProvider;
import com.google.android.libraries.navigation.internal.dbcache.DatabaseProvider;
import com.google.android.libraries.navigation.internal.transitresources.StringResources;
import com.google.android.libraries.navigation.internal.extensions.CalloutExtensions;
import com.google.android.libraries.navigation.internal.flags.NavigationFlags;
import com.google.android.libraries.navigation.internal.format.DistanceStringIds;
import com.google.android.libraries.navigation.internal.guidance2.DelayCause;
import com.google.android.libraries.navigation.internal.guidance2.DistanceUnit;
import com.google.android.libraries.navigation.internal.guidance2.LabelPriority;
import com.google.android.libraries.navigation.internal.guidance2.LicensePlateRestriction;
import com.google.android.libraries.navigation.internal.guidance2.ModeOptions;
import com.google.android.libraries.navigation.internal.guidance2.ModeOptionsList;
import com.google.android.libraries.navigation.internal.guidance2.PositionType;
import com.google.android.libraries.navigation.internal.guidance2.RouteFlag;
import com.google.android.libraries.navigation.internal.guidance2.RouteStepDetailsProto;
import com.google.android.libraries.navigation.internal.guidance2.RouteSummary;
import com.google.android.libraries.navigation.internal.guidance2.RouteSummaryItem;
import com.google.android.libraries.navigation.internal.qf.StringIds;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.messages5.HighwayLod;
import com.google.android.libraries.navigation.internal.messages5.LegendStyle;
import com.google.android.libraries.navigation.internal.messages5.RouteSink;
import com.google.android.libraries.navigation.internal.messages5.RouteStep;
import com.google.android.libraries.navigation.internal.messages5.RouteStepBuilder;
import com.google.android.libraries.navigation.internal.messages5.Segments;
import com.google.android.libraries.navigation.internal.messages5.SegmentsBuilder;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.platerestriction.RestrictionPolicy;
import com.google.android.libraries.navigation.internal.platerestriction.RestrictionUtils;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.ribbons.Ribbon;
import com.google.android.libraries.navigation.internal.ribbons.RibbonBuilder;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.route.BasePairKey;
import com.google.android.libraries.navigation.internal.route.Route2;
import com.google.android.libraries.navigation.internal.route.SimplePairKey;
import com.google.android.libraries.navigation.internal.act.RouteList;
import com.google.android.libraries.navigation.internal.act.RouteListBuilder;
import com.google.android.libraries.navigation.internal.routelist.RouteListConstants;
import com.google.android.libraries.navigation.internal.styling.DistanceFormatter;
import com.google.android.libraries.navigation.internal.styling.DurationFormatter;
import com.google.android.libraries.navigation.internal.util.DeviceUtils;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Renders callouts for a route.
 */
public abstract class RouteRendererBase implements CalloutFactory {

  /**
   * Used for two things: deciding whether the alternate plate-digit string is allowed
   * (isEnabled(3)), and being notified each time a callout is built with the accent flag set.
   */
  private final RestrictionPolicy restrictionHelper;
  /**
   * Shared style cache provider. Its get() is called many times per callout, and release checks
   * its initialized flag before calling get().
   */
  protected final MemoizedMarkerStyleCacheProvider styleFactory;
  /**
   * Shares builder and flags with this class and supplies the flags and style factory used for
   * each route summary's subtext.
   */
  private final LabelTextResolver styleHelper;
  /**
   * Its database is cast to NavigationFlags and read on every call, so flag values are taken at
   * call time, not cached at construction.
   */
  private final DatabaseProvider flags;

  /**
   * Turns a style, a list of text lines and a list of badges into segments. It is the same
   * instance that styleHelper wraps.
   */
  protected final RouteStyleFactory builder;
  private final DistanceFormatter distanceFormatter;

  /**
   * Construction order matters: styleFactory must exist before builder wraps it, and builder must
   * exist before styleHelper wraps it.
   */
  protected RouteRendererBase(
      ContextProvider contextRef,
      RestrictionPolicy restrictionHelper,
      Context context,
      DatabaseProvider flags,
      DistanceFormatter distanceFormatter) {
    this.styleFactory = new MemoizedMarkerStyleCacheProvider(contextRef, context);
    this.restrictionHelper = restrictionHelper;
    this.flags = flags;
    this.distanceFormatter = distanceFormatter;
    builder = new DefaultRouteStyleFactory(styleFactory);
    this.styleHelper = new LabelTextResolver(builder, flags);
  }

  /**
   * Returns true if any summary that has bit 0 of bitField0 set has the given type; summaries
   * without that bit are ignored. An empty list gives false. For example, [unflagged summary of
   * type T, flagged summary of type T] matches T through the second entry only.
   */
  protected static boolean containsType(ImmutableList<RouteSummary> descriptor, int type) {
    for (int i = 0, n = descriptor.size(); i < n; i++) {
      RouteSummary summary = (RouteSummary) descriptor.get(i);
      int flags = summary.bitField0 & 1;
      if (flags == 0) {
        continue;
      }
      // forNumber yields 0 for an unrecognised number, and that is treated as DEFAULT_VALUE, so
      // unknown types compare equal to the default type.
      int summaryType = RouteFlag.forNumber(summary.type);
      if (summaryType == 0) {
        summaryType = RouteFlag.DEFAULT_VALUE;
      }
      if (summaryType == type) {
        return true;
      }
    }
    return false;
  }

  /**
   * Selects the route summaries to render for the given {@link RouteLabelSource}.
   */
  protected final ImmutableList<RouteSummary> selectCallouts(
      RouteLabelSource source, boolean useAccent, String effectiveStyleKey) {
    // Without the accent flag, the first list of the pair key is used as it is. The cast requires
    // the route's pairKey to be a SimplePairKey here and in the ferries-off branch.
    if (!useAccent) {
      return ((SimplePairKey) source.route.pairKey).first;
    }
    boolean areFerriesEnabled = ((NavigationFlags) flags.getDatabase()).ferriesEnabled;
    if (areFerriesEnabled) {
      BasePairKey key = source.route.pairKey;
      // A null or empty style key, or a key with no pending entry, falls back to the plain
      // descriptor list.
      if (Strings.isNullOrEmpty(effectiveStyleKey)
          || !key.getPending().containsKey(effectiveStyleKey)) {
        return key.getDescriptor();
      }

      ImmutableMap pending = key.getPending();
      // Only the pending summaries registered under this style key are consulted.
      List set = (ImmutableList) pending.getOrDefault(effectiveStyleKey, RegularImmutableList.EMPTY);
      ListBuilder sink = new ListBuilder();
      List descriptor = key.getDescriptor();
      // The result keeps the descriptor's order and length. Each entry is swapped for the first
      // pending summary of the same normalised type. For example, descriptor [A(type 2), B(type
      // 3)] with pending [C(type 3)] gives [A, C].
      for (int i = 0, n = descriptor.size(); i < n; i++) {
        RouteSummary choice = (RouteSummary) descriptor.get(i);
        Object selected = choice;
        int candidate = RouteFlag.forNumber(choice.type);
        if (candidate == 0) {
          candidate = RouteFlag.DEFAULT_VALUE;
        }
        // Prefer the style-specific summary of the same type, if any.
        for (int j = 0, m = set.size(); j < m; j++) {
          RouteSummary candidateSummary = (RouteSummary) set.get(j);
          int type = RouteFlag.forNumber(candidateSummary.type);
          if (type == 0) {
            type = RouteFlag.DEFAULT_VALUE;
          }
          if (type == candidate) {
            selected = candidateSummary;
            break;
          }
        }
        sink.add(selected);
      }
      return sink.build();
    } else {
      // With ferries disabled and the accent flag set, the second list of the pair key is used.
      return ((SimplePairKey) source.route.pairKey).second;
    }
  }

  @Override
  public final void release() {
    // Only the style objects are released; the cache itself stays referenced by styleFactory.
    if (styleFactory.initialized) {
      MarkerStyleCache cache = styleFactory.get();
      cache.defaultStyle.release();
      cache.selectedSubtextDayStyle.release();
      cache.selectedSubtextNightStyle.release();
      cache.alternateSubtextDayStyle.release();
      cache.alternateSubtextNightStyle.release();
      // Iterating and clearing stylesByKey happen under the cache's monitor, so they form one step
      // relative to any other code that locks the cache.
      synchronized (cache) {
        for (LabelHolder label : (Collection<LabelHolder>) cache.stylesByKey.values()) {
          label.release();
        }
        cache.stylesByKey.clear();
      }
      cache.dayBitmap.release();
      cache.nightBitmap.release();
    }
  }

  /**
   * Wraps a cache icon for the given text in a badge descriptor at the given position. The flag is
   * passed straight to getIcon; callers pass the car-style flag.
   */
  public final MapStyleValues buildCallout(
      Resources res, String source, PositionType position, boolean enabled) {
    ReusableDescriptorProvider callout = new ReusableDescriptorProvider();
    callout.setPosition(position);
    callout.styleSpec = styleFactory.get().getIcon(res, source, enabled);
    return callout.build();
  }

  @Override
  public final ServiceStatus createCallout(
      Context context,
      AlternatesDisplayMode iconType,
      RouteLabelSource src,
      CostMetric position,
      boolean selected,
      boolean preview,
      int w,
      int h,
      boolean active,
      boolean flat,
      boolean incomplete,
      boolean key,
      boolean selectable,
      String key1) {
    // A car-style (key) preview never uses the active variant. This affects the night/day subtitle
    // choice, clickable, and enabled below.
    if (key && preview) {
      active = false;
    }

    MarkerStyleBuilder markBuilder = new MarkerStyleBuilder();
    // The group style becomes defaultIcon and the title style becomes selectedIcon. key chooses
    // car or plain legend styles, and selected chooses the selected variant.
    Object defaultIcon = styleFactory.get().textRenderer.getStyle(
        key
            ? (selected
                ? LegendStyle.LEGEND_STYLE_CAR_ROUTE_CALLOUT_SELECTED_PRIMARY_GROUP
                : LegendStyle.LEGEND_STYLE_CAR_ROUTE_CALLOUT_PRIMARY_GROUP)
            : (selected
                ? LegendStyle.LEGEND_STYLE_ROUTE_CALLOUT_SELECTED_PRIMARY_GROUP
                : LegendStyle.LEGEND_STYLE_ROUTE_CALLOUT_PRIMARY_GROUP));
    Object selectedIcon = styleFactory.get().textRenderer.getStyle(
        key
            ? (selected
                ? LegendStyle.LEGEND_STYLE_CAR_ROUTE_CALLOUT_SELECTED_TITLE
                : LegendStyle.LEGEND_STYLE_CAR_ROUTE_CALLOUT_TITLE)
            : (selected
                ? LegendStyle.LEGEND_STYLE_ROUTE_CALLOUT_SELECTED_TITLE
                : LegendStyle.LEGEND_STYLE_ROUTE_CALLOUT_TITLE));
    MarkerStyleCache styleCache = styleFactory.get();
    // Car-style callouts take the subtitle from the legend styles. Others take it from the cached
    // subtext styles: active chooses night over day, and selected chooses the selected pair.
    Object alternateIcon = key
        ? styleCache.textRenderer.getStyle(
            selected
                ? LegendStyle.LEGEND_STYLE_CAR_ROUTE_CALLOUT_SELECTED_SUBTITLE
                : LegendStyle.LEGEND_STYLE_CAR_ROUTE_CALLOUT_SUBTITLE)
        : (selected
            ? (active ? styleCache.selectedSubtextNightStyle : styleCache.selectedSubtextDayStyle)
            : (active ? styleCache.alternateSubtextNightStyle : styleCache.alternateSubtextDayStyle))
            .getDescriptor();
    markBuilder.defaultIcon = (ResourceHandle) defaultIcon;
    markBuilder.selectedIcon = (ResourceHandle) selectedIcon;
    markBuilder.alternateIcon = (ResourceHandle) alternateIcon;
    // enabled is true when the callout is active or selected. Later it chooses night bitmaps,
    // night label text and label building for the route labels.
    markBuilder.enabled = active || selected;
    markBuilder.presence |= 0x200;
    Objects.requireNonNull(iconType);
    markBuilder.iconType = iconType;
    Objects.requireNonNull(src);
    markBuilder.anchor = src;
    Objects.requireNonNull(position);
    markBuilder.textAlignment = position;
    // These fields are read back later under other names: flat holds selected, hidden preview,
    // width the duration, height the distance, bold the show-delta flag, shadowed the accent flag,
    // small the car-style flag, strikethrough whether a start bitmap badge is added, and label the
    // style key for selectCallouts.
    markBuilder.flat = selected;
    short presence = markBuilder.presence;
    markBuilder.hidden = preview;
    markBuilder.width = w;
    markBuilder.height = h;
    markBuilder.clickable = active;
    markBuilder.bold = flat;
    markBuilder.shadowed = incomplete;
    markBuilder.small = key;
    markBuilder.strikethrough = selectable;
    // Together with the earlier 0x200, the presence mask ends at 0x3ff.
    markBuilder.presence = (short) (presence | 0x1ff);
    markBuilder.label = key1;
    MarkerStyle mark = markBuilder.build();
    MarkerStyleValue markValue = (MarkerStyleValue) mark;

    ResourceHandle icon;
    // If either the group or the title style is missing, an empty status is returned and
    // fillCallout is never called.
    if (!(markValue.defaultIcon != null && markValue.selectedIcon != null)) {
      return ServiceStatus.DEFAULT_INSTANCE;
    }

    ResourceHandle defaultStyle = markValue.defaultIcon;
    Preconditions.checkNotNull(defaultStyle);
    // The segment list starts from the group style's own message. copyOnWrite is needed before
    // writing fields directly whenever the builder's instance is not mutable.
    SegmentsBuilder segments = defaultStyle.newBuilder();
    // Large devices get highway level of detail C and others B. The bit 4 set next marks lod as
    // present.
    int level =
        DeviceUtils.isLarge(context)
            ? HighwayLod.HIGHWAY_LOD_C_VALUE
            : HighwayLod.HIGHWAY_LOD_B_VALUE;
    if (!segments.instance.isMutable()) {
      segments.copyOnWrite();
    }
    Segments segmentsMessage = (Segments) segments.instance;
    segmentsMessage.lod = level;
    segmentsMessage.bitField0 |= 4;

    // The same summary list, chosen with the accent flag and style key, also feeds the alternate
    // end badges on the title further down.
    List components = selectCallouts(markValue.anchor, markValue.shadowed, markValue.label);
    ListBuilder subtexts = new ListBuilder();
    // Car-style callouts style their summaries with the subtitle style, others with the title
    // style.
    if (markValue.small) {
      icon = markValue.alternateIcon;
    } else {
      icon = markValue.selectedIcon;
    }
    AbstractCollection collection;
    // Because the title style was already checked non-null, this can only be null for car-style
    // callouts whose subtitle style is missing. In that case there are no summary subtexts.
    if (icon == null) {
      collection = subtexts.build();
    } else {
      for (int idx = 0, len = components.size(); idx < len; idx++) {
        RouteSummary summary = (RouteSummary) components.get(idx);
        LabelTextResolver resolver = styleHelper;
        Resources resources = context.getResources();
        MemoizedMarkerStyleCacheProvider provider = styleFactory;
        boolean enabled = markValue.enabled;
        boolean small = markValue.small;
        MarkerStyleCache cache = provider.get();
        int summaryType = RouteFlag.forNumber(summary.type);
        if (summaryType == 0) {
          summaryType = RouteFlag.DEFAULT_VALUE;
        }
        NavigationFlags navigationFlags = (NavigationFlags) resolver.flags.getDatabase();
        // Some summary types are only shown when the matching flag is on; type index 5 never is.
        boolean labelEnabled;
        // The type is shifted down by one, so type 2 depends on alternateBadgesEnabled, type 3 on
        // bit 4 of the flags' bitField0, and types 4 and 5 on extraBadgesEnabled. Any type not
        // listed is shown. For example, type 3 hits case 2.
        switch (summaryType - 1) {
          case 1:
            labelEnabled = navigationFlags.alternateBadgesEnabled;
            break;
          case 2:
            labelEnabled = (navigationFlags.bitField0 & 4) != 0;
            break;
          case 3:
          case 4:
            labelEnabled = navigationFlags.extraBadgesEnabled;
            break;
          case 5:
            labelEnabled = false;
            break;
          default:
            labelEnabled = true;
            break;
        }
        ImmutableList summarySegments;
        if (!labelEnabled) {
          summarySegments = RegularImmutableList.EMPTY;
        } else {
          ImmutableList endBadges = RegularImmutableList.EMPTY;
          // Bit 4 on a summary means it carries an item. That item becomes a single end badge,
          // using its label text and position, with an unknown position number mapped to
          // POSITION_UNKNOWN.
          if ((summary.bitField0 & 4) != 0) {
            RouteSummaryItem item = summary.item;
            if (item == null) {
              item = RouteSummaryItem.DEFAULT_INSTANCE;
            }
            ResourceHandle badgeStyle =
                cache.getIcon(resources, LabelTextResolver.getLabelText(item, enabled, small), small);
            ReusableDescriptorProvider badge = new ReusableDescriptorProvider();
            badge.styleSpec = badgeStyle;
            RouteSummaryItem positionItem = summary.item;
            if (positionItem == null) {
              positionItem = RouteSummaryItem.DEFAULT_INSTANCE;
            }
            PositionType badgePosition = PositionType.forNumber(positionItem.position);
            if (badgePosition == null) {
              badgePosition = PositionType.POSITION_UNKNOWN;
            }
            badge.setPosition(badgePosition);
            endBadges = ImmutableList.of(badge.build());
          }
          // Each enabled summary becomes one style set holding its text and optional badge.
          // Disabled ones add nothing, so subtexts keep summary order.
          summarySegments = resolver.styleFactory.createStyleSet(
              resources.getConfiguration(),
              icon,
              ImmutableList.of(summary.text),
              endBadges,
              false,
              false,
              small);
        }
        subtexts.addAll(summarySegments);
      }
      collection = subtexts.build();
    }

    // When subtexts exist, a two-line duration or distance delta is squeezed onto one line to save
    // height.
    boolean subtextsEmpty = collection.isEmpty();
    // The title block is skipped only for a selected callout in the all-semantic-labels display
    // mode.
    if (iconType != AlternatesDisplayMode.SHOW_ALTERNATES_WITH_ALL_SEMANTIC_LABELS || !selected) {
      List mainTextStyle = new ArrayList<>();
      // mainTextStyle gathers the title's badges in this order: primary route labels, secondary
      // route labels, an optional start bitmap, then alternate end badges.
      mainTextStyle.addAll(Lists.transform(RouteLabelSource.buildLabels(LabelPriority.PRIMARY, markValue.enabled, markValue.anchor.route.labels),
        new PrimarySubtextFormatter(this, context, mark)));
      mainTextStyle.addAll(Lists.transform(RouteLabelSource.buildLabels(LabelPriority.SECONDARY, markValue.enabled, markValue.anchor.route.labels),
        new SubtextFormatter(this, context, mark)));
      // strikethrough carries the selectable argument. The night bitmap is chosen when enabled is
      // true.
      if (markValue.strikethrough) {
        MarkerStyleCache cache = styleFactory.get();
        ResourceHandle bitmapStyle =
            (markValue.enabled ? cache.nightBitmap : cache.dayBitmap).getDescriptor();
        ReusableDescriptorProvider startBadge = new ReusableDescriptorProvider();
        startBadge.styleSpec = bitmapStyle;
        startBadge.setPosition(PositionType.POSITION_START);
        mainTextStyle.add(startBadge.build());
      }
      // When the alternate-badges flag is off, alternate summaries that carry an item are shown as
      // end badges on the title instead.
      if (!((NavigationFlags) flags.getDatabase()).alternateBadgesEnabled) {
        List options =
            selectCallouts(markValue.anchor, markValue.shadowed, markValue.label);
        for (int i = 0, n = options.size(); i < n; i++) {
          RouteSummary option = (RouteSummary) options.get(i);
          int optionType = RouteFlag.forNumber(option.type);
          if (optionType == 0) {
            optionType = RouteFlag.DEFAULT_VALUE;
          }
          if (optionType == RouteFlag.ALTERNATE && (option.bitField0 & 4) != 0) {
            Resources resources = context.getResources();
            RouteSummaryItem item = option.item;
            if (item == null) {
              item = RouteSummaryItem.DEFAULT_INSTANCE;
            }
            mainTextStyle.add(
                buildCallout(
                    resources,
                    LabelTextResolver.getLabelText(item, markValue.enabled, markValue.small),
                    PositionType.POSITION_END,
                    markValue.small));
          }
        }
      }
      DistanceFormatter formatter = this.distanceFormatter;
      // Display ordinals 4, 5 and 6 replace the metric text with one selected/unselected label.
      // Ordinal 6 pairs the selected-alternate string with the plain unselected string.
      int displayOrdinal = markValue.iconType.ordinal();
      ImmutableList subtextParts;
      if (displayOrdinal == 4) {
        subtextParts = ImmutableList.of(markValue.flat
            ? context.getString(StringIds.SELECTED_LABEL)
            : context.getString(StringIds.UNSELECTED_LABEL));
      } else if (displayOrdinal == 5) {
        subtextParts = ImmutableList.of(markValue.flat
            ? context.getString(StringIds.SELECTED_ALTERNATE_LABEL)
            : context.getString(StringIds.UNSELECTED_ALTERNATE_LABEL));
      } else if (displayOrdinal == 6) {
        subtextParts = ImmutableList.of(markValue.flat
            ? context.getString(StringIds.SELECTED_ALTERNATE_LABEL)
            : context.getString(StringIds.UNSELECTED_LABEL));
      } else {
        RouteLabelSource anchor = markValue.anchor;
        CostMetric metric = markValue.textAlignment;
        int duration = markValue.width;
        int distance = markValue.height;
        boolean showDelta = markValue.bold;
        boolean shadowed = markValue.shadowed;
        // Metric ordinal 0 builds duration text and 1 builds distance text. Any other ordinal
        // leaves parts null, which the checkNotNull below rejects.
        int metricOrdinal = metric.ordinal();
        List parts;
        if (metricOrdinal == 0) {
          parts = new ArrayList<>();
          BadgeConfig route = anchor.route;
          String labelText;
          // A non-empty route label in label format wins, unless the accent flag is set. The
          // result is a single part.
          if (route.usesLabelFormat() && !shadowed
              && !Strings.isNullOrEmpty(labelText = route.labelText)) {
            parts = Lists.newArrayList(new String[]{context.getString(EtaStrings.LABEL_FORMAT, labelText)});
          } else {
            boolean withSign = !shadowed;
            boolean useLabelFormat = anchor.route.usesLabelFormat();
            String firstLine;
            String secondLine;
            // Without a delta, the duration is formatted directly and wrapped in the label format
            // when the route uses it; there is no second line.
            if (!showDelta) {
              String formatted =
                  DurationFormatter.formatDuration(context.getResources(), duration, 2).toString();
              firstLine = useLabelFormat
                  ? context.getString(EtaStrings.LABEL_FORMAT, formatted)
                  : formatted;
              secondLine = null;
            } else {
              // getDeltaKind minus one picks the string: 0 gives DURATION_DELTA, 1 gives
              // DURATION_SAME, and anything else gives DURATION_DELTA_REVERSED. The formatted
              // duration is always the absolute value.
              int deltaKind = DurationFormatter.getDeltaKind(duration, withSign) - 1;
              String string;
              if (deltaKind == 0) {
                string = context.getResources().getString(DistanceStringIds.DURATION_DELTA,
                    DurationFormatter.formatDuration(context.getResources(), Math.abs(duration), 2));
              } else if (deltaKind == 1) {
                string = context.getResources().getString(DistanceStringIds.DURATION_SAME);
              } else {
                string = context.getResources().getString(DistanceStringIds.DURATION_DELTA_REVERSED,
                    DurationFormatter.formatDuration(context.getResources(), Math.abs(duration), 2));
              }
              Preconditions.checkNotNull(string);
              // A resource string may hold two lines. "A\nB" gives first A and second B, and an
              // empty second line becomes null.
              String[] lines = string.split("\\n");
              firstLine = lines[0];
              secondLine = lines.length > 1 ? Strings.emptyToNull(lines[1]) : null;
            }
            String[] pair = {firstLine, secondLine};
            String second;
            // With subtexts present, two lines are joined by a space into one part. Otherwise they
            // stay as one or two separate parts.
            if (!subtextsEmpty && (second = pair[1]) != null) {
              parts = Lists.newArrayList(new String[]{String.format("%s %s", pair[0], second)});
            } else {
              String first = pair[0];
              Preconditions.checkNotNull(first);
              parts.add(first);
              String rest = pair[1];
              if (rest != null) {
                parts.add(rest);
              }
            }
          }
        } else if (metricOrdinal == 1) {
          BadgeConfig route = anchor.route;
          String separator;
          // The separator is inserted by the distance resource string and then split on newlines.
          // With subtexts the result stays one part; without them it can become two.
          if (!subtextsEmpty) {
            separator = " ";
          } else {
            separator = "\n";
          }
          DistanceUnit unit = route.distanceUnit;
          if (!showDelta) {
            parts = Lists.newArrayList(new String[]{formatter.formatDistance(distance, unit, true, true)});
          } else {
            // The delta-kind mapping matches the duration branch: 0 is a delta, 1 is the same, and
            // anything else is reversed. The absolute distance is formatted.
            int deltaKind = DistanceFormatter.getDeltaKind(distance) - 1;
            String string;
            if (deltaKind == 0) {
              string = formatter.context.getResources().getString(DistanceStringIds.DISTANCE_DELTA,
                  formatter.formatDistance(Math.abs(distance), unit, true, true), separator);
            } else if (deltaKind == 1) {
              string = formatter.context.getResources().getString(DistanceStringIds.DISTANCE_SAME,
                  separator);
            } else {
              string = formatter.context.getResources().getString(DistanceStringIds.DISTANCE_DELTA_REVERSED,
                  formatter.formatDistance(Math.abs(distance), unit, true, true), separator);
            }
            Preconditions.checkNotNull(string);
            parts = Splitter.on('\n').splitToList(string);
          }
          // Splitting always yields at least one element, so this enforces that every distance
          // path produced text.
          Preconditions.checkArgument(!parts.isEmpty());
        } else {
          parts = null;
        }
        Preconditions.checkNotNull(parts);
        subtextParts = ImmutableList.copyOf(ImmutableList.copyOf(parts));
      }
      RouteStyleFactory styleSet = builder;
      Configuration configuration = context.getResources().getConfiguration();
      ResourceHandle titleStyle = markValue.selectedIcon;
      Preconditions.checkNotNull(titleStyle);
      // The title block uses the title style, the chosen text lines and all gathered badges, with
      // both trailing flags true. Summary subtexts only use false, false.
      segments.addAllSegments(styleSet.createStyleSet(
          configuration,
          titleStyle,
          subtextParts,
          ImmutableList.copyOf(mainTextStyle),
          true,
          true,
          markValue.small));
    }
    // Summary subtexts go after the title block. Restriction and bicycle lines are appended after
    // them.
    segments.addAllSegments(collection);

    RestrictionPolicy policy = restrictionHelper;
    if (markValue.shadowed) {
      // The policy is told about accent use on every callout built with the accent flag, even if
      // no restriction text follows.
      policy.notifyAccentUsed();
    }
    if (!markValue.small) {
      ResourceHandle restrictionStyle = markValue.selectedIcon;
      if (restrictionStyle != null) {
        RouteLabelSource anchor = markValue.anchor;
        Resources res = context.getResources();
        LicensePlateRestriction plateRestriction =
            LicensePlateRestriction.forNumber(anchor.route.plateData.plate.restrictionCode);
        if (plateRestriction == null) {
          plateRestriction = LicensePlateRestriction.UNKNOWN_LICENSE_PLATE_RESTRICTION;
        }
        int restrictionWarning = StringIds.PLATE_RESTRICTION_WARNING;
        int restrictionNotice = StringIds.PLATE_RESTRICTION_NOTICE;
        int digitsFormat = StringIds.PLATE_RESTRICTION_DIGITS;
        Optional alternateFormat;
        if (policy.isEnabled(3)) {
          alternateFormat = Optional.of(StringIds.PLATE_RESTRICTION_DIGITS_ALTERNATE);
        } else {
          alternateFormat = Absent.INSTANCE;
        }
        CharSequence string;
        // Ordinal 2 gives the notice and 3 the warning. Ordinals 4 to 8 give allowed and
        // restricted digits. Ordinals 9 to 13 use the alternate digit string only when policy
        // feature 3 is enabled, and otherwise fall through to no text.
        switch (plateRestriction.ordinal()) {
          case 2:
            string = res.getString(restrictionNotice);
            break;
          case 3:
            string = res.getString(restrictionWarning);
            break;
          case 4:
          case 5:
          case 6:
          case 7:
          case 8:
            string = res.getString(digitsFormat,
                RestrictionUtils.getAllowedDigits(plateRestriction).get(),
                RestrictionUtils.getRestrictedDigits(plateRestriction).get());
            break;
          case 9:
          case 10:
          case 11:
          case 12:
          case 13:
            if (alternateFormat.isPresent()) {
              string = res.getString(((Integer) alternateFormat.get()).intValue(),
                  RestrictionUtils.getAllowedDigits(plateRestriction).get(),
                  RestrictionUtils.getRestrictedDigits(plateRestriction).get());
              break;
            }
            // falls through when the alternate format is not enabled
          default:
            string = null;
            break;
        }
        Optional prefix;
        if (string == null) {
          prefix = Absent.INSTANCE;
        } else {
          prefix = Optional.of(string.toString());
        }
        if (prefix.isPresent()) {
          // The fifth argument is true only when no segment has been added yet, that is, when the
          // restriction line would be the first segment.
          segments.addAllSegments(builder.createStyleSet(
              context.getResources().getConfiguration(),
              restrictionStyle,
              ImmutableList.of(prefix.get()),
              RegularImmutableList.EMPTY,
              Collections.unmodifiableList(((Segments) segments.instance).items).isEmpty(),
              false,
              markValue.small));
        }
      }
    }

    boolean hasBikeDelay;
    // A bicycle delay line is considered only for non-accent, non-car callouts with a subtitle
    // style, and only if the anchor has a bicycle override.
    if (!markValue.shadowed && !markValue.small) {
      ResourceHandle cached = markValue.alternateIcon;
      if (cached != null) {
        Optional override = markValue.anchor.getBicycleOverride();
        Optional prefix;
        if (override.isPresent()) {
          RouteStepDetailsProto detail = ((Route2) override.get()).getDetails();
          String msg = null;
          // Bit 0x400 marks the delay list as present. The loop breaks after the first non-default
          // cause even if that cause has no message, so later delays are never examined.
          if ((detail.bitField0 & 0x400) != 0) {
            ModeOptionsList delays = detail.delays;
            // Only the first delay with a known cause is shown.
            for (Object entry : (delays == null ? ModeOptionsList.DEFAULT_INSTANCE : delays).entries) {
              ModeOptions delay = (ModeOptions) entry;
              int cause = DelayCause.forNumber(delay.cause);
              if (cause == 0) {
                cause = DelayCause.DEFAULT_VALUE;
              }
              if (cause == DelayCause.DEFAULT_VALUE) {
                continue;
              }
              switch (cause - 1) {
                case 1:
                  msg = context.getString(StringResources.DELAY_CAUSE_2_MESSAGE);
                  break;
                case 2:
                  msg = context.getString(StringResources.DELAY_CAUSE_3_MESSAGE);
                  break;
                case 3:
                  msg = context.getString(StringResources.DELAY_CAUSE_4_MESSAGE);
                  break;
                case 4:
                  msg = context.getString(StringResources.DELAY_CAUSE_5_MESSAGE);
                  break;
                case 5:
                  msg = context.getString(StringResources.DELAY_CAUSE_6_MESSAGE);
                  break;
                case 6:
                  msg = context.getString(StringResources.DELAY_CAUSE_7_MESSAGE);
                  break;
                case 7:
                  msg = context.getString(StringResources.DELAY_CAUSE_8_MESSAGE);
                  break;
                default:
                  break;
              }
              break;
            }
          }
          prefix = Optional.fromNullable(msg);
        } else {
          prefix = Absent.INSTANCE;
        }
        if (prefix.isPresent()) {
          // The subtitle style is used for the delay line. As with the restriction line, the fifth
          // argument reports whether this is the first segment.
          segments.addAllSegments(builder.createStyleSet(
              context.getResources().getConfiguration(),
              cached,
              ImmutableList.of((String) prefix.get()),
              RegularImmutableList.EMPTY,
              Collections.unmodifiableList(((Segments) segments.instance).items).isEmpty(),
              false,
              markValue.small));
          // This result is passed to fillCallout so the subclass knows whether a delay line was
          // added.
          hasBikeDelay = true;
        } else {
          hasBikeDelay = false;
        }
      } else {
        hasBikeDelay = false;
      }
    } else {
      hasBikeDelay = false;
    }

    RouteSink call = (RouteSink) ServiceStatus.DEFAULT_INSTANCE.createBuilder();
    MessageBuilder2 stepBuilder = (RouteStepBuilder) RouteStep.DEFAULT_INSTANCE.createBuilder();
    // The step's mode is the corner position at index 2, and bit 2 marks it as set.
    Alignment corner = (Alignment) MarkerStyleCache.CORNER_POSITIONS.get(2);
    if (!stepBuilder.instance.isMutable()) {
      stepBuilder.copyOnWrite();
    }
    RouteStep step = (RouteStep) stepBuilder.instance;
    step.mode = corner.value;
    step.bitField0 |= 2;
    if (!call.instance.isMutable()) {
      call.copyOnWrite();
    }
    ServiceStatus status = (ServiceStatus) call.instance;
    status.step = (RouteStep) stepBuilder.build();
    status.bitField0 |= 8;
    // Segments are attached, with presence bit 1, only when at least one was added. Otherwise the
    // status carries no segments field.
    if (((Segments) segments.instance).items.size() > 0) {
      if (!call.instance.isMutable()) {
        call.copyOnWrite();
      }
      ServiceStatus withSegments = (ServiceStatus) call.instance;
      withSegments.segments = (Segments) segments.build();
      withSegments.bitField0 |= 1;
    }
    RouteLabelSource anchor = markValue.anchor;
    // Every callout gets a ribbon whose route list holds the single FLAG value.
    MessageBuilder2 ribbonBuilder = (RibbonBuilder) Ribbon.DEFAULT_INSTANCE.createBuilder();
    RouteListBuilder routeListBuilder = (RouteListBuilder) RouteList.DEFAULT_INSTANCE.createBuilder();
    routeListBuilder.addValue(RouteListConstants.FLAG);
    RouteList routeList = (RouteList) routeListBuilder.build();
    if (!ribbonBuilder.instance.isMutable()) {
      ribbonBuilder.copyOnWrite();
    }
    BadgeConfig route = anchor.route;
    Ribbon ribbon = (Ribbon) ribbonBuilder.instance;
    ribbon.routeList = routeList;
    ribbon.bitField0 |= 1;
    CalloutExtensions.setRibbon(call, (Ribbon) ribbonBuilder.build());
    // fillCallout receives the status builder before it is built, so the subclass can add fields
    // that end up in the returned status.
    fillCallout(mark, call, hasBikeDelay, route);
    return (ServiceStatus) call.build();
  }

  /**
   * Called once per createCallout that passes the style check, with the marker style, the open
   * status builder, whether a bicycle delay line was added and the route's badge config.
   */
  protected abstract void fillCallout(MarkerStyle marker, RouteSink into, boolean valid, BadgeConfig config);
}
