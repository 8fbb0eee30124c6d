/*
 * Declares an empty final class with no members or constants.
 */
package com.google.android.libraries.navigation.internal.session2;

public final class RoutingConstants {}
