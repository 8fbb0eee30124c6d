/*
 * Declares an EvalContext that also supplies ElementSettings, a ThemeMode, a StringRef from
 * getRenderer and a DrawableSpec from getViewport, all for implementers to provide.
 */
package com.google.android.libraries.navigation.internal.settings5;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.ThemeMode;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;
import com.google.android.libraries.navigation.internal.resource.StringRef;
import com.google.android.libraries.navigation.internal.visualelement2.ElementSettings;

public interface NightModeProvider extends EvalContext {

  ElementSettings getSettings();
  ThemeMode getThemeMode();
  StringRef getRenderer();
  DrawableSpec getViewport();

}
