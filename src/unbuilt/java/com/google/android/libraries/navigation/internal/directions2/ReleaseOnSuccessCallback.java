/*
 * Callback on the timed location fix that stops the given RecalcTimer once the fix succeeds; a
 * failure leaves the timer untouched.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.results.EmptyResult;
import com.google.android.libraries.navigation.internal.guidance6.RecalcTimer;
import com.google.android.libraries.navigation.internal.concurrent.Callback;

final class ReleaseOnSuccessCallback implements Callback {

  final RecalcTimer canceller;

  public ReleaseOnSuccessCallback(RecalcTimer canceller) {
    this.canceller = canceller;
  }

  @Override
  public final void onFailure(Throwable throwable) {}

  @Override
  public final void onSuccess(Object result) {
    // The cast only checks the result's type; its value is not used.
    EmptyResult unused = (EmptyResult) result;
    canceller.stop();
  }
}
