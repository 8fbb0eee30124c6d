package com.google.android.libraries.navigation.internal.incident2;

import com.google.android.libraries.navigation.internal.inject.Provider;

/**
 * Holds thirteen injected providers in numbered slots. The fields are declared in text order, but
 * the constructor assigns each slot from the parameter with the same number, so argument position
 * one to thirteen maps to slot1 to slot13.
 */
public final class HandleBundle {
    public final Provider slot1;
    public final Provider slot10;
    public final Provider slot11;
    public final Provider slot12;
    public final Provider slot13;
    public final Provider slot2;
    public final Provider slot3;
    public final Provider slot4;
    public final Provider slot5;
    public final Provider slot6;
    public final Provider slot7;
    public final Provider slot8;
    public final Provider slot9;

    public HandleBundle(Provider slot1, Provider slot2, Provider slot3, Provider slot4, Provider slot5, Provider slot6, Provider slot7, Provider slot8, Provider slot9, Provider slot10, Provider slot11, Provider slot12, Provider slot13) {
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.slot6 = slot6;
        this.slot7 = slot7;
        this.slot8 = slot8;
        this.slot9 = slot9;
        this.slot10 = slot10;
        this.slot11 = slot11;
        this.slot12 = slot12;
        this.slot13 = slot13;
    }
}
