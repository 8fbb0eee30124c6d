/*
 * Dispatch type holding two floats and an int, with no stored flag: case 0 always answers 1 and
 * case 1 ignores arg.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ge extends bk_2 implements db_2 {
	private static volatile di_2 d;
	public static final ge a;
	private int e;
	public float b;
	public float c;

	private ge() {
		// b starts at 1.5 while c keeps Java's default 0.0.
		this.b = 1.5F;
	}

	@Override
	protected final Object a(int methodToInvoke, Object arg) {
		// Dispatch on the requested operation; the index arrives offset by one.
		switch (methodToInvoke - 1) {
		case 0:
			return (byte) 1;
		case 1:
			return null;
		case 2:
			Object[] objects = { "", "", "" };
			return new dm_2(a, "", objects);
		case 3:
			return new ge();
		case 4:
			return new gd_2();
		case 5:
			return a;
		case 6:
			di_2 parser = d;
			if (parser == null) {
				synchronized (ge.class) {
					parser = d;
					if (parser == null) {
						parser = new be_2(a);
						d = parser;
					}
				}
			}
			return parser;
		// Unlike the flag-holding siblings, an unknown index here returns null and changes
		// nothing.
		default:
			return null;
		}
	}

	static {
		ge defaultInstance = new ge();
		// Registration happens before a is assigned, so a is null while bk_2.E runs.
		bk_2.E(ge.class, defaultInstance);
		a = defaultInstance;
	}
}
