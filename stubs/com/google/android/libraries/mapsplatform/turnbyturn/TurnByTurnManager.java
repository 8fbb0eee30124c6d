// Stand-in for the Google Navigation SDK's turn-by-turn reader
// (com.google.android.libraries.mapsplatform.turnbyturn.TurnByTurnManager, Google Maven only, not served).
// The real SDK fills the bundle inside its own navigation service; this one reads the plain layout
// described in NavInfo (keys "currentStep" and "remainingSteps", each step a Bundle as in StepInfo).
package com.google.android.libraries.mapsplatform.turnbyturn;

import android.os.Bundle;

import com.google.android.libraries.mapsplatform.turnbyturn.model.NavInfo;
import com.google.android.libraries.mapsplatform.turnbyturn.model.StepInfo;

import java.util.ArrayList;

public abstract class TurnByTurnManager {

    public static TurnByTurnManager createInstance() {
        return new TurnByTurnManager() {
        };
    }

    /** Returns null for a null bundle or one that holds no step. */
    public NavInfo readNavInfoFromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        StepInfo current = StepInfo.fromBundle(bundle.getBundle(NavInfo.KEY_CURRENT_STEP));
        ArrayList<Bundle> remaining = bundle.getParcelableArrayList(NavInfo.KEY_REMAINING_STEPS);
        if (current == null && remaining == null) {
            return null;
        }
        StepInfo[] steps = new StepInfo[remaining == null ? 0 : remaining.size()];
        for (int i = 0; i < steps.length; i++) {
            steps[i] = StepInfo.fromBundle(remaining.get(i));
        }
        return new NavInfo(current, steps);
    }
}
