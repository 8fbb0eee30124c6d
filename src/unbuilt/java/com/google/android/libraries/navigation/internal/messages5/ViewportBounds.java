/*
 * Defines a message of six int fields, leftE6 through heightPx, all 0 by default; its dispatch
 * method a returns byte 1, a dm_2 over a six-string array, new instances and ViewportBoundsBuilder
 * objects, the default instance, or a lazily cached be_2.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ViewportBounds extends bk_2 implements db_2 {
	private static volatile di_2 PARSER;
	public static final ViewportBounds DEFAULT_INSTANCE = new ViewportBounds();
	public int leftE6;
	public int topE6;
	public int rightE6;
	public int bottomE6;
	public int widthPx;
	public int heightPx;

	static {
		bk_2.E(ViewportBounds.class, DEFAULT_INSTANCE);
	}

	private ViewportBounds() {
	}

	// Generated-message operations, selected by index.
	@Override
	protected final Object a(int method, Object arg) {
		switch(method - 1) {
			case 0: {
				// No memo byte is kept, so method 1 always answers 1.
				return (byte)1;
			}
			case 2: {
				Object[] objects = new Object[]{"", "", "", "", "", ""};
				return new dm_2(ViewportBounds.DEFAULT_INSTANCE, "", objects);
			}
			case 3: {
				return new ViewportBounds();
			}
			case 4: {
				return new ViewportBoundsBuilder();
			}
			case 5: {
				return ViewportBounds.DEFAULT_INSTANCE;
			}
			case 6: {
				di_2 parser = PARSER;
				if(parser == null) {
					synchronized(ViewportBounds.class) {
						parser = PARSER;
						if(parser == null) {
							parser = new be_2(ViewportBounds.DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			default: {
				// Method 2 and numbers outside 1 to 7 return null here.
				return null;
			}
		}
	}
}
