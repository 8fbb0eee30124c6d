/*
 * Defines a message with one boolean, enabled, and a private bitField0; its dispatch method a
 * returns byte 1, a dm_2 over a two-string array, new instances and SegmentFlagsBuilder objects,
 * the default instance, or a lazily cached be_2.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class SegmentFlags extends bk_2 implements db_2 {
	private static volatile di_2 PARSER;
	public static final SegmentFlags DEFAULT_INSTANCE = new SegmentFlags();
	public boolean enabled;
	private int bitField0;

	static {
		bk_2.E(SegmentFlags.class, DEFAULT_INSTANCE);
	}

	private SegmentFlags() {
	}

	// Generated-message operations, selected by index.
	@Override
	protected final Object a(int method, Object arg) {
		switch(method - 1) {
			case 0: {
				// No memo field here: method 1 yields 1 whatever state the instance is in.
				return (byte)1;
			}
			case 2: {
				Object[] objects = new Object[]{"", ""};
				return new dm_2(SegmentFlags.DEFAULT_INSTANCE, "", objects);
			}
			case 3: {
				return new SegmentFlags();
			}
			case 4: {
				return new SegmentFlagsBuilder();
			}
			case 5: {
				return SegmentFlags.DEFAULT_INSTANCE;
			}
			case 6: {
				di_2 parser = PARSER;
				if(parser == null) {
					synchronized(SegmentFlags.class) {
						parser = PARSER;
						if(parser == null) {
							parser = new be_2(SegmentFlags.DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			default: {
				// Method 2 and any unlisted number reach here and return null without storing
				// anything.
				return null;
			}
		}
	}
}
