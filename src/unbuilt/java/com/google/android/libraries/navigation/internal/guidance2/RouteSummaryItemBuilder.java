/*
 * Builder passing RouteSummaryItem.DEFAULT_INSTANCE to bd_2, typed with RouteSummaryItem and
 * itself to match RouteSummaryItem's declaration.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class RouteSummaryItemBuilder extends bd_2<RouteSummaryItem, RouteSummaryItemBuilder> implements db_2 {
    public RouteSummaryItemBuilder() {
        super(RouteSummaryItem.DEFAULT_INSTANCE);
    }
}
