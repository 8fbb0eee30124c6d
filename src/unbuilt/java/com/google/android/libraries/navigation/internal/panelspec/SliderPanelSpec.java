/*
 * Describes a slider panel through getters that an evaluation context exposes to binding code,
 * covering its layout, drawables, heights and interaction flags, and maps a PanelInput to an
 * EvalMode.
 */
package com.google.android.libraries.navigation.internal.panelspec;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.EvalMode;
import com.google.android.libraries.navigation.internal.binding.ViewEventHandler;
import com.google.android.libraries.navigation.internal.input.PanelInput;
import com.google.android.libraries.navigation.internal.layout.Anchor;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;

/**
 * Describes a slider panel.
 */
public interface SliderPanelSpec extends EvalContext {

  /**
   * SliderPanelBase returns 1 here and 0 from getEndScale.
   */
  float getStartScale();

  float getEndScale();

  /**
   * Gravity of the panel.
   */
  int getGravity();

  /**
   * SliderPanelBase returns the offset value passed to its constructor.
   */
  int getPadding();

  Anchor getAnchor();
  /**
   * SliderPanelBase returns one of two shared fade handlers, chosen by its visible flag.
   */
  ViewEventHandler getBackground();

  EvalMode getType();

  DrawableSpec getPrimaryLayout();

  /**
   * Returns the drawable currently being displayed on the slider.
   */
  DrawableSpec getResolvedLayout();

  DrawableSpec getHeaderLayout();

  /**
   * SliderPanelBase derives this from its PanelSize, for example 48 dp for MINI and the default 64
   * dp for FULL, and returns the same value from getCollapsedHeight.
   */
  DimensionSpec getPeekHeight();

  DimensionSpec getCollapsedHeight();

  String getLabel();

  boolean isPinned();

  boolean isCollapsible();

  boolean isDraggable();

  boolean isShadowed();

  boolean isClipped();

  /**
   * Resolves the evaluation mode for the given input.
   * */
  EvalMode resolveType(PanelInput panelInput);
}
