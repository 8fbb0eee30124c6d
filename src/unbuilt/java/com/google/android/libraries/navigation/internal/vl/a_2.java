/*
 * Empty class implementing the vk.c_2 marker, created fresh by vk.b_2 and vl.c_2.
 */
package com.google.android.libraries.navigation.internal.vl;

public final class a_2 implements com.google.android.libraries.navigation.internal.vk.c_2 {}
