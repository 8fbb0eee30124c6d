/*
 * Contract for the current locale, the JVM default locale and an associated m_2.
 */
package com.google.android.libraries.navigation.internal.locale;

import com.google.android.libraries.navigation.internal.nm.m_2;

import java.util.Locale;

public interface LocaleProvider {
    Locale getDefaultLocale();
    Locale getLocale();
    m_2 getConfiguration2();

}
