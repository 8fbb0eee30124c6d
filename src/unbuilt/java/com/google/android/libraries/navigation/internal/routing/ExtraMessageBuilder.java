/*
 * Builder on the bd_2 base whose starting point is CacheStats.DEFAULT_INSTANCE, so it serves
 * CacheStats rather than a message from this group.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ExtraMessageBuilder extends bd_2 implements db_2 {
    public ExtraMessageBuilder() {
        super(CacheStats.DEFAULT_INSTANCE);
    }
}
