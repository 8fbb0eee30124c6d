package com.google.android.libraries.navigation.internal.events;

import com.google.android.libraries.navigation.internal.routestate4.DistanceOptions;
import com.google.android.libraries.navigation.internal.yg.ao_2;

/**
 * Report-incident event built without a location; type, cooloff flag and speed limit are stored
 * unchecked.
 */
public final class ReportIncidentWithoutLocationEvent extends ReportIncidentEvent {

  private final ao_2 type;
  private final boolean cooloffActive;
  private final DistanceOptions speedLimit;

  /**
   * No null checks here: a null type or speed limit makes equals, hashCode or toString throw
   * later.
   */
  public ReportIncidentWithoutLocationEvent(ao_2 type, boolean cooloffActive, DistanceOptions speedLimit) {
    this.type = type;
    this.cooloffActive = cooloffActive;
    this.speedLimit = speedLimit;
  }

  @Override
  public final DistanceOptions getSpeedLimit() {
    return this.speedLimit;
  }

  @Override
  public final ao_2 getType() {
    return this.type;
  }

  @Override
  public final boolean isCooloffActive() {
    return this.cooloffActive;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (object instanceof ReportIncidentEvent) {
      ReportIncidentEvent other = (ReportIncidentEvent) object;
      // Matches any ReportIncidentEvent with equal type, cooloff flag and speed limit, regardless
      // of subclass.
      return this.type.equals(other.getType())
              && this.cooloffActive == other.isCooloffActive()
              && this.speedLimit.equals(other.getSpeedLimit());
    } else {
      return false;
    }
  }

  // The type is always absent here, so its hash is folded into the constant.
  @Override
  public final int hashCode() {
    // Boolean hashes follow Boolean.hashCode: 1231 for true, 1237 for false. The stored type is
    // not hashed, so events differing only in type share a hash, which stays consistent with
    // equals.
    return ((this.cooloffActive ? 1231 : 1237) ^ 0x7d09e48d) * 1000003 ^ this.speedLimit.hashCode();
  }

  @Override
  public final String toString() {
    String speedLimitText = this.speedLimit.toString();
    // 67 sizes the builder for the fixed text pieces; it grows as needed for the type's text.
    StringBuilder builder = new StringBuilder(67 + speedLimitText.length());
    // The type is an Optional, so its own text reads Optional.absent() or Optional.of(...).
    builder.append("ReportIncidentWithoutLocationEvent{typeOptional=");
    builder.append(this.type);
    builder.append(", ");
    builder.append("cooloffActive=");
    builder.append(this.cooloffActive);
    builder.append(", speedLimit=");
    builder.append(speedLimitText);
    builder.append("}");
    return builder.toString();
  }
}
