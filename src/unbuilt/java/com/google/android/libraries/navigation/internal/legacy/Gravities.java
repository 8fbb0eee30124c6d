/*
 * Static factories for fixed sizes in dip, built with DimensionValue.ofDipPixels, plus one padding
 * group. The Spec methods are declared to return DimensionSpec yet return the same DimensionValue
 * kind, which compiles only because DimensionValue is a DimensionSpec.
 */
package com.google.android.libraries.navigation.internal.legacy;

import com.google.android.libraries.navigation.internal.views2.AttributeGroup;
import com.google.android.libraries.navigation.internal.views2.ViewAttribute;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;

/** Legacy dimension values. */
@Deprecated
public final class Gravities {

  public static DimensionValue dip20() {
    return DimensionValue.ofDipPixels(20);
  }
  public static DimensionValue dip48() {
    return DimensionValue.ofDipPixels(48);
  }
  public static DimensionValue dip72() { return DimensionValue.ofDipPixels(72); }
  public static DimensionValue dip16() {
    return DimensionValue.ofDipPixels(16);
  }
  public static DimensionValue dip8() {
    return DimensionValue.ofDipPixels(8);
  }
  public static DimensionSpec dip64Spec() { return DimensionValue.ofDipPixels(64); }
  public static DimensionSpec dip32Spec() { return DimensionValue.ofDipPixels(32); }
  public static DimensionSpec dip44Spec() { return DimensionValue.ofDipPixels(44); }
  /**
   * Gives the same 16-dip value as dip16; only the declared type differs.
   */
  public static DimensionSpec dip16Spec() {
    return DimensionValue.ofDipPixels(16);
  }
  public static DimensionSpec dip24Spec() { return DimensionValue.ofDipPixels(24); }

  /**
   * paddingStart and paddingEnd are both 20 dip, the same size dip20 returns, and they are grouped
   * so they are applied together.
   */
  public static AttributeGroup getCompositeSpec() {
    return new AttributeGroup(new ViewAttribute[] {
        ViewProperties.paddingStart(DimensionValue.ofDipPixels(20)),
        ViewProperties.paddingEnd(DimensionValue.ofDipPixels(20))});
  }
}
