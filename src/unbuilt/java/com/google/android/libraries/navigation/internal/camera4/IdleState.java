/*
 * Marker implementation with no members, held as the camera controller's idle listener.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.cameramodes.CameraModeMarker;

final class IdleState implements CameraModeMarker {
}
