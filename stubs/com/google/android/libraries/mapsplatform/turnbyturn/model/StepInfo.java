// Stand-in for the Navigation SDK's turn-by-turn StepInfo (not served): one manoeuvre of the route.
// In a bundle a step is a Bundle with "fullInstructionText" (String) and "maneuver" (int).
package com.google.android.libraries.mapsplatform.turnbyturn.model;

import android.os.Bundle;

public final class StepInfo {
    public static final String KEY_INSTRUCTION = "fullInstructionText";
    public static final String KEY_MANEUVER = "maneuver";

    private final String fullInstructionText;
    private final int maneuver;

    public StepInfo(String fullInstructionText, int maneuver) {
        this.fullInstructionText = fullInstructionText;
        this.maneuver = maneuver;
    }

    public static StepInfo fromBundle(Bundle bundle) {
        return bundle == null ? null
                : new StepInfo(bundle.getString(KEY_INSTRUCTION), bundle.getInt(KEY_MANEUVER));
    }

    public String getFullInstructionText() {
        return fullInstructionText;
    }

    public int getManeuver() {
        return maneuver;
    }
}
