/*
 * Builds an OfflineDataViewProvider around a fixed four-level nested configuration, from the
 * innermost level outward. An abs.b_2 holding "google/base" goes into an abs.d_2, that goes into
 * an abu.b_2, and that goes into the root ey.b_2. The root is wrapped in af.a_2 and passed to the
 * provider's constructor, and a() delegates to b(), so each call builds everything anew.
 */
package com.google.android.libraries.navigation.internal.ex;

import com.google.android.apps.gmm.offline.settings.dataview.OfflineDataViewProvider;
import com.google.android.libraries.navigation.internal.ado.bd_2;

public final class h_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    public static OfflineDataViewProvider b() {
        int i = OfflineDataViewProvider.d;
        // Each builder starts from its message type's default instance a via q(), and the cast
        // fixes the concrete builder type.
        bd_2 createBuilder = (com.google.android.libraries.navigation.internal.ey.a_2) com.google.android.libraries.navigation.internal.ey.b_2.a.q();
        bd_2 createBuilder2 = (com.google.android.libraries.navigation.internal.abu.a_2) com.google.android.libraries.navigation.internal.abu.b_2.a.q();
        bd_2 createBuilder3 = (com.google.android.libraries.navigation.internal.abs.c_2) com.google.android.libraries.navigation.internal.abs.d_2.a.q();
        bd_2 createBuilder4 = (com.google.android.libraries.navigation.internal.abs.a_2) com.google.android.libraries.navigation.internal.abs.b_2.a.q();
        // Each of the four builders follows the same guard: x() runs whenever b.G() is false,
        // before any field is written directly into its message b.
        if (!createBuilder4.b.G()) {
            createBuilder4.x();
        }
        com.google.android.libraries.navigation.internal.abs.b_2 innerMessage = (com.google.android.libraries.navigation.internal.abs.b_2) createBuilder4.b;
        // Bit 1 of b marks c as set, and the middle and outer levels set their own bit 1 the same
        // way.
        innerMessage.b |= 1;
        innerMessage.c = "google/base";
        if (!createBuilder3.b.G()) {
            createBuilder3.x();
        }
        com.google.android.libraries.navigation.internal.abs.d_2 middleMessage = (com.google.android.libraries.navigation.internal.abs.d_2) createBuilder3.b;
        // v() yields the finished inner message. getClass() throws NullPointerException if that
        // result is null, before it can be stored.
        com.google.android.libraries.navigation.internal.abs.b_2 builtInner = (com.google.android.libraries.navigation.internal.abs.b_2) createBuilder4.v();
        builtInner.getClass();
        middleMessage.c = builtInner;
        middleMessage.b |= 1;
        if (!createBuilder2.b.G()) {
            createBuilder2.x();
        }
        com.google.android.libraries.navigation.internal.abu.b_2 outerMessage = (com.google.android.libraries.navigation.internal.abu.b_2) createBuilder2.b;
        com.google.android.libraries.navigation.internal.abs.d_2 builtMiddle = (com.google.android.libraries.navigation.internal.abs.d_2) createBuilder3.v();
        builtMiddle.getClass();
        outerMessage.c = builtMiddle;
        outerMessage.b |= 1;
        if (!createBuilder.b.G()) {
            createBuilder.x();
        }
        com.google.android.libraries.navigation.internal.ey.b_2 rootMessage = (com.google.android.libraries.navigation.internal.ey.b_2) createBuilder.b;
        com.google.android.libraries.navigation.internal.abu.b_2 builtOuter = (com.google.android.libraries.navigation.internal.abu.b_2) createBuilder2.v();
        builtOuter.getClass();
        rootMessage.c = builtOuter;
        // Unlike the three lower levels, the root records its field c with bit 2.
        rootMessage.b |= 2;
        return new OfflineDataViewProvider(new af.a_2((com.google.android.libraries.navigation.internal.ey.b_2) createBuilder.v()));
    }

    @Override
    public final Object a() {
        return b();
    }
}
