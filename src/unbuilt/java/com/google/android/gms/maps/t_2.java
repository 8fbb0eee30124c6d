/*
 * Declares an empty public final class with no fields or methods.
 */
package com.google.android.gms.maps;

public final class t_2 {}
