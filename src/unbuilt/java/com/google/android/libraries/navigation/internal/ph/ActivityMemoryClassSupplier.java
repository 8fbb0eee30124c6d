/*
 * Supplies, on each a() call, the memory class that ActivityManager reports for this device, boxed
 * as an Integer.
 */
package com.google.android.libraries.navigation.internal.ph;

import android.app.ActivityManager;
import android.content.Context;

import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

/**
 * Supplier for ActivityManager.getMemoryClass().
 */
public final class ActivityMemoryClassSupplier implements bs_2 {

	public final Context context;

	public ActivityMemoryClassSupplier(Context context) {
		this.context = context;
	}

	public final Object a() {
		// The string "activity" is the value of Context.ACTIVITY_SERVICE; as_2.q then receives the
		// manager before it is used.
		ActivityManager activityManager = (ActivityManager)
				context.getSystemService("activity");
		as_2.q(activityManager);
		return Integer.valueOf(activityManager.getMemoryClass());
	}
}
