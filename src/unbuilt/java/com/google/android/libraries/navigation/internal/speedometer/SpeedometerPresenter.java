/*
 * Drives a speedometer and speed-limit view from presenter state. The public fields for speed,
 * limit, unit, mode and navigation feed refreshSpeedState and updateAlertVisibility, and the view
 * reads results back through speedometerHost. Two anonymous hosts share that state. styleHost
 * forwards layout setters to speedometerHost and turns the divider and icon switches into the
 * ratioChanged and reverseEnabled flags. speedometerHost stores layout values and derives
 * visibility, severity, labels and logging events. Layout and flag changes set a pending flag and
 * poke a PauseGate, and getViewState later turns the highest-priority pending flag into one
 * ViewTransitionAnimator.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import android.view.View;

import com.google.android.libraries.navigation.SpeedAlertSeverity;
import com.google.android.libraries.navigation.environment.PolicyState;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.binding.ActionResult;
import com.google.android.libraries.navigation.internal.binding.ViewStateHandler;
import com.google.android.libraries.navigation.internal.routestate4.DistanceOptions;
import com.google.android.libraries.navigation.internal.guidance2.DistanceUnit;
import com.google.android.libraries.navigation.internal.logging.EventSources;
import com.google.android.libraries.navigation.internal.messages8.Coordinate;
import com.google.android.libraries.navigation.internal.messages8.CoordinateBuilder;
import com.google.android.libraries.navigation.internal.messages8.CoordinateType;
import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.protos.VisibilityReason;
import com.google.android.libraries.navigation.internal.settings.IntentExtras;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.speedlimits.AlertThresholds;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionView;
import com.google.android.libraries.navigation.internal.speedlimit2.UnitsProvider;
import com.google.android.libraries.navigation.internal.speedlimit2.ViewTransitionAnimator;
import com.google.android.libraries.navigation.internal.travel.TravelMode;
import com.google.android.libraries.navigation.internal.speedometer2.UnitsProviderImpl;
import com.google.android.libraries.navigation.internal.visibility.VisibilityEvent;
import com.google.android.libraries.navigation.internal.visibility.VisibilityEventBuilder;

import java.util.Map;

public class SpeedometerPresenter {
   public final SpeedAlertController sink;
   public final SettingsStore prefs;
   public final SpeedometerSettings settings;
   /**
    * Copied onto each event built by createVisibilityEvent; the counterfactual event uses a fixed
    * source instead.
    */
   public final SerializableNumberedEnum speedSource;
   /**
    * Read only by the severity checks, which cast it to PolicyState; an instance of any other type
    * fails there with ClassCastException.
    */
   public final SpeedAlertSource speedAlertConfig;
   /**
    * Built over speedometerHost; layout setters and the divider and icon switches call runOrDefer
    * on it after setting a pending flag.
    */
   public final PauseGate unitsGate;
   /**
    * Built over styleHost; updateAlertVisibility is its only user, pausing it around the
    * preference write.
    */
   private final PauseGate transitionGate;
   /**
    * Set by styleHost.setShowDivider; together with alertActive it decides isAlertEnabled, which
    * gates severity, the toggle and the repressed reason on visibility events.
    */
   public boolean ratioChanged;
   /**
    * Set by styleHost.setShowIcon; it is the first condition of isReverseAlertEnabled.
    */
   public boolean reverseEnabled;
   /**
    * Replaced wholesale by refreshSpeedState and handed out as is by getUnitsProvider, so it
    * reflects field values only as of the last refresh.
    */
   public UnitsProvider speedState;
   /**
    * Mirrors the speedLimitsEverShown preference; the preference is written only while this is
    * false, and after that it stays true.
    */
   private boolean prefsSynced;
   /**
    * Value 3 means compact, since both isCompactMode and refreshSpeedState test displayMode == 3.
    */
   public int displayMode;
   public DistanceUnit distanceUnit;
   public boolean driving;
   /**
    * -1 means no speed; any negative value hides the alert, yields no visibility event and becomes
    * a null speed in refreshSpeedState.
    */
   public int currentSpeed;
   /**
    * -1 means no limit and is shown as "--"; isOver100 is false for it.
    */
   public int speedLimit;
   public boolean alertActive;
   public boolean navigating;
   public TravelMode travelMode;
   /**
    * These pending-change flags are consumed one at a time by getViewState, in the order
    * needsRefresh, speedChanged, alertChanged.
    */
   public boolean needsRefresh;
   public boolean speedChanged;
   public boolean alertChanged;
   /**
    * Cached result of getViewState, reused until its animated flag becomes true.
    */
   public ViewTransitionAnimator lastNotification;
   public final boolean enabled;
   public final View.OnAttachStateChangeListener attachListener;
   public final SpeedAlertListener visibilityListener;
   public final AlertFlags settingsListener;
   public final TransitionView styleHost;
   public final TransitionSettings speedometerHost;

   /**
    * Assigns defaults, builds the two hosts, then stores the arguments and builds both gates over
    * the hosts; the gates take the hosts as arguments, so they must come after them.
    */
   public SpeedometerPresenter(SettingsStore prefs, SpeedAlertController sink, SpeedometerSettings settings, SerializableNumberedEnum speedSource, SpeedAlertSource speedAlertConfig) {
      super();
      this.enabled = true;
      // Starting state: no speed and no limit (-1), kilometres, non-compact mode 1, and nothing
      // pending.
      this.displayMode = 1;
      this.distanceUnit = DistanceUnit.KILOMETERS;
      this.currentSpeed = -1;
      this.speedLimit = -1;
      this.needsRefresh = false;
      this.speedChanged = false;
      this.alertChanged = false;
      this.attachListener = new AttachListener(this);
      this.visibilityListener = new SpeedAlertHandler(this);
      this.settingsListener = new AlertFlags(this);
      // The padding, size and width setters forward to speedometerHost. That field is read at call
      // time, so the stored value and the refresh both happen there.
      this.styleHost = new TransitionView() {
         @Override
         public TransitionSettings getSettings() {
            return SpeedometerPresenter.this.speedometerHost;
         }

         @Override
         public void setTopPadding(int value) {
            SpeedometerPresenter.this.speedometerHost.setTopPadding(value);
         }

         @Override
         public void setBottomPadding(int value) {
            SpeedometerPresenter.this.speedometerHost.setBottomPadding(value);
         }

         @Override
         public void setStartPadding(int value) {
            SpeedometerPresenter.this.speedometerHost.setStartPadding(value);
         }

         @Override
         public void setEndPadding(int value) {
            SpeedometerPresenter.this.speedometerHost.setEndPadding(value);
         }

         @Override
         public void setIconSize(int value) {
            SpeedometerPresenter.this.speedometerHost.setIconSize(value);
         }

         @Override
         public void setTextSize(int value) {
            SpeedometerPresenter.this.speedometerHost.setTextSize(value);
         }

         @Override
         public void setMaxWidth(int value) {
            SpeedometerPresenter.this.speedometerHost.setMaxWidth(value);
         }

         @Override
         public void setMinWidth(int value) {
            SpeedometerPresenter.this.speedometerHost.setMinWidth(value);
         }

         @Override
         public void setShowDivider(boolean show) {
            SpeedometerPresenter presenter = SpeedometerPresenter.this;
            // The divider switch also acts as the alert switch. It feeds isAlertEnabled and marks
            // a speed change, which getViewState reports as transition 2 unless a refresh is also
            // pending.
            presenter.ratioChanged = show;
            presenter.speedChanged = true;
            presenter.unitsGate.runOrDefer();
         }

         @Override
         public void setShowIcon(boolean show) {
            SpeedometerPresenter presenter = SpeedometerPresenter.this;
            // The icon switch enables reverse alerts through isReverseAlertEnabled and requests a
            // refresh, which getViewState reports as transition 1.
            presenter.reverseEnabled = show;
            presenter.needsRefresh = true;
            presenter.unitsGate.runOrDefer();
         }
      };
      this.speedometerHost = new TransitionSettings() {
         // Initial layout values, returned by the getters until a setter replaces them.
         private int iconSize = 16777215;
         private int textSize = 0;
         private int maxWidth = 14233637;
         private int minWidth = 14233637;
         private int topPadding = 14233637;
         private int bottomPadding = 14233637;
         private int startPadding = 16777215;
         private int endPadding = 16777215;

         @Override
         public Integer getSpeedLimit() {
            // Autoboxed, so the -1 sentinel is returned as an Integer, not as null.
            return SpeedometerPresenter.this.speedLimit;
         }

         @Override
         public String getSpeedLimitText() {
            SpeedometerPresenter presenter = SpeedometerPresenter.this;
            int limit = presenter.speedLimit;
            // Example: 65 gives "65", and the sentinel -1 gives "--".
            return limit == -1 ? "--" : Integer.toString(limit);
         }

         @Override
         public Integer getUnitsLabelId() {
            int labelId;
            // MILES selects the miles label; KILOMETERS and any other unit fall through to the
            // kilometres label.
            if (SpeedometerPresenter.this.distanceUnit == DistanceUnit.MILES) {
               labelId = com.google.android.libraries.navigation.internal.labels.UnitsStrings.milesLabel;
            } else {
               labelId = com.google.android.libraries.navigation.internal.labels.UnitsStrings.kilometersLabel;
            }

            return labelId;
         }

         @Override
         public Integer getSpeedLabelId() {
            int labelId;
            if (SpeedometerPresenter.this.distanceUnit == DistanceUnit.MILES) {
               this.alwaysTrue();
               labelId = com.google.android.libraries.navigation.internal.ed.IncidentStringIds.speedometerLabelMph;
            } else {
               // Same unit test as getUnitsLabelId, but it picks the speed caption instead.
               labelId = com.google.android.libraries.navigation.internal.ed.IncidentStringIds.speedLimitLabelKph;
            }

            return labelId;
         }

         @Override
         public Integer getIconColorOrTopPadding() {
            // Returns the value stored by setTopPadding.
            return this.topPadding;
         }

         @Override
         public Integer getBottomPadding() {
            return this.bottomPadding;
         }

         @Override
         public Integer getStartPadding() {
            return this.startPadding;
         }

         @Override
         public Integer getEndPadding() {
            return this.endPadding;
         }

         @Override
         public Integer getIconSize() {
            return this.iconSize;
         }

         @Override
         public Integer getTextSize() {
            return this.textSize;
         }

         @Override
         public Integer getMaxWidth() {
            return this.maxWidth;
         }

         @Override
         public Integer getMinWidth() {
            return this.minWidth;
         }

         @Override
         public Boolean alwaysTrue() {
            return true;
         }

         @Override
         public Boolean isReverseAlertEnabled() {
            alwaysTrue();
            SpeedometerPresenter presenter = SpeedometerPresenter.this;
            boolean result;
            // True only when the icon switch is on, the presenter is driving and the mode is
            // two-wheeler, drive, taxicab or bicycle. Example: both flags on with any other mode,
            // or a null mode, gives false.
            if (presenter.reverseEnabled && presenter.driving) {
               TravelMode mode = presenter.travelMode;
               if (mode != TravelMode.TWO_WHEELER && mode != TravelMode.DRIVE && mode != TravelMode.TAXICAB && mode != TravelMode.BICYCLE) {
                  result = false;
               } else {
                  result = true;
               }
            } else {
               result = false;
            }

            return result;
         }

         @Override
         public Boolean isAlertEnabled() {
            SpeedometerPresenter presenter = SpeedometerPresenter.this;
            boolean result;
            // Both the divider switch and the visibility set by updateAlertVisibility must be on;
            // either one alone gives false.
            if (presenter.ratioChanged && presenter.alertActive) {
               result = true;
            } else {
               result = false;
            }

            return result;
         }

         @Override
         public Boolean isAlertVisible() {
            alwaysTrue();
            return this.isAlertEnabled();
         }

         @Override
         public Boolean isAlertActive() {
            return SpeedometerPresenter.this.alertActive;
         }

         @Override
         public Boolean isAnyAlertEnabled() {
            // Short-circuits, so isReverseAlertEnabled runs only when isAlertEnabled is false.
            return this.isAlertEnabled() || this.isReverseAlertEnabled();
         }

         @Override
         public Boolean isOver100() {
            // Example: 99 gives false, 100 gives true, and the sentinel -1 gives false.
            return SpeedometerPresenter.this.speedLimit >= 100;
         }

         @Override
         public Boolean isSeverityMajor() {
            // No severity is reported while the alert is off.
            if (!this.isAlertEnabled()) {
               return false;
            } else {
               SpeedometerPresenter presenter = SpeedometerPresenter.this;
               PolicyState policy = (PolicyState)presenter.speedAlertConfig;
               Map severityMap = policy.severityMap;
               int limit = presenter.speedLimit;
               int speed = presenter.currentSpeed;
               DistanceUnit unit = presenter.distanceUnit;
               // A MAJOR entry in the policy's severity map replaces the unit-based default
               // threshold from AlertThresholds.
               Float threshold = (Float)severityMap.get(SpeedAlertSeverity.MAJOR);
               boolean result;
               if (threshold == null) {
                  // Default path: the limit is compared with a threshold derived from the current
                  // speed and distance unit.
                  if (limit >= AlertThresholds.majorThreshold(speed, unit)) {
                     result = true;
                  } else {
                     result = false;
                  }
               } else if (limit >= AlertThresholds.severityThreshold(threshold, speed)) {
                  result = true;
               } else {
                  result = false;
                  // Below the configured threshold, a second test can still report major, but only
                  // when both currentPolicy and defaultPolicy pass g(). That test compares
                  // clock.c() minus defaultPolicy.c() with currentPolicy.c() times 1000.
                  if (policy.currentPolicy.g() && policy.defaultPolicy.g()) {
                     if (policy.clock.c() - (Long)policy.defaultPolicy.c() >= (Double)policy.currentPolicy.c() * 1000.0) {
                        result = true;
                     }
                  }
               }

               return result;
            }
         }

         @Override
         public Boolean isSeverityMinor() {
            if (!this.isAlertEnabled()) {
               return false;
            } else {
               SpeedometerPresenter presenter = SpeedometerPresenter.this;
               Map severityMap = ((PolicyState)presenter.speedAlertConfig).severityMap;
               int limit = presenter.speedLimit;
               int speed = presenter.currentSpeed;
               DistanceUnit unit = presenter.distanceUnit;
               // Same structure as isSeverityMajor, using the MINOR entry and minorThreshold and
               // without the extra policy test.
               Float threshold = (Float)severityMap.get(SpeedAlertSeverity.MINOR);
               boolean result;
               if (threshold == null) {
                  if (limit >= AlertThresholds.minorThreshold(speed, unit)) {
                     result = true;
                  } else {
                     result = false;
                  }
               } else {
                  boolean reached;
                  if (limit >= AlertThresholds.severityThreshold(threshold, speed)) {
                     reached = true;
                  } else {
                     reached = false;
                  }

                  result = reached;
               }

               return result;
            }
         }

         @Override
         public Boolean isCompactMode() {
            boolean result;
            // Only mode 3 is compact; the initial mode 1 is not.
            if (SpeedometerPresenter.this.displayMode == 3) {
               result = true;
            } else {
               result = false;
            }

            return result;
         }

         @Override
         public void setTopPadding(int value) {
            // Each layout setter stores its value, marks needsRefresh and pokes unitsGate, so the
            // next getViewState yields transition 1.
            this.topPadding = value;
            SpeedometerPresenter presenter = SpeedometerPresenter.this;
            presenter.needsRefresh = true;
            presenter.unitsGate.runOrDefer();
         }

         @Override
         public void setBottomPadding(int value) {
            this.bottomPadding = value;
            SpeedometerPresenter presenter = SpeedometerPresenter.this;
            presenter.needsRefresh = true;
            presenter.unitsGate.runOrDefer();
         }

         @Override
         public void setStartPadding(int value) {
            this.startPadding = value;
            SpeedometerPresenter presenter = SpeedometerPresenter.this;
            presenter.needsRefresh = true;
            presenter.unitsGate.runOrDefer();
         }

         @Override
         public void setEndPadding(int value) {
            this.endPadding = value;
            SpeedometerPresenter presenter = SpeedometerPresenter.this;
            presenter.needsRefresh = true;
            presenter.unitsGate.runOrDefer();
         }

         @Override
         public void setIconSize(int value) {
            this.iconSize = value;
            SpeedometerPresenter presenter = SpeedometerPresenter.this;
            presenter.needsRefresh = true;
            presenter.unitsGate.runOrDefer();
         }

         @Override
         public void setTextSize(int value) {
            this.textSize = value;
            SpeedometerPresenter presenter = SpeedometerPresenter.this;
            presenter.needsRefresh = true;
            presenter.unitsGate.runOrDefer();
         }

         @Override
         public void setMaxWidth(int value) {
            this.maxWidth = value;
            SpeedometerPresenter presenter = SpeedometerPresenter.this;
            presenter.needsRefresh = true;
            presenter.unitsGate.runOrDefer();
         }

         @Override
         public void setMinWidth(int value) {
            this.minWidth = value;
            SpeedometerPresenter presenter = SpeedometerPresenter.this;
            presenter.needsRefresh = true;
            presenter.unitsGate.runOrDefer();
         }

         @Override
         public View.OnAttachStateChangeListener getAttachListener() {
            return SpeedometerPresenter.this.attachListener;
         }

         @Override
         public VisibilityEvent createVisibilityEvent() {
            SpeedometerPresenter presenter = SpeedometerPresenter.this;
            // Same condition as alert visibility in updateAlertVisibility; without a speed or
            // outside navigation, null is returned.
            if (presenter.currentSpeed >= 0 && presenter.navigating) {
               VisibilityEventBuilder eventBuilder = new VisibilityEventBuilder();
               bd_2 builder = (CoordinateBuilder)Coordinate.DEFAULT_INSTANCE.q();
               int type;
               // The coordinate type records whether the presenter is driving, not whether the
               // alert is on.
               if (SpeedometerPresenter.this.driving) {
                  type = CoordinateType.ENABLED;
               } else {
                  type = CoordinateType.DISABLED;
               }

               if (!builder.b.G()) {
                  builder.x();
               }

               Coordinate coordinate = (Coordinate)builder.b;
               // The stored value is the constant minus one; zero is not a valid constant.
               int value = type - 1;
               if (type == 0) {
                  // throw null raises a NullPointerException, so a zero constant aborts event
                  // creation.
                  throw null;
               } else {
                  // Example: a constant of 2 is stored as 1.
                  coordinate.longitude = value;
                  coordinate.latitude |= 1;
                  eventBuilder.coordinate = (Coordinate)builder.v();
                  eventBuilder.source = presenter.speedSource;
                  // Events built while the alert is off carry the repressed-counterfactual reason;
                  // events built with the alert on carry none.
                  if (!this.isAlertEnabled()) {
                     eventBuilder.addReason(VisibilityReason.VISIBILITY_REPRESSED_COUNTERFACTUAL);
                  }

                  return eventBuilder.build();
               }
            } else {
               return null;
            }
         }

         @Override
         public VisibilityEvent createCounterfactualEvent() {
            // Unlike createVisibilityEvent, this needs only driving, not a speed or navigation,
            // and its coordinate type follows isAlertEnabled instead of driving.
            if (!SpeedometerPresenter.this.driving) {
               return null;
            } else {
               VisibilityEventBuilder eventBuilder = new VisibilityEventBuilder();
               bd_2 builder = (CoordinateBuilder)Coordinate.DEFAULT_INSTANCE.q();
               int type;
               if (this.isAlertEnabled()) {
                  type = CoordinateType.ENABLED;
               } else {
                  type = CoordinateType.DISABLED;
               }

               if (!builder.b.G()) {
                  builder.x();
               }

               Coordinate coordinate = (Coordinate)builder.b;
               int value = type - 1;
               if (type == 0) {
                  throw null;
               } else {
                  coordinate.longitude = value;
                  coordinate.latitude |= 1;
                  eventBuilder.coordinate = (Coordinate)builder.v();
                  // Uses a fixed counterfactual source and adds no visibility reason.
                  eventBuilder.source = EventSources.COUNTERFACTUAL;
                  return eventBuilder.build();
               }
            }
         }

         @Override
         public ViewStateHandler getViewState() {
            SpeedometerPresenter presenter = SpeedometerPresenter.this;
            ViewTransitionAnimator current = presenter.lastNotification;
            // A cached animator is returned again until it is marked animated, so repeated calls
            // during an animation get the same object and consume no flags.
            if (current != null && !current.animated) {
               return current;
            } else {
               // Kind of pending change, checked in priority order; 4 means none.
               int transition;
               // Only the first pending flag is cleared. Example: with needsRefresh and
               // speedChanged both set, this call yields 1, and a later call, once that animator
               // is animated, yields 2.
               if (presenter.needsRefresh) {
                  presenter.needsRefresh = false;
                  transition = 1;
               } else if (presenter.speedChanged) {
                  presenter.speedChanged = false;
                  transition = 2;
               } else if (presenter.alertChanged) {
                  presenter.alertChanged = false;
                  transition = 3;
               } else {
                  transition = 4;
               }

               // The new animator is cached before it is returned, so later calls get it back
               // until it is animated.
               presenter.lastNotification = new ViewTransitionAnimator(transition, this);
               return SpeedometerPresenter.this.lastNotification;
            }
         }

         @Override
         public UnitsProvider getUnitsProvider() {
            // Not rebuilt here; refreshSpeedState must run after speed, unit or mode change.
            return SpeedometerPresenter.this.speedState;
         }

         @Override
         public ActionResult toggleSpeedometer() {
            this.alwaysTrue();
            // Does nothing unless the alert is enabled, yet returns HANDLED either way.
            if (this.isAlertEnabled()) {
               SpeedometerPresenter presenter = SpeedometerPresenter.this;
               IntentExtras key = SettingKey.speedometerEnabled;
               boolean enable;
               // Writes speedometerEnabled as the inverse of driving: false while driving, true
               // otherwise.
               if (!presenter.driving) {
                  enable = true;
               } else {
                  enable = false;
               }

               presenter.prefs.putBoolean(key, enable);
            }

            return ActionResult.HANDLED;
         }
      };
      this.prefs = prefs;
      this.sink = sink;
      this.settings = settings;
      this.speedSource = speedSource;
      this.speedAlertConfig = speedAlertConfig;
      this.ratioChanged = false;
      this.reverseEnabled = false;
      // Default provider until refreshSpeedState builds one from the fields.
      this.speedState = new UnitsProviderImpl(DistanceOptions.DEFAULT, false, false);
      this.unitsGate = new PauseGate(this.speedometerHost);
      this.transitionGate = new PauseGate(this.styleHost);
      // Seeds prefsSynced from storage; if the limit was shown before, updateAlertVisibility never
      // writes the preference again.
      boolean everShown = prefs.getBooleanOrDefault(SettingKey.speedLimitsEverShown, false);
      this.prefsSynced = everShown;
   }

   public final void refreshSpeedState() {
      Integer speed;
      // Negative speeds, including the -1 sentinel, become null. Example: -1 with MILES and mode 3
      // gives options (null, MILES, true).
      if (this.currentSpeed >= 0) {
         speed = this.currentSpeed;
      } else {
         speed = null;
      }

      this.speedState = new UnitsProviderImpl(new DistanceOptions(speed, this.distanceUnit, this.displayMode == 3), false, false);
   }

   public final void updateAlertVisibility() {
      boolean visible;
      // Visible only with a known speed during navigation; for example, speed 0 while navigating
      // counts as visible.
      if (this.currentSpeed >= 0 && this.navigating) {
         visible = true;
      } else {
         visible = false;
      }

      // Acts only on a change, so repeated calls with the same state set no flags and touch no
      // gate.
      if (visible != this.alertActive) {
         this.alertActive = visible;
         // Marks a speed change, so getViewState reports transition 2 unless a refresh is pending.
         this.speedChanged = true;
         // The preference write and the transitionGate run both happen while that gate is paused;
         // resume follows, and then unitsGate is poked.
         this.transitionGate.pause();
         // The first time the alert becomes visible, the ever-shown preference is stored, and
         // prefsSynced keeps it from being written again.
         if (this.alertActive && !this.prefsSynced) {
            this.prefsSynced = true;
            this.prefs.putBoolean(SettingKey.speedLimitsEverShown, true);
         }

         this.transitionGate.runOrDefer();
         this.transitionGate.resume();
         this.unitsGate.runOrDefer();
      }

   }
}
