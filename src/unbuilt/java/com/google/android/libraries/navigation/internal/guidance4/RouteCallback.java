package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.requests3.Listener;

/**
 * Listener for the responses to route requests.
 */
public interface RouteCallback extends Listener {}
