/*
 * Builder over Step that appends StepItem values to items, either directly or taken from a
 * StepItemBuilder.
 */
package com.google.android.libraries.navigation.internal.routeproto2;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class StepBuilder extends bd_2 implements db_2 {
    public StepBuilder() {
        super(Step.DEFAULT_INSTANCE);
    }

    public final void addItemFrom(StepItemBuilder builder) {
        if (!this.b.G()) {
            x();
        }
        Step message = (Step) this.b;
        // The item comes from builder.v() after the G()/x() step, and getClass() then rejects a
        // null result with NullPointerException.
        StepItem item = (StepItem) builder.v();
        Step defaultInstance = Step.DEFAULT_INSTANCE;
        item.getClass();
        message.ensureItemsMutable();
        message.items.add(item);
    }

    public final void addItem(StepItem item) {
        if (!this.b.G()) {
            x();
        }
        Step message = (Step) this.b;
        Step defaultInstance = Step.DEFAULT_INSTANCE;
        // A null item throws NullPointerException here, before items is touched.
        item.getClass();
        message.ensureItemsMutable();
        message.items.add(item);
    }
}
