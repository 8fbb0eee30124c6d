/*
 * Produces a LabelMessage for a MapFeature and exposes a key object through getLabelKey.
 */
package com.google.android.libraries.navigation.internal.label;

import com.google.android.libraries.navigation.internal.oc.MapFeature;
import com.google.android.libraries.navigation.internal.messages5.LabelMessage;

public interface LabelFactory {
  Object getLabelKey();

  LabelMessage createLabel(MapFeature feature);

}
