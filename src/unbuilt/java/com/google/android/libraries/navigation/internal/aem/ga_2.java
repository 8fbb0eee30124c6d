/*
 * Dispatch type with a byte flag, an int, an an_2 and an nx_2; its seven requests match its
 * siblings, and case 4 yields an fz_2.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.messages.nx_2;
import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ga_2 extends bk_2 implements db_2 {
	private static volatile di_2 b;
	public static final ga_2 a;
	private byte f;
	private int c;
	private an_2 d;
	private nx_2 e;

	private ga_2() {
		// The flag is set to 2, so until case 1 runs, case 0 reports a value that is neither 0 nor
		// 1.
		this.f = (byte) 2;
		dl_2 emptyList = dl_2.a;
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
			// Each call builds a new dm_2; unlike the be_2 in case 6, this result is not cached.
			return new dm_2(a, "", objects);
		case 3:
			return new ga_2();
		case 4:
			return new fz_2();
		case 5:
			return a;
		case 6:
			di_2 parser = b;
			// Fast path: once b is set, later calls return it without taking the class lock.
			if (parser == null) {
				synchronized (ga_2.class) {
					parser = b;
					if (parser == null) {
						parser = new be_2(a);
						b = parser;
					}
				}
			}
			return parser;
		}
	}

	static {
		ga_2 defaultInstance = new ga_2();
		bk_2.E(ga_2.class, defaultInstance);
		a = defaultInstance;
	}
}
