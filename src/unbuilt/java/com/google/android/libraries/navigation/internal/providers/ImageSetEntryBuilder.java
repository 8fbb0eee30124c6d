/*
 * Collects, as plain public fields, a holder, a name, a provider component, settings, a clock and
 * a time source, a lookup, a Context, a listener, a supplier and a requests module. It has no
 * constructor logic and no checks, so any field that is never assigned stays null.
 */
package com.google.android.libraries.navigation.internal.providers;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.injection.DependencyHolder;
import com.google.android.libraries.navigation.internal.kh.FullListener;
import com.google.android.libraries.navigation.internal.settings.SettingsStore;
import com.google.android.libraries.navigation.internal.clock2.TimeSource;

public final class ImageSetEntryBuilder {
  public DependencyHolder holder;
  public String name;
  public ProviderComponent component;
  public SettingsStore settings;
  public Clock clock;
  public TimeSource timeSource;
  public Lookup lookup;
  public Context context;
  public FullListener listener;
  public Supplier2 supplier;
  public RequestsModule module;
}
