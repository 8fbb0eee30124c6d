/*
 * Empty final class with no members, state or behavior.
 */
package com.google.android.libraries.navigation.internal.incidents;

public final class RouteDecorationHelper {}
