/*
 * Settles the completer from the combined style readiness result: success wraps the same mapStyles
 * in a new StyleSelectorImpl, and failure is reported and passed on as the future's exception.
 */
package com.google.android.libraries.navigation.internal.incidents;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.libraries.navigation.internal.diagnostics.LogUtil;
import com.google.android.libraries.navigation.internal.futures.Callback;
import com.google.android.libraries.navigation.internal.routes.LegendStyles;

import java.util.List;

/** Completes the future with a {@link StyleSelectorImpl} once the map styles are ready. */
final class StylesReadyCallback implements Callback {
  final CallbackToFutureAdapter.Completer completer;
  final LegendStyles mapStyles;

  public StylesReadyCallback(CallbackToFutureAdapter.Completer completer, LegendStyles mapStyles) {
    this.completer = completer;
    this.mapStyles = mapStyles;
  }

  @Override
  public final void onFailure(Throwable throwable) {
    LogUtil.report(
        "A problem occurred while waiting for the MapStyles to become ready:",
        '\u0081');
    // Propagates the original throwable so the future's consumers see the actual cause.
    completer.setException(throwable);
  }

  @Override
  public final void onSuccess(Object result) {
    // The readiness results themselves are not needed; success alone means the styles can be
    // selected.
    List unused = (List) result;
    StyleSelectorImpl selector = new StyleSelectorImpl(mapStyles);
    completer.set(selector);
  }
}
