/*
 * A mutable holder with the same five fields as LabelValue plus a flags byte. It has no methods,
 * so callers assign the fields directly.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.zw.Config;
import com.google.android.libraries.navigation.internal.abl.RelevanceState;

public final class MutableLabel extends NavStub {
    public String name;
    public int width;
    public int height;
    public Config anchor;
    public RelevanceState color;
    public byte flags;
}
