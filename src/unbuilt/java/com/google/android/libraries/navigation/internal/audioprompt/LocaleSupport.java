package com.google.android.libraries.navigation.internal.audioprompt;

import java.util.Locale;

/** Locale support information. */
public interface LocaleSupport {

  /**
   * Returns the locale this support information describes.
   */
  Locale getLocale();

  /**
   * Returns the support level for the given locale.
   */
  int getSupportLevel(Locale locale);
}
