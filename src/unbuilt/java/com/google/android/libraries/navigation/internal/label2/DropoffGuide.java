/*
 * Collects the four parts of a PlacementResult, and build() creates an EnumFormatLookupU once
 * opInfo, visibility and a nonzero reason are present. glLabel is optional and starts as
 * Absent.INSTANCE. The copy constructor loads every field from an existing result, so a caller can
 * change a few parts and build a new result.
 */
package com.google.android.libraries.navigation.internal.label2;

/**
 * This class serves as a builder for PlacementResult. It internally creates and fills in a {@link
 * EnumFormatLookupU} instance with the values supplied by the client.
 */
final class DropoffGuide extends PlacementResultBuilder {

  private LabelFeature opInfo;
  public com.google.android.libraries.navigation.internal.base.Lookup glLabel;
  private LabelVisibility visibility;
  private int reason;

  public DropoffGuide() {
    this.glLabel = com.google.android.libraries.navigation.internal.base.Absent.INSTANCE;
  }

  /**
   * Casts the source to EnumFormatLookupU and reads its public fields directly, so any other
   * PlacementResult implementation throws ClassCastException here.
   */
  public DropoffGuide(PlacementResult source) {
    EnumFormatLookupU sourcePlacement = (EnumFormatLookupU) source;
    this.opInfo = sourcePlacement.opInfo;
    this.visibility = sourcePlacement.visibility;
    this.reason = sourcePlacement.reason;
    this.glLabel = sourcePlacement.glLabel;
  }

  @Override
  public final PlacementResult build() {
    // A reason of 0 counts as unset and cannot be supplied; any nonzero value, including a
    // negative one, passes this check.
    if (this.opInfo != null && this.visibility != null && this.reason != 0) {
      return new EnumFormatLookupU(
          this.opInfo, this.visibility, this.reason, this.glLabel);
    }
    StringBuilder sb = new StringBuilder();
    if (this.opInfo == null) {
      sb.append(" opInfo");
    }
    if (this.visibility == null) {
      sb.append(" visibility");
    }
    if (this.reason == 0) {
      sb.append(" reason");
    }
    // For example, with only opInfo set, the message reads "Missing required properties:
    // visibility reason".
    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
  }

  @Override
  public final void setGlLabel(com.google.android.libraries.navigation.internal.base.Lookup glLabel) {
    this.glLabel = glLabel;
  }

  @Override
  public final void setOpInfo(LabelFeature opInfo) {
    if (opInfo == null) {
      throw new NullPointerException("Null opInfo");
    }
    this.opInfo = opInfo;
  }

  @Override
  public final void setReason(int reason) {
    this.reason = reason;
  }

  @Override
  public final void setVisibility(LabelVisibility visibility) {
    if (visibility == null) {
      throw new NullPointerException("Null visibility");
    }
    this.visibility = visibility;
  }
}
