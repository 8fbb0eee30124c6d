/*
 * Builder over LocationRequest2 that appends to the values list and to the ids int list. Each
 * mutator first calls x() whenever G() on the held message returns false, then works on that
 * message.
 */
package com.google.android.libraries.navigation.internal.routeproto2;

import com.google.android.libraries.navigation.internal.ado.b_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class LocationRequestBuilder extends bd_2 implements db_2 {
    public LocationRequestBuilder() {
        super(LocationRequest2.DEFAULT_INSTANCE);
    }

    public final void addAllValues(Iterable values) {
        if (!this.b.G()) {
            x();
        }
        // When c() is false the list is replaced by bk_2.y(current), and only then is the field
        // read again for b_2.n. This way the elements go into the replacement and not into the old
        // list.
        LocationRequest2 message = (LocationRequest2) this.b;
        LocationRequest2 defaultInstance = LocationRequest2.DEFAULT_INSTANCE;
        cb_2 current = message.values;
        if (!current.c()) {
            message.values = bk_2.y(current);
        }
        b_2.n(values, message.values);
    }

    public final void addId(int id) {
        if (!this.b.G()) {
            x();
        }
        LocationRequest2 message = (LocationRequest2) this.b;
        LocationRequest2 defaultInstance = LocationRequest2.DEFAULT_INSTANCE;
        // ensureIdsMutable must run before h(id); without it the write would go to the list that
        // was never replaced.
        message.ensureIdsMutable();
        message.ids.h(id);
    }
}
