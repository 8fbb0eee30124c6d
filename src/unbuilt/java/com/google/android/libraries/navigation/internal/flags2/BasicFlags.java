/*
 * Two boolean queries, implemented by AdvancedMarkerFlags from its icon-view and pin-customization
 * flags.
 */
package com.google.android.libraries.navigation.internal.flags2;

public interface BasicFlags {
  boolean isBasicOne();

  boolean isBasicTwo();
}
