/*
 * Reads the ao_2 held in the a field of provider, cast to g_2, without calling a(); when its g()
 * is true the c() value is used as the aj_2, otherwise a new dt_2 is made. The chosen value passes
 * through j_2.d and is returned.
 */
package com.google.android.libraries.navigation.internal.ph;

import com.google.android.libraries.geo.mapcore.renderer.aj_2;
import com.google.android.libraries.geo.mapcore.renderer.dt_2;
import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.aes.g_2;
import com.google.android.libraries.navigation.internal.aes.j_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;

/**
 * Provider for the module's instance of {@link aj_2}.
 */
public final class RendererProvider implements f_2 {

	private final com.google.android.libraries.navigation.internal.afp.a_2 provider;

	public RendererProvider(
			com.google.android.libraries.navigation.internal.afp.a_2 provider) {
		this.provider = provider;
	}

	public final Object a() {
		ao_2 eglLookup = ((ao_2) ((g_2) provider).a);
		aj_2 eglUtil = eglLookup.g() ? (aj_2) eglLookup.c() : new dt_2();
		j_2.d(eglUtil);

		return eglUtil;
	}
}
