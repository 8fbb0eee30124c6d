/*
 * Defines a value type with a StartPoint, two bs_2 index lists and two cb_2 lists. Every list
 * field starts as a shared empty constant. The a method follows the same numbered-operation
 * dispatch as the other types, and its dm_2 array ends with SensorReading.class.
 * ensurePointsMutable is the step that RouteStepsBuilder calls before it appends to points. The
 * builder swaps the index lists itself through bk_2.w.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.abn.SensorReading;
import com.google.android.libraries.navigation.internal.sensors.StartPoint;

public final class RouteSteps extends bk_2 implements db_2 {
    public static final RouteSteps defaultInstance;
    private static volatile di_2 parser;
    public int bitField0;
    /**
     * Stays null until assigned, since neither the constructor nor the static block sets it.
     */
    public StartPoint startPoint;
    /**
     * Each new instance shares the same bl_2.a object, so callers replace this field before
     * appending. RouteStepsBuilder.addStepIndex does that when c() returns false.
     */
    public bs_2 stepIndices = bl_2.a;
    public bs_2 segmentIndices = bl_2.a;
    /**
     * Starts as the shared dl_2.a. Appending only happens after ensurePointsMutable has had the
     * chance to replace it.
     */
    public cb_2 points = dl_2.a;
    /**
     * This list has no helper like ensurePointsMutable, and no builder method in this package
     * writes to it.
     */
    public cb_2 pointsAlt = dl_2.a;

    static {
        RouteSteps routeSteps = new RouteSteps();
        defaultInstance = routeSteps;
        bk_2.E(RouteSteps.class, routeSteps);
    }

    private RouteSteps() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int methodId, Object obj) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The array's last entry, SensorReading.class, is the same type that
                // RouteStepsBuilder.addPoint and addPointBuilder append to points.
                return new dm_2(defaultInstance, "", new Object[]{"", "", "", "", "", SensorReading.class});
            case 3:
                return new RouteSteps();
            case 4:
                return new RouteStepsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                di_2 protoType = parser;
                if (protoType == null) {
                    // The lock and recheck mean only one be_2 is stored, however many threads race
                    // on the first request.
                    synchronized (RouteSteps.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new be_2(defaultInstance);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
        }
    }

    /**
     * Replaces points with bk_2.y(points) when c() returns false on the current list, and
     * otherwise leaves it untouched. Both add methods in RouteStepsBuilder call this right before
     * points.add.
     */
    public final void ensurePointsMutable() {
        cb_2 objectList = this.points;
        if (!objectList.c()) {
            this.points = bk_2.y(objectList);
        }
    }
}
