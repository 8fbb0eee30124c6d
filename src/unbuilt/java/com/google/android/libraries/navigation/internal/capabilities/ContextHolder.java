package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.session.NavContext;

/** Holds the navigation context shared by its subclasses. */
public class ContextHolder {
  /**
   * Stored exactly as passed; the constructor does no null check.
   */
  public final NavContext context;

  protected ContextHolder(NavContext context) {
    this.context = context;
  }
}
