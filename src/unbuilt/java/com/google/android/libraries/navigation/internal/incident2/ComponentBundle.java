/*
 * Holds six injected providers in fixed slots. SessionFactoryImpl keeps one bundle and, on each
 * create call, casts and reads slots one to five to assemble a Session's collaborators.
 */
package com.google.android.libraries.navigation.internal.incident2;

import com.google.android.libraries.navigation.internal.inject.Provider;

public final class ComponentBundle {
    public final Provider slot1;
    public final Provider slot2;
    public final Provider slot3;
    public final Provider slot4;
    public final Provider slot5;
    public final Provider slot6;

    public ComponentBundle(Provider slot1, Provider slot2, Provider slot3, Provider slot4, Provider slot5, Provider slot6) {
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.slot6 = slot6;
    }
}
