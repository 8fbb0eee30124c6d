/*
 * Holds one placement result as an immutable value: the labeled feature, its visibility, an int
 * reason code and a glLabel lookup. equals, hashCode and toString cover all four parts, and
 * toString prints the reason code as a name. The fields are public final so that DropoffGuide's
 * copy constructor can read them directly.
 */
package com.google.android.libraries.navigation.internal.label2;

/** Default implementation of {@link PlacementResult}. */
final class EnumFormatLookupU extends PlacementResult {

  public final LabelFeature opInfo;
  public final LabelVisibility visibility;
  public final int reason;
  public final com.google.android.libraries.navigation.internal.base.Lookup glLabel;

  /**
   * Performs no checks itself; DropoffGuide.build calls it only after confirming non-null opInfo
   * and visibility and a nonzero reason.
   */
  public EnumFormatLookupU(
      LabelFeature opInfo,
      LabelVisibility visibility,
      int reason,
      com.google.android.libraries.navigation.internal.base.Lookup glLabel) {
    this.opInfo = opInfo;
    this.visibility = visibility;
    this.reason = reason;
    this.glLabel = glLabel;
  }

  @Override
  public final LabelVisibility visibility() {
    return visibility;
  }

  @Override
  public final LabelFeature opInfo() {
    return opInfo;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.base.Lookup glLabel() {
    return glLabel;
  }

  @Override
  public final int reason() {
    return reason;
  }

  /**
   * Compares all four parts through the other object's accessors, so any PlacementResult
   * implementation with equal parts matches; reason is compared as a plain int.
   */
  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof PlacementResult) {
      PlacementResult that = (PlacementResult) obj;
      return this.opInfo.equals(that.opInfo())
          && this.visibility.equals(that.visibility())
          && this.reason == that.reason()
          && this.glLabel.equals(that.glLabel());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme as the other value classes, in field
    // order, with reason mixed in as its raw int.
    int h = 1;
    h *= 1000003;
    h ^= this.opInfo.hashCode();
    h *= 1000003;
    h ^= this.visibility.hashCode();
    h *= 1000003;
    h ^= this.reason;
    h *= 1000003;
    h ^= this.glLabel.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // Reason codes 1 through 12 print fixed names; for example, 6 prints RENDER_ID_COLLISION.
    // Every other value, such as 13, 0 or a negative number, falls to the default branch and
    // prints ANCHOR_POINT_OBSCURED.
    int i = this.reason;
    LabelVisibility visibilityValue = this.visibility;
    // String.valueOf yields "null" for a null reference instead of throwing. glLabel is joined by
    // string concatenation, which also prints "null".
    String valueOf = String.valueOf(this.opInfo);
    String valueOf2 = String.valueOf(visibilityValue);
    switch (i) {
      case 1:
        return "PlacementResult{opInfo=" + valueOf + ", visibility=" + valueOf2 + ", reason=" + "PLACEMENT_FULLY_DETERMINED" + ", " + "glLabel=" + this.glLabel + "}";
      case 2:
        return "PlacementResult{opInfo=" + valueOf + ", visibility=" + valueOf2 + ", reason=" + "FAILED_BUCKET_RESTRICTIONS_CHECK" + ", " + "glLabel=" + this.glLabel + "}";
      case 3:
        return "PlacementResult{opInfo=" + valueOf + ", visibility=" + valueOf2 + ", reason=" + "UNSUPPORTED_LABEL_TYPE" + ", " + "glLabel=" + this.glLabel + "}";
      case 4:
        return "PlacementResult{opInfo=" + valueOf + ", visibility=" + valueOf2 + ", reason=" + "NOTHING_TO_RENDER" + ", " + "glLabel=" + this.glLabel + "}";
      case 5:
        return "PlacementResult{opInfo=" + valueOf + ", visibility=" + valueOf2 + ", reason=" + "FAILED_TILT_RENDER_THRESHOLD_CHECK" + ", " + "glLabel=" + this.glLabel + "}";
      case 6:
        return "PlacementResult{opInfo=" + valueOf + ", visibility=" + valueOf2 + ", reason=" + "RENDER_ID_COLLISION" + ", " + "glLabel=" + this.glLabel + "}";
      case 7:
        return "PlacementResult{opInfo=" + valueOf + ", visibility=" + valueOf2 + ", reason=" + "DISALLOWED_DUPLICATE_LABEL" + ", " + "glLabel=" + this.glLabel + "}";
      case 8:
        return "PlacementResult{opInfo=" + valueOf + ", visibility=" + valueOf2 + ", reason=" + "GL_LABEL_INIT_FAILURE" + ", " + "glLabel=" + this.glLabel + "}";
      case 9:
        return "PlacementResult{opInfo=" + valueOf + ", visibility=" + valueOf2 + ", reason=" + "LABEL_GEOMETRY_UPDATE_FAILED" + ", " + "glLabel=" + this.glLabel + "}";
      case 10:
        return "PlacementResult{opInfo=" + valueOf + ", visibility=" + valueOf2 + ", reason=" + "OUTSIDE_IMPRESSED_AREA" + ", " + "glLabel=" + this.glLabel + "}";
      case 11:
        return "PlacementResult{opInfo=" + valueOf + ", visibility=" + valueOf2 + ", reason=" + "FAILED_ZOOM_CHECK" + ", " + "glLabel=" + this.glLabel + "}";
      case 12:
        return "PlacementResult{opInfo=" + valueOf + ", visibility=" + valueOf2 + ", reason=" + "RENDERING_NOT_STARTED" + ", " + "glLabel=" + this.glLabel + "}";
      default:
        return "PlacementResult{opInfo=" + valueOf + ", visibility=" + valueOf2 + ", reason=" + "ANCHOR_POINT_OBSCURED" + ", " + "glLabel=" + this.glLabel + "}";
    }
  }
}
