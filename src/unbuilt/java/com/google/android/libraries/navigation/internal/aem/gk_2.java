/*
 * Dispatch type holding a byte flag, an int, a String and an nx_2, answering the same seven
 * requests as its siblings; case 4 yields a gj_2.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.messages.nx_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class gk_2 extends bk_2 implements db_2 {
	private static volatile di_2 b;
	public static final gk_2 a;
	private byte f;
	private int c;
	private String d;
	private nx_2 e;

	private gk_2() {
		this.f = (byte) 2;
		// d starts non-null, as the empty string, while e starts null and c at 0.
		this.d = "";
	}

	@Override
	protected final Object a(int methodToInvoke, Object arg) {
		// Dispatch on the requested operation; the index arrives offset by one.
		switch (methodToInvoke - 1) {
		case 0:
			return this.f;
		case 1:
		default:
			this.f = arg == null ? (byte) 0 : (byte) 1;
			return null;
		case 2:
			Object[] objects = { "", "", "" };
			return new dm_2(a, "", objects);
		case 3:
			return new gk_2();
		case 4:
			return new gj_2();
		case 5:
			// The same object on every call: the one built in the static initializer.
			return a;
		case 6:
			di_2 parser = b;
			if (parser == null) {
				synchronized (gk_2.class) {
					parser = b;
					if (parser == null) {
						// be_2 is constructed from a, the shared instance, not from this.
						parser = new be_2(a);
						b = parser;
					}
				}
			}
			return parser;
		}
	}

	static {
		gk_2 defaultInstance = new gk_2();
		bk_2.E(gk_2.class, defaultInstance);
		a = defaultInstance;
	}
}
