package com.google.android.libraries.navigation.internal.platerestriction;

import com.google.android.libraries.navigation.internal.guidance2.LicensePlateType;

/**
 * License plate restriction state.
 */
public interface RestrictionPolicy {

    /** Clears the restriction. */
    void clearRestriction();

    /** Returns the plate type. */
    LicensePlateType getPlateType();

    /**
     * Gets whether the car is restricted on the given day.
     */
    boolean isRestrictedOn(int calendarDayOfWeek);
}
