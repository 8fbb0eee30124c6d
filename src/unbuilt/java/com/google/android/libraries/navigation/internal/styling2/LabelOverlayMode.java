/*
 * Maps four overlay drawing modes to fixed integer codes 0 to 3. Both toString and a() report that
 * code, and valueMap is the converter that StyleDescriptors passes in with the enum-valued
 * descriptor.
 */
package com.google.android.libraries.navigation.internal.styling2;

/** Overlay drawing modes. */
public enum LabelOverlayMode implements com.google.android.libraries.navigation.internal.ado.bo_2 {
  DEFAULT(0),
  DRAW_OVER_LABELS(1),
  DRAW_OVER_LABELS_AND_CALLOUTS(2),
  DRAW_OVER_BUILDINGS(3);

  private final int code;

  /**
   * Shared converter instance, referenced by StyleDescriptors.labelModeDescriptor alongside this
   * enum's class.
   */
  public static final com.google.android.libraries.navigation.internal.ado.bp_2 valueMap =
      new OverlayModeConverter();

  private LabelOverlayMode(int code) {
    this.code = code;
  }

  @Override
  public final String toString() {
    return String.valueOf(this.code);
  }

  @Override
  public final int a() {
    return code;
  }
}
