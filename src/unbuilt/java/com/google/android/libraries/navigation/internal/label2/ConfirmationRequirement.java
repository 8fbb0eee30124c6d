/*
 * Collects the eight values of a labeling-pass stats record through setters, and build() turns
 * them into an immutable BetaProvider. Each setter also sets that field's bit in initBits. This
 * lets the builder tell an unset field from one set to 0. build() succeeds only when all eight
 * bits are present; otherwise it throws and names every missing property. Values can be
 * overwritten and build() can be called again, and each call creates a new instance from the
 * current values.
 */
package com.google.android.libraries.navigation.internal.label2;

/**
 * This class serves as a builder for LastLabelingPassStats. It collects the values supplied by the
 * client and creates a {@link BetaProvider} instance from them.
 */
final class ConfirmationRequirement extends LastLabelingPassStatsBuilder {

  private int totalLabelCount;
  private int totalCalloutCount;
  private int addedLabelCount;
  private int updatedLabelCount;
  private int removedLabelCount;
  private int placeableLabelsCount;
  private long passStartTimeMillis;
  public long passEndTimeMillis;
  /**
   * Bit i marks the i-th field in BetaProvider's constructor order, from totalLabelCount as bit 0
   * to passEndTimeMillis as bit 7. Because the field is a byte, all eight bits set reads as -1.
   */
  public byte initBits;

  public ConfirmationRequirement() {
  }

  @Override
  public final EcPublicKeyParams build() {
    // For example, if only totalLabelCount and addedLabelCount were set, initBits is 5 and the
    // message reads "Missing required properties: totalCalloutCount updatedLabelCount
    // removedLabelCount placeableLabelsCount passStartTimeMillis passEndTimeMillis".
    if (initBits != -1) {
      StringBuilder sb = new StringBuilder();
      if ((initBits & (1 << 0)) == 0) {
        sb.append(" totalLabelCount");
      }
      if ((initBits & (1 << 1)) == 0) {
        sb.append(" totalCalloutCount");
      }
      if ((initBits & (1 << 2)) == 0) {
        sb.append(" addedLabelCount");
      }
      if ((initBits & (1 << 3)) == 0) {
        sb.append(" updatedLabelCount");
      }
      if ((initBits & (1 << 4)) == 0) {
        sb.append(" removedLabelCount");
      }
      if ((initBits & (1 << 5)) == 0) {
        sb.append(" placeableLabelsCount");
      }
      if ((initBits & (1 << 6)) == 0) {
        sb.append(" passStartTimeMillis");
      }
      if ((initBits & (1 << 7)) == 0) {
        sb.append(" passEndTimeMillis");
      }
      throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }
    return new BetaProvider(
        totalLabelCount,
        totalCalloutCount,
        addedLabelCount,
        updatedLabelCount,
        removedLabelCount,
        placeableLabelsCount,
        passStartTimeMillis,
        passEndTimeMillis);
  }

  @Override
  public final void setAddedLabelCount(int addedLabelCount) {
    this.addedLabelCount = addedLabelCount;
    // The compound |= narrows the int result back to byte implicitly. Setting a bit that is
    // already set changes nothing, so calling a setter again just replaces the value.
    this.initBits |= (1 << 2);
  }

  @Override
  public final void setPassStartTimeMillis(long passStartTimeMillis) {
    this.passStartTimeMillis = passStartTimeMillis;
    this.initBits |= (1 << 6);
  }

  @Override
  public final void setPlaceableLabelsCount(int placeableLabelsCount) {
    this.placeableLabelsCount = placeableLabelsCount;
    this.initBits |= (1 << 5);
  }

  @Override
  public final void setRemovedLabelCount(int removedLabelCount) {
    this.removedLabelCount = removedLabelCount;
    this.initBits |= (1 << 4);
  }

  @Override
  public final void setTotalCalloutCount(int totalCalloutCount) {
    this.totalCalloutCount = totalCalloutCount;
    this.initBits |= (1 << 1);
  }

  @Override
  public final void setTotalLabelCount(int totalLabelCount) {
    this.totalLabelCount = totalLabelCount;
    this.initBits |= (1 << 0);
  }

  @Override
  public final void setUpdatedLabelCount(int updatedLabelCount) {
    this.updatedLabelCount = updatedLabelCount;
    this.initBits |= (1 << 3);
  }
}
