/*
 * Unchecked argument exception whose message is the stop's latitude and longitude joined by a
 * comma. A stop without a coordinate reports the default coordinate's values.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.guidance2.StopProto;
import com.google.android.libraries.navigation.internal.routedata.CoordinateProto;

final class InvalidStopException extends IllegalArgumentException {

  public InvalidStopException(StopProto stop) {
    super(
        (stop.coordinate == null ? CoordinateProto.DEFAULT_INSTANCE : stop.coordinate).latitude +
            "," +
            (stop.coordinate == null ? CoordinateProto.DEFAULT_INSTANCE : stop.coordinate).longitude);
  }
}
