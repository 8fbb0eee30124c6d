package com.google.android.libraries.navigation.internal.label;

import com.google.android.libraries.navigation.internal.oc.MapFeature;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.stylesource.CachedStyleSource;

public interface LabelProvider {
  /**
   * Creates a new label handle.
   */
  LabelHandle createHandle(ServiceStatus labelProto, LabelConfig labelConfig);

  /** Creates a CachedStyleSource for the given feature */
  CachedStyleSource createStyleFor(MapFeature featureProto, LabelConfig labelConfig);

  /**
   * Creates a CachedStyleSource for the given label config.
   */
  CachedStyleSource createStyle(LabelConfig labelConfig);
}
