/*
 * Builds, once per instance, the renderer handles used to draw markers. These are an icon from a
 * bitmap resource, label styles for the normal and selected states, an outline style, badge styles
 * for both states, and a black outline style. Each style is a RouteGuidance message holding one
 * RouteConfig, whose options are filled through protobuf-lite builders. That message is handed to
 * the RendererFactory, and the handle it returns is stored in a final field. The factory is also
 * kept in a public field.
 */
package com.google.android.libraries.navigation.internal.routing2;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.libraries.navigation.internal.assets.AssetIds;
import com.google.android.libraries.navigation.internal.assets.ColorIds;
import com.google.android.libraries.navigation.internal.qf.CalloutColorIds;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.messages5.ConfigBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteConfig;
import com.google.android.libraries.navigation.internal.messages5.RouteConfigBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteGuidance;
import com.google.android.libraries.navigation.internal.messages5.RouteOptions;
import com.google.android.libraries.navigation.internal.messages5.RouteOptionsBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteSettingsConstants;
import com.google.android.libraries.navigation.internal.messages5.RouteSteps;
import com.google.android.libraries.navigation.internal.messages5.RouteStepsBuilder;
import com.google.android.libraries.navigation.internal.messages5.TimingInfo;
import com.google.android.libraries.navigation.internal.messages5.TimingInfoBuilder;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;

/**
 * Nothing is rebuilt after construction; every resource color is read once, in the constructor.
 */
final class MarkerStyles {
  public final ResourceHandle bitmapIcon;
  public final ResourceHandle normalLabel;
  public final ResourceHandle selectedLabel;
  public final ResourceHandle normalOutline;
  public final ResourceHandle normalBadge;
  public final ResourceHandle selectedBadge;
  public final ResourceHandle blackOutline;
  public final RendererFactory factory;
  /**
   * Anchor order for each badge: createBadge appends all four in this order, starting bottom
   * right.
   */
  static final ImmutableList cornerPositions =
      ImmutableList.of(
          Alignment.BOTTOM_RIGHT,
          Alignment.BOTTOM_LEFT,
          Alignment.TOP_RIGHT,
          Alignment.TOP_LEFT);

