/*
 * Builds point labels from a label feature. A primary assignment adapter is always made; a
 * secondary one is made when feature-key bit 0x2 is set, and a tertiary one when the feature has a
 * style group. The method also gathers tie-point anchor lists, picks an anchor spec and a render
 * type, and fills a PointLabel obtained from the factory. A null adapter fails the whole build and
 * a degenerate primary skips it, while a degenerate secondary or tertiary is just left out. Sticky
 * features also receive a feature reference, looked up through the provider, which must then be a
 * FeatureStore.
 */
package com.google.android.libraries.navigation.internal.label2;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.renderer.RenderCategory;
import com.google.android.libraries.geo.mapcore.renderer.RenderFactory;
import com.google.android.libraries.geo.mapcore.renderer.RenderType;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.features.FeatureRef;
import com.google.android.libraries.navigation.internal.features.FeatureStore;
import com.google.android.libraries.navigation.internal.geometry.GeometryAdapter;
import com.google.android.libraries.navigation.internal.geometry.GeometryHolder;
import com.google.android.libraries.navigation.internal.gesture.TextPainter;
import com.google.android.libraries.navigation.internal.labeling.LabelFrame;
import com.google.android.libraries.navigation.internal.labeling.LabelOptions;
import com.google.android.libraries.navigation.internal.messages6.ExtensionDescriptors;
import com.google.android.libraries.navigation.internal.messages6.FlagMessage;
import com.google.android.libraries.navigation.internal.messages6.GuidanceOptions;
import com.google.android.libraries.navigation.internal.labelproto.SettingsList;
import com.google.android.libraries.navigation.internal.labelproto.SortOrderCase;
import com.google.android.libraries.navigation.internal.labelproto.StyleGroup;
import com.google.android.libraries.navigation.internal.labelproto.TiePointSettings;
import com.google.android.libraries.navigation.internal.layers.LayerConfig;
import com.google.android.libraries.navigation.internal.layers.LayerType;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.mapproto.FeatureKey;
import com.google.android.libraries.navigation.internal.messages5.IntHashes;
import com.google.android.libraries.navigation.internal.messages5.ResponseStatus;
import com.google.android.libraries.navigation.internal.messages5.RouteStep;
import com.google.android.libraries.navigation.internal.messages5.TiePoint;
import com.google.android.libraries.navigation.internal.options.FeatureOptions;
import com.google.android.libraries.navigation.internal.styles.StyleProvider;
import com.google.android.libraries.navigation.internal.styling2.AnchorSpec;
import com.google.android.libraries.navigation.internal.styling2.IconAnchor;
import com.google.android.libraries.navigation.internal.styling2.LabelPlacement;
import com.google.android.libraries.navigation.internal.styling2.LabelStyle;
import com.google.android.libraries.navigation.internal.styling2.TiePointJustification;
import com.google.android.libraries.navigation.internal.text.TextMetrics;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.fs_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;

