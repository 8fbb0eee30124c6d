/*
 * Specializes the base presenter so that its work is gated by a public night mode flag. State
 * resolution and travel-mode changes reach the base class only while the flag is true, and every
 * animation step is applied to the AnimationTarget given at construction. The flag is set through
 * setNightMode and read each time resolveState or onTravelModeChanged runs. Nothing in the class
 * reacts at the moment the flag changes.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.camera2.AnimationStep;
import com.google.android.libraries.navigation.internal.camera2.AnimationTarget;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.travel.TravelMode;
import com.google.android.libraries.navigation.internal.overlay.OverlayController;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.presenter.AbstractPresenter;
import com.google.android.libraries.navigation.internal.components.ExecutionMode;
import com.google.android.libraries.navigation.internal.components.ResultState;
import com.google.android.libraries.navigation.internal.navcontext.NavigationContext;
import com.google.android.libraries.navigation.internal.components.ComponentFactory;
import com.google.android.libraries.navigation.internal.preferences.PreferencesProvider;
import com.google.android.libraries.navigation.internal.logging.EventLogger;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.store.StateStore;
import com.google.android.libraries.navigation.internal.scheduling.TaskScheduler;
import com.google.android.libraries.navigation.internal.state.SavedState;

import java.util.Optional;
import java.util.concurrent.Executor;

/**
 * Presenter whose updates only run while the night mode flag is set and whose
 * animation steps are applied to an {@link AnimationTarget}.
 */
public final class NavigationPresenter extends AbstractPresenter implements NightModeSetter {

    /**
     * Target that each animation step acts on; any AnimationTarget works, such as a CameraUpdater
     * wrapping a GoogleMap.
     */
    private final AnimationTarget cameraUpdater;

    /**
     * Public, so it can also be written without setNightMode. It defaults to false, which blocks
     * base-class work until it is set.
     */
    public boolean nightMode;

    public NavigationPresenter(
            NavigationContext nc,
            ComponentFactory componentFactory,
            ExperimentConfig experimentConfig,
            PreferencesProvider pp,
            EventLogger eventLogger,
            Resources resources,
            OverlayController oc,
            Optional scene,
            Clock clock,
            StateStore stateStore,
            TaskScheduler scheduler,
            Executor executor,
            MapEventBus mapEventBus,
            SavedState savedState,
            AnimationTarget cameraUpdater) {
        // Besides the caller's arguments, the base class receives the experiment state's flags and
        // ExecutionMode.IMMEDIATE.
        super(
                nc,
                componentFactory,
                experimentConfig,
                pp,
                eventLogger,
                resources,
                oc,
                scene,
                clock,
                stateStore,
                scheduler,
                executor,
                mapEventBus,
                savedState,
                experimentConfig.getExperimentState().state.flags,
                ExecutionMode.IMMEDIATE);
        this.cameraUpdater = cameraUpdater;
    }

    @Override
    protected void reset() {
        // NOP
    }

    @Override
    protected boolean isEligible(MapPoint point, boolean canAnimate) {
        // Returns false for every point, whether or not animation is allowed.
        return false;
    }

    @Override
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    @Override
    protected ResultState resolveState(boolean userEligible) {
        // With the flag off, the base class is skipped. With it on, the base class runs for its
        // effects but its result is discarded, so DEFAULT is returned in both cases.
        if (!nightMode) {
            return ResultState.DEFAULT;
        }
        super.resolveState(userEligible);
        return ResultState.DEFAULT;
    }

    @Override
    protected void onTravelModeChanged(TravelMode travelMode) {
        // A travel-mode change that arrives while the flag is false is dropped and not replayed
        // when the flag later turns true.
        if (nightMode)
            super.onTravelModeChanged(travelMode);
    }

    @Override
    protected void applyStep(AnimationStep step) {
        step.apply(cameraUpdater);
    }
}