  public MarkerStyles(Resources resources, RendererFactory factory) {
    this.factory = factory;
    // The marker drawable must be a BitmapDrawable, otherwise the cast throws ClassCastException.
    bitmapIcon =
        factory.createIcon(
            ((BitmapDrawable) resources.getDrawable(AssetIds.markerIcon)).getBitmap());

    // Label renderers
    normalLabel = createLabel(resources, factory, false);
    // The two label styles differ only in the color resource chosen by the selected flag.
    selectedLabel = createLabel(resources, factory, true);
    {
      // Outline style: it has the same layout as a label style, but its color comes from
      // outlineColor and its timing uses start 14 and end 8 instead of 16 and 1.
      ConfigBuilder configBuilder = (ConfigBuilder) RouteGuidance.DEFAULT_INSTANCE.createBuilder();

      RouteConfigBuilder routeConfig =
          (RouteConfigBuilder) RouteConfig.DEFAULT_INSTANCE.createBuilder();
      // A builder may wrap an immutable instance, so each edit calls copyOnWrite first. Each
      // bitField0_ bit marks one field as set; here bit 1 marks sha.
      if (!routeConfig.instance.isMutable()) {
        routeConfig.copyOnWrite();
      }
      RouteConfig config = (RouteConfig) routeConfig.instance;
      config.bitField0_ |= 1;
      config.sha = 0;

      RouteOptionsBuilder options =
          (RouteOptionsBuilder) RouteOptions.DEFAULT_INSTANCE.createBuilder();
      // This is a resolved color int read from resources, not a resource id.
      int color = resources.getColor(ColorIds.outlineColor);
      if (!options.instance.isMutable()) {
        options.copyOnWrite();
      }
      RouteOptions optionsMessage = (RouteOptions) options.instance;
      optionsMessage.bitField0_ |= 1;
      optionsMessage.color = color;
      if (!options.instance.isMutable()) {
        options.copyOnWrite();
      }
      optionsMessage = (RouteOptions) options.instance;
      optionsMessage.bitField0_ |= 2;
      // strokeWidth is set to 0 and marked present with bit 2, whereas the black outline leaves it
      // unset.
      optionsMessage.strokeWidth = 0;

      TimingInfoBuilder opacityTime =
          (TimingInfoBuilder) TimingInfo.DEFAULT_INSTANCE.createBuilder();
      if (!opacityTime.instance.isMutable()) {
        opacityTime.copyOnWrite();
      }
      TimingInfo timing = (TimingInfo) opacityTime.instance;
      // alphaCurve, start, end and widthCurve each set their own presence bit in the timing
      // message: 4, 1, 2 and 0x20.
      timing.bitField0_ |= 4;
      timing.alphaCurve = 100;
      if (!opacityTime.instance.isMutable()) {
        opacityTime.copyOnWrite();
      }
      timing = (TimingInfo) opacityTime.instance;
      timing.bitField0_ |= 1;
      timing.start = 14;
      if (!opacityTime.instance.isMutable()) {
        opacityTime.copyOnWrite();
      }
      timing = (TimingInfo) opacityTime.instance;
      timing.bitField0_ |= 2;
      timing.end = 8;
      if (!opacityTime.instance.isMutable()) {
        opacityTime.copyOnWrite();
      }
      timing = (TimingInfo) opacityTime.instance;
      timing.bitField0_ |= 0x20;
      timing.widthCurve = 5;

      if (!options.instance.isMutable()) {
        options.copyOnWrite();
      }
      optionsMessage = (RouteOptions) options.instance;
      // The timing is built into the options only after all its fields are set; any later edit to
      // opacityTime would go to a copy, not to this message.
      optionsMessage.timing = (TimingInfo) opacityTime.build();
      optionsMessage.bitField0_ |= 0x10;
      if (!routeConfig.instance.isMutable()) {
        routeConfig.copyOnWrite();
      }
      config = (RouteConfig) routeConfig.instance;
      config.options = (RouteOptions) options.build();
      config.bitField0_ |= 4;

      configBuilder.addConfigs(routeConfig);
      // The factory turns the one-config guidance message into the stored handle.
      normalOutline = factory.createStyle((RouteGuidance) configBuilder.build());
    }
    // Badge renderers
    normalBadge = createBadge(resources, factory, false);
    // The badges differ only in fill: white when not selected, and the night-mode callout
    // background when selected.
    selectedBadge = createBadge(resources, factory, true);
    {
      // Black outline style: the color is Color.BLACK, and the timing sets only alphaCurve 100 and
      // start 11. strokeWidth, end and widthCurve are left unset.
      ConfigBuilder configBuilder = (ConfigBuilder) RouteGuidance.DEFAULT_INSTANCE.createBuilder();

      RouteConfigBuilder routeConfig =
          (RouteConfigBuilder) RouteConfig.DEFAULT_INSTANCE.createBuilder();
      if (!routeConfig.instance.isMutable()) {
        routeConfig.copyOnWrite();
      }
      RouteConfig config = (RouteConfig) routeConfig.instance;
      config.bitField0_ |= 1;
      config.sha = 0;

      RouteOptionsBuilder options =
          (RouteOptionsBuilder) RouteOptions.DEFAULT_INSTANCE.createBuilder();
      if (!options.instance.isMutable()) {
        options.copyOnWrite();
      }
      RouteOptions optionsMessage = (RouteOptions) options.instance;
      optionsMessage.bitField0_ |= 1;
      optionsMessage.color = Color.BLACK;

      TimingInfoBuilder opacityTime =
          (TimingInfoBuilder) TimingInfo.DEFAULT_INSTANCE.createBuilder();
      if (!opacityTime.instance.isMutable()) {
        opacityTime.copyOnWrite();
      }
      TimingInfo timing = (TimingInfo) opacityTime.instance;
      timing.bitField0_ |= 4;
      timing.alphaCurve = 100;
      if (!opacityTime.instance.isMutable()) {
        opacityTime.copyOnWrite();
      }
      timing = (TimingInfo) opacityTime.instance;
      timing.bitField0_ |= 1;
      timing.start = 11;

      if (!options.instance.isMutable()) {
        options.copyOnWrite();
      }
      optionsMessage = (RouteOptions) options.instance;
      optionsMessage.timing = (TimingInfo) opacityTime.build();
      optionsMessage.bitField0_ |= 0x10;
      if (!routeConfig.instance.isMutable()) {
        routeConfig.copyOnWrite();
      }
      config = (RouteConfig) routeConfig.instance;
      config.options = (RouteOptions) options.build();
      config.bitField0_ |= 4;

      configBuilder.addConfigs(routeConfig);
      blackOutline = factory.createStyle((RouteGuidance) configBuilder.build());
    }
  }

