// Stand-in for the Navigation SDK's turn-by-turn NavInfo (not served): the current step and the
// steps still ahead, as TurnByTurnManager reads them from a navigation-update bundle.
package com.google.android.libraries.mapsplatform.turnbyturn.model;

public final class NavInfo {
    public static final String KEY_CURRENT_STEP = "currentStep";
    public static final String KEY_REMAINING_STEPS = "remainingSteps";

    private final StepInfo currentStep;
    private final StepInfo[] remainingSteps;

    public NavInfo(StepInfo currentStep, StepInfo[] remainingSteps) {
        this.currentStep = currentStep;
        this.remainingSteps = remainingSteps;
    }

    public StepInfo getCurrentStep() {
        return currentStep;
    }

    public StepInfo[] getRemainingSteps() {
        return remainingSteps;
    }
}
