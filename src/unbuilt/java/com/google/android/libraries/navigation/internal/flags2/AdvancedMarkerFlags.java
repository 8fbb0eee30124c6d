/*
 * Defines two static advanced-marker flags, both built once in the static initializer by calling
 * bc_2.c, and exposes them through the BasicFlags interface. isBasicOne reads ICON_VIEW_ENABLED
 * and isBasicTwo reads PIN_CUSTOMIZATION_ENABLED, each by calling a() on the au_2 handle and
 * casting the result to Boolean.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.flags5.au_2;
import com.google.android.libraries.navigation.internal.flags5.bc_2;
import com.google.android.libraries.navigation.internal.yi.fu_2;
import com.google.android.libraries.navigation.internal.yi.lx_2;

/** Flags for advanced markers. */
public final class AdvancedMarkerFlags implements BasicFlags {
  /** Whether View based Markers are enabled. */
  public static final au_2 ICON_VIEW_ENABLED;

  /** Whether pin customization is enabled. */
  public static final au_2 PIN_CUSTOMIZATION_ENABLED;

  static {
    // Reading this field makes sure lx_2 is initialized first.
    lx_2 preloaded = lx_2.a;
    // Both flags are built with this one scope list, so any change here applies to both of them.
    fu_2 scopes = fu_2.p("MAPS_API", "GMM_REALTIME_COUNTERS");
    ICON_VIEW_ENABLED =
            bc_2.c(
                    "AdvancedMarker__icon_view_enabled",
                    true,
                    "com.google.android.gms.maps",
                    scopes,
                    true);
    PIN_CUSTOMIZATION_ENABLED =
            bc_2.c(
                    "AdvancedMarker__pin_customization_enabled",
                    true,
                    "com.google.android.gms.maps",
                    scopes,
                    true);
  }

  @Override
  public boolean isBasicOne() {
    // The Boolean cast is auto-unboxed to boolean, so a null from a() would throw
    // NullPointerException here.
    return (Boolean) ICON_VIEW_ENABLED.a();
  }

  @Override
  public boolean isBasicTwo() {
    return (Boolean) PIN_CUSTOMIZATION_ENABLED.a();
  }
}
