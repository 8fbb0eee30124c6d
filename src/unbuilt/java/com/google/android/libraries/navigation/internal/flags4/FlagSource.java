/*
 * Asynchronous flag lookups: each of the four methods returns a bh_2 future rather than a value,
 * and FlagSourceImpl implements them.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.flags5.am_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;

public interface FlagSource {
    public abstract bh_2 fetchFlag(String flagPath);

    public abstract bh_2 fetchFlagForPackage(String packageName, String flagPath);

    public abstract bh_2 fetchAllFlags();

    public abstract bh_2 fetchFlagsForRequest(am_2 request);
}
