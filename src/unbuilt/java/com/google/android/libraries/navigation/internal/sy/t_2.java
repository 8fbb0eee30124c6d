/*
 * Immutable triple of an int index and two cd_2 values, which the constructor takes as start and
 * end.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.protos.cd_2;

public final class t_2 {
    public final int a;
    public final cd_2 b;
    public final cd_2 c;

    public t_2(int index, cd_2 start, cd_2 end) {
        this.a = index;
        this.b = start;
        this.c = end;
    }
}
