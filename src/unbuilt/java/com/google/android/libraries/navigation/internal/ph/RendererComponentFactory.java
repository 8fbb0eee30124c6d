package com.google.android.libraries.navigation.internal.ph;

import android.content.Context;

import com.google.android.libraries.navigation.internal.routing.md_2;
import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.is.az_2;
import com.google.android.libraries.navigation.internal.is.cs_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bx_2;

/**
 * Provider for {@link com.google.android.libraries.navigation.internal.ps.d_2}.
 */
public final class RendererComponentFactory implements f_2 {

	private final com.google.android.libraries.navigation.internal.afp.a_2 loader;
	private final com.google.android.libraries.navigation.internal.afp.a_2 statsSource;
	private final com.google.android.libraries.navigation.internal.afp.a_2 context;
	private final com.google.android.libraries.navigation.internal.afp.a_2 transitModel;
	private final com.google.android.libraries.navigation.internal.afp.a_2 flags;

	public RendererComponentFactory(
			com.google.android.libraries.navigation.internal.afp.a_2 loader,
			com.google.android.libraries.navigation.internal.afp.a_2 statsSource,
			com.google.android.libraries.navigation.internal.afp.a_2 context,
			com.google.android.libraries.navigation.internal.afp.a_2 transitModel,
			com.google.android.libraries.navigation.internal.afp.a_2 flags) {
		this.loader = loader;
		this.statsSource = statsSource;
		this.context = context;
		this.transitModel = transitModel;
		this.flags = flags;
	}

	public final Object a() {
		com.google.android.libraries.navigation.internal.gb.f_2 alphaProvider = (com.google.android.libraries.navigation.internal.gb.f_2) loader.a();
		com.google.android.libraries.navigation.internal.mg.b_2 clock = (com.google.android.libraries.navigation.internal.mg.b_2) statsSource.a();
		Context context = (Context) this.context.a();
		// transitModel and flags are cast to cs_2 and az_2 so their a() results come typed as md_2
		// and gn.y_2; providers of other types throw ClassCastException here.
		md_2 md = ((cs_2) transitModel).a();
		com.google.android.libraries.navigation.internal.gn.y_2 navigationInfo = ((az_2) flags).a();

		bs_2 supplier = bx_2.a(
				new CopyrightsFlagSupplier(context, md, navigationInfo));

		return new com.google.android.libraries.navigation.internal.ps.d_2(alphaProvider, clock, supplier);
	}
}
