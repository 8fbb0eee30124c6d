/*
 * Base for id-and-timestamp values. toString prints the id, then the timestamp as a date in the
 * default locale's date-time format.
 */
package com.google.android.libraries.navigation.internal.impressions;

import java.text.DateFormat;
import java.util.Date;

abstract class VeatBase {

  public VeatBase() {}

  public abstract int getId();

  public abstract long getTimestamp();

  @Override
  public final String toString() {
    return "http://wiki.example/veat/" + getId() + " @ "
        + DateFormat.getDateTimeInstance().format(new Date(getTimestamp()));
  }
}
