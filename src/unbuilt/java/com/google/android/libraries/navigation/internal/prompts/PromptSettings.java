/*
 * Holds per-prompt settings read by bindings: a source, waypoint text, start and end colors, a
 * timeline drawable, a title and three boxed flags, any of which may be null.
 */
package com.google.android.libraries.navigation.internal.prompts;

/** Represents a prompt-specific settings data collection. */
public interface PromptSettings extends com.google.android.libraries.navigation.internal.binding.EvalContext {

  com.google.android.libraries.navigation.internal.source.Source getSource();

  com.google.android.libraries.navigation.internal.resource.StringRef getWaypoint();

  com.google.android.libraries.navigation.internal.resource.Color2 getStart();

  com.google.android.libraries.navigation.internal.resource.Color2 getEnd();

  com.google.android.libraries.navigation.internal.resource.DrawableSpec getTimeline();

  Boolean getEnabledFlag();

  Boolean getVisibleFlag();

  Boolean getAcceptedFlag();

  String getTitle();
}
