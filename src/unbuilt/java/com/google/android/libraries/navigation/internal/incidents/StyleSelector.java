package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.routestate2.RouteLeg;

/** Selects rendering styles for route legs. */
public interface StyleSelector extends DecorationStyles {

  /** Returns the casing style for the given alert. */
  ResourceHandle selectCasingStyle(RouteLeg alert);

  /** Returns the traffic (inner) style for the given alert. */
  ResourceHandle selectTrafficStyle(RouteLeg alert);

  /** Returns the outline style for the given alert. */
  ResourceHandle selectOutlineStyle(RouteLeg alert);

  /** Returns the border style for the given alert. */
  ResourceHandle selectBorderStyle(RouteLeg alert);
}
