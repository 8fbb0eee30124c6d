/*
 * Dispatch type with just two public int fields, no flag and a two-entry case 2 table; both fields
 * start at 0.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class gg_2 extends bk_2 implements db_2 {
	private static volatile di_2 d;
	public static final gg_2 a;
	public int b;
	public int c;

	private gg_2() {
	}

	@Override
	protected final Object a(int methodToInvoke, Object arg) {
		// Dispatch on the requested operation; the index arrives offset by one.
		switch (methodToInvoke - 1) {
		case 0:
			// Always 1, since this type stores no flag; case 1 accordingly has nothing to set and
			// returns null.
			return (byte) 1;
		case 1:
			return null;
		case 2:
			Object[] objects = { "", "" };
			return new dm_2(a, "", objects);
		case 3:
			return new gg_2();
		case 4:
			// Each call makes a new gf_2, which in turn is built around the shared instance a.
			return new gf_2();
		case 5:
			return a;
		case 6:
			di_2 parser = d;
			if (parser == null) {
				synchronized (gg_2.class) {
					parser = d;
					if (parser == null) {
						parser = new be_2(a);
						d = parser;
					}
				}
			}
			return parser;
		default:
			return null;
		}
	}

	static {
		gg_2 defaultInstance = new gg_2();
		bk_2.E(gg_2.class, defaultInstance);
		a = defaultInstance;
	}
}
