/*
 * Builds a pq.k_2 on each a() call from a kh.b_2 device, a kj.a_2 mode and a kk.a_2 listener,
 * passing null as the fourth argument. Only mapProvider is resolved through a(); statsProvider and
 * viewProvider are cast to g_2 and their a fields are read directly.
 */
package com.google.android.libraries.navigation.internal.ph;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.aes.g_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;

/**
 * Provider for the module's instance of {@link com.google.android.libraries.navigation.internal.pq.k_2}.
 */
public final class StreamProvider implements f_2 {

	private final com.google.android.libraries.navigation.internal.afp.a_2 mapProvider;
	private final com.google.android.libraries.navigation.internal.afp.a_2 statsProvider;
	private final com.google.android.libraries.navigation.internal.afp.a_2 viewProvider;

	public StreamProvider(
			com.google.android.libraries.navigation.internal.afp.a_2 mapProvider,
			com.google.android.libraries.navigation.internal.afp.a_2 statsProvider,
			com.google.android.libraries.navigation.internal.afp.a_2 viewProvider) {
		this.mapProvider = mapProvider;
		this.statsProvider = statsProvider;
		this.viewProvider = viewProvider;
	}

	public final Object a() {
		com.google.android.libraries.navigation.internal.kh.b_2 device = (com.google.android.libraries.navigation.internal.kh.b_2) mapProvider.a();
		// The g_2 casts throw ClassCastException if a provider of another type is passed in.
		com.google.android.libraries.navigation.internal.kj.a_2 mapMode = (com.google.android.libraries.navigation.internal.kj.a_2) ((g_2) statsProvider).a;
		ao_2 viewRenderer = (ao_2) ((g_2) viewProvider).a;
		// The listener is what f() returns on the ao_2 held by viewProvider, cast to kk.a_2.
		com.google.android.libraries.navigation.internal.kk.a_2 lifecycleListener = (com.google.android.libraries.navigation.internal.kk.a_2) viewRenderer.f();
		return new com.google.android.libraries.navigation.internal.pq.k_2(device, mapMode, lifecycleListener, null);
	}
}
