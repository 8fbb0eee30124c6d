/*
 * Supplies the logical AND of two events' current values as a boxed Boolean, reading both values
 * fresh on every call.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.events.Event2;

public final class BooleanAndSupplier implements Supplier2 {
    public final Event2 first;
    public final Event2 second;

    public BooleanAndSupplier(Event2 first, Event2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        // Both values are read before any test. A null on either side counts as false, so TRUE
        // results only when both are non-null and true. A value that is not a Boolean makes the
        // cast throw ClassCastException.
        Boolean firstValue = (Boolean) this.first.getValue();
        Boolean secondValue = (Boolean) this.second.getValue();
        return Boolean.valueOf(firstValue != null && secondValue != null && firstValue.booleanValue() && secondValue.booleanValue());
    }
}
