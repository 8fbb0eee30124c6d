/*
 * Ties the presenter's subscriptions to the view's window attachment: on attach it adds the
 * visibility listener to the sink, points the settings callback at the AlertFlags instance,
 * rereads both settings, subscribes to preference changes and pushes the current values through
 * AlertFlags; on detach it removes those subscriptions again.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import android.view.View;

import com.google.android.libraries.navigation.internal.common.Preconditions;

/** Registers the presenter for speed and settings updates while its view is attached to a window. */
final class AttachListener implements View.OnAttachStateChangeListener {

  final SpeedometerPresenter presenter;

  public AttachListener(SpeedometerPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onViewAttachedToWindow(View v) {
    presenter.sink.addListener(presenter.visibilityListener);

    AlertFlags settingsListener = presenter.settingsListener;
    // The presenter's AlertFlags must be set before the view attaches; a null fails here, after
    // the sink listener has already been added.
    Preconditions.checkNotNull(settingsListener);

    presenter.settings.callback = settingsListener;
    presenter.settings.updateAlertsEnabled();
    presenter.settings.updateReverseEnabled();
    presenter.settings.prefs.addChangeListener(presenter.settings.changeListener);
    settingsListener.setSuppressed(presenter.settings.alertsEnabled);
    settingsListener.setMuted(presenter.settings.reverseEnabled);
  }

  @Override
  public final void onViewDetachedFromWindow(View v) {
    presenter.settings.prefs.removeChangeListener(presenter.settings.changeListener);
    presenter.settings.callback = null;
    presenter.sink.removeListener(presenter.visibilityListener);
  }
}
