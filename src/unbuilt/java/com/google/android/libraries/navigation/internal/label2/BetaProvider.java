/*
 * Holds the counts and the start and end times of one labeling pass as an immutable value, created
 * by ConfirmationRequirement.build once all eight values are supplied. Equality and hashing cover
 * all eight fields. Because equals reads the other side through its accessors, any
 * EcPublicKeyParams with the same values counts as equal. toString labels its output
 * LastLabelingPassStats.
 */
package com.google.android.libraries.navigation.internal.label2;

/** Default implementation of {@link EcPublicKeyParams}. */
final class BetaProvider extends EcPublicKeyParams {

  private final int totalLabelCount;
  private final int totalCalloutCount;
  private final int addedLabelCount;
  private final int updatedLabelCount;
  private final int removedLabelCount;
  private final int placeableLabelsCount;
  private final long passStartTimeMillis;
  private final long passEndTimeMillis;

  /**
   * Stores the arguments exactly as given, with no range checks, so negative counts or an end time
   * earlier than the start time are accepted.
   */
  public BetaProvider(
      int totalLabelCount,
      int totalCalloutCount,
      int addedLabelCount,
      int updatedLabelCount,
      int removedLabelCount,
      int placeableLabelsCount,
      long passStartTimeMillis,
      long passEndTimeMillis) {
    this.totalLabelCount = totalLabelCount;
    this.totalCalloutCount = totalCalloutCount;
    this.addedLabelCount = addedLabelCount;
    this.updatedLabelCount = updatedLabelCount;
    this.removedLabelCount = removedLabelCount;
    this.placeableLabelsCount = placeableLabelsCount;
    this.passStartTimeMillis = passStartTimeMillis;
    this.passEndTimeMillis = passEndTimeMillis;
  }

  @Override
  public final int addedLabelCount() {
    return addedLabelCount;
  }

  @Override
  public final int placeableLabelsCount() {
    return placeableLabelsCount;
  }

  @Override
  public final int removedLabelCount() {
    return removedLabelCount;
  }

  @Override
  public final int totalCalloutCount() {
    return totalCalloutCount;
  }

  @Override
  public final int totalLabelCount() {
    return totalLabelCount;
  }

  /**
   * Compares by value against any EcPublicKeyParams, reading the other side only through its
   * accessors; a null argument fails the instanceof test and yields false.
   */
  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof EcPublicKeyParams) {
      EcPublicKeyParams that = (EcPublicKeyParams) obj;
      return this.totalLabelCount == that.totalLabelCount()
          && this.totalCalloutCount == that.totalCalloutCount()
          && this.addedLabelCount == that.addedLabelCount()
          && this.updatedLabelCount == that.updatedLabelCount()
          && this.removedLabelCount == that.removedLabelCount()
          && this.placeableLabelsCount == that.placeableLabelsCount()
          && this.passStartTimeMillis == that.passStartTimeMillis()
          && this.passEndTimeMillis == that.passEndTimeMillis();
    }
    return false;
  }

  @Override
  public final int updatedLabelCount() {
    return updatedLabelCount;
  }

  @Override
  public final long passEndTimeMillis() {
    return passEndTimeMillis;
  }

  @Override
  public final long passStartTimeMillis() {
    return passStartTimeMillis;
  }

  @Override
  public final int hashCode() {
    // Mixes the fields in declaration order by multiplying by 1000003 and then XORing in the next
    // field, with int overflow wrapping silently. For example, the first step turns 1 into
    // 1000003, and XOR with a totalLabelCount of 2 gives 1000001. Because of the ordering,
    // swapping two counts usually changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= totalLabelCount;
    h *= 1000003;
    h ^= totalCalloutCount;
    h *= 1000003;
    h ^= addedLabelCount;
    h *= 1000003;
    h ^= updatedLabelCount;
    h *= 1000003;
    h ^= removedLabelCount;
    h *= 1000003;
    h ^= placeableLabelsCount;
    h *= 1000003;
    // Folds the 64-bit time into 32 bits by XORing its high and low halves, so both halves affect
    // the hash; for example, 2^32 + 5 folds to 1 ^ 5 = 4.
    h ^= (int) ((passStartTimeMillis >>> 32) ^ passStartTimeMillis);
    h *= 1000003;
    h ^= (int) ((passEndTimeMillis >>> 32) ^ passEndTimeMillis);
    return h;
  }

  @Override
  public final String toString() {
    // Each field appears under its own name in declaration order, so two instances with equal
    // fields print identically.
    return "LastLabelingPassStats{"
        + "totalLabelCount=" + totalLabelCount + ", "
        + "totalCalloutCount=" + totalCalloutCount + ", "
        + "addedLabelCount=" + addedLabelCount + ", "
        + "updatedLabelCount=" + updatedLabelCount + ", "
        + "removedLabelCount=" + removedLabelCount + ", "
        + "placeableLabelsCount=" + placeableLabelsCount + ", "
        + "passStartTimeMillis=" + passStartTimeMillis + ", "
        + "passEndTimeMillis=" + passEndTimeMillis
        + "}";
  }

}
