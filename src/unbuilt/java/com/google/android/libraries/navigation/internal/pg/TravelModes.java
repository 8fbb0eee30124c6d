/*
 * Returns true only for al_2.WALK; null and every other mode give false.
 */
package com.google.android.libraries.navigation.internal.pg;

import com.google.android.libraries.navigation.internal.adb.al_2;

public final class TravelModes {

	public static boolean isWalking(al_2 travelMode) {
		return travelMode == al_2.WALK;
	}
}
