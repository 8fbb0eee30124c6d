/*
 * Reacts to changes of an observed value. When the value is present and its ao_2 passes g(), the
 * wrapped NightMode is stored on the owning controller, and updateState republishes the night
 * flag.
 */
package com.google.android.libraries.navigation.internal.daynight;

import com.google.android.libraries.navigation.internal.nightmode.NightMode;
import com.google.android.libraries.navigation.internal.observable.Event2;
import com.google.android.libraries.navigation.internal.observable.EventListener2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

/** Listens to setting changes that affect the night mode. */
final class ModeUpdateListener implements EventListener2 {
  final NightModeController owner;

  public ModeUpdateListener(NightModeController owner) {
    this.owner = owner;
  }

  @Override
  public final void onChange(Event2 newValue) {
    // Events without a value are ignored, and the owner's mode stays unchanged.
    if (newValue.hasValue()) {
      ao_2 selection = (ao_2) newValue.getValue();
      as_2.q(selection);
      if (selection.g()) {
        ao_2 current = (ao_2) newValue.getValue();
        as_2.q(current);
        // mode is volatile, so other threads calling isNightMode see the new value.
        owner.mode = (NightMode) current.c();
        NightMode unused = owner.mode;
        owner.updateState();
      }
    }
  }
}
