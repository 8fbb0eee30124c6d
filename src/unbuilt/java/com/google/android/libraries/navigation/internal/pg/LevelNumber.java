/*
 * Identifies a level by an i_2 position and carries its level number in thousandths, with
 * Integer.MIN_VALUE meaning none. fromProto and fromLiteProto read it from two proto types,
 * toProto writes the first type back, and toAbnProto writes only the position's c field. equals,
 * hashCode and compareTo all use the position alone, so two values that differ only in
 * levelNumberE3 are equal.
 */
package com.google.android.libraries.navigation.internal.pg;

import com.google.android.libraries.geo.mapcore.api.model.i_2;
import com.google.android.libraries.navigation.internal.acb.h_2;
import com.google.android.libraries.navigation.internal.act.j_2;

import java.io.Serializable;

public final class LevelNumber implements Serializable, Comparable {

	public final i_2 position;
	public final int levelNumberE3;

	public final boolean equals(Object that) {
		if (this == that) {
			return true;
		}
		if (that instanceof LevelNumber) {
			LevelNumber other = (LevelNumber) that;
			return position.equals(other.position);
		} else {
			return false;
		}
	}

	public final int hashCode() {
		return position.hashCode();
	}

	public LevelNumber(i_2 level, int levelNumberE3) {
		this.position = level;
		this.levelNumberE3 = levelNumberE3;
	}

	public static final LevelNumber fromProto(j_2 proto) {
		if (proto == null) {
			return null;
		}

		// Without an id there is no level.
		if ((proto.b & 1) == 0) {
			return null;
		}

		// i_2.a is applied to c, the field toProto fills from position.f(); a null result rejects
		// the proto.
		i_2 position = i_2.a(proto.c);

		if (position == null) {
			return null;
		}

		// Without a level number, Integer.MIN_VALUE is used.
		int levelNumberE3;
		if ((proto.b & 2) != 0) {
			// The double is scaled and truncated toward zero: a d of 2.5 gives 2500, and -0.25
			// gives -250.
			levelNumberE3 = (int) (proto.d * 1000.0);
		} else {
			levelNumberE3 = Integer.MIN_VALUE;
		}
		return new LevelNumber(position, levelNumberE3);
	}

	/**
	 * Unlike fromProto, it does not require bit 1 of proto.b, and it copies d as is without
	 * scaling.
	 */
	public static final LevelNumber fromLiteProto(h_2 proto) {
		if (proto == null) return null;

		i_2 position = i_2.a(proto.c);

		int levelNumberE3;
		if ((proto.b & 2) != 0) {
			levelNumberE3 = proto.d;
		} else {
			levelNumberE3 = Integer.MIN_VALUE;
		}

		if (position == null) {
			return null;
		}

		return new LevelNumber(position, levelNumberE3);
	}

	public final com.google.android.libraries.navigation.internal.abn.b_2 toAbnProto() {
		com.google.android.libraries.navigation.internal.abn.a_2 proto = (com.google.android.libraries.navigation.internal.abn.a_2) com.google.android.libraries.navigation.internal.abn.b_2.a.q();
		com.google.android.libraries.geo.mapcore.api.model.j_2 mapFeatureType = this.position;
		if (!proto.b.G()) {
			proto.x();
		}
		com.google.android.libraries.navigation.internal.abn.b_2 historicAggregate = (com.google.android.libraries.navigation.internal.abn.b_2) proto.b;
		historicAggregate.b |= 1;
		historicAggregate.c = mapFeatureType.c;
		return (com.google.android.libraries.navigation.internal.abn.b_2) proto.v();
	}

	// Orders by the ids of the positions.
	public final int compareTo(Object other) {
		// A non-LevelNumber argument throws ClassCastException; as in equals, only position is
		// compared.
		i_2 otherId = ((LevelNumber) other).position;
		return this.position.b(otherId);
	}

	public final j_2 toProto() {
		com.google.android.libraries.navigation.internal.act.i_2 proto = (com.google.android.libraries.navigation.internal.act.i_2) j_2.a.q();
		String label = this.position.f();
		if (!proto.b.G()) {
			proto.x();
		}
		j_2 historicAggregate = (j_2) proto.b;
		historicAggregate.b |= 1;
		historicAggregate.c = label;
		// Bit 2 and d are written only when a number exists, so the MIN_VALUE marker reads back as
		// absent in fromProto; 2500 gives a d of about 2.5.
		if (this.levelNumberE3 != Integer.MIN_VALUE) {
			float score = this.levelNumberE3 * 1e-3f;

			if (!proto.b.G()) {
				proto.x();
			}
			j_2 historicAggregate2 = (j_2) proto.b;
			historicAggregate2.b |= 2;
			historicAggregate2.d = score;
		}
		return (j_2) proto.v();
	}

	public final String toString() {
		i_2 id = this.position;
		return "{" + LevelNumber.class.getSimpleName() + ":id=" + id + ", levelNumberE3=" + levelNumberE3 + "}";
	}

	public static final LevelNumber ORIGIN = new LevelNumber(new i_2(0L, 0L), 0);
}