  /**
   * Builds a badge style whose options carry a RouteSteps message instead of a color and timing.
   * The steps set the fill, corner style, zero stroke, leader size, line height, padding and the
   * four corner anchors.
   */
  private static ResourceHandle createBadge(
      Resources resources, RendererFactory styler, boolean selected) {
    // For example, selected=false gives Color.WHITE, while selected=true reads the color from
    // resources at call time.
    int backgroundColor =
        selected
            ? resources.getColor(CalloutColorIds.calloutNightmodeBackground)
            : Color.WHITE;
    ConfigBuilder configBuilder = (ConfigBuilder) RouteGuidance.DEFAULT_INSTANCE.createBuilder();

    RouteConfigBuilder routeConfig =
        (RouteConfigBuilder) RouteConfig.DEFAULT_INSTANCE.createBuilder();
    if (!routeConfig.instance.isMutable()) {
      routeConfig.copyOnWrite();
    }
    RouteConfig config = (RouteConfig) routeConfig.instance;
    config.bitField0_ |= 1;
    config.sha = 0;

    RouteOptionsBuilder options =
        (RouteOptionsBuilder) RouteOptions.DEFAULT_INSTANCE.createBuilder();
    RouteStepsBuilder styled = (RouteStepsBuilder) RouteSteps.DEFAULT_INSTANCE.createBuilder();
    if (!styled.instance.isMutable()) {
      styled.copyOnWrite();
    }
    RouteSteps steps = (RouteSteps) styled.instance;
    steps.bitField0_ |= 4;
    steps.fill = backgroundColor;
    int corner = RouteSettingsConstants.CORNER_STYLE;
    if (!styled.instance.isMutable()) {
      styled.copyOnWrite();
    }
    steps = (RouteSteps) styled.instance;
    // A corner style of 0 is rejected with NullPointerException before it is stored.
    if (corner == 0) {
      throw new NullPointerException();
    }
    steps.corner = corner;
    steps.bitField0_ |= 0x800;
    if (!styled.instance.isMutable()) {
      styled.copyOnWrite();
    }
    steps = (RouteSteps) styled.instance;
    steps.bitField0_ |= 0x40;
    steps.stroke = 0;
    if (!styled.instance.isMutable()) {
      styled.copyOnWrite();
    }
    // Leader gap, horizontal offset and vertical offset are cleared, so none of these fields is
    // present in the built steps.
    RouteSteps.clearLeaderGap((RouteSteps) styled.instance);
    if (!styled.instance.isMutable()) {
      styled.copyOnWrite();
    }
    RouteSteps.clearHorizontalOffset((RouteSteps) styled.instance);
    if (!styled.instance.isMutable()) {
      styled.copyOnWrite();
    }
    RouteSteps.clearVerticalOffset((RouteSteps) styled.instance);
    if (!styled.instance.isMutable()) {
      styled.copyOnWrite();
    }
    steps = (RouteSteps) styled.instance;
    steps.bitField0_ |= 0x2000;
    // Leader length 8 and width 4 are floats, while line height 14 and padding 6 are ints; each
    // sets its own presence bit.
    steps.leaderLength = 8.0F;
    if (!styled.instance.isMutable()) {
      styled.copyOnWrite();
    }
    steps = (RouteSteps) styled.instance;
    steps.bitField0_ |= 0x4000;
    steps.leaderWidth = 4.0F;
    if (!styled.instance.isMutable()) {
      styled.copyOnWrite();
    }
    steps = (RouteSteps) styled.instance;
    steps.bitField0_ |= 0x20;
    steps.lineHeight = 14;
    if (!styled.instance.isMutable()) {
      styled.copyOnWrite();
    }
    steps = (RouteSteps) styled.instance;
    steps.bitField0_ |= 0x10;
    steps.padding = 6;
    if (!styled.instance.isMutable()) {
      styled.copyOnWrite();
    }
    // variableAnchorsAllowed is cleared, and then addAllAnchors appends the corners in
    // cornerPositions order.
    RouteSteps.clearVariableAnchorsAllowed((RouteSteps) styled.instance);
    styled.addAllAnchors(cornerPositions);

    if (!options.instance.isMutable()) {
      options.copyOnWrite();
    }
    RouteOptions optionsMessage = (RouteOptions) options.instance;
    // These options carry only the steps, with no color or timing, unlike the label and outline
    // styles.
    optionsMessage.styled = (RouteSteps) styled.build();
    optionsMessage.bitField0_ |= 0x20;
    if (!routeConfig.instance.isMutable()) {
      routeConfig.copyOnWrite();
    }
    config = (RouteConfig) routeConfig.instance;
    config.options = (RouteOptions) options.build();
    config.bitField0_ |= 4;

    configBuilder.addConfigs(routeConfig);
    return styler.createStyle((RouteGuidance) configBuilder.build());
  }

