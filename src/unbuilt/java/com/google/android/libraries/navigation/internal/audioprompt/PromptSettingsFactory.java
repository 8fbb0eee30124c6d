/*
 * Factory whose a() builds a new PromptSettings on every call, taking the Application from the
 * provider it holds.
 */
package com.google.android.libraries.navigation.internal.audioprompt;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.aes.g_2;
import com.google.android.libraries.navigation.internal.afp.a_2;

/** A factory of {@link PromptSettings}. */
public final class PromptSettingsFactory implements f_2 {

  private final a_2 applicationProvider;

  public PromptSettingsFactory(a_2 applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object a() {
    // Casts the provider to g_2 and reads its field a as the Application; a provider of any other
    // type throws ClassCastException here.
    Application application = (Application) ((g_2) this.applicationProvider).a;
    return new PromptSettings(application);
  }
}
