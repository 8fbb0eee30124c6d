/*
 * Defines a message of int offsets and limits, a ListMessage header, a private Polyline and a
 * timestamp, built on bg_2 and bh_2. Its dispatch method a serves the memo byte, a dm_2 over a
 * nine-string array, new SpeedLimit and SpeedLimitBuilder objects, the default instance and a
 * lazily cached be_2.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class SpeedLimit extends bg_2 implements bh_2 {
	private static volatile di_2 PARSER;
	public static final SpeedLimit DEFAULT_INSTANCE = new SpeedLimit();
	public int bitField0;
	public ListMessage header;
	public int startOffset;
	public int endOffset;
	public int lengthMeters;
	public int limitKmh;
	private Polyline nameDetails;
	/**
	 * Case 0 returns this; it is 2 until the default branch sets 0 or 1.
	 */
	private byte memoizedIsInitialized = 2;
	public int index;
	public long timestampMillis;

	static {
		bk_2.E(SpeedLimit.class, DEFAULT_INSTANCE);
	}

	private SpeedLimit() {
		// index and timestampMillis start at -1, while the other int fields keep 0.
		this.index = -1;
		this.timestampMillis = -1L;
	}

	// Generated-message operations, selected by index.
	@Override
	protected final Object a(int method, Object arg) {
		switch(method - 1) {
			case 0: {
				return this.memoizedIsInitialized;
			}
			case 2: {
				Object[] objects = new Object[]{"", "", "", "", "", "", "", "", ""};
				return new dm_2(SpeedLimit.DEFAULT_INSTANCE, "", objects);
			}
			case 3: {
				return new SpeedLimit();
			}
			case 4: {
				return new SpeedLimitBuilder();
			}
			case 5: {
				return SpeedLimit.DEFAULT_INSTANCE;
			}
			case 6: {
				di_2 parser = PARSER;
				if(parser == null) {
					synchronized(SpeedLimit.class) {
						parser = PARSER;
						if(parser == null) {
							parser = new be_2(SpeedLimit.DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			default: {
				// Method 2 lands here: a null arg stores 0, any other arg stores 1.
				this.memoizedIsInitialized = arg == null ? ((byte)0) : ((byte)1);
				return null;
			}
		}
	}
}
