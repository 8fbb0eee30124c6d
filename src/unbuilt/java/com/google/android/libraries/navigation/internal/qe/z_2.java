/*
 * Supplier that, on each a() call, casts the provider's value to da_2 and returns its k field. A
 * value of any other type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.qe;

import com.google.android.libraries.navigation.internal.messages2.da_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class z_2 implements bs_2 {

	public final com.google.android.libraries.navigation.internal.aep.a_2 a;

	public z_2(com.google.android.libraries.navigation.internal.aep.a_2 provider) {
		this.a = provider;
	}

	@Override
	public final Object a() {
		int ignored = ai_2.q;
		return ((da_2)this.a.a()).k;
	}
}
