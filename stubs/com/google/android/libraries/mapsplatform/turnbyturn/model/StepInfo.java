// Stand-in for the Navigation SDK's turn-by-turn StepInfo (not served): one manoeuvre of the route.
// In a bundle a step is a Bundle with "fullInstructionText" (String), "maneuver" (int) and, when step images are
// asked for, "maneuverBitmap" (Bitmap).
package com.google.android.libraries.mapsplatform.turnbyturn.model;

import android.graphics.Bitmap;
import android.os.Bundle;

public final class StepInfo {
    public static final String KEY_INSTRUCTION = "fullInstructionText";
    public static final String KEY_MANEUVER = "maneuver";
    public static final String KEY_MANEUVER_BITMAP = "maneuverBitmap";

    private final String fullInstructionText;
    private final int maneuver;
    private Bitmap maneuverBitmap;

    public StepInfo(String fullInstructionText, int maneuver) {
        this.fullInstructionText = fullInstructionText;
        this.maneuver = maneuver;
    }

    public static StepInfo fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        StepInfo step = new StepInfo(bundle.getString(KEY_INSTRUCTION), bundle.getInt(KEY_MANEUVER));
        step.maneuverBitmap = bundle.getParcelable(KEY_MANEUVER_BITMAP);
        return step;
    }

    public String getFullInstructionText() {
        return fullInstructionText;
    }

    public int getManeuver() {
        return maneuver;
    }

    public Bitmap getManeuverBitmap() {
        return maneuverBitmap;
    }
}
