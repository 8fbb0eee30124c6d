package com.google.android.libraries.navigation.internal.audioprompt;

import com.google.android.libraries.navigation.internal.threading.ThreadPool;

import java.util.Locale;

/** Interface implemented by a voice engine. */
public interface TtsEngine {

  /**
   * Sets the listener to be notified of volume changes.
   *
   * @param l the listener
   */
  void setListener(VolumeListener l, ThreadPool threadpool);

  /**
   * Attempts to set the locale to the specified value.
   *
   * @param l the new locale
   * @param notifier a listener passed along with the locale change
   * @return whether the locale was set
   */
  boolean trySetLocale(Locale l, VolumeListener notifier);

  /** Returns locale specific information. */
  LocaleSupport getLocaleSupport();
}
