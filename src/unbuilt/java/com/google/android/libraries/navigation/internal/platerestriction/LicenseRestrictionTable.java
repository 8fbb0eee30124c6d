/*
 * An abstract RestrictionPolicy that defines none of the interface's methods; its only code is a
 * static initializer, which runs once when the class is initialized.
 */
package com.google.android.libraries.navigation.internal.platerestriction;

import com.google.android.libraries.navigation.internal.guidance2.LicensePlateType;
import com.google.android.libraries.navigation.internal.guidance2.PlateRestriction;
import com.google.android.libraries.navigation.internal.yi.ev_2;

/**
 * Builds the mapping from license plate types to their restriction rules.
 */
public abstract class LicenseRestrictionTable implements RestrictionPolicy {
    static {
        // Creates an ev_2 and passes it seventeen pairs through f, in the order below. Each pair
        // is a LicensePlateType followed by a PlateRestriction.
        ev_2 builder = new ev_2();
        // The two Jakarta plate types are paired crosswise: JAKARTA_ODD goes with EVEN_ONLY and
        // JAKARTA_EVEN with ODD_ONLY.
        builder.f(LicensePlateType.JAKARTA_ODD, PlateRestriction.EVEN_ONLY);
        builder.f(LicensePlateType.JAKARTA_EVEN, PlateRestriction.ODD_ONLY);
        // From here on, each plate type is paired with the restriction for the same digits. For
        // example, SAO_PAULO_RODIZIO_1_2 goes with RODIZIO_1_2, and the Manila and Santiago
        // entries follow the same pattern.
        builder.f(LicensePlateType.SAO_PAULO_RODIZIO_1_2, PlateRestriction.RODIZIO_1_2);
        builder.f(LicensePlateType.SAO_PAULO_RODIZIO_3_4, PlateRestriction.RODIZIO_3_4);
        builder.f(LicensePlateType.SAO_PAULO_RODIZIO_5_6, PlateRestriction.RODIZIO_5_6);
        builder.f(LicensePlateType.SAO_PAULO_RODIZIO_7_8, PlateRestriction.RODIZIO_7_8);
        builder.f(LicensePlateType.SAO_PAULO_RODIZIO_9_0, PlateRestriction.RODIZIO_9_0);
        builder.f(LicensePlateType.MANILA_NUMBER_CODING_1_2, PlateRestriction.MANILA_1_2);
        builder.f(LicensePlateType.MANILA_NUMBER_CODING_3_4, PlateRestriction.MANILA_3_4);
        builder.f(LicensePlateType.MANILA_NUMBER_CODING_5_6, PlateRestriction.MANILA_5_6);
        builder.f(LicensePlateType.MANILA_NUMBER_CODING_7_8, PlateRestriction.MANILA_7_8);
        builder.f(LicensePlateType.MANILA_NUMBER_CODING_9_0, PlateRestriction.MANILA_9_0);
        builder.f(LicensePlateType.SANTIAGO_SELLO_VERDE_0_1, PlateRestriction.SANTIAGO_0_1);
        builder.f(LicensePlateType.SANTIAGO_SELLO_VERDE_2_3, PlateRestriction.SANTIAGO_2_3);
        builder.f(LicensePlateType.SANTIAGO_SELLO_VERDE_4_5, PlateRestriction.SANTIAGO_4_5);
        builder.f(LicensePlateType.SANTIAGO_SELLO_VERDE_6_7, PlateRestriction.SANTIAGO_6_7);
        builder.f(LicensePlateType.SANTIAGO_SELLO_VERDE_8_9, PlateRestriction.SANTIAGO_8_9);
        // e is called once, after every pair has been passed to f.
        builder.e();
    }
}
