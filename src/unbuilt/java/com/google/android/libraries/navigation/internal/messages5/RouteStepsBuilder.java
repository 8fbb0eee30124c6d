/*
 * Builder for RouteSteps with two writers for steps. Each calls x() when this.b.G() is false, then
 * casts this.b, calls ensureStepsMutable and passes each RouteStep's number to steps.h.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bt_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import java.util.Iterator;

public final class RouteStepsBuilder extends bd_2 implements db_2 {
    public RouteStepsBuilder() {
        super(RouteSteps.DEFAULT_INSTANCE);
    }

    public final void addAllSteps(Iterable values) {
        if (!this.b.G()) {
            x();
        }
        RouteSteps routeSteps = (RouteSteps) this.b;
        bt_2 stepConverter = RouteSteps.stepConverter;
        routeSteps.ensureStepsMutable();
        // values must be an er_2, or the cast throws before any element is read. A null or
        // non-RouteStep element throws partway, after earlier numbers were already passed to
        // steps.h.
        Iterator iterator = ((er_2) values).listIterator();
        while (iterator.hasNext()) {
            routeSteps.steps.h(((RouteStep) iterator.next()).number);
        }
    }

    public final void addStepsValue(final RouteStep value) {
        if (!this.b.G()) {
            x();
        }
        RouteSteps routeSteps = (RouteSteps) this.b;
        bt_2 stepConverter = RouteSteps.stepConverter;
        // Null check placed before ensureStepsMutable, so a null value throws before steps can be
        // replaced.
        value.getClass();
        routeSteps.ensureStepsMutable();
        routeSteps.steps.h(value.number);
    }
}
