/*
 * Defines a final type whose single dispatch method serves numbered requests: reading or setting a
 * byte flag, building a dm_2 from a table that refers to fo_2.a and fs_2, making new instances,
 * and returning the shared instance a or one lazily built be_2.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.messages.nz_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class fq_2 extends bk_2 implements db_2 {
	private static volatile di_2 d;
	public static final fq_2 a;
	private byte g;
	private int e;
	public cb_2 c;
	public int b;
	private nz_2 f;

	private fq_2() {
		// Starts at 2; case 1 only ever stores 0 or 1.
		this.g = (byte) 2;
		this.c = dl_2.a;
	}

	@Override
	protected final Object a(int methodToInvoke, Object arg) {
		// Dispatch on the requested operation; the index arrives offset by one.
		switch (methodToInvoke - 1) {
		case 0:
			return this.g;
		case 1:
		default:
			// Any index outside 0 to 6 also lands here, so an unknown request sets the flag from
			// arg rather than failing.
			this.g = arg == null ? (byte) 0 : (byte) 1;
			return null;
		case 2:
			Object[] objects = { "", "", fo_2.a, "", fs_2.class, "" };
			return new dm_2(a, "", objects);
		case 3:
			return new fq_2();
		case 4:
			return new fn_2();
		case 5:
			return a;
		case 6:
			// Double-checked: d is read without the lock, then again under it, so racing threads
			// build at most one be_2 and later calls skip the lock.
			di_2 parser = d;
			if (parser == null) {
				synchronized (fq_2.class) {
					parser = d;
					if (parser == null) {
						parser = new be_2(a);
						d = parser;
					}
				}
			}
			return parser;
		}
	}

	static {
		fq_2 defaultInstance = new fq_2();
		bk_2.E(fq_2.class, defaultInstance);
		a = defaultInstance;
	}
}
