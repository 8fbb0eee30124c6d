/*
 * Defines a message built on bg_2 and bh_2 rather than bk_2 and db_2, holding a PointMessage, a
 * long expiry and two cb_2 lists that start as dl_2.a. Its dispatch method a returns the memo
 * byte, a dm_2 whose object array names RouteConfig.class and PendingStep.class, new instances, a
 * ConfigBuilder as its builder, the default instance, and a lazily cached be_2.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteGuidance extends bg_2 implements bh_2 {
	private static volatile di_2 PARSER;
	public static final RouteGuidance DEFAULT_INSTANCE = new RouteGuidance();
	public PointMessage metadata;
	public long expiryMillis;
	public cb_2 steps = dl_2.a;
	public cb_2 pendingSteps = dl_2.a;
	private int bitField0;
	/**
	 * Memo byte: 2 until the default branch of a stores 0 or 1.
	 */
	private byte memoizedIsInitialized = 2;

	static {
		bk_2.E(RouteGuidance.class, DEFAULT_INSTANCE);
	}

	private RouteGuidance() {
	}

	// Generated-message operations, selected by index.
	@Override
	protected final Object a(int method, Object arg) {
		switch(method - 1) {
			case 0: {
				return this.memoizedIsInitialized;
			}
			case 2: {
				Object[] objects = new Object[]{"", "", "", RouteConfig.class, "", PendingStep.class, ""};
				return new dm_2(RouteGuidance.DEFAULT_INSTANCE, "", objects);
			}
			case 3: {
				return new RouteGuidance();
			}
			case 4: {
				// Builder requests return a ConfigBuilder, not a RouteGuidance-named builder.
				return new ConfigBuilder();
			}
			case 5: {
				return RouteGuidance.DEFAULT_INSTANCE;
			}
			case 6: {
				di_2 parser = PARSER;
				if(parser == null) {
					synchronized(RouteGuidance.class) {
						parser = PARSER;
						if(parser == null) {
							parser = new be_2(RouteGuidance.DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			default: {
				// A null arg records 0, anything else records 1.
				this.memoizedIsInitialized = arg == null ? ((byte)0) : ((byte)1);
				return null;
			}
		}
	}
}
