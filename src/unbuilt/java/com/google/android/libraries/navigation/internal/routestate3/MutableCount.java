/*
 * A mutable holder for a count, an er_2 value and a flags byte, with no logic of its own.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.yi.er_2;

public final class MutableCount extends NavMarker {
    public int count;
    public er_2 value;
    public byte flags;
}
