/*
 * Supplies the owning EnumFormatLookupI's raycaster as a ConfigSource value. get first runs the
 * owner's thread check, then returns the raycaster only while the owner is not destroyed, has a
 * non-empty frame state and has a camera; otherwise it throws IllegalStateException.
 */
package com.google.android.libraries.navigation.internal.gesture3;

import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.raycast.Raycaster;

public final class RaycasterProvider implements ConfigSource {
    public final EnumFormatLookupI owner;

    public RaycasterProvider(EnumFormatLookupI enumFormatLookupI) {
        this.owner = enumFormatLookupI;
    }

    @Override // com.google.android.libraries.navigation.internal.provider.ConfigSource
    public final Object get() {
        this.owner.threadChecker.check();
        Logger.isLoggable(EnumFormatLookupI.TAG, 2);
        EnumFormatLookupI enumFormatLookupI = this.owner;
        // The raycaster is only available once the view has been laid out.
        Raycaster raycaster = null;
        // A null raycaster field on a live, laid-out owner also ends in the exception, so callers
        // never receive null.
        if (!enumFormatLookupI.destroyed && !enumFormatLookupI.frameState.isEmpty() && enumFormatLookupI.getCamera() != null) {
            raycaster = enumFormatLookupI.raycaster;
        }
        if (raycaster != null) {
            return raycaster;
        }
        throw new IllegalStateException("Raycaster requested before View layout.");
    }
}
