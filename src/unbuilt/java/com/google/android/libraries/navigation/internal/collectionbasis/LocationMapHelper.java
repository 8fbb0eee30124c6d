/*
 * Loading this class creates the shared SharedState and, through ImageSetDefaults, runs the static
 * setup of FormatConstants and EnumFormatTable.
 */
package com.google.android.libraries.navigation.internal.collectionbasis;

import com.google.android.libraries.navigation.internal.sharedstate.SharedState;

/**
 * Holds shared static instances.
 */
public final class LocationMapHelper {
  public static final SharedState HELPER = new SharedState();
  private static final ImageSetDefaults DEFAULTS = ImageSetDefaults.INSTANCE;
  private static final EnumFormatLookupI LOOKUP = new DebugLogger();
}
