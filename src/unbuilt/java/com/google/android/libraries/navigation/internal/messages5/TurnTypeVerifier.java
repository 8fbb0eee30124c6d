/*
 * A single shared bq_2 whose a(value) returns true exactly when TurnType.forNumber(value) returns
 * something other than 0, and false when it returns 0.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class TurnTypeVerifier implements bq_2 {
	static final bq_2 INSTANCE;

	static {
		INSTANCE = new TurnTypeVerifier();
	}

	private TurnTypeVerifier() {
	}

	@Override
	public final boolean a(int value) {
		boolean valid;
		if(TurnType.forNumber(value) != 0) {
			valid = true;
		}
		else {
			valid = false;
		}

		return valid;
	}
}
