/*
 * The evaluation context that the navigation UI bindings read from. It offers getters for the
 * state snapshot, layout sizes, trip time, colour scheme, preferences and many visibility flags.
 * The value getters and factories in this package cast their EvalContext to this type and return
 * one of these values. Most flags are boxed Booleans, so callers that unbox them can meet null,
 * while isFooterVisible returns a primitive boolean.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.EvalMode;
import com.google.android.libraries.navigation.internal.colorscheme.ColorSchemeSource;
import com.google.android.libraries.navigation.internal.navstate.ActionCueSource;
import com.google.android.libraries.navigation.internal.navstate.ActionCueState;
import com.google.android.libraries.navigation.internal.navstate.NavigationStateSnapshot;
import com.google.android.libraries.navigation.internal.navstate.StateTransition;
import com.google.android.libraries.navigation.internal.preferences.NavigationPreferences;
import com.google.android.libraries.navigation.internal.routing.ControlPosition;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionView;
import com.google.android.libraries.navigation.internal.timing.TripTime;

public interface NavigationUiState extends EvalContext {

   /**
    * Returns the absolute placement flag for a control position, given whether the device is a
    * tablet; the upper-left and upper-right position factories call it.
    */
   Boolean getAbsolutePosition(ControlPosition position, boolean tablet);

   ActionCueState getActionCueState();

   ActionCueSource getActionCueSource();

   ColorSchemeSource getColorSchemeSource();

   NavigationPreferences getPreferences();

   StateTransition getStateTransition();

   NavigationStateSnapshot getSnapshot();

   EvalMode getMode();

   Integer getPadding();

   TransitionView getTransitionView();

   TripTime getTime();

   HeightSpec getHeight();

   Boolean isSpeedLimitVisible();

   Boolean isTrafficVisible();

   Boolean isLaneVisible();

   Boolean isCueShown();

   Boolean isCompassVisible();

   Boolean isRecenterVisible();

   Boolean isFollowMode();

   Boolean isDirectionsVisible();

   Boolean isHeaderVisible();

   boolean isFooterVisible();

   Integer getManeuver();

   Integer getWidth();

   Integer getMargin();
}
