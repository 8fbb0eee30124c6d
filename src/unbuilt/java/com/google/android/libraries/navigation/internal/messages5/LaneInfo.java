/*
 * Defines a message holding one cb_2 field, records, set to dl_2.a at construction, with a
 * numbered dispatch method a that serves the memo byte, a dm_2 naming SpeedLimit.class, new
 * instances and builders, the default instance and a lazily cached be_2.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class LaneInfo extends bk_2 implements db_2 {
	private static volatile di_2 PARSER;
	public static final LaneInfo DEFAULT_INSTANCE = new LaneInfo();
	/**
	 * Starts at 2; the default branch of a overwrites it with 0 or 1, and case 0 returns it.
	 */
	private byte memoizedIsInitialized = 2;
	public cb_2 records;

	static {
		bk_2.E(LaneInfo.class, DEFAULT_INSTANCE);
	}

	private LaneInfo() {
		this.records = dl_2.a;
	}

	// Generated-message operations, selected by index.
	@Override
	protected final Object a(int method, Object arg) {
		switch(method - 1) {
			case 0: {
				return this.memoizedIsInitialized;
			}
			case 2: {
				Object[] objects = new Object[]{"", SpeedLimit.class};
				return new dm_2(LaneInfo.DEFAULT_INSTANCE, "", objects);
			}
			case 3: {
				return new LaneInfo();
			}
			case 4: {
				return new LaneInfoBuilder();
			}
			case 5: {
				return LaneInfo.DEFAULT_INSTANCE;
			}
			case 6: {
				di_2 parser = PARSER;
				if(parser == null) {
					synchronized(LaneInfo.class) {
						parser = PARSER;
						if(parser == null) {
							parser = new be_2(LaneInfo.DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			default: {
				// Method 2 lands here: a null arg stores 0, any other arg stores 1, and null is
				// returned.
				this.memoizedIsInitialized = arg == null ? ((byte)0) : ((byte)1);
				return null;
			}
		}
	}
}
