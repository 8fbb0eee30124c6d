/*
 * Builder for SpeedProfile that appends to the speeds and timesSeconds lists of the message held
 * in b, after guarding it with G and x.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.b_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class SpeedProfileBuilder extends bd_2 implements db_2 {
	public SpeedProfileBuilder() {
		super(SpeedProfile.DEFAULT_INSTANCE);
	}

	public final void addAllSpeeds(Iterable values) {
		// When b.G() is false, x() runs first, and b is read again afterwards so the append lands
		// on whatever b then holds.
		if(!this.b.G()) {
			this.x();
		}

		SpeedProfile message = (SpeedProfile)this.b;
		message.ensureSpeedsIsMutable();
		b_2.n(values, message.speeds);
	}

	public final void addSpeed(float value) {
		if(!this.b.G()) {
			this.x();
		}

		SpeedProfile message = (SpeedProfile)this.b;
		message.ensureSpeedsIsMutable();
		message.speeds.g(value);
	}

	public final void addTimesSeconds(int value) {
		if(!this.b.G()) {
			this.x();
		}

		SpeedProfile message = (SpeedProfile)this.b;
		bs_2 timesSeconds = message.timesSeconds;
		// Unlike speeds, timesSeconds is replaced through bk_2.w when c() is false, not through a
		// helper on SpeedProfile.
		if(!timesSeconds.c()) {
			message.timesSeconds = bk_2.w(timesSeconds);
		}

		message.timesSeconds.h(value);
	}
}
