/*
 * Empty final class; vo.b_2 returns a new instance of it from a().
 */
package com.google.android.libraries.navigation.internal.vo;

public final class a_2 {}
