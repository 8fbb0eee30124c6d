/*
 * Defines a message with no fields; its dispatch method a mirrors AckRequest, returning byte 1, a
 * dm_2 with a null object array, new NavPing or NavPingBuilder objects, the default instance, or
 * the PARSER be_2.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class NavPing extends bk_2 implements db_2 {
	private static volatile di_2 PARSER;
	public static final NavPing DEFAULT_INSTANCE = new NavPing();

	static {
		bk_2.E(NavPing.class, DEFAULT_INSTANCE);
	}

	private NavPing() {
	}

	// Generated-message operations, selected by index.
	@Override
	protected final Object a(int method, Object arg) {
		// Method 1 maps to case 0; method 2 has no case, so nothing is stored and null comes back.
		switch(method - 1) {
			case 0: {
				return (byte)1;
			}
			case 2: {
				return new dm_2(NavPing.DEFAULT_INSTANCE, "", null);
			}
			case 3: {
				return new NavPing();
			}
			case 4: {
				return new NavPingBuilder();
			}
			case 5: {
				return NavPing.DEFAULT_INSTANCE;
			}
			case 6: {
				di_2 parser = PARSER;
				if(parser == null) {
					// The class lock guards the one-time creation of the be_2 stored in the
					// volatile PARSER.
					synchronized(NavPing.class) {
						parser = PARSER;
						if(parser == null) {
							parser = new be_2(NavPing.DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
		}

		return null;
	}
}
