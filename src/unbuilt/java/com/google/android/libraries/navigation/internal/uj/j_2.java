/*
 * Holds four values given to its constructor in final fields: a vb.c_2 in a, a uw.g_2 in b, an
 * ac_2 in c and a uw.k_2 in d. It does nothing beyond storing them.
 */
package com.google.android.libraries.navigation.internal.uj;

import com.google.android.libraries.navigation.internal.prompt3.ac_2;

public final class j_2
{
	public final com.google.android.libraries.navigation.internal.vb.c_2 a;
	public final com.google.android.libraries.navigation.internal.uw.g_2 b;
	public final ac_2 c;
	public final com.google.android.libraries.navigation.internal.uw.k_2 d;

	public j_2(com.google.android.libraries.navigation.internal.vb.c_2 map,
		com.google.android.libraries.navigation.internal.uw.g_2 event, ac_2 bundle,
		com.google.android.libraries.navigation.internal.uw.k_2 route)
	{
		this.a = map;
		this.b = event;
		this.c = bundle;
		this.d = route;
	}
}
