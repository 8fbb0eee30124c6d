/*
 * Supplies the y field of the md_2 given at construction, read again on every a() call.
 */
package com.google.android.libraries.navigation.internal.ph;

import com.google.android.libraries.navigation.internal.routing.md_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class ConfigProvider implements bs_2 {

	public final md_2 config;

	public ConfigProvider(md_2 config) {
		this.config = config;
	}

	public final Object a() {
		return this.config.y;
	}
}
