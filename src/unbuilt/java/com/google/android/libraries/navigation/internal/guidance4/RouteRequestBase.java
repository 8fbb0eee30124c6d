package com.google.android.libraries.navigation.internal.guidance4;

/**
 * Base class of {@link RouteRequestBuilder}.
 */
public class RouteRequestBase {}
