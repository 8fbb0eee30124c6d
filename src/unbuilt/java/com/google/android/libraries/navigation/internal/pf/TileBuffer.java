/*
 * Plain holder of entry lists, sets and counters; version starts at 0, and lastSeen starts at -1.
 */
package com.google.android.libraries.navigation.internal.pf;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TileBuffer {
    List entries = new ArrayList();
    Set seen = new HashSet();
    public Set pending = new HashSet();
    public Set removed = new HashSet();
    long version = 0L;
    long lastSeen = -1L;
}
