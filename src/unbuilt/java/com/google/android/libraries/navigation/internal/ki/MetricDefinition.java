package com.google.android.libraries.navigation.internal.ki;

import com.google.android.libraries.navigation.internal.counters.ReferenceHolder;

/** Describes a metric by its name and feature type. */
public abstract class MetricDefinition {
  /** Name of the metric. */
  public final String name;

  /** The feature type of this metric. */
  public final BonusAdapter featureType;

  /**
   * Subclasses fix name and featureType here; both fields are final and never change.
   */
  @Deprecated
  protected MetricDefinition(String name, BonusAdapter featureType) {
    this.name = name;
    this.featureType = featureType;
  }

  @Override
  public final String toString() {
    // The result looks like "SessionMetric; FeatureType: X, Name: Y", using the simple class name.
    return String.format("%s; FeatureType: %s, Name: %s", getClass().getSimpleName(),
        featureType, name);
  }

  /**
   * Returns the object that values for this metric are recorded into.
   */
  public abstract Object resolve(ReferenceHolder txnChain);
}
