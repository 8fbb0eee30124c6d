package com.google.android.libraries.navigation.internal.audioprompt;

import android.app.Application;

/**
 * Represents the prompt settings of the navigation system.
 */
public final class PromptSettings {

  public final Application application;
  /**
   * Volatile so that writes from one thread are seen by readers on others without locking.
   */
  public volatile boolean enabled;
  public volatile boolean active;

  /**
   * Both flags start false.
   */
  public PromptSettings(Application application) {
    this.application = application;
  }
}
