/*
 * Describes one building level: a list, a name and short name, an ordinal, a LevelNumber and an
 * extra bl_2 value. The position given to the constructor is stored only inside levelNumber, and
 * getPosition reads it back from there.
 */
package com.google.android.libraries.navigation.internal.pg;

import com.google.android.libraries.geo.mapcore.api.model.bl_2;
import com.google.android.libraries.geo.mapcore.api.model.i_2;
import com.google.android.libraries.navigation.internal.yg.an_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.ht_2;

import java.util.Arrays;

public final class Level2 {

	public final er_2 levels;
	public final String name;
	public final String shortName;
	private final int ordinal;
	public final LevelNumber levelNumber;
	private final bl_2 extra;

	public Level2(i_2 position, er_2 l, String n, String sn, int sz, int num, bl_2 extra) {
		levels = l;
		name = n;
		shortName = sn;
		// The sz argument is kept as ordinal, and num becomes the levelNumberE3 of levelNumber.
		ordinal = sz;
		levelNumber = new LevelNumber(position, num);
		this.extra = extra;
	}

	public static final i_2 ORIGIN = new i_2(0L, 0L);

	public final i_2 getPosition() {
		return this.levelNumber.position;
	}

	public final String toString() {
		return "[Level: " + this.levelNumber.toString() + "]";
	}

	public final boolean equals(Object that) {
		if (!(that instanceof Level2)) {
			return false;
		}
		if (this == that) {
			return true;
		}
		Level2 other = (Level2) that;
		// name and shortName must be non-null, since equals is called on them directly;
		// levelNumber.equals compares only positions, so differing level numbers do not change the
		// result.
		return ht_2.i(levels, other.levels)
				&& name.equals(other.name)
				&& shortName.equals(other.shortName)
				&& ordinal == other.ordinal
				&& levelNumber.equals(other.levelNumber)
				&& an_2.a(extra, other.extra);
	}

	public final int hashCode() {
		return Arrays.hashCode(new Object[] {levels, name, shortName,
				Integer.valueOf(ordinal), levelNumber, extra});
	}
}
