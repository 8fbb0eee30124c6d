/*
 * Holds an a_2 in b and a j_2 in a, as an o_2.
 */
package com.google.android.libraries.navigation.internal.uj;

public final class c_2 implements o_2
{
	public final j_2 a;
	public final a_2 b;

	public c_2(a_2 factory, j_2 dependencies)
	{
		this.a = dependencies;
		this.b = factory;
	}
}
