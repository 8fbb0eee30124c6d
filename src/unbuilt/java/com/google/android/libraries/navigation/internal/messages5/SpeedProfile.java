/*
 * Defines a message of counts and indices with z_2, bs_2 and br fields, plus a numbered dispatch
 * method a like its sibling messages. Two static setters mark startIndex or endIndex present by
 * setting a bitField0 bit and storing 0. ensureSpeedsIsMutable replaces speeds when speeds.c() is
 * false, and SpeedProfileBuilder calls it before each append to speeds.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.ba_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.br;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class SpeedProfile extends bk_2 implements db_2 {
	private static volatile di_2 PARSER;
	public static final SpeedProfile DEFAULT_INSTANCE = new SpeedProfile();
	public int bitField0;
	public int unitCode;
	private byte memoizedIsInitialized = 2;
	public z_2 distance;
	public bs_2 lengths;
	public br speeds;
	public bs_2 offsets;
	public int startIndex;
	public bs_2 timesSeconds;
	public int endIndex;
	public z_2 origin;
	public bs_2 indices;
	public z_2 destination;
	public bs_2 flags;

	static {
		bk_2.E(SpeedProfile.class, DEFAULT_INSTANCE);
	}

	private SpeedProfile() {
		// distance, origin and destination share z_2.b, the five bs_2 fields share bl_2.a and
		// speeds gets ba_2.a; startIndex and endIndex start at -1 rather than 0.
		z_2 emptyBytes = z_2.b;
		this.distance = emptyBytes;
		bl_2 emptyInts = bl_2.a;
		this.lengths = emptyInts;
		this.speeds = ba_2.a;
		this.offsets = emptyInts;
		this.startIndex = -1;
		this.timesSeconds = emptyInts;
		this.endIndex = -1;
		this.origin = emptyBytes;
		this.indices = emptyInts;
		this.destination = emptyBytes;
		this.flags = emptyInts;
	}

	// Marks the start index as present with the value 0.
	public static void setStartIndexToZero(SpeedProfile message) {
		// Bit value 4 flags startIndex; starting from bitField0 0, calling setStartIndexToZero
		// then setEndIndexToZero leaves it at 12.
		message.bitField0 |= 4;
		message.startIndex = 0;
	}

	// Marks the end index as present with the value 0.
	public static void setEndIndexToZero(SpeedProfile message) {
		message.bitField0 |= 8;
		message.endIndex = 0;
	}

	// Generated-message operations, selected by index.
	@Override
	protected final Object a(int method, Object arg) {
		switch(method - 1) {
			case 0: {
				return this.memoizedIsInitialized;
			}
			case 2: {
				Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
				return new dm_2(SpeedProfile.DEFAULT_INSTANCE, "", objects);
			}
			case 3: {
				return new SpeedProfile();
			}
			case 4: {
				return new SpeedProfileBuilder();
			}
			case 5: {
				return SpeedProfile.DEFAULT_INSTANCE;
			}
			case 6: {
				di_2 parser = PARSER;
				if(parser == null) {
					synchronized(SpeedProfile.class) {
						parser = PARSER;
						if(parser == null) {
							parser = new be_2(SpeedProfile.DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			default: {
				// Reached by method 2: a null arg stores 0, otherwise 1.
				this.memoizedIsInitialized = arg == null ? ((byte)0) : ((byte)1);
				return null;
			}
		}
	}

	/**
	 * Replaces speeds only when speeds.c() is false; the new list comes from speeds.e with a size
	 * of 10 when the list has 0 elements, or double the current size otherwise, so 3 elements
	 * gives 6.
	 */
	public final void ensureSpeedsIsMutable() {
		br speeds = this.speeds;
		if(!speeds.c()) {
			speeds = this.speeds;
			int size = speeds.size();
			if(size == 0) {
				size = 10;
			}
			else {
				size += size;
			}

			this.speeds = speeds.e(size);
		}
	}
}
