/*
 * Dispatch type like its siblings, holding a byte flag and two int fields, whose case 2 table
 * includes the fu_2 number test; case 4 yields an ft_2 and case 6 a cached be_2.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class fw_2 extends bk_2 implements db_2 {
	/**
	 * Volatile, so a be_2 stored under the lock is seen fully built by threads that read b without
	 * locking.
	 */
	private static volatile di_2 b;
	public static final fw_2 a;
	private byte e;
	private int c;
	private int d;

	private fw_2() {
		this.e = (byte) 2;
		// d starts at 1 rather than Java's default 0; c is left at 0.
		this.d = 1;
	}

	@Override
	protected final Object a(int methodToInvoke, Object arg) {
		// Dispatch on the requested operation; the index arrives offset by one.
		switch (methodToInvoke - 1) {
		case 0:
			return this.e;
		case 1:
		default:
			this.e = arg == null ? (byte) 0 : (byte) 1;
			return null;
		case 2:
			Object[] objects = { "", "", fu_2.a };
			return new dm_2(a, "", objects);
		case 3:
			return new fw_2();
		case 4:
			return new ft_2();
		case 5:
			return a;
		case 6:
			di_2 parser = b;
			if (parser == null) {
				synchronized (fw_2.class) {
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
		fw_2 defaultInstance = new fw_2();
		bk_2.E(fw_2.class, defaultInstance);
		a = defaultInstance;
	}
}
