/*
 * Reduces a locale to its language code, keeping the region only for a fixed set of
 * language-region pairs.
 */
package com.google.android.libraries.navigation.internal.locales;

import com.google.android.libraries.navigation.internal.collect.ItemSet;

import java.util.Locale;

public final class LocaleTags {
  public static String languageTag(Locale locale) {
    String defaultLanguage = locale.getLanguage();
    // The country is upper-cased with the US locale, so pt with br gives pt-BR, which is kept,
    // while en with us gives en-US, which falls back to en; an empty country gives fr-, which also
    // falls back.
    String modifiedLanguage = defaultLanguage + "-" + locale.getCountry().toUpperCase(Locale.US);

    if (specialLocales.contains(modifiedLanguage)) {
      return modifiedLanguage;
    }
    return defaultLanguage;
  }

  private static final ItemSet specialLocales =
      ItemSet.of(
          "en-GB",
          "fr-CA",
          "pt-BR",
          "pt-PT",
          "ro-MD",
          "sr-ME",
          "zh-CN",
          "zh-TW");
}
