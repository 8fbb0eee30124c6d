/*
 * Single-method contract for handing a RaycastCallback to its implementer.
 */
package com.google.android.libraries.navigation.internal.gesture3;

import com.google.android.libraries.navigation.internal.raycast.RaycastCallback;

public interface GestureCallbackSetter {
    void setCallback(RaycastCallback callback);
}
