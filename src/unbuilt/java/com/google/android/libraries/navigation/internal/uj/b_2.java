/*
 * Builds a new a_2 each time a() is called, from values fetched at that moment. The first four
 * stored providers are cast to their concrete types and asked for the config and the three
 * provider holders. The scope comes from s_2.b(), and all five values go to a_2's constructor in
 * that order.
 */
package com.google.android.libraries.navigation.internal.uj;

import com.google.android.libraries.navigation.internal.sq.s_2;
import com.google.android.libraries.navigation.internal.prompt3.ag_2;
import com.google.android.libraries.navigation.internal.prompt3.ah_2;
import com.google.android.libraries.navigation.internal.prompt3.x_2;
import com.google.android.libraries.navigation.internal.prompt3.y_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;

public final class b_2 implements com.google.android.libraries.navigation.internal.aes.f_2
{
	private final com.google.android.libraries.navigation.internal.afp.a_2 a;
	private final com.google.android.libraries.navigation.internal.afp.a_2 b;
	private final com.google.android.libraries.navigation.internal.afp.a_2 c;
	private final com.google.android.libraries.navigation.internal.afp.a_2 d;
	private final com.google.android.libraries.navigation.internal.afp.a_2 e;

	/**
	 * Only stores the providers; the casts in a() check their concrete types and throw
	 * ClassCastException on a mismatch.
	 */
	public b_2(com.google.android.libraries.navigation.internal.afp.a_2 configProvider,
	com.google.android.libraries.navigation.internal.afp.a_2 primaryProvider,
	com.google.android.libraries.navigation.internal.afp.a_2 secondaryProvider,
	com.google.android.libraries.navigation.internal.afp.a_2 dependenciesProvider,
	com.google.android.libraries.navigation.internal.afp.a_2 scopeProvider)
	{
		this.a = configProvider;
		this.b = primaryProvider;
		this.c = secondaryProvider;
		this.d = dependenciesProvider;
		this.e = scopeProvider;
	}

	/**
	 * Nothing is cached, so each call returns a distinct a_2 instance.
	 */
	@Override
	public final a_2 a()
	{
		com.google.android.libraries.navigation.internal.gn.h_2 config = ((com.google.android.libraries.navigation.internal.gq.j_2)this.a).a();
		ag_2 primaryProviders = ((ah_2)this.b).a();
		x_2 secondaryProviders = ((y_2)this.c).a();
		com.google.android.libraries.navigation.internal.ul.c_2 dependencies = ((com.google.android.libraries.navigation.internal.ul.d_2)this.d).a();
		ao_2 scope = s_2.b();
		return new a_2(config, primaryProviders, secondaryProviders, dependencies, scope);
	}
}
