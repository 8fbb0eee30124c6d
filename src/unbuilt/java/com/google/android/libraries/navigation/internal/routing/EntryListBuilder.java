/*
 * Builder over EntryList.DEFAULT_INSTANCE whose addEntry appends one built Route to the entries
 * list of the message held in b.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.routes.Route;
import com.google.android.libraries.navigation.internal.protos.RouteBuilder;

public final class EntryListBuilder extends bd_2 implements db_2 {
    public EntryListBuilder() {
        super(EntryList.DEFAULT_INSTANCE);
    }

    /**
     * Calls x() first when this.b.G() is false, then casts routeBuilder.v() to Route. If that
     * result is null, route.getClass() throws NullPointerException before entries changes.
     */
    public final void addEntry(RouteBuilder routeBuilder) {
        if (!this.b.G()) {
            x();
        }
        EntryList entryList = (EntryList) this.b;
        Route route = (Route) routeBuilder.v();
        EntryList entryList2 = EntryList.DEFAULT_INSTANCE;
        route.getClass();
        cb_2 currentEntries = entryList.entries;
        // When c() is false, entries is replaced with bk_2.y(currentEntries), and the add then
        // goes to whichever list entries holds.
        if (!currentEntries.c()) {
            entryList.entries = bk_2.y(currentEntries);
        }
        entryList.entries.add(route);
    }
}
