/*
 * Declares no methods, so any class can implement it without adding members.
 */
package com.google.android.libraries.navigation.internal.incidents2;

public interface JamIncidentsObserver {
}