  /**
   * Builds a label style with a color from labelColor or selectedLabelColor, stroke width 0, and a
   * timing of alphaCurve 100, start 16, end 1 and widthCurve 5.
   */
  private static ResourceHandle createLabel(
      Resources resources, RendererFactory styler, boolean selected) {
    // Only the resource id is chosen here; the color itself is resolved below with getColor.
    int outlineColorId = selected ? ColorIds.selectedLabelColor : ColorIds.labelColor;
    ConfigBuilder configBuilder = (ConfigBuilder) RouteGuidance.DEFAULT_INSTANCE.createBuilder();

    RouteConfigBuilder routeConfig =
        (RouteConfigBuilder) RouteConfig.DEFAULT_INSTANCE.createBuilder();
    if (!routeConfig.instance.isMutable()) {
      routeConfig.copyOnWrite();
    }
    RouteConfig config = (RouteConfig) routeConfig.instance;
    config.bitField0_ |= 1;
    // Every style built in this class sets sha to 0 and marks it present.
    config.sha = 0;

    RouteOptionsBuilder options =
        (RouteOptionsBuilder) RouteOptions.DEFAULT_INSTANCE.createBuilder();
    int color = resources.getColor(outlineColorId);
    if (!options.instance.isMutable()) {
      options.copyOnWrite();
    }
    RouteOptions optionsMessage = (RouteOptions) options.instance;
    optionsMessage.bitField0_ |= 1;
    optionsMessage.color = color;
    if (!options.instance.isMutable()) {
      options.copyOnWrite();
    }
    optionsMessage = (RouteOptions) options.instance;
    optionsMessage.bitField0_ |= 2;
    optionsMessage.strokeWidth = 0;

    TimingInfoBuilder opacityTime =
        (TimingInfoBuilder) TimingInfo.DEFAULT_INSTANCE.createBuilder();
    if (!opacityTime.instance.isMutable()) {
      opacityTime.copyOnWrite();
    }
    TimingInfo timing = (TimingInfo) opacityTime.instance;
    timing.bitField0_ |= 4;
    timing.alphaCurve = 100;
    if (!opacityTime.instance.isMutable()) {
      opacityTime.copyOnWrite();
    }
    timing = (TimingInfo) opacityTime.instance;
    timing.bitField0_ |= 1;
    timing.start = 16;
    if (!opacityTime.instance.isMutable()) {
      opacityTime.copyOnWrite();
    }
    timing = (TimingInfo) opacityTime.instance;
    timing.bitField0_ |= 2;
    timing.end = 1;
    if (!opacityTime.instance.isMutable()) {
      opacityTime.copyOnWrite();
    }
    timing = (TimingInfo) opacityTime.instance;
    timing.bitField0_ |= 0x20;
    timing.widthCurve = 5;

    if (!options.instance.isMutable()) {
      options.copyOnWrite();
    }
    optionsMessage = (RouteOptions) options.instance;
    optionsMessage.timing = (TimingInfo) opacityTime.build();
    optionsMessage.bitField0_ |= 0x10;
    if (!routeConfig.instance.isMutable()) {
      routeConfig.copyOnWrite();
    }
    config = (RouteConfig) routeConfig.instance;
    config.options = (RouteOptions) options.build();
    config.bitField0_ |= 4;

    configBuilder.addConfigs(routeConfig);
    return styler.createStyle((RouteGuidance) configBuilder.build());
  }
}
