/*
 * Defines a message with int sequence, type, exit and direction fields and a z_2 location, whose
 * dispatch method a serves the memo byte, a dm_2 whose objects include TurnTypeVerifier.INSTANCE,
 * new TurnInfo and TurnInfoBuilder objects, the default instance and a lazily cached be_2.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class TurnInfo extends bk_2 implements db_2 {
	private static volatile di_2 PARSER;
	public static final TurnInfo DEFAULT_INSTANCE = new TurnInfo();
	public int sequence;
	public int turnType;
	public int exitIndex;
	private int bitField0;
	private byte memoizedIsInitialized = 2;
	public z_2 location;
	public int direction;

	static {
		bk_2.E(TurnInfo.class, DEFAULT_INSTANCE);
	}

	private TurnInfo() {
		this.location = z_2.b;
		// direction starts at 1 and location at z_2.b; sequence, turnType and exitIndex keep 0.
		this.direction = 1;
	}

	// Generated-message operations, selected by index.
	@Override
	protected final Object a(int method, Object arg) {
		switch(method - 1) {
			case 0: {
				return this.memoizedIsInitialized;
			}
			case 2: {
				// TurnTypeVerifier.INSTANCE sits in the array passed to dm_2 alongside six
				// strings.
				Object[] objects = new Object[]{"", "", "", "", "", TurnTypeVerifier.INSTANCE, ""};
				return new dm_2(TurnInfo.DEFAULT_INSTANCE, "", objects);
			}
			case 3: {
				return new TurnInfo();
			}
			case 4: {
				return new TurnInfoBuilder();
			}
			case 5: {
				return TurnInfo.DEFAULT_INSTANCE;
			}
			case 6: {
				di_2 parser = PARSER;
				if(parser == null) {
					synchronized(TurnInfo.class) {
						parser = PARSER;
						if(parser == null) {
							parser = new be_2(TurnInfo.DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			default: {
				// Method 2 lands here and stores 0 for a null arg, else 1.
				this.memoizedIsInitialized = arg == null ? ((byte)0) : ((byte)1);
				return null;
			}
		}
	}
}
