/*
 * Declares an empty interface that types can implement as a tag.
 */
package com.google.android.libraries.navigation.internal.trafficstyle;

public interface TrafficMarker {}
