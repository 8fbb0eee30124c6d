/*
 * Appends values to the RouteSteps held in the inherited field b. Each add method first checks
 * b.G() and calls x() when it returns false, then casts b to RouteSteps. It then either calls
 * ensurePointsMutable or swaps an index list through bk_2.w when c() returns false, and finally
 * appends the value.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.abn.SensorReading;
import com.google.android.libraries.navigation.internal.abn.SensorReadingBuilder;

public final class RouteStepsBuilder extends bd_2 implements db_2 {
    public final void addSegmentIndex(int value) {
        // This check runs before b is read and cast, so the later steps act on whatever b holds
        // after x() returns.
        if (!this.b.G()) {
            x();
        }
        RouteSteps routeSteps = (RouteSteps) this.b;
        RouteSteps defaultInstance = RouteSteps.defaultInstance;
        bs_2 segmentIndices = routeSteps.segmentIndices;
        // When c() returns false, the list is swapped for bk_2.w(segmentIndices) before h is
        // called. The shared empty default from RouteSteps is therefore never passed to h
        // directly.
        if (!segmentIndices.c()) {
            routeSteps.segmentIndices = bk_2.w(segmentIndices);
        }
        routeSteps.segmentIndices.h(value);
    }

    public final void addPointBuilder(SensorReadingBuilder sensorReadingBuilder) {
        if (!this.b.G()) {
            x();
        }
        RouteSteps routeSteps = (RouteSteps) this.b;
        // The builder argument is turned into a SensorReading through v() and cast. A builder
        // whose v() returns some other type throws ClassCastException here.
        SensorReading sensorReading = (SensorReading) sensorReadingBuilder.v();
        RouteSteps defaultInstance = RouteSteps.defaultInstance;
        // Calling getClass on a null reference throws NullPointerException before points is
        // touched, so a null element is never appended.
        sensorReading.getClass();
        routeSteps.ensurePointsMutable();
        routeSteps.points.add(sensorReading);
    }

    public final void addPoint(SensorReading sensorReading) {
        if (!this.b.G()) {
            x();
        }
        RouteSteps routeSteps = (RouteSteps) this.b;
        RouteSteps defaultInstance = RouteSteps.defaultInstance;
        // A null sensorReading throws here, before ensurePointsMutable can replace the list.
        sensorReading.getClass();
        routeSteps.ensurePointsMutable();
        routeSteps.points.add(sensorReading);
    }

    public final void addStepIndex(int value) {
        if (!this.b.G()) {
            x();
        }
        RouteSteps routeSteps = (RouteSteps) this.b;
        RouteSteps defaultInstance = RouteSteps.defaultInstance;
        bs_2 stepIndices = routeSteps.stepIndices;
        // This uses the same swap-then-append steps as addSegmentIndex, applied to stepIndices.
        if (!stepIndices.c()) {
            routeSteps.stepIndices = bk_2.w(stepIndices);
        }
        routeSteps.stepIndices.h(value);
    }

    /**
     * The constructor seeds the builder with RouteSteps.defaultInstance, and RouteSteps.a returns
     * one of these for methodId 5.
     */
    public RouteStepsBuilder() {
        super(RouteSteps.defaultInstance);
    }
}
