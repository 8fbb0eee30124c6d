/*
 * An empty interface; the controller casts it to NavigationViewHostImpl to reach the view.
 */
package com.google.android.libraries.navigation.internal.controls;

public interface NavigationViewHost {}