public final class PointLabelsFactory
  extends LabelFactory
{
  private final LabelProvider provider;
  
  public PointLabelsFactory(LayerConfig layerConfig, LabelProvider provider)
  {
    super(layerConfig, LayerType.POINTS_LABELS);
    this.provider = provider;
  }
  
  /**
   * Each label this factory hands out is a PointLabel, which buildLabels relies on when it casts
   * obtainLabel's result.
   */
  @Override
  protected final BaseLabel createState() {
    return new PointLabel();
  }
  
  public final BuildResult buildLabels(LabelFeature feature, int zoom, int order, LabelFrame frame, TextPainter textPainter, StyleProvider styleProvider, TextMetrics textMetrics, Resources resources, LabelOptions options, boolean force)
  {
    ResponseStatus keyStatus = feature.getFeatureKey().status;
    // A missing status is replaced by the default instance, so every adapter receives a non-null
    // status.
    ResponseStatus status = keyStatus == null ? ResponseStatus.DEFAULT_INSTANCE : keyStatus;
    int listConstant = er_2.d;
    AssignmentAdapter primary = AssignmentAdapter.create(status, feature, zoom, lr_2.a, resources, frame, textPainter, styleProvider, textMetrics, options, force);
    // A null primary adapter means the feature cannot be labelled at all. A degenerate one yields
    // SKIPPED rather than FAILED.
    if (primary == null) {
      return BuildResult.FAILED;
    }
    if (primary.isDegenerate()) {
      return BuildResult.SKIPPED;
    }
    GeometryHolder geometry = FeatureCodec.geometryOf(feature.getFeatureKey());
    LabelStyle style = styleProvider.styleFor(feature, new GeometryAdapter(geometry), zoom);
    fs_2 anchorsBuilder = new fs_2();
    bg_2 featureKey = feature.getFeatureKey();
    bj_2 anchorsExtension = ExtensionDescriptors.prioritisedAnchors;
    bj_2 checkedExtension = bk_2.s(anchorsExtension);
    featureKey.h(checkedExtension);
    // Anchors listed in the feature's extension come before the style's own anchors.
    if (featureKey.A.n(checkedExtension.d))
    {
      bg_2 extendedKey = feature.getFeatureKey();
      bj_2 extension = bk_2.s(anchorsExtension);
      extendedKey.h(extension);
      Object value = extendedKey.A.k(extension.d);
      SettingsList settingsList = (SettingsList)(value == null ? extension.b : extension.c(value));
      em_2 listBuilder = new em_2();
      for (TiePointSettings settings : (Iterable<TiePointSettings>)settingsList.items)
      {
        // Settings with an unknown tie-point level fall back to CENTER_LEFT_TO_CENTER_RIGHT, and a
        // priority that resolves to 0 becomes IntHashes.DEFAULT.
        TiePoint tiePoint = TiePoint.forNumber(settings.level);
        if (tiePoint == null) {
          tiePoint = TiePoint.CENTER_LEFT_TO_CENTER_RIGHT;
        }
        int priority = IntHashes.resolve(settings.priority);
        if (priority == 0) {
          priority = IntHashes.DEFAULT;
        }
        listBuilder.h(new IconAnchor(tiePoint, priority));
      }
      anchorsBuilder.k(listBuilder.g());
    }
    // The style's own entries are appended after any extension anchors, so extension anchors come
    // first in the final list.
    anchorsBuilder.k(style.colorSpec);
    er_2 anchors = anchorsBuilder.i().d();
    int hasSecondary = feature.getFeatureKey().bitField0 & 0x2;
    FeatureRef featureRef = null;
    LabelAnchor primaryAnchor;
    // The primary anchor exists only when bit 0x2 is set. It comes from the first anchor in the
    // list or, if the list is empty, from the key's alignment value, which falls back to
    // CENTER_LEFT_TO_CENTER_RIGHT when unknown.
    if (hasSecondary != 0)
    {
      if (anchors.isEmpty())
      {
        TiePoint tiePoint = TiePoint.forNumber(feature.getFeatureKey().alignmentValue);
        primaryAnchor = PointLabel.fromTiePoint(tiePoint == null ? TiePoint.CENTER_LEFT_TO_CENTER_RIGHT : tiePoint);
      }
      else
      {
        primaryAnchor = PointLabel.fromTiePoint(((TiePointJustification)anchors.get(0)).getTiePoint());
      }
    }
    else {
      primaryAnchor = null;
    }
    StyleGroup styleGroup = feature.getStyleGroup();
    er_2 styleGroupAnchors;
    if (styleGroup == null)
    {
      styleGroupAnchors = lr_2.a;
    }
    else
    {
      fs_2 groupBuilder = new fs_2();
      // Style-group settings go through the same fallbacks as the extension anchors: an unknown
      // level becomes CENTER_LEFT_TO_CENTER_RIGHT and a zero priority becomes DEFAULT.
      for (TiePointSettings settings : (Iterable<TiePointSettings>)styleGroup.settingsList)
      {
        TiePoint tiePoint = TiePoint.forNumber(settings.level);
        if (tiePoint == null) {
          tiePoint = TiePoint.CENTER_LEFT_TO_CENTER_RIGHT;
        }
        int priority = IntHashes.resolve(settings.priority);
        if (priority == 0) {
          priority = IntHashes.DEFAULT;
        }
        groupBuilder.g(new IconAnchor(tiePoint, priority));
      }
      styleGroupAnchors = groupBuilder.i().d();
    }
    LabelAnchor styleGroupAnchor;
    // There are three cases: null when there is no style group, NONE when the group has no
    // anchors, and otherwise the tie point of its first anchor.
    if (feature.getStyleGroup() == null) {
      styleGroupAnchor = null;
    } else if (styleGroupAnchors.isEmpty()) {
      styleGroupAnchor = PointLabel.NONE;
    } else {
      styleGroupAnchor = PointLabel.fromTiePoint(((TiePointJustification)styleGroupAnchors.get(0)).getTiePoint());
    }
    AssignmentAdapter secondary;
    if ((feature.getFeatureKey().bitField0 & 0x2) != 0)
    {
      ResponseStatus secondaryStatus = feature.getFeatureKey().secondaryStatus;
      // The secondary adapter is given the combined anchor list built above. A null result fails
      // the build, but a degenerate one only drops the secondary.
      secondary = AssignmentAdapter.create(secondaryStatus == null ? ResponseStatus.DEFAULT_INSTANCE : secondaryStatus, feature, zoom, anchors, resources, frame, textPainter, styleProvider, textMetrics, options, force);
      if (secondary == null) {
        return BuildResult.FAILED;
      }
      if (secondary.isDegenerate()) {
        secondary = null;
      }
    }
    else {
      secondary = null;
    }
    StyleGroup group = feature.getStyleGroup();
    AssignmentAdapter tertiary;
    if (group != null)
    {
      ResponseStatus groupStatus = group.status;
      // The tertiary adapter uses the style-group anchors and follows the same null and degenerate
      // rules as the secondary.
      tertiary = AssignmentAdapter.create(groupStatus == null ? ResponseStatus.DEFAULT_INSTANCE : groupStatus, feature, zoom, styleGroupAnchors, resources, frame, textPainter, styleProvider, textMetrics, options, force);
      if (tertiary == null) {
        return BuildResult.FAILED;
      }
      if (tertiary.isDegenerate()) {
        tertiary = null;
      }
    }
    else
    {
      tertiary = null;
    }
    AnchorSpec anchorSpec;
    // An icon style takes its spec from labelSpec. Without an icon, a route step with bit 0x2 set
    // supplies an alignment, defaulting to CENTER when unknown; otherwise the spec is NONE.
    if (style.hasIcon())
    {
      anchorSpec = AnchorSpec.of(style.labelSpec);
    }
    else
    {
      RouteStep route = feature.getFeatureKey().route;
      if (((route == null ? RouteStep.DEFAULT_INSTANCE : route).bitField0_ & 0x2) != 0)
      {
        RouteStep routeStep = feature.getFeatureKey().route;
        Alignment alignment = Alignment.forNumber((routeStep == null ? RouteStep.DEFAULT_INSTANCE : routeStep).mode);
        anchorSpec = AnchorSpec.of(alignment == null ? Alignment.CENTER : alignment);
      }
      else
      {
        anchorSpec = AnchorSpec.NONE;
      }
    }
    RenderFactory renderType;
    // The first matching test decides the render type, so reordering these checks changes which
    // type a feature with several flags receives.
    if (feature.isPinned()) {
      renderType = RenderType.SDK_INFO_WINDOW;
    } else if (feature.isVisibleNow()) {
      renderType = RenderType.BLUE_DOT_CALLOUT;
    } else if (feature.isMovable()) {
      renderType = RenderType.STARS;
    } else if (FeatureOptions.optionsOf(feature.getFeatureKey()).muted) {
      renderType = RenderType.AR_MAPS_LABELS;
    } else {
      GuidanceOptions guidance = FeatureOptions.optionsOf(feature.getFeatureKey());
      FlagMessage flagMessage;
      // A flag message is used only when the sort-order case maps to 5; a true flag selects the
      // cluster variant.
      if (SortOrderCase.caseOf(guidance.sortOrderCase) == 5) {
        if (guidance.sortOrderCase == 4) {
          flagMessage = (FlagMessage)guidance.sortOrder;
        } else {
          flagMessage = FlagMessage.DEFAULT_INSTANCE;
        }
      } else {
        flagMessage = null;
      }
      if (flagMessage != null) {
        renderType = flagMessage.flag ? RenderType.FRIEND_CLUSTER : RenderType.FRIEND;
      } else if (feature.isTrimmed()) {
        renderType = RenderType.TRANSIT_VEHICLE;
      } else if (feature.isSolid()) {
        renderType = feature.isClickable() ? RenderType.NAVIGATION_ADS : RenderType.ADS;
      } else if (feature.isHidden()) {
        renderType = feature.isWrapped() ? RenderType.SEARCH_RESULT_ICONS : RenderType.SEARCH_RESULT_MEASLES;
      } else if (feature.isBold()) {
        renderType = RenderType.TRAFFIC_INCIDENTS;
      } else if (feature.isFocusable()) {
        renderType = RenderType.MY_MAPS_LABELS;
      } else if (!feature.isSnapped()) {
        if (!FeatureOptions.isBlocked(feature.getFeatureKey())) {
          if (feature.isResolved()) {
            renderType = RenderType.VISUAL_EXPLORE_CLUSTER;
          } else if (feature.isReady()) {
            renderType = RenderType.BIKESHARING_VEHICLE;
          } else {
            renderType = RenderCategory.LABELS;
          }
        } else {
          renderType = RenderType.PLACEMARK_LABELS;
        }
      } else {
        renderType = RenderType.PLACEMARK_LABELS;
      }
    }
    PointLabel label = (PointLabel)obtainLabel();
    LabelProvider labelProvider = this.provider;
    // A sticky feature is looked up by its key first and then by its id. featureRef stays null
    // when neither lookup finds anything, and the cast throws ClassCastException if the provider
    // is not a FeatureStore.
    if (feature.isSticky())
    {
      FeatureKey stickyKey = feature.getFeatureKey();
      FeatureStore store = (FeatureStore)labelProvider;
      featureRef = store.lookup(stickyKey);
      FeatureKey featureId = feature.getFeatureId();
      if (featureRef == null && featureId != null) {
        featureRef = store.lookup(featureId);
      }
    }
    LabelPlacement placement = ((LabelPosition)feature.getAnchor()).placement;
    as_2.q(placement);
    // Every part gathered above, including the nullable adapters and anchors, is handed to the
    // label in one call, and the filled label becomes the result.
    label.populate(feature, style, order, placement, primary, anchorSpec, secondary, tertiary, primaryAnchor, styleGroupAnchor, feature.isOpaque(), feature.isDraggable(), renderType, options, featureRef, anchors, styleGroupAnchors, force);
    return new BuildResult(label);
  }
}
