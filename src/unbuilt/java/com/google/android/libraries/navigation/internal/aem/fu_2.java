/*
 * Stateless singleton test that accepts a number exactly when fv_2.a maps it to a nonzero value.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class fu_2 implements bq_2 {

	static final bq_2 a = new fu_2();

	private fu_2() {
	}

	@Override
	public final boolean a(int number) {
		return fv_2.a(number) != 0;
	}
}
