/*
 * Holds public final references to Resources, a Context and a Preferences object, each set once by
 * the constructor.
 */
package com.google.android.libraries.navigation.internal.providers;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.prefs.Preferences;

public final class ProviderComponent {
  public final Preferences settings;
  public final Resources resources;
  public final Context context;
  /**
   * The constructor takes Resources, then Context, then Preferences, which differs from the order
   * the fields are declared in.
   */
  public ProviderComponent(Resources resources, Context context, Preferences obj) {
     this.resources = resources;
     this.context = context;
     this.settings = obj;
  }
}
