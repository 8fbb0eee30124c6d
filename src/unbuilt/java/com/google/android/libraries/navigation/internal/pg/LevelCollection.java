/*
 * Wraps a serializable list of LevelNumber values. fromProto passes each entry of proto.b to
 * LevelNumber.fromLiteProto, skips null results, adds the rest to an em_2 through h and wraps what
 * g returns; a null proto gives the list from an empty em_2.
 */
package com.google.android.libraries.navigation.internal.pg;

import com.google.android.libraries.navigation.internal.acb.h_2;
import com.google.android.libraries.navigation.internal.acb.j_2;
import com.google.android.libraries.navigation.internal.yi.em_2;

import java.io.Serializable;
import java.util.List;

public final class LevelCollection implements Serializable {

	public final List levels;

	public LevelCollection(List list) {
		levels = list;
	}

	public static LevelCollection fromProto(j_2 proto) {
		em_2 levels = new em_2();
		if (proto != null) {
			int n = proto.b.size();
			for (int i = 0; i < n; i++) {
				LevelNumber l = LevelNumber.fromLiteProto((h_2) proto.b.get(i));
				if (l != null) levels.h(l);
			}
		}

		return new LevelCollection(levels.g());
	}
}
