/*
 * Reads and edits the steps list of the RouteConfig held in the inherited field b. Each writer
 * first calls x() when b.G() is false, then reads b, calls ensureStepsMutable and only then
 * changes the list. getStep indexes the list directly, with no such preparation.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;

public final class RouteConfigBuilder extends bd_2 implements db_2 {
    public RouteConfigBuilder() {
        super(RouteConfig.DEFAULT_INSTANCE);
    }

    public final RouteStep getStep(int index) {
        return (RouteStep) ((RouteConfig) this.b).steps.get(index);
    }

    public final void removeFirstStep() {
        // The G check and x call come before b is read and cast, so the edit acts on whatever b
        // holds after x.
        if (!this.b.G()) {
            x();
        }
        RouteConfig RouteConfig = (RouteConfig) this.b;
        RouteConfig.ensureStepsMutable();
        // Always drops index 0, shifting the remaining steps down by one.
        RouteConfig.steps.remove(0);
    }

    public final void setStepBuilder(int i, CipherFactory CipherFactory) {
        if (!this.b.G()) {
            x();
        }
        RouteConfig RouteConfig = (RouteConfig) this.b;
        // The value of v() is cast to RouteStep, so a CipherFactory whose v() returns another type
        // fails here with ClassCastException.
        RouteStep routeStepVar = (RouteStep) CipherFactory.v();
        routeStepVar.getClass();
        RouteConfig.ensureStepsMutable();
        RouteConfig.steps.set(i, routeStepVar);
    }

    public final void setStep(int i, RouteStep RouteStep) {
        if (!this.b.G()) {
            x();
        }
        RouteConfig RouteConfig = (RouteConfig) this.b;
        // getClass on a null step throws NullPointerException before the list is prepared or
        // changed.
        RouteStep.getClass();
        RouteConfig.ensureStepsMutable();
        RouteConfig.steps.set(i, RouteStep);
    }
}
