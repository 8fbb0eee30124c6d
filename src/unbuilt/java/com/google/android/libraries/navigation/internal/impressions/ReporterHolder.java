/*
 * Carries one UserEventReporter so that event handlers holding this as their owner can reach it.
 */
package com.google.android.libraries.navigation.internal.impressions;

final class ReporterHolder {

  final UserEventReporter reporter;

  public ReporterHolder(UserEventReporter reporter) {
    this.reporter = reporter;
  }
}
