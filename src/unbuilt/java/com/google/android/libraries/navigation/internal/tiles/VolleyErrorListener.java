/*
 * Error listener shared by both request types as TileOverlay.ERROR_LISTENER.
 */
package com.google.android.libraries.navigation.internal.tiles;

import android.util.Log;

import com.google.android.libraries.navigation.internal.b.ad_2;
import com.google.android.libraries.navigation.internal.b.x_2;
import com.google.android.libraries.navigation.internal.util.Logger;
import com.google.android.libraries.navigation.internal.util.Strings;

final class VolleyErrorListener implements x_2 {

  public VolleyErrorListener() {}

  @Override
  public final void a(ad_2 error) {
    // An out-of-memory cause is rethrown as a new OutOfMemoryError, so it propagates out of a
    // instead of being handled like other errors.
    if (error.getCause() instanceof OutOfMemoryError) {
      throw new OutOfMemoryError("Rethrowing Volley OOM error: " + error.getCause());
    }
    // For any other error, a only checks the message against the TAG log level and returns
    // normally.
    if (!Strings.isNullOrEmpty(error.getMessage())
        && Logger.isLoggable(TileOverlay.TAG, Log.ERROR)) {
      error.getMessage();
    }
  }
}
