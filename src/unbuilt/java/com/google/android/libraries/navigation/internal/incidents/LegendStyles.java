package com.google.android.libraries.navigation.internal.incidents;

/** Source of the styles used for legend polylines. */
public interface LegendStyles extends StyleHolder {}
