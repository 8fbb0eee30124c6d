/*
 * Builder for NavPing, seeded with the shared NavPing default instance through bd_2.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class NavPingBuilder extends bd_2 implements db_2 {
	public NavPingBuilder() {
		super(NavPing.DEFAULT_INSTANCE);
	}
}
