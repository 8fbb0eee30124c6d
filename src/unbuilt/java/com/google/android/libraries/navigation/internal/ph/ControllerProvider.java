/*
 * Builds a qq.e_2 on each a() call from the n_2 that session yields. Before that, it resolves
 * tiles, calls mapper directly after casting it to ne.b_2, and calls c() on the oa.p_2 that
 * display yields, in that order.
 */
package com.google.android.libraries.navigation.internal.ph;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.ju.n_2;

// Provider for the Module's instance of {@link com.google.android.libraries.navigation.internal.qq.e_2}.
public final class ControllerProvider implements f_2 {

	private final com.google.android.libraries.navigation.internal.afp.a_2 session;
	private final com.google.android.libraries.navigation.internal.afp.a_2 tiles;
	private final com.google.android.libraries.navigation.internal.afp.a_2 mapper;
	private final com.google.android.libraries.navigation.internal.afp.a_2 display;

	public ControllerProvider(
			com.google.android.libraries.navigation.internal.afp.a_2 session,
			com.google.android.libraries.navigation.internal.afp.a_2 tiles,
			com.google.android.libraries.navigation.internal.afp.a_2 mapper,
			com.google.android.libraries.navigation.internal.afp.a_2 display) {
		this.session = session;
		this.tiles = tiles;
		this.mapper = mapper;
		this.display = display;
	}

	/**
	 * The cast of mapper to ne.b_2 throws ClassCastException if a provider of another type is
	 * passed in.
	 */
	public final Object a() {
		n_2 dispatcher2 = (n_2) session.a();
		com.google.android.libraries.navigation.internal.mg.b_2 clock = (com.google.android.libraries.navigation.internal.mg.b_2) tiles.a();
		((com.google.android.libraries.navigation.internal.ne.b_2) mapper).a();
		((com.google.android.libraries.navigation.internal.oa.p_2) display.a()).c();
		// Only the session value reaches the constructor.
		return new com.google.android.libraries.navigation.internal.qq.e_2(dispatcher2);
	}
}
