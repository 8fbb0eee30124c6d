/*
 * Final, empty subclass of c_2; it adds no members and inherits all its behaviour.
 */
package com.google.android.libraries.navigation.internal.yy;

public final class ac_2 extends com.google.android.libraries.navigation.internal.mk.c_2 {}
