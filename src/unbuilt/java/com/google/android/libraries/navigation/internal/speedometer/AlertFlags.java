/*
 * Writes two settings flags into SpeedometerPresenter fields and re-evaluates through its
 * PauseGate, doing nothing when a flag already has the requested value.
 */
package com.google.android.libraries.navigation.internal.speedometer;

final class AlertFlags {

  final SpeedometerPresenter presenter;

  public AlertFlags(SpeedometerPresenter presenter) {
    this.presenter = presenter;
  }

  public final void setSuppressed(boolean suppressed) {
    if (presenter.navigating == suppressed) {
      return;
    }
    presenter.navigating = suppressed;
    // Between pause and resume, runOrDefer only marks a run, so one flush happens at resume; pause
    // throws if the gate is already paused, so this must not be called inside another paused
    // block.
    presenter.pauseGate.pause();
    presenter.updateAlertVisibility();
    presenter.pauseGate.runOrDefer();
    presenter.pauseGate.resume();
  }

  public final void setMuted(boolean muted) {
    if (presenter.driving == muted) {
      return;
    }
    presenter.driving = muted;
    presenter.needsRefresh = true;
    presenter.pauseGate.runOrDefer();
  }
}
