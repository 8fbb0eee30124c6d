/*
 * Holds a shared Provider3 made by ProviderHolder.create around Absent.INSTANCE. It can be
 * injected wherever a provider of that absent value is expected.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.factory.Provider3;
import com.google.android.libraries.navigation.internal.factory.ProviderHolder;

public final class ImageSetEntry {
  public static final Provider3 ABSENT_PROVIDER = ProviderHolder.create(Absent.INSTANCE);
}
