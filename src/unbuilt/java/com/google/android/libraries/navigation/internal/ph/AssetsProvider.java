/*
 * On each a() call, takes the ao_2 from source, calls its e method with a newly built fh.b_2, and
 * returns whatever e gives after passing it to j_2.d.
 */
package com.google.android.libraries.navigation.internal.ph;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.aes.j_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;

/**
 * Provider for the module's instance of {@link com.google.android.libraries.navigation.internal.fh.b_2}.
 */
public final class AssetsProvider implements f_2 {

	private final com.google.android.libraries.navigation.internal.afp.a_2 source;
	private final com.google.android.libraries.navigation.internal.afp.a_2 cache;

	public AssetsProvider(
			com.google.android.libraries.navigation.internal.afp.a_2 source,
			com.google.android.libraries.navigation.internal.afp.a_2 cache) {
		this.source = source;
		this.cache = cache;
	}

	public final Object a() {
		ao_2 v = (ao_2) source.a();
		// The new fh.b_2 is built on every call before e runs; e's result is cast to fh.b_2, so a
		// value of another type throws ClassCastException.
		com.google.android.libraries.navigation.internal.fh.b_2 assets = (com.google.android.libraries.navigation.internal.fh.b_2) v.e(new com.google.android.libraries.navigation.internal.fh.b_2());
		j_2.d(assets);

		return assets;
	}
}
