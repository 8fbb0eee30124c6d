package com.google.android.libraries.navigation.internal.panel;

import android.content.Context;
import android.view.Gravity;

import com.google.android.libraries.navigation.internal.assets.AssetIds;
import com.google.android.libraries.navigation.internal.binding.EvalMode;
import com.google.android.libraries.navigation.internal.binding.Invalidator;
import com.google.android.libraries.navigation.internal.binding.ViewEventHandler;
import com.google.android.libraries.navigation.internal.viewbinding.FadeUtils;
import com.google.android.libraries.navigation.internal.layout.Anchor;
import com.google.android.libraries.navigation.internal.panelspec.PanelStyle;
import com.google.android.libraries.navigation.internal.panelspec.SliderPanelSpec;
import com.google.android.libraries.navigation.internal.resource.Color;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;

/**
 * Base implementation of {@link SliderPanelSpec}.
 */
public abstract class SliderPanelBase implements SliderPanelSpec {
  /**
   * Handlers shared between instances for the visible and hidden states.
   */
  private static final ViewEventHandler shownValue = FadeUtils.createFadeListener(true);
  /**
   * One shared instance per state, so getBackground returns the same object for an unchanged
   * visibility.
   */
  private static final ViewEventHandler hiddenValue = FadeUtils.createFadeListener(false);

  // ----------------------------------------------------------------------------------------------

  /** Derived from {@code style} and {@code baseOffset}. */
  private DrawableSpec resolvedPosition;

  protected PanelStyle style;

  /**
   * Kept untinted so resolveStyle can re-tint it whenever the style changes.
   */
  private final DrawableSpec
      /** Drawable before the style's color is applied. */
      baseOffset;

  private final String label;

  private final int offsetValue;

  private final Anchor anchor;

  private final PanelSize sizeType;

  /**
   * Indicates if the panel is visible.
   */
  private boolean visible;

  // ----------------------------------------------------------------------------------------------

  /**
   * Standard constructor.
   *
   * @param context         Context of the panel.
   * @param mode            Mode in which the panel exists.
   * @param style           Style supplying the drawable and the color.
   * @param baseOffset      Drawable before the style's color is applied.
   * @param label           Label string.
   * @param anchor          Anchor of the panel.
   * @param expandable      Whether is supports expansion
   * @param offsetValue     Value returned by {@link #getPadding()}.
   * @param sizeType        Size of the panel.
   */
  public SliderPanelBase(
      Context context, PanelMode mode, PanelStyle style, DrawableSpec baseOffset,
      String label, Anchor anchor, boolean expandable, int offsetValue, PanelSize sizeType) {
    this.style = style;
    this.baseOffset = baseOffset;
    this.label = label;
    this.anchor = anchor;

    visible = true;

    // The mode, context and expandable arguments are not stored.
    this.offsetValue = offsetValue;
    this.sizeType = sizeType;

    // Must run after style and baseOffset are assigned, since it reads both.
    resolveStyle();
  }

  // ----------------------------------------------------------------------------------------------

  /** Tints the base drawable with the style's color, if there is one. */
  private void resolveStyle() {
    Color color = style.color;

    // A null color leaves the base drawable as it is rather than tinting it.
    resolvedPosition = (color != null) ? DrawableFactory.tint(baseOffset, color) : baseOffset;
  }

  // ----------------------------------------------------------------------------------------------
  // Protocol methods

  @Override
  public float getStartScale() {
    return 1F;
  }

  @Override
  public float getEndScale() {
    return 0F;
  }

  @Override
  public int getGravity() {
    return Gravity.END;
  }

  @Override
  public int getPadding() {
    return offsetValue;
  }

  @Override
  public Anchor getAnchor() {
    return anchor;
  }

  @Override
  public ViewEventHandler getBackground() {
    // The visible state picks the fade-in handler and the hidden state the fade-out handler.
    return isVisible() ? shownValue : hiddenValue;
  }

  @Override
  public EvalMode getType() {
    return EvalMode.DEFAULT;
  }

  @Override
  public DrawableSpec getPrimaryLayout() {
    return style.drawable;
  }

  @Override
  public DrawableSpec getResolvedLayout() {
    return resolvedPosition;
  }

  @Override
  public DrawableSpec getHeaderLayout() {
    // Each size constant is listed explicitly; default also sends any other value to the large
    // icon.
    switch(sizeType) {
      case MINI: case MOD_MINI: case SUPER_MINI:
        return DrawableFactory.fromAsset(AssetIds.ICON_SMALL);

      case FULL: case MEDIUM: case MOD_FULL:
      default: return DrawableFactory.fromAsset(AssetIds.ICON_LARGE);
    }
  }

  @Override
  public DimensionSpec getPeekHeight() {
    // FULL, MOD_FULL and any unlisted size keep 64dp; for example, MINI gives 48dp.
    int pixels = 64;

    switch(sizeType) {
      case MEDIUM: pixels = 56; break;
      case MINI: pixels = 48; break;
      case MOD_MINI: pixels = 46; break;
      case SUPER_MINI: pixels = 40; break;
      default: break;
    }

    return DimensionValue.ofDipPixels(pixels);
  }

  @Override
  public DimensionSpec getCollapsedHeight() {
    // Same as the peek height.
    return getPeekHeight();
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public boolean isPinned() {
    return false;
  }

  @Override
  public boolean isCollapsible() {
    return true;
  }

  @Override
  public boolean isDraggable() {
    return true;
  }

  @Override
  public boolean isShadowed() {
    return false;
  }

  @Override
  public boolean isClipped() {
    return false;
  }

  // ----------------------------------------------------------------------------------------------
  // Helpers

  public boolean isVisible() {
    return visible;
  }

  /**
   * This sets the visible flag that isVisible reads; it invalidates bindings only when the value
   * actually changes.
   */
  public void setExpanded(boolean flag) {
    if (flag != visible) {
      visible = flag;
      Invalidator.invalidate(this);
    }
  }

  /**
   * This compares by reference, so an equal but distinct style still re-tints the drawable.
   */
  public void setStyle(PanelStyle newStyle) {
    if (newStyle != style) {
      style = newStyle;
      resolveStyle();
      Invalidator.invalidate(this);
    }
  }

  // ----------------------------------------------------------------------------------------------
}
