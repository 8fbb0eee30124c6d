/*
 * Each a() call resolves provider to a mapui.g_2, calls V() on it for an at_2, passes that to
 * j_2.d and returns it.
 */
package com.google.android.libraries.navigation.internal.ph;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.aes.j_2;
import com.google.android.libraries.navigation.internal.mapui.g_2;
import com.google.android.libraries.navigation.internal.nz.at_2;

public final class SettingsProvider implements f_2 {

	private final com.google.android.libraries.navigation.internal.afp.a_2 provider;

	public SettingsProvider(
			com.google.android.libraries.navigation.internal.afp.a_2 provider) {
		this.provider = provider;
	}

	public final Object a() {
		// Casting the provider's result to g_2 throws ClassCastException if it yields another
		// type.
		at_2 factory = ((g_2) provider.a()).V();
		j_2.d(factory);
		return factory;
	}
}
