/*
 * Each a() call returns a new oz.c_2 built on the stored afp.a_2 itself rather than on a value
 * taken from it, so that provider is not resolved here.
 */
package com.google.android.libraries.navigation.internal.ph;

import com.google.android.libraries.navigation.internal.aes.f_2;

/**
 * Provides a new {@link com.google.android.libraries.navigation.internal.oz.c_2} built on the given provider.
 */
public final class CacheProvider implements f_2 {

	private final com.google.android.libraries.navigation.internal.afp.a_2 provider;

	public CacheProvider(
			com.google.android.libraries.navigation.internal.afp.a_2 provider) {
		this.provider = provider;
	}

	public final Object a() {
		return new com.google.android.libraries.navigation.internal.oz.c_2(provider);
	}
}
