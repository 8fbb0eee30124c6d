/*
 * Gesture state event that carries a fixed active flag and always reports itself as neither
 * handled nor consumed.
 */
package com.google.android.libraries.navigation.internal.ov;

import com.google.android.libraries.navigation.internal.events2.Event2;

public class ConstantGestureState implements Event2 {
    /**
     * Set once in the constructor and readable by any holder of the event.
     */
    public final boolean active;

    public ConstantGestureState(boolean z) {
        this.active = z;
    }

    @Override // com.google.android.libraries.navigation.internal.events2.Event2
    public final boolean isHandled() {
        return false;
    }

    @Override // com.google.android.libraries.navigation.internal.events2.Event2
    public final boolean isConsumed() {
        return false;
    }
}
