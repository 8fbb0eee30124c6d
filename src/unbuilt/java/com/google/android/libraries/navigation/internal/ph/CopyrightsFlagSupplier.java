/*
 * Computes a Boolean afresh on each a() call from the context, the l field of config and flags.
 */
package com.google.android.libraries.navigation.internal.ph;

import android.content.Context;

import com.google.android.libraries.navigation.internal.routing.lq_2;
import com.google.android.libraries.navigation.internal.routing.md_2;
import com.google.android.libraries.navigation.internal.gc.k_2;
import com.google.android.libraries.navigation.internal.gc.l_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

/**
 * Combines the context check, the settings in {@code config} and {@code flags} into one flag.
 */
public final class CopyrightsFlagSupplier implements bs_2 {

	public final Context context;
	public final md_2 config;
	public final com.google.android.libraries.navigation.internal.gn.y_2 flags;

	public CopyrightsFlagSupplier(
			Context context, md_2 config, com.google.android.libraries.navigation.internal.gn.y_2 flags) {
		this.context = context;
		this.config = config;
		this.flags = flags;
	}

	public final Object a() {
		k_2 defaultChecker = l_2.a;
		// Since && binds tighter than ||, this is (k_2.a(context) && l.b) || flags.G(), so a true
		// flags.G() gives true whatever the context check says; a null config.l is replaced by
		// lq_2.a.
		return Boolean.valueOf(k_2.a(context)
				&& (this.config.l == null ? lq_2.a : this.config.l).b
				|| flags.G());
	}
}
