/*
 * Decides whether the camera state matches what the display expects. The display's overview flag
 * chooses which camera mode counts as a match, and in following mode a camera that has a target
 * does not count.
 */
package com.google.android.libraries.navigation.internal.spantext;

import com.google.android.libraries.navigation.internal.eh.WireState;
import com.google.android.libraries.navigation.internal.tu.CameraMode;
import com.google.android.libraries.navigation.internal.tu.CameraState;
import com.google.android.libraries.navigation.internal.tx.DisplayState;

public final class CameraModeHelper {
    public static boolean isOverviewOrFollowing(WireState wireState, DisplayState displayState, boolean z) {
        boolean overview = displayState.isOverview();
        CameraState cameraState = wireState.cameraState;
        if (overview) {
            return cameraState.mode == CameraMode.OVERVIEW;
        } else if (cameraState.mode != CameraMode.FOLLOWING || cameraState.getTarget() != null) {
            return false;
        } else {
            return true;
        }
    }
}
