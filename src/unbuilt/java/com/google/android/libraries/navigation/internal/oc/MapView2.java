package com.google.android.libraries.navigation.internal.oc;

import com.google.android.libraries.navigation.internal.od.CalloutSettings;
import com.google.android.libraries.navigation.internal.label.LabelProvider;
import com.google.android.libraries.navigation.internal.label.LabelRestriction;
import com.google.android.libraries.navigation.internal.viewport.ViewportHolder;

/**
 * Partial interface for views that show a map.
 */
public interface MapView2 {

  /**
   * Gets the {@link ViewportHolder} of this view.
   */
  ViewportHolder getViewport();

  /**
   * Gets the {@link CalloutSettings} for this view.
   */
  CalloutSettings getCalloutSettings();

  /**
   * The returned LabelProvider is named getBounds; the name is kept as declared.
   */
  LabelProvider getBounds();

  /**
   * Registers a LabelRestriction listener; clearListeners removes every listener added here.
   */
  void addListener(LabelRestriction listener);

  void removeListener(LabelRestriction listener);

  /**
   * Unregisters all listeners.
   */
  void clearListeners();
}
