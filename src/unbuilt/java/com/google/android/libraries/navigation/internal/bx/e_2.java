/*
 * Declares an empty final class; c_2.a only null-checks an instance of it.
 */
package com.google.android.libraries.navigation.internal.bx;

public final class e_2 {}
