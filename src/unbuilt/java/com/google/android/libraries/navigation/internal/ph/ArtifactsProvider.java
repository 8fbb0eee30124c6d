/*
 * Each a() call builds a new qg.a_2, passes it to j_2.d and returns that same instance, so no two
 * calls share one.
 */
package com.google.android.libraries.navigation.internal.ph;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.aes.j_2;

/**
 * Provides a new {@link com.google.android.libraries.navigation.internal.qg.a_2}.
 */
public final class ArtifactsProvider implements f_2 {

	private final com.google.android.libraries.navigation.internal.afp.a_2 provider;

	public ArtifactsProvider(
			com.google.android.libraries.navigation.internal.afp.a_2 provider) {
		this.provider = provider;
	}

	public final Object a() {
		com.google.android.libraries.navigation.internal.qg.a_2 offlineRegionAccessor = new com.google.android.libraries.navigation.internal.qg.a_2();
		// The result of j_2.d is not used; the value returned is the instance passed in.
		j_2.d(offlineRegionAccessor);
		return offlineRegionAccessor;
	}
}
