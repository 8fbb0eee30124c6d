/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.google.android.libraries.navigation.internal.mw;

public final class l_2 {}
