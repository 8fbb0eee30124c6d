/*
 * Marker interface with no members, implemented by vl.a_2 and held by vk.a_2.
 */
package com.google.android.libraries.navigation.internal.vk;

public interface c_2 {}
