/*
 * Empty final class; vs.c_2 hands out a fresh instance on each call.
 */
package com.google.android.libraries.navigation.internal.vs;

public final class a_2 {}
