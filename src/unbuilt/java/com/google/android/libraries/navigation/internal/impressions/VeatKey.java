/*
 * Value pairing an id with a timestamp. It is equal to any VeatBase that has the same two values.
 */
package com.google.android.libraries.navigation.internal.impressions;

final class VeatKey extends VeatBase {

  private final int id;

  private final long timestamp;

  public VeatKey(int id, long timestamp) {
    this.id = id;
    this.timestamp = timestamp;
  }

  @Override
  public final int getId() {
    return id;
  }

  @Override
  public final long getTimestamp() {
    return timestamp;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (obj instanceof VeatBase) {
      final VeatBase other = (VeatBase) obj;
      // Comparison goes through the other object's getters, so any VeatBase subclass with a
      // matching id and timestamp is equal.
      return (this.id == other.getId() && this.timestamp == other.getTimestamp());
    }

    return false;
  }

  @Override
  public final int hashCode() {
    int hashCode = 1;

    hashCode *= 1000003;
    hashCode ^= this.id;

    hashCode *= 1000003;
    // The long timestamp is folded by XORing its high and low halves, and the compound assignment
    // keeps the low 32 bits. For example, 0x100000001L folds to 0.
    hashCode ^= ((this.timestamp >>> 32) ^ this.timestamp);

    return hashCode;
  }
}
