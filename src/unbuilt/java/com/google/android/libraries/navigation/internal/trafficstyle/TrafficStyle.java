/*
 * Lists the four traffic styles that TrafficRenderer methods accept as their shape argument.
 */
package com.google.android.libraries.navigation.internal.trafficstyle;

/** Supported traffic styles. */
public enum TrafficStyle {

  TRANSIT_AUTO,

  TRANSIT_LIGHT,

  TRANSIT_DARK,

  INCIDENT_LIGHT;
}
