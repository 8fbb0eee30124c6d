/*
 * Dispatch type holding a cb_2 and four public booleans, with no stored flag; its case 2 table
 * lists ag_2's class, and case 4 yields a gh_2.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.zv.ag_2;

public final class gi_2 extends bk_2 implements db_2 {
	private static volatile di_2 g;
	public static final gi_2 a;
	private int h;
	public cb_2 b;
	/**
	 * c through f start false, Java's default, as the constructor leaves them alone.
	 */
	public boolean c;
	public boolean d;
	public boolean e;
	public boolean f;

	private gi_2() {
		// b is the only field the constructor sets; it takes whatever dl_2.a holds.
		this.b = dl_2.a;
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
			// Unlike its siblings' tables, this one holds a class literal, ag_2.class, at its last
			// position.
			Object[] objects = { "", "", "", "", ag_2.class };
			return new dm_2(a, "", objects);
		case 3:
			return new gi_2();
		case 4:
			return new gh_2();
		case 5:
			return a;
		case 6:
			di_2 parser = g;
			if (parser == null) {
				synchronized (gi_2.class) {
					parser = g;
					if (parser == null) {
						parser = new be_2(a);
						g = parser;
					}
				}
			}
			return parser;
		// Unknown indexes return null without touching any field.
		default:
			return null;
		}
	}

	static {
		gi_2 defaultInstance = new gi_2();
		bk_2.E(gi_2.class, defaultInstance);
		a = defaultInstance;
	}
}
