/*
 * Defines a field-less message whose dispatch method a returns, by number, a constant byte 1, a
 * dm_2 over the default instance, a new instance, a new AckRequestBuilder, the default instance,
 * or a once-built be_2 cached in PARSER.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class AckRequest extends bk_2 implements db_2 {
	private static volatile di_2 PARSER;
	public static final AckRequest DEFAULT_INSTANCE = new AckRequest();

	static {
		bk_2.E(AckRequest.class, DEFAULT_INSTANCE);
	}

	private AckRequest() {
	}

	// Generated-message operations, selected by index.
	@Override
	protected final Object a(int method, Object arg) {
		// Cases run on method minus one: method 7 reaches case 6, while method 2 or anything above
		// 7 falls through to null.
		switch(method - 1) {
			case 0: {
				return (byte)1;
			}
			case 2: {
				return new dm_2(AckRequest.DEFAULT_INSTANCE, "", null);
			}
			case 3: {
				return new AckRequest();
			}
			case 4: {
				return new AckRequestBuilder();
			}
			case 5: {
				return AckRequest.DEFAULT_INSTANCE;
			}
			case 6: {
				di_2 parser = PARSER;
				if(parser == null) {
					// Rechecking PARSER under the class lock keeps two threads from both building
					// a be_2.
					synchronized(AckRequest.class) {
						parser = PARSER;
						if(parser == null) {
							parser = new be_2(AckRequest.DEFAULT_INSTANCE);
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
