/*
 * Describes what a prompt exposes for binding: its id, owner, view and event handler, primary and
 * secondary text, settings, action type and behavior flags, and as an EvalContext it can itself
 * serve as an evaluation target.
 */
package com.google.android.libraries.navigation.internal.prompts;

import com.google.android.libraries.navigation.internal.source.Source;

/** Details of a prompt. */
public interface PromptDetails extends com.google.android.libraries.navigation.internal.binding.EvalContext {

  /**
   * Flags here are boxed Boolean, so an implementation may return null, and a caller that unboxes
   * such a value gets a NullPointerException.
   */
  public Boolean isRepeatable();

  public Boolean isPersistent();

  public String getId();

  public com.google.android.libraries.navigation.internal.binding.Metadata getMetadata();

  public Source getOwner();

  public com.google.android.libraries.navigation.internal.views.ViewHolder getView();

  public com.google.android.libraries.navigation.internal.binding.ViewEventHandler getEventHandler();

  public com.google.android.libraries.navigation.internal.resource.StringRef getPrimaryText();

  public com.google.android.libraries.navigation.internal.resource.StringRef getSecondaryText();

  public PromptSettings getSettings();

  public PromptAction getActionType();

  public Boolean isDismissible();

  public Boolean isHighPriority();

  @Deprecated
  public Boolean isLegacy();
}
