/*
 * Declares the operations on one piece of render-graph state: checks for being active, visible,
 * ready, dirty, expired or having a hidden layer, counts of layers, vertices, indices and
 * features, and setters, update calls and flushing. It also exposes the state's style, selection,
 * camera and RenderState.
 */
package com.google.android.libraries.navigation.internal.renderstate;

import com.google.android.libraries.navigation.internal.camera2.DropoffGuide;
import com.google.android.libraries.navigation.internal.format.EnumFormatLookupU;
import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;
import com.google.android.libraries.navigation.internal.styling2.MapView2;
import com.google.android.libraries.navigation.internal.styling2.StyleResolver;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.yi.ez_2;

import java.util.Collection;

/**
 * Base interface for objects that encapsulate the state of some part of the render graph.
 */
public interface RenderContext {
  boolean isActive();

  boolean isVisibleIn(Clock clock);

  boolean isLayerHidden(int index);

  /**
   * Append the features backing this context to the output collection.
   */
  void addFeatures(Collection collection);

  ResponseStatus getSelection();

  MapView2 getStyle();

  int getLayerCount();

  int getVertexCount();

  int getIndexCount();

  int getFeatureCount();

  long getTimestamp();

  /**
   * Returns a LayerChange; callers can test its ok field, which is false for ERROR and true for
   * NO_OP, Z_ORDER and RESTYLE.
   */
  LayerChange chooseMode(StyleResolver resolver, EnumFormatLookupU lookup);

  RenderState getState();

  ez_2 getCamera();

  void applyUpdates(DropoffGuide guide, Collection batch);

  void flush();

  boolean isDirty();

  boolean isReady();

  void setVisible(boolean visibility);

  void apply(DropoffGuide guide);

  void setTimestamp(long timestamp);

  boolean isExpired(long clock);
}
