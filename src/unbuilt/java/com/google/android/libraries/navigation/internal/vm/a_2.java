/*
 * Empty final class; vm.c_2 builds a distinct instance of it on each request.
 */
package com.google.android.libraries.navigation.internal.vm;

public final class a_2 {}
