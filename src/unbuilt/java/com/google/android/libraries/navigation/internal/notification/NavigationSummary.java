/*
 * Summary value whose equality and hash code both come from toString(), so any two summaries with
 * equal strings are equal, whatever their subclass.
 */
package com.google.android.libraries.navigation.internal.notification;

public abstract class NavigationSummary {
  /**
   * Every field starts as an empty string, so anything a caller leaves unset reads as "" rather
   * than null.
   */
  public static SummaryBuilder newBuilder() {
    final NavigationSummaryBuilderImpl builder = new NavigationSummaryBuilderImpl();
    builder.setLabel("");
    builder.setTitle("");
    builder.setDistanceText("");
    builder.setHeader("");
    builder.setSecondaryLine("");
    builder.setTertiaryLine("");
    builder.setTimeText("");
    builder.setTimeLine("");
    builder.currentStepText = "";
    builder.setDetail("");
    builder.setAccessibilityText("");
    builder.setSubtitle("");
    return builder;
  }
  
  @Override
  public final boolean equals(final Object o) {
    return o instanceof NavigationSummary && toString().equals(o.toString());
  }
  
  @Override
  public final int hashCode() {
    return toString().hashCode();
  }
  
  @Override
  public abstract String toString();

}
