/*
 * Same dispatch shape as its sibling types: a byte flag, a dm_2 built from a three-entry table,
 * fresh instances, an fr_2 from case 4, the shared instance a, and a be_2 created once on demand.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class fs_2 extends bk_2 implements db_2 {
	private static volatile di_2 c;
	public static final fs_2 a;
	private byte f;
	private int d;
	public cb_2 b;
	private fw_2 e;

	private fs_2() {
		this.f = (byte) 2;
		// Each new instance starts b at whatever dl_2.a holds; case 3 goes through this
		// constructor too.
		this.b = dl_2.a;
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
			return new fs_2();
		case 4:
			return new fr_2();
		case 5:
			return a;
		case 6:
			di_2 parser = c;
			if (parser == null) {
				synchronized (fs_2.class) {
					parser = c;
					if (parser == null) {
						parser = new be_2(a);
						c = parser;
					}
				}
			}
			return parser;
		}
	}

	static {
		fs_2 defaultInstance = new fs_2();
		// The instance is handed to bk_2.E before it is stored in a, so a is still null while E
		// runs.
		bk_2.E(fs_2.class, defaultInstance);
		a = defaultInstance;
	}
}
