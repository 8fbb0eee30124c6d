/*
 * Gesture state event with no data that always reports itself as neither handled nor consumed,
 * returning false from both checks.
 */
package com.google.android.libraries.navigation.internal.ov;

import com.google.android.libraries.navigation.internal.events2.Event2;

public class DefaultGestureState implements Event2 {
    @Override // com.google.android.libraries.navigation.internal.events2.Event2
    public final boolean isHandled() {
        return false;
    }

    @Override // com.google.android.libraries.navigation.internal.events2.Event2
    public final boolean isConsumed() {
        return false;
    }
}
